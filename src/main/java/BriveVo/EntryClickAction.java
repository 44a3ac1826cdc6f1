package BriveVo;

import android.view.View;

/**
 * Opens one EEW history entry on the alert screen (kind 1), the way its history page opens it:
 * the entry is replayed there as a history record.
 */
public final class EntryClickAction implements View.OnClickListener {
    public final EewHistoryHolder holder;
    public final int kind;
    public final EewHistoryEntry entry;

    public EntryClickAction(EewHistoryHolder holder, int kind, EewHistoryEntry entry) {
        this.holder = holder;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        EewListener pageListener = holder.adapter.listener;
        // A list not shown in a history page has nowhere to open the entry.
        if (pageListener == null || pageListener.view == null) return;
        try {
            pageListener.view.openEewDetail(entry);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWHistoryList：打不開這筆速報紀錄", e);
        }
    }
}
