/*
 * Measures itself to a fixed width-to-height ratio and can clip its children to rounded corners.
 * Both values come from XML attributes or the setters, and each setter triggers only the relayout
 * or redraw its change needs.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.view;

import BriveVo.CornerOutlineProvider;
import BriveVo.WidgetAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 固定「寬 : 高」比例的容器，四個角可設圓角。
 *
 *   - 高度 = 寬度 / 比例。
 *
 * 圓角用 ViewOutlineProvider + setClipToOutline 做。
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /** 寬/高，例如 16f/9f。<=0 時不強制比例。 */
    public float ratio = 16f / 9f;
    /** 四角圓角半徑（px）。 */
    public float cornerRadius = 0f;

    public AspectRatioFrameLayout(Context c, AttributeSet a) {
        super(c, a, 0);
        if (a != null) {
            TypedArray t = c.obtainStyledAttributes(a, WidgetAttributeIds.AspectRatioFrameLayout);
            ratio = t.getFloat(WidgetAttributeIds.AspectRatioFrameLayout_arflRatio, ratio);
            cornerRadius = t.getDimension(WidgetAttributeIds.AspectRatioFrameLayout_arflCornerRadius, cornerRadius);
            // The TypedArray is recycled right after both reads. The outline is then applied once,
            // so a corner radius from XML takes effect without a setter call.
            t.recycle();
        }
        applyOutline();
    }

    public void setRatio(float r) {
        // Non-positive values are ignored here. Writing the public field directly skips
        // requestLayout, so a new ratio set that way waits for the next layout pass.
        if (r > 0 && r != ratio) {
            ratio = r;
            requestLayout();
        }
    }

    public void setCornerRadius(float px) {
        if (px != cornerRadius) {
            cornerRadius = px;
            applyOutline();
            invalidate();
        }
    }

    public final void applyOutline() {
        if (cornerRadius <= 0f) {
            // 移除任何圓角裁切
            setClipToOutline(false);
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            setOutlineProvider(new CornerOutlineProvider(this, 0));
            setClipToOutline(true);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只有寬度確定（EXACTLY/AT_MOST）且比例有效時才強制高度；其餘照常。
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && !(ratio <= 0f)) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // AT_MOST is treated like EXACTLY, so the view takes the whole offered width. For
            // example, width 1600 at 16f/9f gives Math.round(1600 / 1.7777778f) = 900, and the
            // parent's height spec is ignored.
            int h = Math.round(w / ratio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
