package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import BriveVo.EEWPanelLayout;
import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking the EEW alert-screen style, its previews, opacity and test button. */
@RunWith(RobolectricTestRunner.class)
public class EewLayoutStyleTest {
    private static SettingsStore settings() {
        return SettingsStore.getInstance(RuntimeEnvironment.getApplication(), "earthquake_settings");
    }

    @Test
    public void pickingACustomLayoutPutsItInUse() {
        settings().putString("eew_panel_layout", "classic");
        EEWLayoutSettingActivity activity = Robolectric.buildActivity(EEWLayoutSettingActivity.class).setup().get();
        // The custom cards show the real alert screen as their preview.
        assertTrue(activity.previewViews.get(EEWPanelLayout.B).contentView instanceof EEWCustomScreenLayout);
        assertEquals(View.VISIBLE, activity.inUseLabels.get(EEWPanelLayout.CLASSIC).getVisibility());

        activity.cardViews.get(EEWPanelLayout.B).performClick();
        assertEquals("b", settings().getString("eew_panel_layout", null));
        assertEquals(View.VISIBLE, activity.inUseLabels.get(EEWPanelLayout.B).getVisibility());
        assertEquals(View.GONE, activity.inUseLabels.get(EEWPanelLayout.CLASSIC).getVisibility());
        assertEquals(View.VISIBLE, activity.alphaRowView.getVisibility());

        // The card's test button runs the local demo alert.
        ViewGroup content = (ViewGroup) activity.cardViews.get(EEWPanelLayout.B).getChildAt(0);
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EEWActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("eew_json").contains("EEW_TEST_LOCAL_"));
    }

    @Test
    public void opacityIsStoredPerLayoutInFivePercentSteps() {
        // A stored value out of range still shows as a percentage.
        settings().putString("eew_panel_layout", "a");
        settings().putInt(150, "eew_panel_alpha_a");
        EEWLayoutSettingActivity activity = Robolectric.buildActivity(EEWLayoutSettingActivity.class).setup().get();
        assertEquals("100%", activity.alphaValueView.getText().toString());
        assertEquals(20, activity.alphaSeekBar.getProgress());

        // A user drag to step 15 stores 75 % for layout A only.
        shadowOf(activity.alphaSeekBar).getOnSeekBarChangeListener().onProgressChanged(activity.alphaSeekBar, 15, true);
        assertEquals(75, settings().getInt("eew_panel_alpha_a", 0));
        assertEquals(90, settings().getInt("eew_panel_alpha_b", 90));
        assertEquals("75%", activity.alphaValueView.getText().toString());
    }
}
