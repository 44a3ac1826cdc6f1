package BriveVo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/** ListAdapter that lists the items of a {@code MenuBuilder} */
public final class MenuItemAdapter extends BaseAdapter {

    public final boolean refreshBeforeRead;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayoutRes;
    public boolean forceShowIcon;

    // -1 = no skipping; otherwise, the item at this index (the expanded item) is omitted from the list
    public int selectedIndex = -1;

    /**
     * Construct a new {@code MenuItemAdapter}
     *
     * @param menu The {@code MenuBuilder} to populate items from
     * @param inflater A {@code LayoutInflater} instance to inflate and generate views for menu items
     * @param refreshBeforeRead True to call MenuBuilder#flagActionItems() and read MenuBuilder#getNonActionItems();
     *                          false to read MenuBuilder#getVisibleItems().
     * @param itemLayoutRes Layout resource inflated for each item
     */
    public MenuItemAdapter(
            MenuBuilder menu,
            LayoutInflater inflater,
            boolean refreshBeforeRead,
            int itemLayoutRes
    ) {
        this.refreshBeforeRead = refreshBeforeRead;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateSelectedIndex();
    }

    @Override
    public int getCount() {
        if (refreshBeforeRead) {
            menu.flagActionItems();
        }
        final ArrayList<MenuItemImpl> items =
                refreshBeforeRead ? menu.getNonActionItems() : menu.getVisibleItems();
        if (selectedIndex < 0) {
            return items.size();
        }
        // One row fewer while the expanded item is hidden.
        return items.size() - 1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        if (refreshBeforeRead) {
            menu.flagActionItems();
        }
        final ArrayList<MenuItemImpl> items =
                refreshBeforeRead ? menu.getNonActionItems() : menu.getVisibleItems();
        // Example: with selectedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2
        // maps to item 3.
        int index = selectedIndex >= 0 && position >= selectedIndex ? position + 1 : position;
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = inflater.inflate(itemLayoutRes, parent, false);
        }

        int currGroupId = getItem(position).getGroupId();
        // The first row compares with itself, so it never gets a group divider.
        int previousGroupId = position - 1 >= 0 ? getItem(position - 1).getGroupId() : currGroupId;
        // itemLayoutRes must inflate a ListMenuItemView (a MenuView.ItemView), or
        // these casts fail.
        ListMenuItemView listItemView = (ListMenuItemView) itemView;
        listItemView.setGroupDividerEnabled(
                menu.isGroupDividerEnabled() && currGroupId != previousGroupId);

        MenuView.ItemView source = (MenuView.ItemView) itemView;
        if (forceShowIcon) {
            // Only ever sets true; clearing forceShowIcon later leaves recycled views showing
            // icons.
            listItemView.setForceShowIcon(true);
        }
        source.initialize(getItem(position), 0);
        return itemView;
    }

    /**
     * Finds the expanded item by identity in the refreshed items; -1 when there is none or it is
     * absent.
     */
    public void updateSelectedIndex() {
        final MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            menu.flagActionItems();
            final ArrayList<MenuItemImpl> items = menu.getNonActionItems();
            final int count = items.size();
            for (int i = 0; i < count; i++) {
                final MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        selectedIndex = -1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before notifying so the following getCount and getItem calls use the new skip
        // index.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
