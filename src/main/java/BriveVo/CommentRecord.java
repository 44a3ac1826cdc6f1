package BriveVo;

import java.nio.charset.StandardCharsets;

/** The text of a comment entry (UTF-8); an entry without bytes can't be read. */
public final class CommentRecord {
    public final String text;

    public CommentRecord(MessageEntry entry) throws CommentParseException {
        if (entry.data == null) {
            throw new CommentParseException("comment entry has no data");
        }
        this.text = new String(entry.data, StandardCharsets.UTF_8);
    }
}
