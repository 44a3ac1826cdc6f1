package BriveVo;

import android.content.Context;
import android.widget.RadioButton;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.common.preferences.AppSetting;
import com.drameto.myfavoritelocation.MyFavoriteLocationListAdpater;
import com.drameto.myfavoritelocation.MyFavoriteLocationListFragment;

import android.view.View;

/**
 * Row events of the older drawer's favourite list: a row swiped away leaves the favourites; a
 * tapped row becomes the shown town (manual mode), which the host activity learns through the
 * fragment's mapReadyListener.
 */
public final class AdapterEventListener implements MyFavoriteLocationListAdpater.EventListener {
    public final int kind;
    public final MyFavoriteLocationListFragment fragment;

    public AdapterEventListener(int kind, MyFavoriteLocationListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemRemoved(int position, MyFavoriteLocationItem item) {
        Context context = fragment.getContext();
        if (context == null || item == null) return;
        FavoriteTownManager.getInstance(context).removeFavorite(item.getTownId());
    }

    @Override
    public void onItemViewClicked(View view, MyFavoriteLocationItem item) {
        Context context = fragment.getContext();
        if (context == null || item == null) return;
        TownInfo town = (TownInfo) TownInfoRepository.getInstance(context).getTownsById().get(item.getTownId());
        // A favourite whose town is no longer known is left as it is.
        if (town == null) return;
        AppPrefs.setAutoLocate(false);
        new AppSetting(context).setManualTownInfoItem(town);
        MyFavoriteLocationListAdpater adapter = fragment.itemAdapter;
        if (adapter != null) {
            adapter.setSelectedItem(item);
            adapter.notifyDataSetChanged();
        }
        RadioButton here = fragment.hereLocationButton;
        if (here != null) here.setChecked(false);
        if (fragment.mapReadyListener != null) fragment.mapReadyListener.onTownInfo(town);
    }
}
