/*
 * Holder for one location pager page, carrying the frame the adapter built.
 */
package BriveVo;

import android.view.View;

public final class PagerViewHolder extends BaseViewHolder {
    public PagerViewHolder(View view) {
        super(view);
    }
}
