/*
 * Event carrying whether ads are shown; the constructor always sets the flag.
 */
package com.drameto.common.eventbus;

public class EventAdShow
{
	boolean show = true;

	public EventAdShow( boolean show )
	{
		this.show = show;
	}
	
	public boolean isShow()
	{
		return show;
	}

	public void setShow(boolean show)
	{
		this.show = show;
	}
}
