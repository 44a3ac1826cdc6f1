package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list pages of the main tabs (CAP messages, news, videos). The constructor calls
 * setupViews, where the page inflates its layout and wires its list; the page loads its data
 * (refreshData) each time it is attached, and the tab controller tells it when its tab is left.
 */
public abstract class BaseVideoPageView extends LinearLayout {

    /** Per-view flags of the tab controller (the background observer is attached once). */
    public final ListPageState listState = new ListPageState();

    public BaseVideoPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the subclass's own field initializers: setupViews must set up what it uses.
        setupViews();
    }

    /** Inflates the page layout and looks up its views. */
    public abstract void setupViews();

    /** Loads the list when it has no data or its data is stale; a load in progress is kept. */
    public abstract void refreshData();

    /** The adapter of the page's list; null before setupViews has built it. */
    public abstract RecyclerView.Adapter getItemAdapter();

    /** The page's list; null when the layout has none. */
    public abstract RecyclerView getRecyclerView();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshData();
    }

    /**
     * Its tab was left: a fling still running stops, so the hidden list no longer scrolls (and
     * no longer moves the app bar through the scroll tracker).
     */
    public void onPageHidden() {
        RecyclerView list = getRecyclerView();
        if (list != null) {
            list.stopScroll();
        }
    }
}
