// Stand-in for the ExoPlayer helpers its FLAC frame reader uses: the CRC-8 table, its log tag and warning log (not rebuilt: ExoPlayer is not served).
package BriveVo;

import android.util.Log;

public final class FlacUtil {
    public static final String TAG = "FlacFrameReader";

    /** CRC-8 with polynomial 0x07, one entry per byte value. */
    public static final int[] CRC8_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            CRC8_TABLE[i] = crc;
        }
    }

    private FlacUtil() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
