package com.drameto.common.eventbus;

import com.drameto.common.model.TownInfoItem;

/**
 * Carries the town found for the detected location. The item may be null.
 */
public class EventDetectHereTownInfoItem
{
	TownInfoItem townInfoItem;

	public EventDetectHereTownInfoItem( TownInfoItem townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}

	public TownInfoItem getTownInfoItem()
	{
		return townInfoItem;
	}

	public void setTownInfoItem( TownInfoItem townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}
}
