/*
 * Mutable pair of double coordinates recycled through a shared ObjectPool created with size 64, a
 * template instance and a replenish ratio of 0.5; instantiate supplies new points at zero.
 */
package BriveVo;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;

public final class PointD extends Poolable {
    public static final ObjectPool POOL;

    static {
        POOL = ObjectPool.create(64, new PointD());
        POOL.replenishRatio = 0.5F;
    }

    public double x = 0.0F;
    public double y = 0.0F;

    @Override
    public String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }

    @Override
    public final Poolable instantiate() {
        return new PointD();
    }
}
