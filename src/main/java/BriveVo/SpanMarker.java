package BriveVo;

/** Marks a span of timed text that is dropped when the cue text is finished. */
public final class SpanMarker {
}
