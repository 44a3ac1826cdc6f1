package BriveVo;

import java.io.IOException;

/**
 * Thrown by an image header reader that runs out of bytes (Glide's own reader keeps its exception
 * package-private, so the project's copy of the reader throws this one).
 */
public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
