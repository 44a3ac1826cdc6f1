/*
 * Row view holder for a station list: it looks up the site name, location, rainfall column and NOW
 * text views once by id so binding need not search again, keeps the adapter, and routes clicks on
 * the whole row to a ButtonClickListener given this holder.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StationViewHolder extends BaseViewHolder {
    public final TextView sitenameView;
    public final TextView locationView;
    public final TextView m10View;
    public final TextView h1View;
    public final TextView h3View;
    public final TextView h6View;
    public final TextView h12View;
    public final TextView h24View;
    public final TextView nowView;
    /**
     * The adapter this row belongs to, stored unchanged.
     */
    public final WeatherListAdapter listener;

    public StationViewHolder(WeatherListAdapter adapter, View itemView) {
        super(itemView);
        this.listener = adapter;
        this.sitenameView = itemView.findViewById(WidgetIds.sitename);
        this.locationView = itemView.findViewById(WidgetIds.location);
        this.m10View = itemView.findViewById(WidgetIds.M10);
        this.h1View = itemView.findViewById(WidgetIds.H1);
        this.h3View = itemView.findViewById(WidgetIds.H3);
        this.h6View = itemView.findViewById(WidgetIds.H6);
        this.h12View = itemView.findViewById(WidgetIds.H12);
        this.h24View = itemView.findViewById(WidgetIds.H24);
        this.nowView = itemView.findViewById(WidgetIds.NOW);
        itemView.setOnClickListener(new ButtonClickListener(28, this));
    }
}
