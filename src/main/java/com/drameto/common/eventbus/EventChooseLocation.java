/*
 * Event wrapping a chosen TownInfo, held by reference; nothing checks it for null, and
 * setTownInfoItem can replace it.
 */
package com.drameto.common.eventbus;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public class EventChooseLocation
{
	TownInfo townInfoItem;

	public EventChooseLocation( TownInfo townInfoItem )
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
