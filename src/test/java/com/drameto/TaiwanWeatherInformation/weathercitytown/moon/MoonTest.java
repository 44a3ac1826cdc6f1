package com.drameto.TaiwanWeatherInformation.weathercitytown.moon;

import android.content.Intent;

import BriveVo.ResourceIds3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The moon screen computes today's phase for the place, draws the moon and shows the month's
 * lunar calendar; the arrow moves a month on.
 */
@RunWith(RobolectricTestRunner.class)
// real decoding: the legacy graphics give a bitmap for any drawable, even a shape
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonTest {

    @Test
    public void showsThePhaseAndTheMonthCalendar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoonDetailActivity.class)
                .putExtra("latitude", 25.03).putExtra("longitude", 121.56);
        MoonDetailActivity activity = Robolectric.buildActivity(MoonDetailActivity.class, intent).setup().get();
        assertTrue(activity.illuminationText.getText().toString(), activity.illuminationText.getText().toString().matches("\\d{1,3}%"));
        assertTrue(activity.distanceText.getText().toString(), activity.distanceText.getText().toString().matches("[34]\\d\\d,\\d{3} 公里"));
        // The moon the hero and the calendar days draw is decoded from the app's moon image.
        assertNotNull(activity.detailMoonView.loadMoonBitmap(64));
        // On API 33+ the sphere shows instead, with the colour and normal textures its worker decodes.
        MoonSphereView.workerExecutor.submit(() -> { }).get();
        assertNotNull(MoonSphereView.textureBitmap);
        assertNotNull(MoonSphereView.normalMapBitmap);

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"));
        assertEquals(now.get(Calendar.YEAR) + " 年 " + (now.get(Calendar.MONTH) + 1) + " 月", activity.calendarMonthText.getText().toString());
        now.add(Calendar.MONTH, 1);
        activity.findViewById(ResourceIds3.moon_calendar_next).performClick();
        assertEquals(now.get(Calendar.YEAR) + " 年 " + (now.get(Calendar.MONTH) + 1) + " 月", activity.calendarMonthText.getText().toString());
    }
}
