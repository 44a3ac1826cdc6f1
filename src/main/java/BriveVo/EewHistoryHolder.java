package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * One row of the EEW history list (item_eew_history): the collapsed summary (intensity badge,
 * place, time, info line, area chips, magnitude, time ago, countdown), and the expanded header
 * with the collapse button above the detail panel. EewHistoryAdapter binds it.
 */
public final class EewHistoryHolder extends RecyclerView.ViewHolder {
    public final EewHistoryAdapter adapter;
    public final View collapsedRow;
    public final View intensityBadge;
    public final TextView intensityValue;
    public final TextView intensitySuffix;
    public final TextView locationText;
    public final TextView timeText;
    public final TextView infoText;
    public final ViewGroup areaChips;
    public final TextView extraInfo;
    public final TextView magnitudeText;
    public final TextView relativeTimeText;
    public final TextView countdownText;
    public final View expandedHeader;
    public final TextView expandedTimeText;
    public final TextView expandedRelativeTimeText;
    public final TextView reportTypeText;
    public final View collapseButton;
    public final View detailPanel;

    public EewHistoryHolder(EewHistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.collapsedRow = view.findViewById(R.id.eew_history_collapsed_row);
        this.intensityBadge = view.findViewById(R.id.eew_history_badge);
        this.intensityValue = view.findViewById(R.id.eew_history_intensity_value);
        this.intensitySuffix = view.findViewById(R.id.eew_history_intensity_suffix);
        this.locationText = view.findViewById(R.id.eew_history_location);
        this.timeText = view.findViewById(R.id.eew_history_time);
        this.infoText = view.findViewById(R.id.eew_history_info);
        this.areaChips = view.findViewById(R.id.eew_history_area_chips);
        this.extraInfo = view.findViewById(R.id.eew_history_extra);
        this.magnitudeText = view.findViewById(R.id.eew_history_magnitude);
        this.relativeTimeText = view.findViewById(R.id.eew_history_relative_time);
        this.countdownText = view.findViewById(R.id.eew_history_countdown);
        this.expandedHeader = view.findViewById(R.id.eew_history_expanded_header);
        this.expandedTimeText = view.findViewById(R.id.eew_history_expanded_time);
        this.expandedRelativeTimeText = view.findViewById(R.id.eew_history_expanded_relative_time);
        this.reportTypeText = view.findViewById(R.id.eew_history_report_type);
        this.collapseButton = view.findViewById(R.id.eew_history_collapse);
        this.detailPanel = view.findViewById(R.id.eew_history_detail);
    }
}
