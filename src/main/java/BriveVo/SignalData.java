/*
 * A serializable snapshot of an EewHistoryEntry, copying chosen fields into final fields under the
 * names the constructor maps them to. create returns null unless the entry has a non-empty
 * identifier, a location other than exactly 0,0, and a positive sWaveArrivalTime.
 */
package BriveVo;

import java.io.Serializable;

public final class SignalData implements Serializable {
    private static final long serialVersionUID = 1L;

    public final double latitude;
    public final double longitude;
    public final int count;
    public final String label;
    public final double magnitude;
    public final float depth;
    public final double intensity;
    public final String source;
    public final double timestamp;
    public final String signature;

    public SignalData(EewHistoryEntry updateData) {
        this.label = updateData.identifier;
        this.count = updateData.msgNo;
        this.latitude = updateData.userLat;
        this.longitude = updateData.userLon;
        this.magnitude = updateData.distanceKm;
        this.depth = updateData.intensityScale;
        this.intensity = updateData.sWaveArrivalTime;
        this.timestamp = updateData.pWaveArrivalTime;
        String t = updateData.userTownName;
        this.source = (t != null) ? t : null;
        this.signature = updateData.getAreaName();
    }

    public static SignalData create(EewHistoryEntry updateData) {

        String label = updateData.identifier;
        if (label == null || label.isEmpty()) return null;

        // Only both coordinates at exactly zero count as no location; a point with a single zero
        // coordinate passes.
        if (updateData.userLat == 0 && updateData.userLon == 0) return null;
        if (updateData.sWaveArrivalTime <= 0) return null;

        return new SignalData(updateData);
    }
}
