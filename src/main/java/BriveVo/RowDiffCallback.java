package BriveVo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffUtil callback between two row lists. Kind 1 compares SDUI MenuRows: the same row is the
 * same key (item or section id), the same content is the same full built key.
 */
public final class RowDiffCallback extends DiffUtil.Callback {
    public final List oldRows;
    public final List newRows;
    public final int kind;

    public RowDiffCallback(List oldRows, List newRows, int kind) {
        this.oldRows = oldRows;
        this.newRows = newRows;
        this.kind = kind;
    }

    @Override
    public final int getOldListSize() {
        return oldRows.size();
    }

    @Override
    public final int getNewListSize() {
        return newRows.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((MenuRow) oldRows.get(oldItemPosition)).getKey().equals(((MenuRow) newRows.get(newItemPosition)).getKey());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MenuRow oldRow = (MenuRow) oldRows.get(oldItemPosition);
        MenuRow newRow = (MenuRow) newRows.get(newItemPosition);
        return oldRow.menuType == newRow.menuType && oldRow.buildKey().equals(newRow.buildKey());
    }
}
