/*
 * Shows a thank-you screen for a sponsorship. After the fixed toolbar and title setup, it reads a
 * Donate object from the "Donate" intent extra. When present, that object's title replaces the
 * activity title and fills the title view, and its description fills the description view, both
 * passed through EewPrefs.formatText.
 */
package com.drameto.KnyStore;

import BriveVo.EewPrefs;
import BriveVo.ResourceLayouts;
import BriveVo.AdBaseActivity;
import BriveVo.StoreViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.weatherapiclient.model.store.Donate;

public class ThanksForDonateActivity extends AdBaseActivity
{
    //<editor-fold desc="Inherited">
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.activity_thanks_for_donate);
        setSupportActionBar((Toolbar) findViewById(StoreViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This fixed title stays only when no Donate extra arrives or the extra has no title.
        setTitle("感謝贊助");

        // Any exception or error, such as a ClassCastException when the extra is not a Donate, is
        // dropped, and the screen keeps whatever was set before it.
        try
        {
            Intent intent = getIntent();
            // 接收端
            Donate item = (Donate) intent.getSerializableExtra("Donate");
            if (item != null)
            {

                // Each part is checked separately, so a Donate with a description but no title
                // still fills the description view.
                if (item.getTitle() != null)
                {
                    setTitle(item.getTitle());
                    TextView title = findViewById(StoreViewIds.title);
                    if (title != null)
                        title.setText(EewPrefs.formatText(item.getTitle()));
                }

                if (item.getDescription() != null)
                {
                    TextView title = findViewById(StoreViewIds.description);
                    if (title != null)
                        title.setText(EewPrefs.formatText(item.getDescription()));
                }
            }
        }
        catch (Error | Exception error)
        {
        }
    }
    //</editor-fold>
}
