package BriveVo;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The disaster map's water-dispenser loader: the application context and the DAO of
 * water_dispensers_room.db (null while the database is not open or once released). Every
 * dispenser with both coordinates becomes a map marker.
 */
public final class WaterDispenserLoader implements FacilitySource {
    public Object context;
    public WaterDispenserDao dao;

    public WaterDispenserLoader(DisasterPreventionMapActivity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public ArrayList getAll() {
        WaterDispenserDao waterDao = this.dao;
        if (waterDao == null) {
            return new ArrayList();
        }
        try {
            Function1 query = db -> readAll((SQLiteConnection) db);
            return (ArrayList) DBUtil.performBlocking(waterDao.database, true, false, query);
        } catch (Exception e) {
            // A failed query shows an empty layer.
            return new ArrayList();
        }
    }

    /** Reads every row of water_dispensers that has both coordinates. */
    public static ArrayList readAll(SQLiteConnection db) {
        SQLiteStatement statement = db.prepare("SELECT * FROM water_dispensers WHERE latitude IS NOT NULL AND longitude IS NOT NULL");
        try {
            int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int countyIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "county");
            int placeTypeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "place_type");
            int nameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int addressIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
            int latitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
            int noteIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            ArrayList dispensers = new ArrayList();
            while (statement.step()) {
                dispensers.add(new WaterDispenser(statement.getLong(idIdx),
                        statement.isNull(countyIdx) ? null : statement.getText(countyIdx),
                        statement.isNull(placeTypeIdx) ? null : statement.getText(placeTypeIdx),
                        statement.isNull(nameIdx) ? null : statement.getText(nameIdx),
                        statement.isNull(addressIdx) ? null : statement.getText(addressIdx),
                        statement.getDouble(latitudeIdx), statement.getDouble(longitudeIdx),
                        statement.isNull(noteIdx) ? null : statement.getText(noteIdx)));
            }
            return dispensers;
        } finally {
            statement.close();
        }
    }

    @Override
    public MarkerType getType() {
        return MarkerType.WATER_DISPENSER;
    }
}
