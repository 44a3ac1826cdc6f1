package BriveVo;

/** An APIC frame: attached picture data with its mime type, description and picture type. */
public final class PictureFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public PictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public String toString() {
        return id + ": mimeType=" + mimeType + ", description=" + description;
    }
}
