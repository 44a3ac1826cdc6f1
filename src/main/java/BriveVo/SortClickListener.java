package BriveVo;

import android.view.View;

import com.drameto.weatherobserve.airquality.AirQualityFragment;
import com.drameto.weatherobserve.airquality.AirQualityListAdapter;
import com.drameto.weatherobserve.airquality.AirQualitySortField;

/**
 * One sort button of the old air quality list: key 0 sorts by location (city), 1 by site name, 2
 * by the shown value. Tapping the active button again turns the direction round; another button
 * starts ascending for the names and descending (highest first) for the value. The tapped button
 * is marked selected and the two others cleared.
 */
public final class SortClickListener implements View.OnClickListener {
    public final AirQualityFragment fragment;
    public final View other1;
    public final View other2;
    public final View own;
    public final int key;

    public SortClickListener(AirQualityFragment fragment, View other1, View other2, View own, int key) {
        this.fragment = fragment;
        this.other1 = other1;
        this.other2 = other2;
        this.own = own;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        AirQualityListAdapter adapter = fragment.siteAdapter;
        if (adapter == null) return;
        AirQualitySortField field = key == 0 ? AirQualitySortField.CITY
                : key == 1 ? AirQualitySortField.SITE : AirQualitySortField.VALUE;
        boolean asc = adapter.getAqSortField() == field
                ? !adapter.isAqFieldSortAsc()
                : field != AirQualitySortField.VALUE;
        adapter.sortData(field, asc);
        adapter.notifyDataSetChanged();
        if (own != null) own.setSelected(true);
        if (other1 != null) other1.setSelected(false);
        if (other2 != null) other2.setSelected(false);
    }
}
