/*
 * Immutable copy of a SignalBuilderImpl's fields, made inside the builder's locked build so all
 * values come from one consistent moment.
 */
package BriveVo;

public final class SignalSnapshot {
    public final String adFormat;
    public final String adUnitId;
    public final int slot;
    public final String contextTag;
    public final int connectivityType;
    public final String errorDetail;
    public final String errorLine;
    public final boolean debugMode;
    public final long startTime;
    public final String requestId;
    public final String adapterName;
    public final int requestKind;
    public final String sessionId;
    public final long duration;
    public final int orientation;
    public final RequestType requestType;

    public SignalSnapshot(SignalBuilderImpl builder) {
        this.slot = builder.slot;
        // Derived rather than copied: endTime 1250 and startTime 1000 give 250. build has already
        // replaced endTime -1 by the time this runs.
        this.duration = builder.endTime - builder.startTime;
        this.debugMode = builder.debugMode;
        this.requestKind = builder.requestKind;
        this.orientation = builder.orientation;
        this.connectivityType = builder.connectivityType;
        this.requestId = builder.requestId;
        this.adapterName = builder.adapterName;
        this.sessionId = builder.sessionId;
        this.adUnitId = builder.adUnitId;
        this.adFormat = builder.adFormat;
        this.requestType = builder.requestType;
        this.errorLine = builder.errorLine;
        this.errorDetail = builder.errorDetail;
        this.contextTag = builder.contextTag;
        this.startTime = builder.startTime;
    }
}
