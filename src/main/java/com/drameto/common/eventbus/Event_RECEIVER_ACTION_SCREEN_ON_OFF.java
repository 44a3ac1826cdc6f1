/*
 * Event carrying a screenOn flag, false by default and always set from the constructor argument.
 */
package com.drameto.common.eventbus;

public class Event_RECEIVER_ACTION_SCREEN_ON_OFF
{
	boolean screenOn = false;

	public Event_RECEIVER_ACTION_SCREEN_ON_OFF( boolean screenOn )
	{
		this.screenOn = screenOn;
	}
	
	public boolean isScreenOn()
	{
		return screenOn;
	}

	public void setScreenOn( boolean screenOn )
	{
		this.screenOn = screenOn;
	}
}
