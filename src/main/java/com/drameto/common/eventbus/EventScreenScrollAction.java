/*
 * Event carrying an Action plus scrollX and scrollY, which both constructors leave at 0 for
 * callers to set directly.
 */
package com.drameto.common.eventbus;

public class EventScreenScrollAction
{	
	public Action action = Action.None;
	public int scrollX = 0;
	public int scrollY = 0;
	
	public EventScreenScrollAction()
	{
		action = Action.None;
	}
	
	public EventScreenScrollAction( Action action )
	{
		this.action = action;
	}
	
	public enum Action
	{
		None,
		Show,
		Hide,
		Scroll
	}
}
