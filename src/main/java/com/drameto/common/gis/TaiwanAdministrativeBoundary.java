/*
 * Resolves a latitude and longitude to a town on a new background thread, passing longitude as x
 * and latitude as y to AppDataDB. It tries boundary containment first, then the town with the
 * nearest boundary vertex. The listener receives the town, or onFail if neither search finds one,
 * on that background thread. A null context or listener returns without starting a thread.
 */
package com.drameto.common.gis;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public class TaiwanAdministrativeBoundary {
	private final static String TAG = TaiwanAdministrativeBoundary.class.getSimpleName();
	public static void getTownInfoItem(final Context context, final double lat, final double lng, final OnTownInfoItemListener listener) {
		if (context == null) return;
		if (listener == null) return;
		final float x = (float) lng;
		final float y = (float) lat;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				AppDataDB dataDB = new AppDataDB(context);				
				TownInfo townInfoItem = dataDB.testXYInTown(x, y);
				if (townInfoItem != null) {
					dataDB.close();
					listener.onTownInfoItem(townInfoItem);
					return;
				}
				townInfoItem = dataDB.testXYNearTown(x, y);
				if (townInfoItem != null) {
					dataDB.close();
					listener.onTownInfoItem(townInfoItem);
					return;
				}
				dataDB.close();
				listener.onFail();
				return;
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	public interface OnTownInfoItemListener {
		void onTownInfoItem(TownInfo townInfoItem);
		void onFail();
		
	} 

}
