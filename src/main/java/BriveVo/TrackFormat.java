package BriveVo;

import java.util.List;

/**
 * The format of a media track as the caption and audio parsers describe it: its id, container
 * and sample mime types, selection flags, language, caption accessibility channel and
 * initialization data. Built from a TrackFormatBuilder.
 */
public final class TrackFormat {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
