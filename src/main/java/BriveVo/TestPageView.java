package BriveVo;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The test tab's page (TabPageController kind 4): a vertical list of sample rows.
 */
public final class TestPageView extends LinearLayout {
    public RecyclerView recyclerView;

    public TestPageView(Context context) {
        super(context);
    }
}
