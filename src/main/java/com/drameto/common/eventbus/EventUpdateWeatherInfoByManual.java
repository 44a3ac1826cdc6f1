/*
 * Event wrapping a TownInfo; the field is public and also has a getter and setter, so both paths
 * read and change the same reference.
 */
package com.drameto.common.eventbus;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public class EventUpdateWeatherInfoByManual
{

	public TownInfo townInfoItem = null;

	public EventUpdateWeatherInfoByManual( TownInfo townInfoItem )
	{
		this.townInfoItem = townInfoItem;
	}

	public TownInfo getTownInfoItem()
	{
		return townInfoItem;
	}

	public void setTownInfoItem(TownInfo townInfoItem)
	{
		this.townInfoItem = townInfoItem;
	}
}
