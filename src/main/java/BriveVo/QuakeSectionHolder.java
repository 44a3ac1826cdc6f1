package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row of the EEW history list: the title and the expand-all / collapse-all toggle. A tap
 * anywhere on the row toggles (ButtonClickListener kind 10).
 */
public final class QuakeSectionHolder extends RecyclerView.ViewHolder {
    public final EewHistoryAdapter adapter;
    public final TextView titleText;
    public final TextView toggleText;
    public final ImageView toggleIcon;

    public QuakeSectionHolder(EewHistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleText = (TextView) view.findViewById(DetailIds.section_title);
        this.toggleText = (TextView) view.findViewById(DetailIds.section_toggle_text);
        this.toggleIcon = (ImageView) view.findViewById(DetailIds.section_toggle_icon);
        view.setOnClickListener(new ButtonClickListener(10, this));
    }
}
