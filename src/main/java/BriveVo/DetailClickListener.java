package BriveVo;

import android.view.View;

/**
 * Taps in an expanded EEW history row's detail panel: kind 0 the intensity map, kind 1 the replay
 * button. Both log the tap and open the entry on the alert screen.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final EewHistoryEntry entry;
    public final EntryClickAction action;
    public final int kind;

    public DetailClickListener(EewHistoryEntry entry, EntryClickAction action, int kind) {
        this.entry = entry;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Analytics.logButtonPressItem(kind == 0 ? "eew_history_map" : "eew_history_replay", "earthquake",
                    entry.messageId != null ? entry.messageId : "");
        } catch (Exception | Error e) {
            // Logging never stops the tap.
        }
        action.onClick(view);
    }
}
