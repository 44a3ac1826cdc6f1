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
        // shows the overflow menu.
        switch (this.index) {
            default: {
                toolbar.showOverflowMenu();
                return;
            }
            case 0: {
                // Collapses the expanded action view through the toolbar's own method (its
                // presenter keeps the expanded item); with none expanded this does nothing.
                toolbar.collapseActionView();
                return;
            }
        }
    }
}
