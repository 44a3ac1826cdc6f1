package BriveVo;

/** A URL link frame (W***, or WXXX with a description). */
public final class UrlFrame extends Id3Frame {
    public final String description;
    public final String url;

    public UrlFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    @Override
    public String toString() {
        return id + ": url=" + url;
    }
}
