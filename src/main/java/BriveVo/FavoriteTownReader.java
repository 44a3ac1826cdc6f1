package BriveVo;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the user's favourite towns (table town_favorite) as the items the favourites list shows.
 */
public final class FavoriteTownReader {
    public final TownFavoriteDatabase database;

    public FavoriteTownReader(TownFavoriteDatabase database) {
        this.database = database;
    }

    // Every stored town, in the order the table returns them
    public ArrayList<MyFavoriteLocationItem> readAll() {
        List rows = (List) DBUtil.performBlocking(database, true, false, new DatabaseTask2(28));
        ArrayList<MyFavoriteLocationItem> items = new ArrayList<>();
        if (rows == null) {
            return items;
        }
        for (Object row : rows) {
            SessionData town = (SessionData) row;
            MyFavoriteLocationItem item = new MyFavoriteLocationItem();
            item.setId(town.id);
            item.setCityId(town.cityId);
            item.setCityName(town.cityName);
            item.setTownId(town.townId);
            item.setTownName(town.townName);
            items.add(item);
        }
        return items;
    }
}
