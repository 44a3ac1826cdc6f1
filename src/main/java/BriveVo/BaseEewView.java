package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the app's page views (home, forecast grid, earthquake tab, lists, SDUI page). The
 * constructor keeps the host context and calls initView, where each page inflates its layout
 * and looks up its views.
 */
public abstract class BaseEewView extends LinearLayout {

    /** The context the view was created with (the hosting activity). */
    public final Context hostContext;

    public BaseEewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hostContext = context;
        // Runs before the subclass's own field initializers: initView must set up what it uses.
        initView();
    }

    /** Inflates the page layout and looks up its views. */
    public abstract void initView();
}
