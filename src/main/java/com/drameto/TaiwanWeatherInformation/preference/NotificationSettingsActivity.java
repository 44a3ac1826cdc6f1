/*
 * Shows each notification channel as a row with its on/off state and opens a per-channel action
 * when a row is tapped. onCreate sets up the layout and toolbar and keeps the row container in a
 * field, and onResume calls refreshChannels. refreshChannels clears that container and builds one
 * row per ConfigItem returned by NotificationUtils.getChannelStatuses. Because the rows are
 * rebuilt on every resume, the states are read again each time the screen comes back to the front.
 */
package com.drameto.TaiwanWeatherInformation.preference;

import BriveVo.RowClickListener;
import BriveVo.BaseActivity2;
import BriveVo.ColorIds;
import BriveVo.ConfigItem;
import BriveVo.SduiLayoutIds;
import BriveVo.NotificationUtils;
import BriveVo.StatusViewIds;
import BriveVo.SurfaceColorAttrs;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class NotificationSettingsActivity extends BaseActivity2 {

    /**
     * Found in onCreate; if the layout lacks it, this stays null and refreshChannels does nothing.
     */
    public LinearLayout channelContainer;

    @Override
    public final String getScreenName() {
        return "notification_channels";
    }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SduiLayoutIds.activity_notification_settings);

        Toolbar toolbar = findViewById(StatusViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("通知的聲音與顯示方式");
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }

        channelContainer = findViewById(ViewIds.container_channels);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here rather than once in onCreate means the row states are read again
        // whenever the screen returns.
        refreshChannels();
    }

    private void refreshChannels() {
        if (channelContainer == null) return;
        // Earlier rows are removed first; without this, every resume would append a duplicate set
        // of rows.
        channelContainer.removeAllViews();
        
        final ArrayList<ConfigItem> channels = NotificationUtils.getChannelStatuses(this);
        final LayoutInflater inflater = LayoutInflater.from(this);

        for (final ConfigItem channel : channels) {
            View itemView = inflater.inflate(SduiLayoutIds.item_notification_channel, channelContainer, false);
            
            TextView title = itemView.findViewById(ViewIds.text_title);
            title.setText(channel.name);
            
            TextView desc = itemView.findViewById(ViewIds.text_desc);
            // The description line shows the item's contentUrl field.
            desc.setText(channel.contentUrl);
            
            TextView state = itemView.findViewById(ViewIds.text_state);
            // The premium flag is what decides the state: true shows the open label in the theme
            // colour, and false shows the closed label in the warning colour.
            if (channel.premium) {
                state.setText("開啟");
                int colorId = SurfaceColorAttrs.colorOnSurfaceVariant;
                TypedValue typedValue = new TypedValue();
                // Passing true resolves references, so typedValue.data holds the colour value
                // itself rather than a resource reference.
                getTheme().resolveAttribute(colorId, typedValue, true);
                state.setTextColor(typedValue.data);
            } else {
                state.setText("已關閉");
                state.setTextColor(getColor(ColorIds.settings_warn_minor));
            }

            // Each row hands this activity, the code 16 and its own channel item to
            // RowClickListener.
            itemView.setOnClickListener(new RowClickListener(this, 16, channel));
            channelContainer.addView(itemView);
        }
    }
}
