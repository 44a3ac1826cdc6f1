/*
 * An insets listener that, when zzt.zzh().IIl().zzu() returns null, builds a string from the
 * display cutout's bounding rectangles and passes it to zzv on the same object; with no cutout it
 * passes an empty string. It then forces the activity window to never lay out into the cutout
 * area. Finally it hands the insets to the view's own handling. It holds only the activity whose
 * window it adjusts.
 */
package BriveVo;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.util.List;
import java.util.Locale;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The cutout string is built and passed only while zzu() returns null.
        if (zzt.zzh().IIl().zzu() == null) {
            String cutoutSpec = "";
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                zzg infoParser = zzt.zzh().IIl();
                List<Rect> rects = cutout.getBoundingRects();
                for (Rect rect : rects) {
                    Locale locale = Locale.US;
                    // 以 "left,top,right,bottom" 表示每個缺口區域
                    String rectParams =
                            StringUtils.appendAndBuild(
                                    rect.bottom, ",",
                                    new StringBuilder().append(rect.left).append(",")
                                            .append(rect.top).append(",").append(rect.right));
                    // Rectangles are joined with "|". For example, two rects give
                    // "0,0,100,80|980,0,1080,80", and a single rect gets no separator.
                    if (!TextUtils.isEmpty(cutoutSpec)) {
                        cutoutSpec = cutoutSpec.concat("|");
                    }
                    cutoutSpec = cutoutSpec.concat(rectParams);
                }
                infoParser.zzv(cutoutSpec);
            } else {
                // With no cutout, the empty cutoutSpec is passed instead.
                zzt.zzh().IIl().zzv(cutoutSpec);
            }
        }

        final Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // setAttributes is called only when the mode differs, so repeated inset passes do not
        // reapply unchanged attributes.
        if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                != attributes.layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            window.setAttributes(attributes);
        }
        // Returns the view's default inset handling, so the insets still reach the view after this
        // listener.
        return view.onApplyWindowInsets(insets);
    }
}
