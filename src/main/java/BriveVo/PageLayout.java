package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the list pages shown in a tab (EEW history). The constructor calls setupViews, where the
 * page inflates its layout and wires its lists.
 */
public abstract class PageLayout extends LinearLayout {

    public PageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the subclass's own field initializers: setupViews must set up what it uses.
        setupViews();
    }

    /** Inflates the page layout and looks up its views. */
    public abstract void setupViews();

    /** True when the page keeps its views and data while its tab is not shown. */
    public abstract boolean isPersistent();
}
