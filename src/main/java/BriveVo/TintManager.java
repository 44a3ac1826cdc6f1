/*
 * Lazy process-wide singleton: getInstance uses double-checked locking on the volatile instance
 * field, so it creates at most one TintManager with its TintHelper.
 */
package BriveVo;

public final class TintManager extends ViewTinter {
    public static final LimitValue INITIAL = new LimitValue(0);
    public static volatile TintManager instance;
    public final TintHelper helper = new TintHelper();

    public static TintManager getInstance() {
        if (instance == null) {
            synchronized (TintManager.class) {
                if (instance == null) {
                    instance = new TintManager();
                }
            }
        }
        return instance;
    }
}
