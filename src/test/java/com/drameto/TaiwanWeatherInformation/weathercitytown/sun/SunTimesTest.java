package com.drameto.TaiwanWeatherInformation.weathercitytown.sun;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.drameto.TaiwanWeatherInformation.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sun times for Taipei, computed on the device in Taiwan time; without coordinates the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SunTimesTest {

    @Test
    public void showsTaipeisSunTimesAndYearlyTable() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SunDetailActivity.class)
                .putExtra("latitude", 25.03).putExtra("longitude", 121.56);
        SunDetailActivity activity = Robolectric.buildActivity(SunDetailActivity.class, intent).setup().get();
        // Taipei's sunrise falls between 5 and 7 in the morning all year, its sunset between 5 and 7 in the evening.
        assertTrue(activity.sunriseView.getText().toString(), activity.sunriseView.getText().toString().matches("清晨 [56]:\\d\\d"));
        assertTrue(activity.sunsetView.getText().toString(), activity.sunsetView.getText().toString().matches("下午 [56]:\\d\\d"));

        // Twelve month rows with a divider between each two.
        AppServer.await(() -> activity.monthList.getChildCount() == 23);
        assertEquals(23, activity.monthList.getChildCount());
        // June: the earliest sunrises of the year, just after five.
        String june = texts(activity.monthList.getChildAt(10));
        assertTrue(june, june.matches("6月 清晨 5:0\\d 下午 6:4\\d"));
    }

    @Test
    public void closesWithoutCoordinates() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SunDetailActivity.class);
        SunDetailActivity activity = Robolectric.buildActivity(SunDetailActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    private static String texts(android.view.View row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i) instanceof TextView) {
                out.append(out.length() > 0 ? " " : "").append(((TextView) ((ViewGroup) row).getChildAt(i)).getText());
            }
        }
        return out.toString();
    }
}
