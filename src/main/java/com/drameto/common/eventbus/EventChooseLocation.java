package com.drameto.common.eventbus;

import com.drameto.common.model.TownInfoItem;

/**
 * Carries the town that was chosen. The item may be null.
 */
public class EventChooseLocation
{
	TownInfoItem townInfoItem;

	public EventChooseLocation( TownInfoItem townInfoItem )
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
