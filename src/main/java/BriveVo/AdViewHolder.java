package BriveVo;

import android.view.View;

/**
 * Adds no behaviour to ItemViewHolder and only passes the view up.
 */
public final class AdViewHolder extends ItemViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
