package BriveVo;

/**
 * One Item of a motion photo's XMP Directory: its MIME type, byte length and trailing padding.
 */
public final class ContainerItem {
    public final long length;
    public final long padding;
    public final String mime;

    public ContainerItem(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
