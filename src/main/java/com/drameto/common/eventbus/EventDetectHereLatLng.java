/*
 * Event carrying a detected position, either as separate latitude and longitude or as a LatLng.
 */
package com.drameto.common.eventbus;

import com.google.android.gms.maps.model.LatLng;

public class EventDetectHereLatLng
{
	private double latitude = 0;
	private double longitude = 0;
	private LatLng latLng = null;
	
	public EventDetectHereLatLng(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;

		// The point (0, 0) counts as no position, so getLatLng returns null for it while the raw
		// coordinates are still kept.
		if( latitude == 0.0 && longitude == 0.0 )
			latLng = null;
		else
			latLng = new LatLng(latitude, longitude);
	}

	/**
	 * Only latLng is set here, so getLatitude and getLongitude return 0 for events built this way.
	 */
	public EventDetectHereLatLng(LatLng latLng)
	{
		this.latLng = latLng;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public LatLng getLatLng()
	{
		return latLng;
	}

	public void setLatLng(LatLng latLng)
	{
		this.latLng = latLng;
	}
	
}
