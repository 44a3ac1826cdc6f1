/*
 * A chart entry that carries a low and a high value for one x position, with y set to their
 * midpoint; for example, low 18 and high 26 give y 22. It also carries a Town1WeekItem as its
 * payload.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data;

import com.github.mikephil.charting.data.Entry;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;

public class DumbbellEntry extends Entry {
    public final float low;
    public final float high;

    public DumbbellEntry(float x, float low, float high, Town1WeekItem data) {
        super(x, (low + high) / 2.0f, null, data);
        this.low = low;
        this.high = high;
    }
}
