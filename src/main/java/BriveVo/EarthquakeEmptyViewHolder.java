package BriveVo;

import android.view.View;

/** The row the live EEW list shows while no alert is running; its dot pulses as a waiting sign. */
public final class EarthquakeEmptyViewHolder extends BaseViewHolder {
    public final View pulseView;

    public EarthquakeEmptyViewHolder(View v) {
        super(v);
        pulseView = v.findViewById(DetailIds.live_ok_dot);
    }
}
