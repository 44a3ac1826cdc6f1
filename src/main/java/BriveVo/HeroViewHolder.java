package BriveVo;

import android.view.View;
import android.widget.TextView;

/**
 * The latest-report card at the top of the earthquake report list. It holds a compact and an
 * expanded form; the adapter shows one of them by its expanded flag, and a tap on the card
 * toggles the flag (ButtonClickListener kind 15).
 */
public final class HeroViewHolder extends BaseViewHolder {
    public final QuakeReportAdapter2 owner;
    public final View container;
    public final View compactView;
    public final View expandedView;
    // expanded form
    public final TextView magnitudeText;
    public final View intensityBadge;
    public final TextView intensityText;
    public final TextView intensityDescription;
    public final TextView locationText;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView reportNumberText;
    // compact form
    public final TextView compactTitle;
    public final TextView compactDetail;
    public final TextView compactNumber;
    public final View detailView;

    public HeroViewHolder(QuakeReportAdapter2 owner, View view) {
        super(view);
        this.owner = owner;
        this.container = view;
        this.compactView = view.findViewById(DetailIds.hero_collapsed);
        this.expandedView = view.findViewById(DetailIds.hero_expanded);
        this.magnitudeText = (TextView) view.findViewById(DetailIds.magnitude);
        this.intensityBadge = view.findViewById(DetailIds.detail_intensity_pill);
        this.intensityText = (TextView) view.findViewById(DetailIds.detail_intensity_value);
        this.intensityDescription = (TextView) view.findViewById(DetailIds.detail_intensity_label);
        this.locationText = (TextView) view.findViewById(DetailIds.epicenter);
        this.titleText = (TextView) view.findViewById(DetailIds.hero_time);
        this.detailText = (TextView) view.findViewById(DetailIds.hero_diff_time);
        this.reportNumberText = (TextView) view.findViewById(DetailIds.hero_no);
        this.compactTitle = (TextView) view.findViewById(DetailIds.hero_mini_time);
        this.compactDetail = (TextView) view.findViewById(DetailIds.hero_mini_ago);
        this.compactNumber = (TextView) view.findViewById(DetailIds.hero_mini_no);
        this.detailView = view.findViewById(DetailIds.hero_detail);
        view.setOnClickListener(new ButtonClickListener(15, this));
    }
}
