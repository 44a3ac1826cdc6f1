/*
 * Row holder for QuakeReportAdapter2 that caches the row's child views. Clicks on the body, and on
 * the header when one exists, go to a single ButtonClickListener built with type 14 and this
 * holder.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

public final class ReportViewHolder extends BaseViewHolder {
    public final View body;
    public final QuakeReportAdapter2 owner;
    public final View detail;
    public final View expanded;
    public final TextView ago;
    public final View header;
    public final TextView headerTime;
    public final TextView headerDiff;
    public final TextView headerNo;

    public ReportViewHolder(QuakeReportAdapter2 owner, View view) {
        super(view);
        this.owner = owner;
        this.body = view.findViewById(R.id.row_body);
        this.detail = view.findViewById(R.id.row_detail);
        this.expanded = view.findViewById(R.id.row_expanded);
        TextView time = (TextView) view.findViewById(R.id.time);
        this.ago = (TextView) view.findViewById(R.id.row_ago);
        this.header = view.findViewById(R.id.row_header);
        this.headerTime = (TextView) view.findViewById(R.id.row_header_time);
        this.headerDiff = (TextView) view.findViewById(R.id.row_header_diff);
        this.headerNo = (TextView) view.findViewById(R.id.row_header_no);
        // One listener instance serves both views. The header may be absent from the inflated
        // layout, hence the null check.
        ButtonClickListener buttonClickListener = new ButtonClickListener(14, this);
        this.body.setOnClickListener(buttonClickListener);
        View header = this.header;
        if (header != null) {
            header.setOnClickListener(buttonClickListener);
        }
    }
}
