/*
 * Event carrying one public flag, isAutoDetect, set from the constructor argument.
 */
package com.drameto.common.eventbus;

public class EventDetectHereLocationAction
{	
	public boolean isAutoDetect = false;
	
	public EventDetectHereLocationAction( boolean auto )
	{
		isAutoDetect = auto;
	}
}
