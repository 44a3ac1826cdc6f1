/*
 * Hosts the rainfall map fragment and lets radio buttons pick the accumulation period it shows.
 * The constructor maps each radio button id to an option holding a label and a data kind.
 * selectOption applies an option by pushing its kind to the fragment, checking the button and
 * logging the screen. onCreate may pick the option whose label starts with the initial kind, and
 * onResume falls back to the 10-minute option otherwise.
 */
package com.drameto.weatherobserve.rainfall;

import BriveVo.Analytics;
import BriveVo.AppIds;
import BriveVo.BaseMapActivity;
import BriveVo.LayoutRes;
import BriveVo.OptionMap;
import BriveVo.RainfallOption;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.Objects;

public class RainfallActivity extends BaseMapActivity {
    public RainfallFragment fragment;
    /**
     * This is set once any option is applied, so onResume does not override a choice made in
     * onCreate or by the user.
     */
    private boolean optionSelected;

    public RainfallActivity() {
        super();
        final OptionMap m = new OptionMap();
        m.put(AppIds.option1, new RainfallOption("10分鐘累積雨量", ShowDataKind.RAINFALL_MINUTE_10, AppIds.index_aqi, AppIds.option1));
        m.put(AppIds.option2, new RainfallOption("1小時累積雨量", ShowDataKind.RAINFALL_HOUR_1, AppIds.index_aqi, AppIds.option2));
        m.put(AppIds.option3, new RainfallOption("3小時累積雨量", ShowDataKind.RAINFALL_HOUR_3, AppIds.index_aqi, AppIds.option3));
        m.put(AppIds.option4, new RainfallOption("6小時累積雨量", ShowDataKind.RAINFALL_HOUR_6, AppIds.index_aqi, AppIds.option4));
        m.put(AppIds.option5, new RainfallOption("12小時累積雨量", ShowDataKind.RAINFALL_HOUR_12, AppIds.index_aqi, AppIds.option5));
        m.put(AppIds.option6, new RainfallOption("24小時累積雨量", ShowDataKind.RAINFALL_HOUR_24, AppIds.index_aqi, AppIds.option6));
        m.put(AppIds.option7, new RainfallOption("今日累積雨量", ShowDataKind.RAINFALL_TODAY, AppIds.index_aqi, AppIds.option7));
        // The keys are radio button ids, and both the onCreate lookup and onRadioButtonClick rely
        // on that.
        options = m;
    }

    public final OptionMap options;

    @Override
    public final void reloadData() {
        if (fragment != null) fragment.loadData();
        super.reloadData();
    }

    @Override
    public final void onOptionSelected(int itemId) {
        if (fragment != null) fragment.onOptionSelected(itemId);
        super.onOptionSelected(itemId);
    }

    @Override
    public final void onBackPressed() {
        try {
            if (fragment == null) super.onBackPressed();
            else if (!fragment.closePanelIfOpen()) super.onBackPressed();
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_rainfall);

        showTitle = false;

        final Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getStringParam("title", "累積雨量值"));
        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is looked up after setContentView because it comes from this layout; the
        // pending site and panel state come from the base activity.
        fragment = (RainfallFragment) fm.findFragmentById(AppIds.fragment_rainfall);
        if (fragment != null) {
            fragment.pendingSiteName = pendingSiteName;
            fragment.setPanelExpanded(panelExpanded);
        }

        final String initialKind;
        initialKind = this.initialKind;

        try {
            // Picks the first button, in the map's iteration order, whose text starts with
            // initialKind. If none matches or the lookup fails, nothing is selected here and
            // onResume supplies the default.
            for (final Object key : options.keySet()) {
                final int id = (Integer) key;
                final RadioButton button = findViewById(id);
                final String label = String.valueOf(button.getText());
                if (label.startsWith(initialKind)) {
                    selectOption(id);
                    break;
                }
            }
        } catch (Error | Exception ignored) {
        }

        showBannerAd("ca-app-pub-0000000000000000/0000000001");
        showInterstitialAd("ca-app-pub-0000000000000000/0000000002");
    }

    public void onRadioButtonClick(final View view) {
        Objects.toString(view);
        // The clicked view's id is the option key, so a button whose id is not in options does
        // nothing.
        selectOption(view.getId());
    }

    public final void selectOption(final int itemId) {
        // Without the fragment the choice is dropped and optionSelected stays false.
        if (fragment == null) return;

        final RainfallOption option = (RainfallOption) options.get(itemId);
        if (option == null) return;

        // The fragment stores the kind, re-sorts its list and redraws its markers.
        fragment.setKind(option.kind);

        final RadioButton button = findViewById(option.buttonId);
        if (button != null) {
            // The button is checked here as well, so a selection made from code shows on the
            // buttons.
            button.setChecked(true);
        }

        Analytics.logScreen(this, option.label, null);
        optionSelected = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume after onCreate. It falls back to the 10-minute option only
        // when no option has been selected yet.
        if (!optionSelected) selectOption(AppIds.option1);
    }
}
