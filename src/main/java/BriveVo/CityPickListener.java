package BriveVo;

import android.content.Context;
import android.content.DialogInterface;

import com.drameto.TaiwanWeatherInformation.common.model.CityInfoItem;

import java.util.ArrayList;

/**
 * The county/city step of the town picker: a tap on a city loads that city's towns in the
 * background (CallbackRunnable kind 3), which then shows the town step with the city as title.
 */
public final class CityPickListener implements DialogInterface.OnClickListener {
    public final ArrayList cities;
    public final Context context;
    public final TownSelectionHandler handler;
    public final TownInfoCallback2 callback;

    public CityPickListener(ArrayList cities, Context context, TownSelectionHandler handler, TownInfoCallback2 callback) {
        this.cities = cities;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes the names the dialog was built from, in the same order as cities. The towns
        // are looked up by the city's id (the town table's CITY_ID); its name titles the town step.
        CityInfoItem city = (CityInfoItem) cities.get(which);
        Dispatcher2.dispatch(new CallbackRunnable(context, city.cityId, city.cityName, handler, callback, 3));
    }
}
