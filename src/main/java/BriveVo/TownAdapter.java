/*
 * ArrayAdapter with two modes chosen by constructor, and the shared fields hold different types in
 * each. In mode 0 the items are CharSequences, and getView marks a row checked on the ListView
 * when the DialogParams' checkedItems flags it. In mode 1 the items are TownInfo entries, and any
 * town the favorite manager reports as a favorite is shown with a check mark, dimmed and disabled.
 * isEnabled and areAllItemsEnabled keep those rows unselectable.
 */
package BriveVo;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import android.widget.ListView;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;

public final class TownAdapter extends ArrayAdapter {
    public final int mode;
    /**
     * Holds the ListView in mode 0 and the TownInfo list in mode 1. Casts elsewhere rely on mode
     * matching this.
     */
    public final Object towns;
    public final Object filter;

    public TownAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] items, ListView listView) {
        super(contextThemeWrapper, i, android.R.id.text1, items);
        this.mode = 0;
        this.filter = dialogParams;
        this.towns = listView;
    }

    public TownAdapter(Context context, ArrayList list, TownSelectionHandler townSelectionHandler) {
        super(context, android.R.layout.simple_list_item_1, list);
        this.mode = 1;
        this.towns = list;
        this.filter = townSelectionHandler;
    }

    @Override
    public boolean areAllItemsEnabled() {
        switch (this.mode) {
            case 1:
                // Returning false makes the list ask isEnabled for each row, which is where
                // favorite towns are turned off.
                return false;
            default:
                return super.areAllItemsEnabled();
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        int i = this.mode;
        Object obj = this.towns;
        switch (i) {
            case 0:
                final View view2 = super.getView(position, convertView, parent);
                boolean[] checked = ((DialogParams) this.filter).checkedItems;
                // When checkedItems is present, it must have an entry for every position or the
                // lookup throws.
                if (checked != null && checked[position]) {
                    ((ListView) obj).setItemChecked(position, true);
                }
                return view2;
            default:
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                if (textView != null) {
                    boolean excluded = isExcluded(position);
                    TownInfo townInfo = (TownInfo) ((ArrayList) obj).get(position);
                    // A favorite row gets an ideographic space and a check mark appended to the
                    // town name.
                    textView.setText(excluded ? new StringBuilder().append(townInfo.townName).append("\u3000\u2713").toString()
                            : townInfo.townName);
                    textView.setEnabled(!excluded);
                    textView.setAlpha(excluded ? 0.4f : 1.0f);
                }
                return view;
        }
    }

    @Override
    public boolean isEnabled(int i) {
        switch (this.mode) {
            case 1:
                return !isExcluded(i);
            default:
                return super.isEnabled(i);
        }
    }

    public boolean isExcluded(int position) {
        ArrayList<TownInfo> towns = (ArrayList<TownInfo>) this.towns;
        TownSelectionHandler townSelectionHandler = (TownSelectionHandler) this.filter;
        // Without a handler, or for an out-of-range position, no row is treated as excluded.
        if (townSelectionHandler == null) {
            return false;
        }
        if (position >= 0 && position < towns.size()) {
            try {
                TownInfo town = towns.get(position);
                FavoriteTownManager townManager = townSelectionHandler.presenter.favoriteManager;
                return townManager != null && townManager.isFavorite(town.townId);
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }
}
