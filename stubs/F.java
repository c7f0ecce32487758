// Stand-in for the Pascal compiler's runtime class F: fixed-point real numbers held in an int,
// with 12 fraction bits, so values up to 524287 fit and products are worked out in a long.
public class F
{
	public static final int ONE = 1 << 12;
	public static int fI(int whole)
	{
		return whole * F.ONE;
	}
	// fraction holds five decimal digits: fI(3, 14159) is pi and fI(0, 200) is 0.002.
	public static int fI(int whole, int fraction)
	{
		return whole * F.ONE + (int) ((long) fraction * F.ONE / 100000);
	}
	public static int M(int a, int b)
	{
		return (int) ((long) a * b >> 12);
	}
	public static int D(int a, int b)
	{
		return (int) (((long) a << 12) / b);
	}
	public static int tI(int a)
	{
		return a / F.ONE;
	}
	public static int C(int radians)
	{
		return (int) (Math.cos((double) radians / F.ONE) * F.ONE);
	}
	public static int s(int radians)
	{
		return (int) (Math.sin((double) radians / F.ONE) * F.ONE);
	}
}
