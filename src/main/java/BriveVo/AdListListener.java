package BriveVo;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * A page or view that follows the text colour of the home background image: a sponsored or
 * remote background may carry its own text colour, which the page applies to its texts and
 * icons; without one the page returns to the theme's colours. The static helpers walk a view
 * tree and do the recolouring.
 */
public interface AdListListener {

    /** Applies the background's text colour (ARGB). */
    void applyForegroundColor(int color);

    /** Returns to the theme's own colours. */
    void resetForegroundColor();

    /**
     * Binds the shown rows again (texts that depend on the time, such as "5 minutes ago"); a page
     * without such rows has nothing to redraw.
     */
    default void refreshRows() {
    }

    /** Sets the colour on every text view under root; each keeps its own colours to return to. */
    static void applyTextColor(View root, int color) {
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            if (textView.getTag(R.id.foreground_original_text_color) == null) {
                textView.setTag(R.id.foreground_original_text_color, textView.getTextColors());
            }
            textView.setTextColor(color);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i), color);
            }
        }
    }

    /** Gives every text view under root back the colours it had before applyTextColor. */
    static void resetTextColor(View root) {
        if (root instanceof TextView) {
            Object original = root.getTag(R.id.foreground_original_text_color);
            if (original instanceof ColorStateList) {
                ((TextView) root).setTextColor((ColorStateList) original);
                root.setTag(R.id.foreground_original_text_color, null);
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                resetTextColor(group.getChildAt(i));
            }
        }
    }

    /** Tints every image view (icon) under root with the colour. */
    static void applyIconTint(View root, int color) {
        if (root instanceof ImageView) {
            ((ImageView) root).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            root.setTag(R.id.foreground_icon_tinted, Boolean.TRUE);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyIconTint(group.getChildAt(i), color);
            }
        }
    }

    /** Clears the tint of the image views that applyIconTint tinted; other filters stay. */
    static void resetIconTint(View root) {
        if (root instanceof ImageView) {
            if (root.getTag(R.id.foreground_icon_tinted) != null) {
                ((ImageView) root).clearColorFilter();
                root.setTag(R.id.foreground_icon_tinted, null);
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                resetIconTint(group.getChildAt(i));
            }
        }
    }
}
