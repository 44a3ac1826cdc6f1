package BriveVo;

import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Air defense shelter query
public final class AirDefenseShelterQuery implements ValueTransformer {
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
            statement.bindDouble(1, this.minLatitude);
            statement.bindDouble(2, this.maxLatitude);
            statement.bindDouble(3, this.minLongitude);
            statement.bindDouble(4, this.maxLongitude);
            int idIdx = StatementUtils.indexOf(statement, "");
            int computerIdIdx = StatementUtils.indexOf(statement, "computer_id");
            int categoryIdx = StatementUtils.indexOf(statement, "category");
            int cityIdx = StatementUtils.indexOf(statement, "city");
            int districtIdx = StatementUtils.indexOf(statement, "district");
            int villageIdx = StatementUtils.indexOf(statement, "village");
            int addressIdx = StatementUtils.indexOf(statement, "address");
            int longitudeIdx = StatementUtils.indexOf(statement, "longitude");
            int latitudeIdx = StatementUtils.indexOf(statement, "latitude");
            int undergroundFloorsIdx = StatementUtils.indexOf(statement, "underground_floors");
            int capacityIdx = StatementUtils.indexOf(statement, "capacity");
            int remarksIdx = StatementUtils.indexOf(statement, "remarks");
            int placemarkAddressIdx = StatementUtils.indexOf(statement, "placemark_address");
            int createdAtIdx = StatementUtils.indexOf(statement, "created_at");
            ArrayList<AirDefenseShelter> shelters = new ArrayList<>();
            while (statement.next()) {
                AirDefenseShelter shelter = new AirDefenseShelter();
                shelter.id = statement.isNull(idIdx) ? null : Long.valueOf(statement.getLong(idIdx));
                if (!statement.isNull(computerIdIdx)) {
                    statement.getString(computerIdIdx);
                }
                shelter.category = statement.isNull(categoryIdx) ? null : statement.getString(categoryIdx);
                shelter.city = statement.isNull(cityIdx) ? null : statement.getString(cityIdx);
                shelter.district = statement.isNull(districtIdx) ? null : statement.getString(districtIdx);
                if (!statement.isNull(villageIdx)) {
                    statement.getString(villageIdx);
                }
                shelter.address = statement.isNull(addressIdx) ? null : statement.getString(addressIdx);
                shelter.longitude = statement.isNull(longitudeIdx) ? null : Double.valueOf(statement.getDouble(longitudeIdx));
                shelter.latitude = statement.isNull(latitudeIdx) ? null : Double.valueOf(statement.getDouble(latitudeIdx));
                if (!statement.isNull(undergroundFloorsIdx)) {
                    statement.getLong(undergroundFloorsIdx);
                }
                if (!statement.isNull(capacityIdx)) {
                    statement.getLong(capacityIdx);
                }
                if (!statement.isNull(remarksIdx)) {
                    statement.getString(remarksIdx);
                }
                if (!statement.isNull(placemarkAddressIdx)) {
                    statement.getString(placemarkAddressIdx);
                }
                if (!statement.isNull(createdAtIdx)) {
                    statement.getString(createdAtIdx);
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
