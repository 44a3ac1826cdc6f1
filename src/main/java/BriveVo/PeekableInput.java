package BriveVo;

import java.io.IOException;

/**
 * Media input that can be looked ahead in without consuming it: peeks read from the peek
 * position, which advances, and resetPeekPosition goes back to the read position.
 */
public interface PeekableInput {
    /** The total length in bytes, or -1 when unknown. */
    long getLength();

    long getPeekPosition();

    /** Peeks length bytes; false (only when allowEndOfInput) if the input ended first. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Like peekFully, but false also when the input ends part way through. */
    boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();
}
