package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchRowViews {
    public final View actionView;
    public final String baseColor;
    public final View canvas;
    public final View container;
    public final View icon;
    public final MaterialSwitch indicator;
    public final CharSequence titleView;
    public final int textColor;
    public final View view;
    public final String width;
    public final TextView widthy;
    public final String x;
    public final String y;

    /**
     * textView must be non-null.
     */
    public SwitchRowViews(String str, String str2, String str3, String str4, MaterialSwitch materialSwitch, TextView textView, View view, View view2, View view3, View view4, View view5) {
        this.x = str;
        this.y = str2;
        this.width = str3;
        this.baseColor = str4;
        this.indicator = materialSwitch;
        this.widthy = textView;
        this.canvas = view;
        this.container = view2;
        this.icon = view3;
        this.view = view4;
        this.actionView = view5;
        // The text and colour are copied now, so later changes to textView do not show up in these
        // fields.
        this.titleView = textView.getText();
        this.textColor = textView.getCurrentTextColor();
    }
}
