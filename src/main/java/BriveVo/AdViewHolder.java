package BriveVo;

import android.view.View;

/**
 * Adds no behaviour to BaseViewHolder and only passes the view up.
 */
public final class AdViewHolder extends BaseViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
