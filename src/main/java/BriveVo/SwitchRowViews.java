package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * One alert subscription row of the notification alerts screen: its type, label, subscription key
 * and channel, the switch, the description text and the row's views (lamp, tap area, chevron).
 */
public final class SwitchRowViews {
    /** The swbox view (null for test and exercise). */
    public final View actionView;
    /** The channel id of the type; null when the type has no channel. */
    public final String actionLabel;
    public final View rowView;
    /** The lamp, tinted by the row's state. */
    public final View dividerView;
    /** The tap area that opens the channel settings (null for test and exercise). */
    public final View iconView;
    public final MaterialSwitch toggle;
    public final CharSequence originalText;
    public final int originalColor;
    /** The chevron (null for test and exercise). */
    public final View arrowView;
    /** The row's key for analytics, e.g. "notify_emergency". */
    public final String description;
    public final TextView titleView;
    /** The message type and subscription topic, e.g. "emergency-message". */
    public final String type;
    /** The label shown to the user, e.g. "緊急警報". */
    public final String subtitle;

    /**
     * textView must be non-null.
     */
    public SwitchRowViews(String str, String str2, String str3, String str4, MaterialSwitch materialSwitch, TextView textView, View view, View view2, View view3, View view4, View view5) {
        this.type = str;
        this.subtitle = str2;
        this.description = str3;
        this.actionLabel = str4;
        this.toggle = materialSwitch;
        this.titleView = textView;
        this.rowView = view;
        this.dividerView = view2;
        this.iconView = view3;
        this.arrowView = view4;
        this.actionView = view5;
        // The text and colour are copied now, so later changes to textView do not show up in these
        // fields.
        this.originalText = textView.getText();
        this.originalColor = textView.getCurrentTextColor();
    }
}
