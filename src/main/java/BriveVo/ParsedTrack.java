package BriveVo;

import java.util.regex.Pattern;

public final class ParsedTrack extends MenuItems {
    public final String durationText;
    public final BufferedSourceImpl stream;
    public final String url;
    public final CacheSnapshot source;

    /**
     * The stream reads the second entry of obj.sources, so obj must hold at least two sources.
     */
    public ParsedTrack(CacheSnapshot obj, String str, String str2) {
        this.source = obj;
        this.url = str;
        this.durationText = str2;
        this.stream = new BufferedSourceImpl(new TrackForwardingSource((Source) obj.sources.get(1), this));
    }

    @Override
    public final MediaType contentType() {
        String str = this.url;
        if (str != null) {
            Pattern pattern = MediaType.PATTERN;
            try {
                // Text that cannot be parsed gives null rather than an exception.
                return MediaTypeFactory.parse(str);
            } catch (IllegalArgumentException unused) {
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.stream;
    }

    @Override
    public final long contentLength() {
        // -1 stands for an unknown length and is returned for null or non-numeric text.
        long j = -1;
        String str = this.durationText;
        if (str != null) {
            byte[] bArr = HttpUtil.EMPTY_BYTES;
            try {
                j = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return j;
    }
}
