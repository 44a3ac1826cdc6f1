package BriveVo;

import android.content.Context;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.PoliceStationRoomDb;

import java.util.ArrayList;
import java.util.List;

/**
 * As the disaster map's police-station loader: the application context and the police-station DAO
 * (null once released). Every station of police_stations_room.db with both coordinates becomes a
 * map marker.
 */
public final class LoadOptions implements FacilitySource {
    public Object context;
    public Object dao;

    public LoadOptions(DisasterPreventionMapActivity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public ArrayList getAll() {
        PoliceStationDao policeDao = (PoliceStationDao) this.dao;
        if (policeDao == null) {
            try {
                // The DAO is looked up once and kept in dao. A failed lookup leaves it null, so the
                // next call tries again.
                policeDao = PoliceStationRoomDb.getInstance((Context) this.context).getPoliceStationDao();
                this.dao = policeDao;
            } catch (Exception e) {
                policeDao = null;
            }
        }
        ArrayList stations = new ArrayList();
        if (policeDao == null) {
            return stations;
        }
        try {
            // Query 22 reads every station with both coordinates.
            List rows = (List) DBUtil.performBlocking(policeDao.database, true, false, new DatabaseTask2(22));
            for (Object row : rows) {
                PoliceStationEntity entity = (PoliceStationEntity) row;
                if (entity == null || entity.latitude == null || entity.longitude == null) continue;
                // A null id becomes 0.
                stations.add(new PoliceStation(entity.id != null ? entity.id : 0L, entity.name_zh, entity.address,
                        entity.phone, entity.latitude, entity.longitude));
            }
        } catch (Exception e) {
            // A failed query shows an empty layer.
            return new ArrayList();
        }
        return stations;
    }

    @Override
    public MarkerType getType() {
        return MarkerType.POLICE_STATION;
    }
}
