package BriveVo;

/** A GEOB frame: an encapsulated object with its mime type, file name and description. */
public final class GeobFrame extends Id3Frame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public String toString() {
        return id + ": mimeType=" + mimeType + ", filename=" + filename + ", description=" + description;
    }
}
