/*
 * Holds a stateless singleton token whose equals accepts any EqualityToken and rejects null and
 * other types.
 */
package BriveVo;

/** 沒有狀態的單例記號;所有實例彼此相等。 */
public final class EqualityToken {
	
    public static final EqualityToken INSTANCE = new EqualityToken();

    static {
        String tag = AudioMath.TAG;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof EqualityToken))
            return false;
        return true;
    }

    public int hashCode() {
        // A constant hash stays consistent with equals, since every instance equals every other.
        return 0;
    }

}
