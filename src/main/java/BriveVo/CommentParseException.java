package BriveVo;

/** A comment entry that can't be read. */
public final class CommentParseException extends Exception {
    public CommentParseException(String message) {
        super(message);
    }
}
