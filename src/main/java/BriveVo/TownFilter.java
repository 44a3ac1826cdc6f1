/*
 * Filters the owning adapter's town list by a typed query and hands the matching towns back to the
 * adapter for display. Android's Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread. The source list is therefore read off the main thread, while
 * townList is replaced and redrawn on the main thread only. Each query starts again from
 * filteredTowns rather than from the last result.
 */
package BriveVo;

import android.widget.Filter;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 村里過濾器
 * <p>
 * 搜尋範圍：郵遞區號 + 縣市名 + 鄉鎮名，「台」與「臺」視為相同
 */
public final class TownFilter extends Filter {
    public final TownListAdapter owner;

    /**
     * 建構子
     *
     * @param owner 所屬的 TownListAdapter
     */
    public TownFilter(TownListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence originalText) {
        List<TownInfo> allTowns = this.owner.filteredTowns;
        if (allTowns == null) {
            // A null source gives null results, which publishResults ignores, so the shown list
            // stays as it is.
            return null;
        }
        FilterResults results = new FilterResults();
        String text = String.valueOf(originalText);

        if (originalText == null || originalText.length() == 0 || text.trim().length() == 0) {
            // 無搜尋條件，返回全部
            results.values = allTowns;
            results.count = allTowns.size();
        } else {
            ArrayList<TownInfo> filteredList = new ArrayList<TownInfo>();

            for (TownInfo town : allTowns) {
                if (town == null || town.cityName == null || town.townName == null) {
                    continue;
                }

                // Both sides have 台 turned into 臺 before the substring test. For example, the
                // query "台北" becomes "臺北" and matches a town whose city name is "臺北市". Beyond
                // that, matching is exact, including case and spaces.
                String searchText = town.ZIP3 + town.cityName + town.townName;
                searchText = searchText.replace("台", "臺");
                text = text.replace("台", "臺");

                if (searchText.indexOf(text) >= 0) {
                    filteredList.add(town);
                }
            }

            results.values = filteredList;
            results.count = filteredList.size();
        }
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.values != null) {
            this.owner.townList = (List<TownInfo>) results.values;
            this.owner.notifyDataSetChanged();
        }
    }
}
