/*
 * Event carrying one Action; the no-argument constructor leaves it at None.
 */
package com.drameto.common.eventbus;

public class EventPositioningAction
{	
	public Action action = Action.None;
	
	public EventPositioningAction()
	{
		action = Action.None;
	}
	
	public EventPositioningAction( Action action )
	{
		this.action = action;
	}
	
	public enum Action
	{
		None,
		Begin,
		End,
		Error
	}
}
