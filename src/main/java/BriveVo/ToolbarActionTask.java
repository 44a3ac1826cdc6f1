package BriveVo;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionTask implements Runnable {
    public final int index;
    public final Toolbar toolbar;

    public ToolbarActionTask(final Toolbar toolbar, final int element) {
        this.index = element;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.toolbar;
        // Index 0 collapses the toolbar's expanded action view, if there is one. Any other index
        // calls toolbar.lll().
        switch (this.index) {
            default: {
                toolbar.lll();
                return;
            }
            case 0: {
                ExpandedItemHolder holder = toolbar.lllIl;
                MenuItemImpl expandedItem;
                // A null holder or no expanded item makes this do nothing.
                if (holder == null) {
                    expandedItem = null;
                } else {
                    expandedItem = holder.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            }
        }
    }
}
