/*
 * Runs a bounding-box lookup on the air_defense_shelters table through the SQLiteConnection passed
 * to transform, and returns a list of AirDefenseShelter objects. The constructor's four bounds
 * become the two BETWEEN ranges, so rows outside the rectangle, or missing either coordinate, are
 * left out. Column positions are resolved by name once, before stepping. Each row then fills id,
 * category, city, district, address, longitude and latitude. The statement is closed on both the
 * normal and the failing path.
 */
package BriveVo;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Air defense shelter query
public final class AirDefenseShelterQuery implements ValueTransformer {
    /**
     * Bounds are inclusive, since SQL BETWEEN includes both ends. If a minimum exceeds its
     * maximum, BETWEEN matches nothing and the list comes back empty.
     */
    public final double minLatitude;
    public final double maxLatitude;
    public final double minLongitude;
    public final double maxLongitude;

    public AirDefenseShelterQuery(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude) {
        this.minLatitude = minLatitude;
        this.maxLatitude = maxLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
    }

    @Override
    public final Object transform(Object db) {
        SQLiteStatement statement = ((SQLiteConnection) db).prepare("SELECT * FROM air_defense_shelters WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND latitude IS NOT NULL AND longitude IS NOT NULL");
        try {
            // Placeholders are 1-based and follow the query's order. For example, bounds 25.0,
            // 25.1, 121.5, 121.6 select latitude in [25.0, 25.1] and longitude in [121.5, 121.6].
            statement.bindDouble(1, this.minLatitude);
            statement.bindDouble(2, this.maxLatitude);
            statement.bindDouble(3, this.minLongitude);
            statement.bindDouble(4, this.maxLongitude);
            // getColumnIndexOrThrow throws when a named column is absent, so a schema lacking any
            // of these columns fails before a row is read; the catch block still closes the
            // statement.
            int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int computerIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "computer_id");
            int categoryIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            int cityIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
            int districtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "district");
            int villageIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "village");
            int addressIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
            int longitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
            int latitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
            int undergroundFloorsIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "underground_floors");
            int capacityIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "capacity");
            int remarksIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remarks");
            int placemarkAddressIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "placemark_address");
            int createdAtIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            ArrayList<AirDefenseShelter> shelters = new ArrayList<>();
            // step returns false once rows run out, so a query with no matches yields an empty
            // list rather than null.
            while (statement.step()) {
                AirDefenseShelter shelter = new AirDefenseShelter();
                // A SQL NULL maps to a null field instead of zero or an empty string, which is why
                // the ids and coordinates are boxed types.
                shelter.id = statement.isNull(idIdx) ? null : Long.valueOf(statement.getLong(idIdx));
                if (!statement.isNull(computerIdIdx)) {
                    statement.getText(computerIdIdx);
                }
                shelter.category = statement.isNull(categoryIdx) ? null : statement.getText(categoryIdx);
                shelter.city = statement.isNull(cityIdx) ? null : statement.getText(cityIdx);
                shelter.district = statement.isNull(districtIdx) ? null : statement.getText(districtIdx);
                if (!statement.isNull(villageIdx)) {
                    statement.getText(villageIdx);
                }
                shelter.address = statement.isNull(addressIdx) ? null : statement.getText(addressIdx);
                shelter.longitude = statement.isNull(longitudeIdx) ? null : Double.valueOf(statement.getDouble(longitudeIdx));
                shelter.latitude = statement.isNull(latitudeIdx) ? null : Double.valueOf(statement.getDouble(latitudeIdx));
                if (!statement.isNull(undergroundFloorsIdx)) {
                    statement.getLong(undergroundFloorsIdx);
                }
                if (!statement.isNull(capacityIdx)) {
                    statement.getLong(capacityIdx);
                }
                if (!statement.isNull(remarksIdx)) {
                    statement.getText(remarksIdx);
                }
                if (!statement.isNull(placemarkAddressIdx)) {
                    statement.getText(placemarkAddressIdx);
                }
                if (!statement.isNull(createdAtIdx)) {
                    statement.getText(createdAtIdx);
                }
                shelters.add(shelter);
            }
            statement.close();
            return shelters;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }
}
