package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;

/**
 * The two ticks of the EEW alert cards. Kind 0 rebinds the selected card, whose bind posts this
 * tick again 300 ms later, so its countdown and border stay current. Kind 1 rebinds the whole list
 * once a second while any alert still has time left.
 */
public final class CardAdapterTask implements Runnable {

    public final EewAlertAdapter adapter;
    public final int kind;

    public CardAdapterTask(EewAlertAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EewAlertAdapter adapter = this.adapter;
        if (kind == 0) {
            EewCardHolder holder = adapter.selectedHolder;
            if (holder == null) return;
            // A holder no longer laid out has no position; its next bind posts the tick again.
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position);
            }
            return;
        }
        adapter.notifyDataSetChanged();
        boolean anyLeft = false;
        for (Object o : adapter.alerts) {
            if (((EEWAlertEntry) o).getRemainingTimeMs() > 0) {
                anyLeft = true;
                break;
            }
        }
        // Once every alert has arrived the tick stops; isExpanded lets refreshAlertCards start it
        // again for a new alert.
        if (anyLeft) {
            adapter.uiHandler.postDelayed(this, 1000L);
        } else {
            adapter.isExpanded = false;
        }
    }
}
