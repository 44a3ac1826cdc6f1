package BriveVo;

/**
 * Describes the stream an audio processor is flushed for (AudioProcessor.setFormat). The
 * processors here keep no detail of it: a flush only drops their pending output.
 */
public final class StreamMetadata {
}
