package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.drameto.myfavoritelocation.MyFavoriteLocationListAdpater;
import com.drameto.myfavoritelocation.MyFavoriteLocationListFragment;

/**
 * Buttons of the older drawer's favourite list: mode 0 adds a town (the location screen's town
 * picker; a town already listed gets a toast), mode 1 shows "here" (the location follows the
 * device again and no favourite stays marked).
 */
public final class LocationClickListener implements View.OnClickListener {
    public final MyFavoriteLocationListFragment fragment;
    public final int mode;

    public LocationClickListener(MyFavoriteLocationListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        final Context context = fragment.getContext();
        if (context == null) return;
        if (mode == 0) {
            Dispatcher2.post(new TaskDispatcher(28, context, null, (TownInfoCallback2) townInfo -> {
                String townId = townInfo.townId;
                if (townId == null || townId.isEmpty()) return;
                FavoriteTownManager manager = FavoriteTownManager.getInstance(context);
                if (manager.isFavorite(townId)) {
                    Toast.makeText(context, "這個地點已經在列表中", Toast.LENGTH_SHORT).show();
                } else if (manager.addFavorite(townId)) {
                    new FragmentViewCallback(3, fragment).onGlobalLayout();
                }
            }));
            return;
        }
        AppPrefs.setAutoLocate(true);
        RadioButton here = fragment.hereLocationButton;
        if (here != null) here.setChecked(true);
        MyFavoriteLocationListAdpater adapter = fragment.itemAdapter;
        if (adapter != null) {
            adapter.setSelectedItem(null);
            adapter.notifyDataSetChanged();
        }
    }
}
