/*
 * Immutable snapshot of a located town with its source, coordinates and the epoch-millisecond time
 * it was taken; the age helpers measure against the wall clock.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * 定位資料
 */
public final class LocationData {

	public final TownInfo town;          // 定位到的鄉鎮市區資訊
	public final long timestamp;         // 定位時間戳
	public final LocationSource source;         // 定位來源

	// 額外的地理資訊
	public final double latitude;        // 緯度
	public final double longitude;       // 經度

	public LocationData(TownInfo town, long timestamp, LocationSource source,
						double latitude, double longitude) {
		this.town = town;
		this.timestamp = timestamp;
		this.source = source;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * 檢查定位資料是否過期
	 */
	public boolean isOlderThan(long maxAgeMillis) {
		// Strictly greater, so data exactly maxAgeMillis old still counts as fresh.
		return System.currentTimeMillis() - timestamp > maxAgeMillis;
	}

	/**
	 * 獲取定位時間距離現在的分鐘數
	 */
	public long getAgeMinutes() {
		// Integer division truncates: 119,999 ms gives 1 minute.
		return (System.currentTimeMillis() - timestamp) / (1000 * 60);
	}

	@Override
	public String toString() {
		// Reads town.townName, so town must be non-null here.
		return "LocationData{" +
				"town=" + town.townName +
				", age=" + getAgeMinutes() + "分鐘" +
				", source=" + source +
				", coords=(" + latitude + "," + longitude + ")" +
				'}';
	}
}
