package BriveVo;

import java.io.IOException;

/**
 * Thrown by ProtoWriter when a write does not fit in the rest of its fixed buffer. The message
 * gives the position, the limit and the length that did not fit.
 */
public final class OutOfSpaceException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public OutOfSpaceException(String message, Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + message, cause);
    }

    public OutOfSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
