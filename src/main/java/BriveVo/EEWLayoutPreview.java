package BriveVo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWCustomScreenLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * Thumbnail of one alert-screen layout on the layout-setting screen. The content is laid out at a
 * phone size of 360 × 720 (times {@link #scale} px) and drawn shrunk to the preview's width; the
 * preview is twice as tall as it is wide. Touches pass through to the card around it.
 */
public final class EEWLayoutPreview extends FrameLayout {
    public EEWPanelLayout layoutType;
    public View contentView;
    public PanelBinding binding;
    /** Pixels per layout unit of the content (the display density, so the content is 360 × 720 dp). */
    public final float scale;

    public EEWLayoutPreview(Context context) {
        super(context);
        this.scale = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets up an inflated custom body for the preview: the screen gets the layout's style, and the
     * panels whose opacity the setting controls are kept in the binding.
     */
    public static void bindPanel(Context context, View body, PanelConfig config, PanelBinding binding) {
        if (body instanceof EEWCustomScreenLayout && binding.type.style != null) {
            ((EEWCustomScreenLayout) body).setStyle(binding.type.style);
        }
        ArrayList<View> panels = binding.views.get(binding.type);
        if (panels == null) return;
        int[] ids = {ResourceIds.eew_c_header, ResourceIds.eew_c_ibox, ResourceIds.eew_c_sheet,
                ResourceIds.eew_c_toggles, ResourceIds.eew_c_nav, ResourceIds.eew_c_controls};
        for (int id : ids) {
            View panel = body.findViewById(id);
            if (panel != null) panels.add(panel);
        }
    }

    /** Applies each layout's opacity to the backgrounds of its panels; the panel content stays opaque. */
    public static void applyConfig(Map<EEWPanelLayout, ArrayList<View>> views, PanelConfig config) {
        for (Map.Entry<EEWPanelLayout, ArrayList<View>> entry : views.entrySet()) {
            // Example: 80 % gives background alpha round(255 × 0.8) = 204.
            int alpha = Math.round(255f * config.alphaOf(entry.getKey()) / 100f);
            for (View panel : entry.getValue()) {
                Drawable background = panel.getBackground();
                if (background != null) {
                    // mutate() keeps the change from reaching other views sharing the drawable.
                    background.mutate().setAlpha(alpha);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.round(360 * scale);
        int contentHeight = Math.round(720 * scale);
        float shrink = contentWidth > 0 ? width / (float) contentWidth : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(shrink);
            child.setScaleY(shrink);
        }
        setMeasuredDimension(width, Math.round(contentHeight * shrink));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    /** The preview is only a picture: its content never gets touches. */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
