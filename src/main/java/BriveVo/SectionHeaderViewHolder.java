package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Header row of the earthquake report list: the title and the expand-all arrow. A tap anywhere
 * on the row expands or collapses every report (ButtonClickListener kind 16).
 */
public final class SectionHeaderViewHolder extends BaseViewHolder {
    public final QuakeReportAdapter2 owner;
    public final TextView titleText;
    public final ImageView arrowView;

    public SectionHeaderViewHolder(QuakeReportAdapter2 owner, View view) {
        super(view);
        this.owner = owner;
        this.titleText = (TextView) view.findViewById(DetailIds.section_title);
        this.arrowView = (ImageView) view.findViewById(DetailIds.section_toggle_icon);
        view.setOnClickListener(new ButtonClickListener(16, this));
    }
}
