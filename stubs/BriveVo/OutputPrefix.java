// Stand-in for a Tink AES-EAX key internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** Output prefixes: empty, Tink (0x01 + big-endian id) or legacy/crunchy (0x00 + big-endian id). */
public final class OutputPrefix {
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    private OutputPrefix() {
    }

    public static Bytes forTink(int id) {
        return withId((byte) 1, id);
    }

    public static Bytes forLegacy(int id) {
        return withId((byte) 0, id);
    }

    private static Bytes withId(byte start, int id) {
        return new Bytes(new byte[]{start, (byte) (id >>> 24), (byte) (id >>> 16), (byte) (id >>> 8), (byte) id});
    }
}
