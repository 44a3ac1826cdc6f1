/*
 * A mutable width-and-height pair of floats with value equality, plus one shared pool built when
 * the class loads, from a prototype instance and a load factor of 0.5.
 */
package BriveVo;

public final class Dimension2F extends DimensionBase {

    public static final ObjectPool CACHE;

    public float width = 0.0f;

    public float height = 0.0f;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof Dimension2F)) {
            return false;
        } else {
            Dimension2F other = (Dimension2F) obj;
            return this.width == other.width && this.height == other.height;
        }
    }

    @Override
    public final int hashCode() {
        // XORs the raw bit patterns, so swapped sizes such as 2x3 and 3x2 share a hash.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public final DimensionBase newInstance() {
        // Returns a fresh pair with both sides at zero.
        return new Dimension2F();
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }

    static {
        ObjectPool pool = ObjectPool.create(256, new Dimension2F());
        pool.loadFactor = 0.5f;
        CACHE = pool;
    }
}
