package BriveVo;

/**
 * Hears about the rewarded-ad state: the ad-free window changing, and the count of watched
 * rewarded ads. A listener implements the events it cares about.
 */
public interface AdListener3 {
    default void onAdFreeChanged() {
    }

    default void setWatchCount(int count) {
    }
}
