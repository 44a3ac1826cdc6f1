package BriveVo;

import java.util.List;

/** A text information frame (T***, or TXXX with a description): one or more strings. */
public final class TextFrame extends Id3Frame {
    public final String description;
    public final List values;

    public TextFrame(String id, String description, List values) {
        super(id);
        this.description = description;
        this.values = values;
    }

    @Override
    public String toString() {
        return id + ": description=" + description + ": values=" + values;
    }
}
