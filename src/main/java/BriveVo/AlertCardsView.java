package BriveVo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The EEW screen's list of alert cards, shown while two or more alerts are active: the
 * RecyclerView, its adapter and the alert queue whose entries the cards show. A tapped card is
 * brought to the front of the queue (RowClickListener kind 3).
 */
public final class AlertCardsView {
    public final Context context;
    public final EewAlertQueue alertQueue;
    // Null when the layout has no card list; the coordinator then skips every refresh.
    public RecyclerView recyclerView;
    public EewAlertAdapter adapter;

    public AlertCardsView(Context context, EewAlertQueue alertQueue) {
        this.context = context;
        this.alertQueue = alertQueue;
    }
}
