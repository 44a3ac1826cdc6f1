/*
 * Shows one wizard page, whose content is the activity_wizard_page1 layout set right after the
 * base class's onCreate runs.
 */
package com.drameto.TaiwanWeatherInformation.wizard;

import com.drameto.TaiwanWeatherInformation.R;
import android.os.Bundle;

import com.drameto.common.app.BaseFragmentActivity;

public class WizardPage1 extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizard_page1);

    }
}
