/*
 * Reads Taiwan city, town and town-boundary rows from a SQLite database opened through
 * AppDataDbHelper, and turns them into TownInfo and CityInfoItem objects, point lists and
 * polygons. Coordinates are stored as integers scaled by 1000 and divided back on read. The two
 * point lookups, testXYInTown and testXYNearTown, load every town and then query that town's
 * TOWN_AB rows one town at a time, so their cost grows with the number of towns. Queries return
 * null or false when the database failed to open.
 */
package com.drameto.common.gis;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.maps.android.geometry.Point;
import com.drameto.common.gis.polygon.Polygon;
import com.drameto.common.model.CityInfoItem;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppDataDB {
	private final static String TAG = AppDataDB.class.getSimpleName();
	/**
	 * Null when opening failed; each query method returns null or false in that case, either
	 * directly or through the loader it calls.
	 */
	private SQLiteDatabase database;
	private Context context;
	private static Map<String, String> cityNameMap = null;
	public AppDataDB(Context context) {
		this.context = context;
		this.database = openDatabase(context);
	}

	public void close() {
		if (this.database != null)
			this.database.close();		
	}

	/**
	 * Asks AppDataDbHelper for a readable database; any exception is printed and the field stays
	 * null. No asset copy runs here and the helper's onCreate is empty, so the tables exist only
	 * if the file was already populated.
	 */
	private SQLiteDatabase openDatabase(Context context) {
		try {
			AppDataDbHelper myDbHelper = new AppDataDbHelper(context);
			this.database = myDbHelper.getReadableDatabase();
		} catch (Exception ce) {
			ce.printStackTrace();
		}
		return this.database;
	}

	/**
	 * Returns true for a null cursor, zero rows or a failed moveToFirst, and closes the cursor in
	 * those cases. On false the cursor is left open on its first row, which the callers' do-while
	 * loops read before calling moveToNext.
	 */
	private static boolean isCursorEmpty(Cursor cs) {
		if (cs == null || cs.getCount() <= 0) {
			if (cs != null)
				cs.close();
			return true;
		}
		boolean mf = cs.moveToFirst();
		if (!mf) {
			if (cs != null)
				cs.close();
			return true;
		}
		return false;
	}
	
	/**
	 * Reads every TOWN row in table order, and returns null rather than an empty list when there
	 * are none.
	 */
	public ArrayList<TownInfo> loadAllTownInfoItem() {
		if (this.database == null) return null;
		ArrayList<TownInfo> ret = null;
		Cursor cursor = null;
		try {
			
			String sql = "SELECT * FROM TOWN";
			cursor = this.database.rawQuery(sql, null);
			if (isCursorEmpty(cursor)) return null;
			ret = new ArrayList<TownInfo>();
			do {
				TownInfo item = readTownInfoItem(cursor);
				ret.add(item);
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null)
			cursor.close();
		return ret;
	}
	
	public ArrayList<TownInfo> loadAllTownInfoItemByCity(String cityId) {
		if (this.database == null) return null;
		ArrayList<TownInfo> ret = null;
		Cursor cursor = null;
		try {
			// Rows are sorted by ZIP3, so the list follows postal-code order within the city.
			String sql = "SELECT * FROM TOWN WHERE CITY_ID=?  ORDER BY ZIP3 ;";
			cursor = this.database.rawQuery(sql, new String[] {cityId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		ret = new ArrayList<TownInfo>();
		do {
			TownInfo item = readTownInfoItem(cursor);
			ret.add(item);
		} while (cursor.moveToNext());
		
		if (cursor != null)
			cursor.close();
		return ret;
	}

	public ArrayList<Point> getTownAdministrativeBoundaryVertexs(String townId) {
		if (this.database == null) return null;
		Cursor cursor = null;		
		try {
			String sql = "SELECT * FROM TOWN_AB WHERE TOWN_ID=? ;";
			cursor = this.database.rawQuery(sql, new String[] {townId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		ArrayList<Point> points = new ArrayList<Point>();
		float x, y;
		do {
			String svertex = cursor.getString(cursor.getColumnIndex("VERTEX"));
			// VERTEX holds space-separated numbers read as x y pairs, each divided by 1000. For
			// example, "121500 25000 121600 25100" gives (121.5, 25.0) and (121.6, 25.1). A
			// trailing unpaired number is ignored because the loop stops at length - 1, and the
			// points from all of the town's rows go into one list.
			String[] vertexs = svertex.split(" ");
			if (vertexs != null && vertexs.length > 1) {
				for (int i = 0; i < vertexs.length - 1; i += 2) {
					if (vertexs[i + 0] != null && vertexs[i + 1] != null) {
						x = Float.valueOf(vertexs[i + 0]).floatValue() / 1000.0f;
						y = Float.valueOf(vertexs[i + 1]).floatValue() / 1000.0f;
						Point point = new Point(x, y);
						points.add(point);
					}
				}
			}
		} while (cursor.moveToNext());
		if (cursor != null)
			cursor.close();
		return points;
	}

	public Polygon getTownAdministrativeBoundary(String townId) {
		if (this.database == null) return null;
		Cursor cursor = null;		
		try {
			String sql = "SELECT * FROM TOWN_AB WHERE TOWN_ID=? ;";
			cursor = this.database.rawQuery(sql, new String[] {townId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		Polygon.Builder polygonBuilder = Polygon.Builder();
		float x, y;
		do {
			com.drameto.common.gis.polygon.Point point;			
			String svertex = cursor.getString(cursor.getColumnIndex("VERTEX"));
			String[] vertexs = svertex.split(" ");
			if (vertexs != null && vertexs.length > 1) {
				for (int i = 0; i < vertexs.length - 1; i += 2) {
					if (vertexs[i + 0] != null && vertexs[i + 1] != null) {
						x = Float.valueOf(vertexs[i + 0]).floatValue() / 1000.0f;
						y = Float.valueOf(vertexs[i + 1]).floatValue() / 1000.0f;
						point = new com.drameto.common.gis.polygon.Point(x, y);
						polygonBuilder.addVertex(point);
					}
				}
				// close() is called once per TOWN_AB row, after that row's vertices are added, so
				// each row reaches the builder as its own vertex run; a row with one number or
				// fewer adds nothing and is not closed.
				polygonBuilder.close();
			}
		} while (cursor.moveToNext());
		if (cursor != null)
			cursor.close();
		return polygonBuilder.build();
	}

	public TownInfo testXYInTown(float x, float y) {		
		ArrayList<TownInfo> items = loadAllTownInfoItem();
		if (items == null) return null;
		for (TownInfo item : items) {
			if (item == null || item.townId == null) continue;
			// A zero x or y skips every town, so such a coordinate always yields null.
			if (x == 0 || y == 0) continue;
			Polygon polygon = getTownAdministrativeBoundary(item.townId);
			if (polygon == null) continue;
			com.drameto.common.gis.polygon.Point p = new com.drameto.common.gis.polygon.Point(x, y);
			// The first town whose boundary contains the point wins, in TOWN table order.
			if (polygon.contains(p))
				return item;			
		}
		return null;
	}

	public TownInfo testXYNearTown(float x, float y) {
		ArrayList<TownInfo> items = loadAllTownInfoItem();
		if (items == null) return null;
		TownInfo retItem = null;
		// The start value is far above any real distance, so the first vertex seen becomes the
		// current best.
		double retDistance = 1.999999999E09;
		for (TownInfo item : items) {
			if (item == null || item.townId == null) continue;
			if (x == 0 || y == 0) continue;
			ArrayList<Point> points = getTownAdministrativeBoundaryVertexs(item.townId);
			if (points == null) continue;
			double distance = 0;
			for (Point point : points) {
				if (point == null) continue;
				// Manhattan distance to a single boundary vertex, not to the polygon edge: for
				// point (121.5, 25.0) and vertex (121.6, 25.1) it is 0.1 + 0.1 = 0.2. Because the
				// comparison is strict, a tie keeps the earlier town.
				distance = Math.abs(x - point.x) + Math.abs(y - point.y);
				if (distance < retDistance) {
					retDistance = distance;
					retItem = item;
				}
			}
		}
		return retItem;
	}
	
	/**
	 * Requires TOWN, CITY and TOWN_AB each to have at least one row; a missing table throws inside
	 * the try and yields false.
	 */
	public boolean testDatabaseIsOK() {
		if (this.database == null) return false;
		Cursor c = null;
		try {
			c = this.database.rawQuery("SELECT count(*) FROM 'TOWN' ", null);
			if (isCursorEmpty(c)) {
				return false;
			}
			int townRecordCount = c.getInt(0);
			if (townRecordCount <= 0) {
				c.close();
				return false;
			}
			c = this.database.rawQuery("SELECT count(*) FROM 'CITY' ", null);
			if (isCursorEmpty(c)) {
				return false;
			}
			int cityRecordCount = c.getInt(0);
			if (cityRecordCount <= 0) {
				c.close();
				return false;
			}
			c = this.database.rawQuery("SELECT count(*) FROM 'TOWN_AB' ", null);
			if (isCursorEmpty(c)) {
				return false;
			}
			int townABRecordCount = c.getInt(0);
			if (townABRecordCount <= 0) {
				c.close();
				return false;
			}
		} catch (Exception ce) {
			isCursorEmpty(c);
			return false;
		}
		isCursorEmpty(c);
		return true;
	}

	public TownInfo getTownByCityNameAndTownName(String cityName, String townName) {
		if (this.database == null) return null;
		if (cityName == null || townName == null) return null;
		Cursor cursor = null;
		try {
			// The WHERE clause compares the stored names before the 臺-to-台 replacement that
			// readTownInfoItem applies, and only the first matching row is returned.
			String sql = "SELECT * FROM TOWN WHERE CITY_NAME=? AND TOWN_NAME=? ;";
			cursor = this.database.rawQuery(sql, new String[] {cityName, townName});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		return readTownInfoItem(cursor);
	}

	public TownInfo getTownItemByID(String townId) {
		if (this.database == null) return null;
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM TOWN WHERE TOWN_ID=? ;";
			cursor = this.database.rawQuery(sql, new String[] {townId});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		return readTownInfoItem(cursor);
	}

	/**
	 * Maps the current cursor row without moving it. X, Y and PGA are stored as integers scaled by
	 * 1000, so 25033 becomes 25.033, and 臺 in both names is replaced with 台.
	 */
	private static TownInfo readTownInfoItem(Cursor cursor) {
		if (cursor == null) return null;
		TownInfo item = new TownInfo();
		item.cityId = cursor.getString(cursor.getColumnIndex("CITY_ID"));
		item.cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
		item.townId = cursor.getString(cursor.getColumnIndex("TOWN_ID"));
		item.townName = cursor.getString(cursor.getColumnIndex("TOWN_NAME"));
		item.ZIP3 = cursor.getString(cursor.getColumnIndex("ZIP3"));
		item.x = cursor.getInt(cursor.getColumnIndex("X")) / 1000.0;
		item.y = cursor.getInt(cursor.getColumnIndex("Y")) / 1000.0;
		item.PGA = cursor.getInt(cursor.getColumnIndex("PGA")) / 1000.0;
		if (item.cityName != null) {			
			item.cityName = item.cityName.replace("臺", "台");
		}
		if (item.townName != null) {			
			item.townName = item.townName.replace("臺", "台");
		}
		return item;
	}


	public ArrayList<CityInfoItem> loadAllCityInfoItem() {
		if (this.database == null) return null;
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM CITY ORDER BY ID ";
			cursor = this.database.rawQuery(sql, null);
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		ArrayList<CityInfoItem> ret = new ArrayList<CityInfoItem>();
		do {
			CityInfoItem item = null;
			if (cursor != null) {
				item = new CityInfoItem();
				item.cityId = cursor.getString(cursor.getColumnIndex("CITY_ID"));
				item.cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
				if (item.cityName != null) {
					item.cityName = item.cityName.replace("臺", "台");
				}
			}
			ret.add(item);
		} while (cursor.moveToNext());
		return ret;
	}
	
	/**
	 * Builds a CITY_ID-to-name map; a repeated CITY_ID keeps the name from the last row read.
	 */
	public Map<String, String> loadAllCityByMap() {
		if (this.database == null) return null;
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM CITY ORDER BY ID ";
			cursor = this.database.rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isCursorEmpty(cursor)) return null;
		Map<String, String> ret = new HashMap<String, String>();
		do {
			String cityId, cityName;
			cityId = cursor.getString(cursor.getColumnIndex("CITY_ID"));
			cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
			if (cityName != null)
				cityName = cityName.replace("臺", "台");
			ret.put(cityId, cityName);
		} while (cursor.moveToNext());
		return ret;
	}
	
	/**
	 * Re-reads the whole CITY table on every call, and returns null for an unknown id.
	 */
	public String getCityNameById(String cityId) {
		Map<String, String> cityMap = loadAllCityByMap();
		if (cityMap == null) return null;
		return cityMap.get(cityId);
	}

}
