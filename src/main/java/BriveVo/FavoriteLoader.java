package BriveVo;

import android.content.Context;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * Listener shared by several owners; kind picks the role. Kind 7: the favourites drawer's item
 * listener (owner the MyFavoriteLocationView): a tapped town becomes the manual selection and the
 * main screen shows it. Built from a Context (kind 0) it is the store of the favourite towns: dao
 * is the town_favorite DAO of TownFavoriteDatabase.
 */
public final class FavoriteLoader implements FavoriteLocationPresenter.ItemListener {
    public final int kind;
    public final Object owner;

    public ActionModeCallback dao;

    public FavoriteLoader(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public FavoriteLoader(Context context) {
        this.kind = 0;
        this.owner = TownFavoriteDatabase.getInstance(context);
        this.dao = ((TownFavoriteDatabase) this.owner).favoriteDao();
    }

    /**
     * Adds a town to the favourites. A town already stored (or a failed write) gives false.
     */
    public boolean add(String cityId, String cityName, String townId, String townName) {
        SessionData town = new SessionData();
        town.cityId = cityId;
        town.cityName = cityName;
        town.townId = townId;
        town.townName = townName;
        try {
            // The insert aborts on a town id that is already a favourite
            Object rowId = DBUtil.performBlocking((TownFavoriteDatabase) this.owner, false, true,
                    (kotlin.jvm.functions.Function1<SQLiteConnection, Long>) connection ->
                            ((ListCache) dao.delegate).insertAndReturnId(connection, town));
            return ((Long) rowId).longValue() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Moves favourites stored under old town ids to the new town and city ids (both maps keyed by
     * the old town id); towns not in the mapping keep their ids.
     */
    public void migrateIds(java.util.HashMap townMap, java.util.HashMap cityMap) {
        DBUtil.performBlocking((TownFavoriteDatabase) this.owner, false, true,
                (kotlin.jvm.functions.Function1<SQLiteConnection, Object>) connection -> {
                    for (Object key : townMap.keySet()) {
                        String oldId = (String) key;
                        androidx.sqlite.SQLiteStatement stmt = connection.prepare("UPDATE town_favorite SET town_id = ?, city_id = ? WHERE town_id = ?");
                        try {
                            stmt.bindText(1, (String) townMap.get(oldId));
                            stmt.bindText(2, (String) cityMap.get(oldId));
                            stmt.bindText(3, oldId);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                    }
                    return null;
                });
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
