package BriveVo;

import java.util.Locale;

/** Mime type helpers for the media metadata parsers. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /**
     * Lower-cases the type and maps the non-standard audio names to the standard ones:
     * "audio/x-flac" to "audio/flac", "audio/mp3" to "audio/mpeg" and "audio/x-wav" to
     * "audio/wav". Null stays null.
     */
    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
