package BriveVo;

import android.view.View;
import android.widget.TextView;

/**
 * Status row of the earthquake report list (loading / empty / error text). The adapter looks up
 * and sets titleText after building the holder.
 */
public final class StatusViewHolder extends BaseViewHolder {
    public TextView titleText;

    public StatusViewHolder(View view) {
        super(view);
    }
}
