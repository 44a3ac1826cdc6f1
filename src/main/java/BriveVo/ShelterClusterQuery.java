package BriveVo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Counts the air-defense shelters per grid cell in the database: cells of latSize by lngSize
 * degrees counted from 21N / 119E, only rows minRow..maxRow and columns minCol..maxCol.
 */
public final class ShelterClusterQuery implements ValueTransformer {
    public final double latSize;
    public final double lngSize;
    public final int minRow;
    public final int maxRow;
    public final int minCol;
    public final int maxCol;

    public ShelterClusterQuery(double latSize, double lngSize, int minRow, int maxRow, int minCol, int maxCol) {
        this.latSize = latSize;
        this.lngSize = lngSize;
        this.minRow = minRow;
        this.maxRow = maxRow;
        this.minCol = minCol;
        this.maxCol = maxCol;
    }

    @Override
    public final Object transform(Object db) {
        // CAST truncates toward zero; the +1000/-1000 shift makes it round down for points west of
        // 119E or south of 21N as well.
        SQLiteStatement statement = ((SQLiteConnection) db).prepare(
                "SELECT CAST((latitude - 21.0) / ? + 1000 AS INTEGER) - 1000 AS lat_index,"
                        + " CAST((longitude - 119.0) / ? + 1000 AS INTEGER) - 1000 AS lng_index,"
                        + " COUNT(*) AS cnt, AVG(latitude) AS avg_lat, AVG(longitude) AS avg_lng"
                        + " FROM air_defense_shelters WHERE latitude IS NOT NULL AND longitude IS NOT NULL"
                        + " GROUP BY lat_index, lng_index"
                        + " HAVING lat_index BETWEEN ? AND ? AND lng_index BETWEEN ? AND ?");
        try {
            statement.bindDouble(1, this.latSize);
            statement.bindDouble(2, this.lngSize);
            statement.bindLong(3, this.minRow);
            statement.bindLong(4, this.maxRow);
            statement.bindLong(5, this.minCol);
            statement.bindLong(6, this.maxCol);
            ArrayList<ShelterClusterRow> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(new ShelterClusterRow((int) statement.getLong(0), (int) statement.getLong(1),
                        (int) statement.getLong(2), statement.getDouble(3), statement.getDouble(4)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
