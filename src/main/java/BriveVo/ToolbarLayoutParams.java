/*
 * Margin layout params for Toolbar children, adding a gravity and a viewType tag;
 * ToolbarMenuHolder marks an expanded action view with viewType 2.
 */
package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ToolbarLayoutParams extends ViewGroup.MarginLayoutParams 
{
	public int viewType;

	public int gravity;

	public ToolbarLayoutParams(Context c, AttributeSet attrs) 
	{
		super(c, attrs);
	}

	public ToolbarLayoutParams(int width, int height)
	{
		super(width, height);

	}

	/**
	 * Only width and height come from a plain LayoutParams; margins and gravity start at 0.
	 */
	public ToolbarLayoutParams(ViewGroup.LayoutParams source) 
	{
		super(source);
		gravity = 0;
	}

	public ToolbarLayoutParams(ToolbarLayoutParams source) 
	{
		super(source);
		gravity = source.gravity;
	}
}
