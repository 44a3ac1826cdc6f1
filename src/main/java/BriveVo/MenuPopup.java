package BriveVo;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * Base of the popup menus here (AppCompat's own MenuPopup is package-private): a shown list menu that
 * is also the presenter of the menus it shows. A tapped row runs its item and keeps the cascade open
 * when the item opens a submenu.
 */
public abstract class MenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    // MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
    public static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;
    public Rect epicenterBounds;

    public abstract void addMenu(MenuBuilder menu);

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int xOffset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener dismissListener);

    public abstract void setShowHeaderTitle(boolean showHeaderTitle);

    public abstract void setVerticalOffset(int yOffset);

    /** The popup animates from these bounds; a copy is handed to each window shown. */
    public void setEpicenterBounds(Rect bounds) {
        this.epicenterBounds = bounds;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // Menus are attached through addMenu, not here.
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        throw new UnsupportedOperationException("MenuPopups manage their own views");
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    /** Popup menus keep no state across configuration changes. */
    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter outerAdapter = (ListAdapter) parent.getAdapter();
        // A header row wraps the menu adapter in a HeaderViewListAdapter.
        MenuItemAdapter menuAdapter = outerAdapter instanceof HeaderViewListAdapter
                ? (MenuItemAdapter) ((HeaderViewListAdapter) outerAdapter).getWrappedAdapter()
                : (MenuItemAdapter) outerAdapter;
        menuAdapter.menu.performItemAction((MenuItem) outerAdapter.getItem(position), this, FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
    }

    /**
     * Widest measured row of the adapter, capped at maxAllowedWidth. Rows are measured unconstrained
     * in a throwaway parent; a row as wide as the cap ends the scan.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        ViewGroup parent = null;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A row of another view type cannot reuse the previous row's view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(measureSpec, measureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }
}
