/*
 * Event carrying a show flag, false by default but always set from the constructor argument.
 */
package com.drameto.common.eventbus;

public class EventIsShowWeatherOnNotificationBar
{
	boolean show = false;

	public EventIsShowWeatherOnNotificationBar( boolean show )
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
