// Stand-in for Nokia's UI API class of the same name, which no registry serves: a canvas that
// covers the whole screen, soft-key area included, from its creation.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
	protected FullCanvas()
	{
		super();
		setFullScreenMode(true);
	}
}
