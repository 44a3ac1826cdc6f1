package BriveVo;

/**
 * One eew_history row of eew_history_room.db: one EEW message as received, with the user's place
 * and the epicentre and maximum-intensity areas. id 0 is a row not stored yet.
 */
public final class DataStore {
    public long id;
    public String identifier;
    public int msgNo;
    public String messageId;
    public long earthquakeTimeMs;
    public double lat;
    public double lon;
    public String location;
    public double magnitude;
    public double depth;
    public double userLat;
    public double userLon;
    public double distanceKm;
    public float intensityScale;
    public double sWaveArrivalTime;
    public double pWaveArrivalTime;
    public String status;
    public String src;
    public String msgType;
    public String references;
    public String rootMessageId;
    public long receivedTimeMs;
    public boolean isExpired;
    public String epicenterCityName;
    public String epicenterTownName;
    public boolean epicenterIsOffshore;
    public String userCityName;
    public String userTownName;
    public float maxIntensity;
    public String maxIntensityCityName;
    public String maxIntensityTownName;
    public double pgaAdj;
}
