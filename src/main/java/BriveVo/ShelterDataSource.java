package BriveVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the air-defense shelter layer reads from: the DAO of air_defense_shelters_room.db, null
 * while the database is not open (then the layer shows nothing).
 */
public interface ShelterDataSource {
    AirDefenseShelterDao getDatabase();

    /** The query rows as map markers; rows without both coordinates are left out. */
    static ArrayList toMarkerList(List rows) {
        ArrayList markers = new ArrayList();
        if (rows == null) return markers;
        for (Object row : rows) {
            AirDefenseShelter shelter = (AirDefenseShelter) row;
            if (shelter != null && shelter.latitude != null && shelter.longitude != null) {
                markers.add(shelter);
            }
        }
        return markers;
    }
}
