/*
 * Turns one input object into a result, choosing the job by an integer kind that is fixed when the
 * instance is built. Most kinds take a SQLiteConnection and either run a SELECT that maps each row
 * into an entity object or run a COUNT(*) that returns a boxed int. The other kinds format map
 * entries as text, pick a coroutine dispatcher out of a context element, build a file coordinator,
 * rebuild stored preference sets, or return their input. Every query resolves its columns by name
 * first, then steps through the rows, then closes the statement in a finally block. Every
 * Throwable from any branch leaves transform through rethrow as the same object.
 */
package BriveVo;
import okhttp3.Dispatcher;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Kind is the only field and it is final, so an instance carries no changing state between calls.
 * One instance can be reused for many inputs of the type its kind expects. Passing an input of
 * another type fails with a ClassCastException, which transform rethrows unchanged.
 */
public final class DatabaseTask2 implements ValueTransformer {
    /**
     * Picks the switch branch in transform. Any int is accepted: 0 through 28 have their own
     * cases, and every other value, negative ones included, falls to the default branch that lists
     * town_favorite town ids.
     */
    public final int kind;

    /**
     * Stores kind and nothing else, so the choice of constructor has no effect on what transform
     * later does.
     */
    public DatabaseTask2(int i, Object owner) {
        this.kind = i;
    }

    public DatabaseTask2(int i) {
        this.kind = i;
    }

    /**
     * Reads every town_favorite row into a SessionData holding the id and the city and town ids
     * and names. There is no ORDER BY, so the list comes back in whatever order SQLite yields. The
     * result is a mutable ArrayList with one element per row, or an empty list for an empty table.
     */
    private Object queryTownFavorites(Object obj) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM town_favorite");
        ArrayList list;
        try {
            // All column indexes are looked up once, before the first step, and reused for every
            // row. If any named column is missing, getColumnIndexOrThrow throws before a row is
            // read, and the finally block still closes the statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "city_id");
            int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "city_name");
            int townIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "town_id");
            int townNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "town_name");
            list = new ArrayList<>();
            while (cursor.step()) {
                SessionData favoriteLocation = new SessionData();
                // Id is read without a null check and narrowed from long to int. Values above the
                // int range wrap; for example, 3000000000 becomes -1294967296.
                favoriteLocation.id = (int) cursor.getLong(idIndex);
                // Each nullable text column is copied as null when the stored value is NULL, not
                // as an empty string. Callers of this list must handle null city and town fields.
                if (cursor.isNull(cityIdIndex)) {
                    favoriteLocation.cityId = null;
                } else {
                    favoriteLocation.cityId = cursor.getText(cityIdIndex);
                }
                if (cursor.isNull(cityNameIndex)) {
                    favoriteLocation.cityName = null;
                } else {
                    favoriteLocation.cityName = cursor.getText(cityNameIndex);
                }
                if (cursor.isNull(townIdIndex)) {
                    favoriteLocation.townId = null;
                } else {
                    favoriteLocation.townId = cursor.getText(townIdIndex);
                }
                if (cursor.isNull(townNameIndex)) {
                    favoriteLocation.townName = null;
                } else {
                    favoriteLocation.townName = cursor.getText(townNameIndex);
                }
                list.add(favoriteLocation);
            }
        } finally {
            // Closing in finally releases the prepared statement whether the loop ends normally or
            // a getter throws partway through the rows.
            cursor.close();
        }
        return list;
    }

    /**
     * Maps each police_stations row that has both coordinates into a PoliceStationEntity. Only id,
     * name_zh, address, phone, longitude and latitude are stored on the entity.
     */
    private Object queryPoliceStations(Object obj) throws Exception {
        // The WHERE clause keeps only rows where latitude and longitude are both non-NULL, so the
        // null branches for those two columns below do not fire for rows this query returns.
        // countPoliceStations uses the same filter, so its count matches this list's size when the
        // table does not change between the two calls.
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT * FROM police_stations WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        ArrayList list;
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int nameZhIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name_zh");
            int nameEnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name_en");
            int postalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "postal_code");
            int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "address");
            int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "phone");
            int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "latitude");
            int pointXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "point_x");
            int pointYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "point_y");
            int unitTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "unit_type");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "created_at");
            list = new ArrayList<>();
            while (cursor.step()) {
                PoliceStationEntity policeStation = new PoliceStationEntity();
                // Both branches below assign name_zh and address, so each row's text, or null,
                // replaces these empty-string defaults.
                policeStation.name_zh = "";
                policeStation.address = "";
                // Id is kept as a boxed Long, so a NULL id stays null rather than becoming 0.
                if (cursor.isNull(idIndex)) {
                    policeStation.id = null;
                } else {
                    policeStation.id = cursor.getLong(idIndex);
                }
                if (cursor.isNull(nameZhIndex)) {
                    policeStation.name_zh = null;
                } else {
                    policeStation.name_zh = cursor.getText(nameZhIndex);
                }
                if (!cursor.isNull(nameEnIndex)) {
                    cursor.getText(nameEnIndex);
                }
                if (!cursor.isNull(postalCodeIndex)) {
                    cursor.getText(postalCodeIndex);
                }
                if (cursor.isNull(addressIndex)) {
                    policeStation.address = null;
                } else {
                    policeStation.address = cursor.getText(addressIndex);
                }
                if (cursor.isNull(phoneIndex)) {
                    policeStation.phone = null;
                } else {
                    policeStation.phone = cursor.getText(phoneIndex);
                }
                if (cursor.isNull(longitudeIndex)) {
                    policeStation.longitude = null;
                } else {
                    // Coordinates are read with getDouble and stored boxed, so a value comes
                    // through as the stored REAL number.
                    policeStation.longitude = cursor.getDouble(longitudeIndex);
                }
                if (cursor.isNull(latitudeIndex)) {
                    policeStation.latitude = null;
                } else {
                    policeStation.latitude = cursor.getDouble(latitudeIndex);
                }
                if (!cursor.isNull(pointXIndex)) {
                    cursor.getDouble(pointXIndex);
                }
                if (!cursor.isNull(pointYIndex)) {
                    cursor.getDouble(pointYIndex);
                }
                if (!cursor.isNull(unitTypeIndex)) {
                    cursor.getText(unitTypeIndex);
                }
                if (!cursor.isNull(createdAtIndex)) {
                    cursor.getText(createdAtIndex);
                }
                list.add(policeStation);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Lists earthquake warning history as DataStore objects, one per root message, with the newest
     * received_time_ms first. The correlated subquery runs per outer row and keeps that row only
     * when its msg_no equals the largest msg_no among rows sharing its root_message_id.
     */
    private Object queryEewHistory(Object obj) throws Exception {
        // Only the latest message number of each root message, newest first
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT * FROM eew_history e1 WHERE msg_no = (    SELECT MAX(msg_no) FROM eew_history e2     WHERE e2.root_message_id = e1.root_message_id) ORDER BY received_time_ms DESC");
        ArrayList list;
        try {
            // Two edge cases follow from the SQL above. A row whose root_message_id is NULL
            // matches no e2 row, so MAX returns NULL, msg_no = NULL is not true, and the row is
            // left out. If two rows share a root id and also the top msg_no, both are returned.
            // For example, root A with msg_no 1, 2 and 3 yields only the msg_no 3 row.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int identifierIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "identifier");
            int msgNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "msg_no");
            int messageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "message_id");
            int earthquakeTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "earthquake_time_ms");
            int latIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lat");
            int lonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lon");
            int locationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "location");
            int magnitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "magnitude");
            int depthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "depth");
            int userLatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "user_lat");
            int userLonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "user_lon");
            int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "distance_km");
            int intensityScaleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "intensity_scale");
            int sWaveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "s_wave_arrival_time");
            int pWaveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "p_wave_arrival_time");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
            int srcIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "src");
            int msgTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "msg_type");
            int referencesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "references");
            int rootMessageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "root_message_id");
            int receivedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "received_time_ms");
            int isExpiredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "is_expired");
            int epicenterCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "epicenter_city_name");
            int epicenterTownIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "epicenter_town_name");
            int epicenterOffshoreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "epicenter_is_offshore");
            int userCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "user_city_name");
            int userTownIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "user_town_name");
            int maxIntensityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "max_intensity");
            int maxIntensityCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "max_intensity_city_name");
            int maxIntensityTownIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "max_intensity_town_name");
            int pgaAdjIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pga_adj");
            list = new ArrayList<>();
            while (cursor.step()) {
                // Columns read below without an isNull check (msg_no, times, coordinates,
                // magnitude, depth, distances, intensities, flags and pga_adj) are treated as
                // always present. Only text columns go through the null test.
                DataStore weatherCondition = new DataStore();
                weatherCondition.id = cursor.getLong(idIndex);
                if (cursor.isNull(identifierIndex)) {
                    weatherCondition.identifier = null;
                } else {
                    weatherCondition.identifier = cursor.getText(identifierIndex);
                }
                // Msg_no is narrowed from long to int, the same type comparison that drives the
                // MAX selection in the query.
                weatherCondition.msgNo = (int) cursor.getLong(msgNoIndex);
                if (cursor.isNull(messageIdIndex)) {
                    weatherCondition.messageId = null;
                } else {
                    weatherCondition.messageId = cursor.getText(messageIdIndex);
                }
                weatherCondition.earthquakeTimeMs = cursor.getLong(earthquakeTimeIndex);
                weatherCondition.lat = cursor.getDouble(latIndex);
                weatherCondition.lon = cursor.getDouble(lonIndex);
                if (cursor.isNull(locationIndex)) {
                    weatherCondition.location = null;
                } else {
                    weatherCondition.location = cursor.getText(locationIndex);
                }
                weatherCondition.magnitude = cursor.getDouble(magnitudeIndex);
                weatherCondition.depth = cursor.getDouble(depthIndex);
                weatherCondition.userLat = cursor.getDouble(userLatIndex);
                weatherCondition.userLon = cursor.getDouble(userLonIndex);
                weatherCondition.distanceKm = cursor.getDouble(distanceIndex);
                // The stored double is narrowed to float, so precision drops to about seven
                // significant digits. For example, 0.1 becomes the float nearest 0.1, not the
                // exact double value.
                weatherCondition.intensityScale = (float) cursor.getDouble(intensityScaleIndex);
                weatherCondition.sWaveArrivalTime = cursor.getDouble(sWaveIndex);
                weatherCondition.pWaveArrivalTime = cursor.getDouble(pWaveIndex);
                if (cursor.isNull(statusIndex)) {
                    weatherCondition.status = null;
                } else {
                    weatherCondition.status = cursor.getText(statusIndex);
                }
                if (cursor.isNull(srcIndex)) {
                    weatherCondition.src = null;
                } else {
                    weatherCondition.src = cursor.getText(srcIndex);
                }
                if (cursor.isNull(msgTypeIndex)) {
                    weatherCondition.msgType = null;
                } else {
                    weatherCondition.msgType = cursor.getText(msgTypeIndex);
                }
                if (cursor.isNull(referencesIndex)) {
                    weatherCondition.references = null;
                } else {
                    weatherCondition.references = cursor.getText(referencesIndex);
                }
                if (cursor.isNull(rootMessageIdIndex)) {
                    weatherCondition.rootMessageId = null;
                } else {
                    weatherCondition.rootMessageId = cursor.getText(rootMessageIdIndex);
                }
                weatherCondition.receivedTimeMs = cursor.getLong(receivedTimeIndex);
                // The integer is first narrowed to int and then compared with zero: 1 gives true
                // and 0 gives false. Because of the narrowing, a stored 4294967296 becomes int 0
                // and reads as false.
                weatherCondition.isExpired = (int) cursor.getLong(isExpiredIndex) != 0;
                if (cursor.isNull(epicenterCityIndex)) {
                    weatherCondition.epicenterCityName = null;
                } else {
                    weatherCondition.epicenterCityName = cursor.getText(epicenterCityIndex);
                }
                if (cursor.isNull(epicenterTownIndex)) {
                    weatherCondition.epicenterTownName = null;
                } else {
                    weatherCondition.epicenterTownName = cursor.getText(epicenterTownIndex);
                }
                // Epicenter_is_offshore uses the same int-then-nonzero rule as is_expired, so any
                // value whose low 32 bits are nonzero reads as true.
                weatherCondition.epicenterIsOffshore = (int) cursor.getLong(epicenterOffshoreIndex) != 0;
                if (cursor.isNull(userCityIndex)) {
                    weatherCondition.userCityName = null;
                } else {
                    weatherCondition.userCityName = cursor.getText(userCityIndex);
                }
                if (cursor.isNull(userTownIndex)) {
                    weatherCondition.userTownName = null;
                } else {
                    weatherCondition.userTownName = cursor.getText(userTownIndex);
                }
                // Max_intensity is narrowed from double to float, like intensity_scale above.
                weatherCondition.maxIntensity = (float) cursor.getDouble(maxIntensityIndex);
                if (cursor.isNull(maxIntensityCityIndex)) {
                    weatherCondition.maxIntensityCityName = null;
                } else {
                    weatherCondition.maxIntensityCityName = cursor.getText(maxIntensityCityIndex);
                }
                if (cursor.isNull(maxIntensityTownIndex)) {
                    weatherCondition.maxIntensityTownName = null;
                } else {
                    weatherCondition.maxIntensityTownName = cursor.getText(maxIntensityTownIndex);
                }
                // Pga_adj is the last column read for the row. The object then joins the list in
                // the order set by the query's ORDER BY.
                weatherCondition.pgaAdj = cursor.getDouble(pgaAdjIndex);
                list.add(weatherCondition);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Maps each fire_stations row with both coordinates present into a FireStationEntity. It uses
     * the same latitude and longitude filter as the fire station count in case 16, so the two
     * agree on the same table state.
     */
    private Object queryFireStations(Object obj) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT * FROM fire_stations WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        ArrayList list;
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name");
            int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "address");
            int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "phone");
            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "category");
            int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "latitude");
            int pointXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "point_x");
            int pointYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "point_y");
            int extraInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "extra_info");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "created_at");
            list = new ArrayList<>();
            while (cursor.step()) {
                FireStationEntity fireStation = new FireStationEntity();
                // Name, address and category each get assigned in both branches below, so the
                // row's text or null always replaces these empty defaults.
                fireStation.name = "";
                fireStation.address = "";
                fireStation.category = "";
                if (cursor.isNull(idIndex)) {
                    fireStation.id = null;
                } else {
                    fireStation.id = cursor.getLong(idIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    fireStation.name = null;
                } else {
                    fireStation.name = cursor.getText(nameIndex);
                }
                if (cursor.isNull(addressIndex)) {
                    fireStation.address = null;
                } else {
                    fireStation.address = cursor.getText(addressIndex);
                }
                if (cursor.isNull(phoneIndex)) {
                    fireStation.phone = null;
                } else {
                    fireStation.phone = cursor.getText(phoneIndex);
                }
                if (cursor.isNull(categoryIndex)) {
                    fireStation.category = null;
                } else {
                    fireStation.category = cursor.getText(categoryIndex);
                }
                if (cursor.isNull(longitudeIndex)) {
                    fireStation.longitude = null;
                } else {
                    fireStation.longitude = cursor.getDouble(longitudeIndex);
                }
                if (cursor.isNull(latitudeIndex)) {
                    fireStation.latitude = null;
                } else {
                    fireStation.latitude = cursor.getDouble(latitudeIndex);
                }
                if (!cursor.isNull(pointXIndex)) {
                    cursor.getDouble(pointXIndex);
                }
                if (!cursor.isNull(pointYIndex)) {
                    cursor.getDouble(pointYIndex);
                }
                if (!cursor.isNull(extraInfoIndex)) {
                    cursor.getText(extraInfoIndex);
                }
                if (!cursor.isNull(createdAtIndex)) {
                    cursor.getText(createdAtIndex);
                }
                list.add(fireStation);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * COUNT(*) always produces exactly one row, even on an empty table, so 0 normally comes from
     * the count itself. The step() false fallback also yields 0. The long is narrowed to int and
     * returned boxed as an Integer.
     */
    private Object countPoliceStations(Object obj) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT COUNT(*) FROM police_stations WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        try {
            return cursor.step() ? (int) cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps evacuation_shelters rows with both coordinates present into EvacuationShelter objects.
     * The entity holds id, city, address, coordinates, name and three nullable integer flags. Its
     * count counterpart is countEvacuationShelters, which applies the same filter.
     */
    private Object queryEvacuationShelters(Object obj) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT * FROM evacuation_shelters WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        ArrayList list;
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
            int seqNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "seq_no");
            int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "city");
            int villageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "village");
            int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "address");
            int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "latitude");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name");
            int serviceAreaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "service_area");
            int capacityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "capacity");
            int disasterTypesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "disaster_types");
            int managerNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "manager_name");
            int managerPhoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "manager_phone");
            int hasIndoorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "has_indoor");
            int hasOutdoorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "has_outdoor");
            int suitableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "suitable_for_vulnerable");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "created_at");
            list = new ArrayList<>();
            while (cursor.step()) {
                EvacuationShelter evacuationShelter = new EvacuationShelter();
                // The name column is assigned in both branches below, so the empty default never
                // survives to the list.
                evacuationShelter.name = "";
                if (cursor.isNull(idIndex)) {
                    evacuationShelter.id = null;
                } else {
                    evacuationShelter.id = cursor.getLong(idIndex);
                }
                if (!cursor.isNull(seqNoIndex)) {
                    cursor.getLong(seqNoIndex);
                }
                if (cursor.isNull(cityIndex)) {
                    evacuationShelter.city = null;
                } else {
                    evacuationShelter.city = cursor.getText(cityIndex);
                }
                if (!cursor.isNull(villageIndex)) {
                    cursor.getText(villageIndex);
                }
                if (cursor.isNull(addressIndex)) {
                    evacuationShelter.address = null;
                } else {
                    evacuationShelter.address = cursor.getText(addressIndex);
                }
                if (cursor.isNull(longitudeIndex)) {
                    evacuationShelter.longitude = null;
                } else {
                    evacuationShelter.longitude = cursor.getDouble(longitudeIndex);
                }
                if (cursor.isNull(latitudeIndex)) {
                    evacuationShelter.latitude = null;
                } else {
                    evacuationShelter.latitude = cursor.getDouble(latitudeIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    evacuationShelter.name = null;
                } else {
                    evacuationShelter.name = cursor.getText(nameIndex);
                }
                if (!cursor.isNull(serviceAreaIndex)) {
                    cursor.getText(serviceAreaIndex);
                }
                if (!cursor.isNull(capacityIndex)) {
                    cursor.getLong(capacityIndex);
                }
                if (!cursor.isNull(disasterTypesIndex)) {
                    cursor.getText(disasterTypesIndex);
                }
                if (!cursor.isNull(managerNameIndex)) {
                    cursor.getText(managerNameIndex);
                }
                if (!cursor.isNull(managerPhoneIndex)) {
                    cursor.getText(managerPhoneIndex);
                }
                if (cursor.isNull(hasIndoorIndex)) {
                    evacuationShelter.has_indoor = null;
                } else {
                    // The flags are kept as nullable Integer values and not turned into booleans,
                    // so NULL stays null and a stored 2 stays 2. Only narrowing from long to int
                    // is applied.
                    evacuationShelter.has_indoor = (int) cursor.getLong(hasIndoorIndex);
                }
                if (cursor.isNull(hasOutdoorIndex)) {
                    evacuationShelter.has_outdoor = null;
                } else {
                    evacuationShelter.has_outdoor = (int) cursor.getLong(hasOutdoorIndex);
                }
                if (cursor.isNull(suitableIndex)) {
                    evacuationShelter.suitable_for_vulnerable = null;
                } else {
                    evacuationShelter.suitable_for_vulnerable = (int) cursor.getLong(suitableIndex);
                }
                if (!cursor.isNull(createdAtIndex)) {
                    cursor.getText(createdAtIndex);
                }
                list.add(evacuationShelter);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Renders one map entry as an indented "key = value" line. The key must be a TextKey, and its
     * value field supplies the name. Byte arrays are spelled out element by element, and every
     * other value goes through String.valueOf.
     */
    private Object formatEntry(Object obj) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        Object value = entry.getValue();
        String text;
        // Byte arrays get a bracketed, comma-separated list of signed decimal values. For example,
        // bytes 1, -2 and 3 print as [1, -2, 3], a byte 0xFF prints as -1, and an empty array
        // prints as [].
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) "[");
            int count = 0;
            for (byte b : bytes) {
                // Count is 1 for the first element, so the separator is written only before the
                // second and later elements. This avoids a leading comma.
                if (++count > 1) {
                    ((Appendable) builder).append((CharSequence) ", ");
                }
                ((Appendable) builder).append((CharSequence) String.valueOf(b));
            }
            ((Appendable) builder).append((CharSequence) "]");
            text = builder.toString();
        } else {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            text = String.valueOf(entry.getValue());
        }
        // The line starts with two spaces. For a key whose value is "theme" and a value of true,
        // the result is "  theme = true".
        return new StringBuilder("  ").append(((TextKey) entry.getKey()).value).append(" = ").append(text).toString();
    }

    /**
     * Same shape as countPoliceStations, but over evacuation_shelters. Its result equals the size
     * of queryEvacuationShelters' list when the table does not change between the two calls.
     */
    private Object countEvacuationShelters(Object obj) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) obj)
                .prepare("SELECT COUNT(*) FROM evacuation_shelters WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        try {
            return cursor.step() ? (int) cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns every distinct work_spec_id in SystemIdInfo as a list of strings, in the order
     * SQLite yields them.
     */
    private Object queryWorkSpecIds(Object obj) throws Exception {
        SQLiteConnection dbConnection = (SQLiteConnection) obj;
        // DISTINCT collapses repeated ids, so an id stored in several rows appears once in the
        // list.
        SQLiteStatement cursor = dbConnection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
        ArrayList list;
        try {
            list = new ArrayList<>();
            while (cursor.step()) {
                // Column 0 is the only selected column. It is read with getText without a null
                // check, unlike the default branch, which maps NULL to a null element.
                list.add(cursor.getText(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Runs the job chosen by kind on obj and returns its result as an Object. The caller must know
     * which type each kind returns: a list, a boxed int, a string, a dispatcher, a coordinator, an
     * editor, the input itself, or null.
     */
    @Override
    public final Object transform(Object obj) {
        try {
            // Each case either returns or throws, so no case falls through into the next one.
            switch (this.kind) {
                // Kind 0 lists air_defense_shelters rows with both coordinates present as
                // AirDefenseShelter objects. The entity stores id, category, city, district,
                // address, longitude and latitude.
                case 0:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj)
                                .prepare("SELECT * FROM air_defense_shelters WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                            int computerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "computer_id");
                            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "category");
                            int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "city");
                            int districtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "district");
                            int villageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "village");
                            int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "address");
                            int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "longitude");
                            int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "latitude");
                            int floorsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "underground_floors");
                            int capacityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "capacity");
                            int remarksIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "remarks");
                            int placemarkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "placemark_address");
                            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "created_at");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                AirDefenseShelter airDefenseShelter = new AirDefenseShelter();
                                if (cursor.isNull(idIndex)) {
                                    airDefenseShelter.id = null;
                                } else {
                                    airDefenseShelter.id = cursor.getLong(idIndex);
                                }
                                if (!cursor.isNull(computerIdIndex)) {
                                    cursor.getText(computerIdIndex);
                                }
                                if (cursor.isNull(categoryIndex)) {
                                    airDefenseShelter.category = null;
                                } else {
                                    airDefenseShelter.category = cursor.getText(categoryIndex);
                                }
                                if (cursor.isNull(cityIndex)) {
                                    airDefenseShelter.city = null;
                                } else {
                                    airDefenseShelter.city = cursor.getText(cityIndex);
                                }
                                if (cursor.isNull(districtIndex)) {
                                    airDefenseShelter.district = null;
                                } else {
                                    airDefenseShelter.district = cursor.getText(districtIndex);
                                }
                                if (!cursor.isNull(villageIndex)) {
                                    cursor.getText(villageIndex);
                                }
                                if (cursor.isNull(addressIndex)) {
                                    airDefenseShelter.address = null;
                                } else {
                                    airDefenseShelter.address = cursor.getText(addressIndex);
                                }
                                if (cursor.isNull(longitudeIndex)) {
                                    airDefenseShelter.longitude = null;
                                } else {
                                    airDefenseShelter.longitude = cursor.getDouble(longitudeIndex);
                                }
                                if (cursor.isNull(latitudeIndex)) {
                                    airDefenseShelter.latitude = null;
                                } else {
                                    airDefenseShelter.latitude = cursor.getDouble(latitudeIndex);
                                }
                                if (!cursor.isNull(floorsIndex)) {
                                    cursor.getLong(floorsIndex);
                                }
                                if (!cursor.isNull(capacityIndex)) {
                                    cursor.getLong(capacityIndex);
                                }
                                if (!cursor.isNull(remarksIndex)) {
                                    cursor.getText(remarksIndex);
                                }
                                if (!cursor.isNull(placemarkIndex)) {
                                    cursor.getText(placemarkIndex);
                                }
                                if (!cursor.isNull(createdAtIndex)) {
                                    cursor.getText(createdAtIndex);
                                }
                                list.add(airDefenseShelter);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 1 counts air_defense_shelters rows with the same coordinate filter as kind
                // 0, so the two agree on one table state.
                case 1:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj)
                                .prepare("SELECT COUNT(*) FROM air_defense_shelters WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                // Kind 2 lists CITY rows ordered by ID as CityEntry objects. Only CITY_ID and
                // CITY_NAME are kept, and either can be null.
                case 2:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM CITY ORDER BY ID");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ID");
                            int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "CITY_ID");
                            int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "CITY_NAME");
                            int xIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "X");
                            int yIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "Y");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                CityEntry cityEntry = new CityEntry();
                                // Both fields are assigned in both branches below, so these empty
                                // defaults are always replaced by the row's text or null.
                                cityEntry.cityId = "";
                                cityEntry.cityName = "";
                                if (!cursor.isNull(idIndex)) {
                                    cursor.getLong(idIndex);
                                }
                                if (cursor.isNull(cityIdIndex)) {
                                    cityEntry.cityId = null;
                                } else {
                                    cityEntry.cityId = cursor.getText(cityIdIndex);
                                }
                                if (cursor.isNull(cityNameIndex)) {
                                    cityEntry.cityName = null;
                                } else {
                                    cityEntry.cityName = cursor.getText(cityNameIndex);
                                }
                                cursor.getLong(xIndex);
                                cursor.getLong(yIndex);
                                list.add(cityEntry);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 3 lists every COUNTY_AB row as a County object with no ORDER BY. Each
                // object gets its code, a raw VERTEX blob as boundary, and an integer label
                // position.
                case 3:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM COUNTY_AB");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ID");
                            int countyIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "COUNTY_ID");
                            int vertexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "VERTEX");
                            int labelXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "LABEL_X");
                            int labelYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "LABEL_Y");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                County townMaterial = new County();
                                townMaterial.code = "";
                                // The boundary is set to the row's blob, or to null when VERTEX is
                                // NULL, in the branch below. An empty array only remains if the
                                // stored blob is itself empty.
                                townMaterial.boundary = new byte[0];
                                if (!cursor.isNull(idIndex)) {
                                    cursor.getLong(idIndex);
                                }
                                if (cursor.isNull(countyIdIndex)) {
                                    townMaterial.code = null;
                                } else {
                                    townMaterial.code = cursor.getText(countyIdIndex);
                                }
                                if (cursor.isNull(vertexIndex)) {
                                    townMaterial.boundary = null;
                                } else {
                                    townMaterial.boundary = cursor.getBlob(vertexIndex);
                                }
                                // LABEL_X goes to centerLng and LABEL_Y goes to centerLat. Both
                                // are read without null checks and narrowed from long to int.
                                townMaterial.centerLng = (int) cursor.getLong(labelXIndex);
                                townMaterial.centerLat = (int) cursor.getLong(labelYIndex);
                                list.add(townMaterial);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 4 lists every TOWN row as a BuildInfo object carrying city and town ids and
                // names, a three-character zip field, integer X and Y values, and PGA.
                case 4:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM TOWN");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ID");
                            int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "CITY_ID");
                            int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "CITY_NAME");
                            int townIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "TOWN_ID");
                            int townNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "TOWN_NAME");
                            int zip3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ZIP3");
                            int xIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "X");
                            int yIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "Y");
                            int pgaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "PGA");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                BuildInfo buildInfo = new BuildInfo();
                                if (!cursor.isNull(idIndex)) {
                                    cursor.getLong(idIndex);
                                }
                                if (cursor.isNull(cityIdIndex)) {
                                    buildInfo.cityId = null;
                                } else {
                                    buildInfo.cityId = cursor.getText(cityIdIndex);
                                }
                                if (cursor.isNull(cityNameIndex)) {
                                    buildInfo.cityName = null;
                                } else {
                                    buildInfo.cityName = cursor.getText(cityNameIndex);
                                }
                                if (cursor.isNull(townIdIndex)) {
                                    buildInfo.townId = null;
                                } else {
                                    buildInfo.townId = cursor.getText(townIdIndex);
                                }
                                if (cursor.isNull(townNameIndex)) {
                                    buildInfo.townName = null;
                                } else {
                                    buildInfo.townName = cursor.getText(townNameIndex);
                                }
                                if (cursor.isNull(zip3Index)) {
                                    buildInfo.zip3 = null;
                                } else {
                                    buildInfo.zip3 = cursor.getText(zip3Index);
                                }
                                // X, Y and PGA are read without null checks and narrowed from long
                                // to int, so values outside the int range wrap.
                                buildInfo.x = (int) cursor.getLong(xIndex);
                                buildInfo.y = (int) cursor.getLong(yIndex);
                                buildInfo.pga = (int) cursor.getLong(pgaIndex);
                                list.add(buildInfo);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 5 counts all TOWN_AB rows with no filter. Its result matches the size of
                // kind 8's list on the same table state.
                case 5:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM TOWN_AB");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                // Kind 6 counts all TOWN rows. Its result matches the size of kind 4's list on the
                // same table state.
                case 6:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM TOWN");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                // Kind 7 counts all CITY rows. Its result matches the size of kind 2's list on the
                // same table state.
                case 7:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM CITY");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                // Kind 8 lists TOWN_AB rows ordered by TOWN_ID as NamedBytes objects. Each pairs
                // the town id text with its VERTEX blob.
                case 8:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM TOWN_AB ORDER BY TOWN_ID");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "ID");
                            int townIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "TOWN_ID");
                            int vertexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "VERTEX");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                NamedBytes townLinkEntry = new NamedBytes();
                                if (!cursor.isNull(idIndex)) {
                                    cursor.getLong(idIndex);
                                }
                                if (cursor.isNull(townIdIndex)) {
                                    // TOWN_ID fills the name field, and VERTEX fills the data
                                    // field just below. Either one becomes null when the stored
                                    // value is NULL.
                                    townLinkEntry.name = null;
                                } else {
                                    townLinkEntry.name = cursor.getText(townIdIndex);
                                }
                                if (cursor.isNull(vertexIndex)) {
                                    townLinkEntry.data = null;
                                } else {
                                    townLinkEntry.data = cursor.getBlob(vertexIndex);
                                }
                                list.add(townLinkEntry);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 9 lists every cool_points row as a CoolPoint object. Unlike the shelter and
                // station queries, there is no coordinate filter here.
                case 9:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM cool_points");
                        ArrayList list;
                        try {
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                            int datasetIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dataset_id");
                            int recordIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "record_id");
                            int coolingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cooling_type");
                            int placeNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "place_name");
                            int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "city");
                            int districtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "district");
                            int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "address");
                            int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "phone");
                            int twdXIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "twd97tm2_x");
                            int twdYIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "twd97tm2_y");
                            int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "longitude");
                            int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "latitude");
                            int openingHoursIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "opening_hours");
                            int airConditioningIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "air_conditioning");
                            int restroomIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "restroom");
                            int seatsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "seats");
                            int waterDispenserIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "water_dispenser");
                            int accessibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "is_accessible");
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                CoolPoint coolPoint = new CoolPoint();
                                // PlaceName and city are assigned in both branches below, so the
                                // row's text or null replaces these defaults.
                                coolPoint.placeName = "";
                                coolPoint.city = "";
                                if (cursor.isNull(idIndex)) {
                                    coolPoint.id = null;
                                } else {
                                    coolPoint.id = cursor.getLong(idIndex);
                                }
                                if (!cursor.isNull(datasetIdIndex)) {
                                    cursor.getText(datasetIdIndex);
                                }
                                if (!cursor.isNull(recordIdIndex)) {
                                    cursor.getText(recordIdIndex);
                                }
                                if (cursor.isNull(coolingTypeIndex)) {
                                    coolPoint.coolingType = null;
                                } else {
                                    coolPoint.coolingType = cursor.getText(coolingTypeIndex);
                                }
                                if (cursor.isNull(placeNameIndex)) {
                                    coolPoint.placeName = null;
                                } else {
                                    coolPoint.placeName = cursor.getText(placeNameIndex);
                                }
                                if (cursor.isNull(cityIndex)) {
                                    coolPoint.city = null;
                                } else {
                                    coolPoint.city = cursor.getText(cityIndex);
                                }
                                if (cursor.isNull(districtIndex)) {
                                    coolPoint.district = null;
                                } else {
                                    coolPoint.district = cursor.getText(districtIndex);
                                }
                                if (!cursor.isNull(addressIndex)) {
                                    cursor.getText(addressIndex);
                                }
                                if (!cursor.isNull(phoneIndex)) {
                                    cursor.getText(phoneIndex);
                                }
                                if (!cursor.isNull(twdXIndex)) {
                                    cursor.getDouble(twdXIndex);
                                }
                                if (!cursor.isNull(twdYIndex)) {
                                    cursor.getDouble(twdYIndex);
                                }
                                // Longitude and latitude are read without an isNull check into the
                                // entity, even though the query does not filter out rows with NULL
                                // coordinates.
                                coolPoint.longitude = cursor.getDouble(longitudeIndex);
                                coolPoint.latitude = cursor.getDouble(latitudeIndex);
                                if (!cursor.isNull(openingHoursIndex)) {
                                    cursor.getText(openingHoursIndex);
                                }
                                // The amenity columns stay nullable Integers, so NULL is kept
                                // apart from 0. Values are only narrowed from long to int.
                                if (cursor.isNull(airConditioningIndex)) {
                                    coolPoint.airConditioning = null;
                                } else {
                                    coolPoint.airConditioning = (int) cursor.getLong(airConditioningIndex);
                                }
                                if (cursor.isNull(restroomIndex)) {
                                    coolPoint.restroom = null;
                                } else {
                                    coolPoint.restroom = (int) cursor.getLong(restroomIndex);
                                }
                                if (cursor.isNull(seatsIndex)) {
                                    coolPoint.seats = null;
                                } else {
                                    coolPoint.seats = (int) cursor.getLong(seatsIndex);
                                }
                                if (cursor.isNull(waterDispenserIndex)) {
                                    coolPoint.waterDispenser = null;
                                } else {
                                    coolPoint.waterDispenser = (int) cursor.getLong(waterDispenserIndex);
                                }
                                if (cursor.isNull(accessibleIndex)) {
                                    coolPoint.isAccessible = null;
                                } else {
                                    coolPoint.isAccessible = (int) cursor.getLong(accessibleIndex);
                                }
                                list.add(coolPoint);
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
                // Kind 10 counts all cool_points rows. Its result matches the size of kind 9's
                // list on the same table state.
                case 10:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM cool_points");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                case 11:
                    {
                        // The cast lets null through. A non-null obj that is not a
                        // CoroutineContext.Element throws ClassCastException, which the catch
                        // below rethrows.
                        kotlin.coroutines.CoroutineContext.Element response = (kotlin.coroutines.CoroutineContext.Element) obj;
                        // Returns the context element only when it is a coroutine dispatcher. A null
                        // obj fails instanceof, so null is returned.
                        return response instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) response : null;
                    }
                // Kind 12 formats a String-keyed map entry as "key : value". A key that is not a
                // String throws ClassCastException.
                case 12:
                    {
                        Map.Entry entry = (Map.Entry) obj;
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        StringBuilder builder = new StringBuilder().append(key).append(" : ");
                        // Only object arrays are expanded. For example, {"a","b"} under key k
                        // gives "k : [a, b]". A primitive array such as int[] is not an Object[],
                        // so it prints through StringBuilder's default object text.
                        if (value instanceof Object[]) {
                            value = Arrays.toString((Object[]) value);
                        }
                        return builder.append(value).toString();
                    }
                // Kind 13 returns the latest-per-root earthquake warning history, newest first.
                case 13:
                    return queryEewHistory(obj);
                // Kind 14 builds a SingleProcessCoordinator for the given File.
                case 14:
                    {
                        File file = (File) obj;
                        // The canonical form resolves "." and ".." parts and symbolic links, so
                        // two File objects naming the same file through different paths give the
                        // same string. GetCanonicalFile can throw IOException, which reaches the
                        // caller unchanged through rethrow.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        return new androidx.datastore.core.SingleProcessCoordinator(absolutePath);
                    }
                case 15:
                    return queryFireStations(obj);
                // Kind 16 counts fire_stations rows with both coordinates present, the same filter
                // queryFireStations uses.
                case 16:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj)
                                .prepare("SELECT COUNT(*) FROM fire_stations WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
                        try {
                            return cursor.step() ? (int) cursor.getLong(0) : 0;
                        } finally {
                            cursor.close();
                        }
                    }
                // Kind 17 ignores the contents of obj and builds a fresh PreferenceEditor on every
                // call.
                case 17:
                    // obj is the CorruptionException; the store is replaced with empty preferences
                    return new PreferenceEditor(true);
                // Kind 18 returns the input unchanged, null included.
                case 18:
                    return obj;
                // Kind 19 edits a PreferenceEditor in place and returns null. Each Set-valued
                // entry is either dropped or reduced to a one-element set holding the formatted
                // current time. The number of sets that were kept is then written under
                // ConfigStore.entryCountKey.
                case 19:
                    {
                        PreferenceEditor editor = (PreferenceEditor) obj;
                        // The count key is written after the loop, so its value reflects only the
                        // sets examined in this call.
                        TextKey countKey = ConfigStore.entryCountKey;
                        long count = 0L;
                        for (Map.Entry entry : (Set<Map.Entry>) editor.asMap().entrySet()) {
                            // Only Set-valued entries are examined. Other values, including the
                            // long stored under the count key itself, are skipped and left as they
                            // are.
                            if (!(entry.getValue() instanceof Set)) {
                                continue;
                            }
                            TextKey key = (TextKey) entry.getKey();
                            Set value = (Set) entry.getValue();
                            // The time text is produced again for every Set entry, from the clock
                            // at the moment that entry is checked.
                            String timeText = ConfigStore.formatDate(System.currentTimeMillis());
                            // Sets that lack the current value are dropped, the rest are reduced to it
                            if (!value.contains(timeText)) {
                                editor.remove(key);
                                continue;
                            }
                            Object[] elements = {timeText};
                            // The set starts empty and receives exactly one element, so the value
                            // written back is a one-element set. RequireNonNull makes a null time
                            // text fail with NullPointerException before the set is built.
                            HashSet set = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!set.add(element)) {
                                throw new IllegalArgumentException("duplicate element: " + element);
                            }
                            // The editor stores an unmodifiable view, so later attempts to add to
                            // or remove from this set value throw UnsupportedOperationException.
                            editor.set(key, Collections.unmodifiableSet(set));
                            count += 1L;
                        }
                        // With no sets kept, the count key is removed, not stored as 0. For
                        // example, three Set entries of which two hold the current text leave two
                        // singleton sets, one key removed, and a count of 2.
                        if (count == 0L) {
                            editor.remove(countKey);
                        } else {
                            editor.set(countKey, count);
                        }
                        // The result is carried by the changes to the editor passed in, not by the
                        // return value.
                        return null;
                    }
                // Kind 20 returns a new PreferenceEditor(true) just as kind 17 does, so callers of
                // either kind receive the same kind of replacement.
                case 20:
                    {
                        // obj is the CorruptionException
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreferenceStore.class).getSimpleName();
                        android.os.Process.myPid();
                        return new PreferenceEditor(true);
                    }
                // Kind 21 produces the "  key = value" line built by formatEntry, with byte arrays
                // spelled out.
                case 21:
                    return formatEntry(obj);
                case 22:
                    return queryPoliceStations(obj);
                case 23:
                    return countPoliceStations(obj);
                // Kind 23 returns the police station count that matches the size of kind 22's
                // list.
                case 24:
                    // Kind 24 runs no query. It throws SQLException, which passes through the
                    // catch and rethrow as the same exception.
                    throw new android.database.SQLException("query kind 24");
                case 25:
                    return queryEvacuationShelters(obj);
                case 26:
                    return countEvacuationShelters(obj);
                case 27:
                    return queryWorkSpecIds(obj);
                case 28:
                    return queryTownFavorites(obj);
                // Reached for every kind outside 0 to 28. It lists town_id values from
                // town_favorite with no DISTINCT and no ORDER BY, so repeated ids each appear.
                default:
                    {
                        SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT town_id FROM town_favorite");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                // NULL town ids become null list elements, so the list size always
                                // equals the row count.
                                list.add(cursor.isNull(0) ? null : cursor.getText(0));
                            }
                        } finally {
                            cursor.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // The catch covers every case, so checked exceptions such as IOException leave
            // transform as themselves rather than wrapped, even though transform declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and cannot fail. The Throwable is
        // thrown as it is. The RuntimeException return type exists only so callers can write
        // "throw rethrow(...)", and no value is ever returned.
        throw (T) thrown;
    }
}
