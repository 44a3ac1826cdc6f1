/*
 * Mutable record for one town's outline: polygons holds one list of GeoPoint per polygon, read by
 * PolygonDrawTask, and the center coordinates feed the distance calculation in TownPolygonOverlay.
 */
package BriveVo;

import java.util.ArrayList;

/**
 * 代表城鎮多邊形資料的類別，包含城鎮ID和多個多邊形的經緯度座標。
 */
public final class TownPolygonData {

    // 多邊形列表 (list of list of points)
    public final ArrayList polygons = new ArrayList();
    public double centerLat;
    public double centerLng;
    public double labelLat;
    public double labelLng;
    public String townId;
    public String townName;
    public String cityName;

    @Override
    public final String toString() {
        String townId = this.townId;
        String townName = this.townName;
        String cityName = this.cityName;
        int size = polygons.size();
        StringBuilder sb = new StringBuilder();
        sb.append("TownPolygonData{townId='")
                .append(townId)
                .append("', townName='")
                .append(townName)
                .append("', cityName='")
                .append(cityName)
                .append("', polygonCount=")
                .append(size)
                .append("}");
        return sb.toString();
    }
}
