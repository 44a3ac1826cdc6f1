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
        this.latitude = updateData.accuracy;
        this.longitude = updateData.warningLevel;
        this.magnitude = updateData.lowerBound;
        this.depth = updateData.intensity;
        this.intensity = updateData.ttlSeconds;
        this.timestamp = updateData.pgaRaw;
        String t = updateData.town;
        this.source = (t != null) ? t : null;
        this.signature = updateData.getAreaName();
    }

    public static SignalData create(EewHistoryEntry updateData) {

        String label = updateData.identifier;
        if (label == null || label.isEmpty()) return null;

        if (updateData.accuracy == 0 && updateData.warningLevel == 0) return null;
        if (updateData.ttlSeconds <= 0) return null;

        return new SignalData(updateData);
    }
}
