/*
 * Batches change notifications for the adapter owned by editor. Ranges of type 3 that touch or
 * overlap are merged into one, and flush sends the pending notification that matches type and then
 * clears it.
 */
package BriveVo;

public final class PendingChange {
    public final FavoriteLoader editor;
    public int type = 0; // 0=沒有待送出的變更；1/2/3 為待送出的變更種類
    public int start = -1;
    public int length = -1;

    public PendingChange(FavoriteLoader editor) {
        this.editor = editor;
    }

    // 與待送出的種類 3 區段相接或重疊時併成一段
    public final void addRange(int i_, int length_) {
        // Example: with pending start 5 and length 3, a new range at 8 with length 2 touches it,
        // so end is 8 and the result is start 5, length 5. A gap instead sends the old range
        // first.
        if (type == 3 && i_ <= start + length && i_ + length_ >= start) {
            int end = start + length;
            start = Math.min(i_, start);
            length = Math.max(end, i_ + length_) - start;
            return;
        }
        flush();
        start = i_;
        length = length_;
        type = 3;
    }

    // 先送出累積的變更，再直接轉送
    public final void writeRange(int i_, int length_) {
        flush();
        ((Adapter2)editor.owner).notifyItemMoved(i_, length_);
    }

    public final void flush() {
        Adapter2 adapter = (Adapter2) editor.owner;
        switch (type) {
            case 0:
                return;
            case 1:
                adapter.notifyItemRangeInserted(start, length);
                break;
            case 2:
                adapter.notifyItemRangeRemoved(start, length);
                break;
            case 3:
                adapter.notifyItemRangeChanged(start, length, null);
                break;
        }
        // start and length keep their old values, and type 0 by itself marks that nothing is
        // pending.
        type = 0;
    }
}
