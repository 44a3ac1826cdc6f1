package com.drameto.common.eventbus;

import com.drameto.common.model.TownInfoItem;

/**
 * Asks for a weather update for the given town. The field is public and also has accessors.
 */
public class EventUpdateWeatherInfoByManual
{

	public TownInfoItem townInfoItem = null;

	public EventUpdateWeatherInfoByManual( TownInfoItem townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}

	public TownInfoItem getTownInfoItem()
	{
		return townInfoItem;
	}

	public void setTownInfoItem(TownInfoItem townInfoItem)
	{
		this.townInfoItem = townInfoItem;
	}
}
