package BriveVo;

import android.view.View;
import android.widget.TextView;

/**
 * Row of the test list (layout test_item): one title, looked up and filled by
 * HomeLocationPagerAdapter mode 1.
 */
public final class TestItemHolder extends BaseViewHolder {
    public TextView titleView;

    public TestItemHolder(View itemView) {
        super(itemView);
    }
}
