package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * Listener shared by several owners; kind picks the role. Kind 7: the favourites drawer's item
 * listener (owner the MyFavoriteLocationView): a tapped town becomes the manual selection and the
 * main screen shows it.
 */
public final class FavoriteLoader implements FavoriteLocationPresenter.ItemListener {
    public final int kind;
    public final Object owner;

    public FavoriteLoader(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(MyFavoriteLocationItem item) {
        MyFavoriteLocationView view = (MyFavoriteLocationView) owner;
        String townId = item.getTownId();
        // Unchecks the here (GPS) button and checks the tapped row.
        view.setManualLocationById(townId);
        if (view.getContext() instanceof MainActivity) {
            ((MainActivity) view.getContext()).selectTown(townId, false);
        }
    }
}
