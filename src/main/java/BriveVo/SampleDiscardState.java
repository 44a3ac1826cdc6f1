/*
 * Lists the three routing states DiscardableTrackOutput reads from its state reference.
 */
package BriveVo;

public enum SampleDiscardState {

    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING,

}
