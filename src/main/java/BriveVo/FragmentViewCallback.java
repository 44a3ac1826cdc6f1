package BriveVo;

import android.content.Context;
import android.widget.RadioButton;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.common.preferences.AppSetting;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.myfavoritelocation.MyFavoriteLocationListAdpater;
import com.drameto.myfavoritelocation.MyFavoriteLocationListFragment;

import java.util.ArrayList;

/**
 * First layout of the older drawer's favourite list (MyFavoriteLocationListFragment): fills the
 * list from the stored favourites, marks the manually chosen town, and checks "here" while the
 * location follows the device. Also run again after a town was added.
 */
public final class FragmentViewCallback implements OnGlobalLayoutListener {
    public final int kind;
    public final MyFavoriteLocationListFragment fragment;

    public FragmentViewCallback(int kind, MyFavoriteLocationListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        Context context = fragment.getContext();
        MyFavoriteLocationListAdpater adapter = fragment.itemAdapter;
        // The view is gone (or not made yet): nothing to fill.
        if (context == null || adapter == null) return;
        ArrayList<MyFavoriteLocationItem> favorites = FavoriteTownManager.getInstance(context).getFavorites();
        boolean auto = AppPrefs.isAutoLocate();
        TownInfo manual = auto ? null : new AppSetting(context).getManualTownInfoItem();
        for (MyFavoriteLocationItem item : favorites) {
            // In auto mode no favourite is the shown town.
            item.setSelected(manual != null && manual.townId != null && manual.townId.equals(item.getTownId()));
        }
        adapter.items = favorites;
        adapter.notifyDataSetChanged();
        RadioButton here = fragment.hereLocationButton;
        if (here != null) here.setChecked(auto);
    }
}
