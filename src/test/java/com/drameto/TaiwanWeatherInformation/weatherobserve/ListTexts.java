package com.drameto.TaiwanWeatherInformation.weatherobserve;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;

/** Test helper for the observation screens: lays a view out at phone size and collects its texts. */
public final class ListTexts {
    private ListTexts() {
    }

    public static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (String t : AppServer.texts(view)) out.append(t).append('|');
        return out.toString();
    }

}
