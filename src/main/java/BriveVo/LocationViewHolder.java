/*
 * Holds the views of one location list row and wires its two click targets. The pin icon is handed
 * to a ControlPanelAnimator, and each click listener gets this holder so it can reach the adapter
 * and views.
 */
package BriveVo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LocationViewHolder extends BaseViewHolder {
    public final ImageView pinIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView checkIcon;
    public final ImageButton refreshButton;
    public final View currentRow;
    public final ProgressBar progressBar;
    public final ControlPanelAnimator pinHelper;
    public final LocationListAdapter adapter;

    public LocationViewHolder(LocationListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        pinIcon = itemView.findViewById(StatusViewIds.icon_pin);
        titleView = itemView.findViewById(StatusViewIds.text_title);
        subtitleView = itemView.findViewById(StatusViewIds.text_subtitle);
        checkIcon = itemView.findViewById(StatusViewIds.icon_check);
        refreshButton = itemView.findViewById(StatusViewIds.button_refresh_gps);
        progressBar = itemView.findViewById(StatusViewIds.progress_gps);
        // The animator is built after pinIcon is assigned, since it takes that view.
        pinHelper = new ControlPanelAnimator(pinIcon);
        currentRow = itemView.findViewById(StatusViewIds.row_current);

        // The current-location row uses listener variant 0 and the refresh button variant 1, both
        // built with this holder.
        itemView.findViewById(StatusViewIds.row_current).setOnClickListener(new RowClickListener(this, 0));
        refreshButton.setOnClickListener(new RowClickListener(this, 1));
    }

}
