/*
 * Builds a 32-character uppercase hex id for each instance from the current second, the
 * millisecond remainder, a shared counter and the process id, followed by 12 characters of a
 * random session hash computed once when the class loads.
 */
package BriveVo;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    public final static String sessionId = CommonUtils.sha1(UUID.randomUUID().toString() + System.currentTimeMillis());
    /**
     * Incremented once per instance; only its low 16 bits reach the id, so the value repeats every
     * 65536 ids.
     */
    public static final AtomicLong counter = new AtomicLong(0);
    public final String id;

    public UniqueIdGenerator() {
        Date date = new Date();
        long timeMillis = (date.getTime());
        // Splits epoch milliseconds, e.g. 1234567 gives 1234 seconds and a remainder of 567, which
        // is stored as the two bytes 02 37.
        long time = timeMillis / 1000;
        long timestampMicros = timeMillis % 1000;

        //timestamp 秒數
        ByteBuffer timeSecondBuffer = ByteBuffer
                .allocate(Integer.BYTES)
                .putInt((int) time)
                .order(ByteOrder.BIG_ENDIAN);
        ((Buffer) timeSecondBuffer).position(0);
        byte[] timeSecondBytes = timeSecondBuffer.array();
        //timestamp 秒數後的毫秒數
        byte[] timeMicrosBytes = toShortBytes(timestampMicros);

        //自增數
        long count = counter.incrementAndGet();
        byte[] countBytes = toShortBytes(count);

        //程序id
        byte[] pidBytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());


        byte[] result = new byte[]{timeSecondBytes[0],
                timeSecondBytes[1],
                timeSecondBytes[2],
                timeSecondBytes[3],

                timeMicrosBytes[0],
                timeMicrosBytes[1],

                countBytes[0],
                countBytes[1],

                pidBytes[0],
                pidBytes[1]
        };
        String s = CommonUtils.hexify(result);
        // The three substrings together are all 20 hex digits of the 10 bytes, so the id is those
        // digits followed by the first 12 characters of sessionId.
        id = String.format(Locale.US,
                "%s%s%s%s",
                s.substring(0, 12),
                s.substring(12, 16),
                s.subSequence(16, 20),
                sessionId.substring(0, 12)
        ).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 16 bits, in big-endian order: 65537 becomes bytes 00 01.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer
                .allocate(Short.BYTES)
                .putShort((short) value)
                .order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return id;
    }
}
