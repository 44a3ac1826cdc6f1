/*
 * Event wrapping one TownInfo, held by reference and replaceable through setTownInfoItem; nothing
 * checks it for null.
 */
package com.drameto.common.eventbus;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public class EventDetectHereTownInfoItem
{
	TownInfo townInfoItem;

	public EventDetectHereTownInfoItem( TownInfo townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}

	public TownInfo getTownInfoItem()
	{
		return townInfoItem;
	}

	public void setTownInfoItem( TownInfo townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}
}
