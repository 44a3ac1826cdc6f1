/*
 * Event carrying an ad unlock flag, set by the constructor and changeable through setUnlock.
 */
package com.drameto.common.eventbus;

public class EventAdUnLockStatus
{
	boolean unlock = false;

	public EventAdUnLockStatus( boolean unlock )
	{
		this.unlock = unlock;
	}
	
	public boolean isUnlock()
	{
		return unlock;
	}

	public void setUnlock(boolean unlock)
	{
		this.unlock = unlock;
	}
}
