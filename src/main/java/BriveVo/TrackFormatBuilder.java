package BriveVo;

import java.util.List;

/** Builds a TrackFormat, empty or starting from the fields of another. */
public final class TrackFormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    /** -1 when the track has no caption accessibility channel. */
    public int accessibilityChannel = -1;
    public List initializationData;

    public TrackFormatBuilder() {
    }

    public TrackFormatBuilder(TrackFormat format) {
        this.id = format.id;
        this.containerMimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.selectionFlags = format.selectionFlags;
        this.language = format.language;
        this.accessibilityChannel = format.accessibilityChannel;
        this.initializationData = format.initializationData;
    }

    public TrackFormatBuilder setContainerMimeType(String mimeType) {
        this.containerMimeType = mimeType;
        return this;
    }

    public TrackFormatBuilder setSampleMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
