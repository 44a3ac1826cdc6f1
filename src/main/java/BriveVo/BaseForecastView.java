package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the forecast cards that load by a code once laid out (weather assistant): the
 * constructor calls initViews, where the card inflates its layout and looks up its views.
 */
public abstract class BaseForecastView extends LinearLayout {

    public BaseForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the subclass's own field initializers: initViews must set up what it uses.
        initViews();
    }

    /** Inflates the card layout and looks up its views. */
    public abstract void initViews();

    /**
     * Readies a card just bound into a page: a layout pass is asked for, so the card's
     * first-layout callback marks it ready even when the page was laid out already.
     */
    public void prepare() {
        requestLayout();
    }
}
