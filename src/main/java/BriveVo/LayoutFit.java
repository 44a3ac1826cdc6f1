package BriveVo;

/**
 * Whether an ad slot fits the screen: the screen must be at least minHeightDp tall and match the
 * slot's orientation ("portrait", "landscape"; anything else is "any").
 */
public abstract class LayoutFit {

    public static boolean fits(int minHeightDp, int screenWidthDp, int screenHeightDp, String orientation) {
        if (screenHeightDp < minHeightDp) {
            return false;
        }
        // A square screen counts as portrait.
        if ("portrait".equals(orientation)) {
            return screenHeightDp >= screenWidthDp;
        }
        if ("landscape".equals(orientation)) {
            return screenWidthDp > screenHeightDp;
        }
        return true;
    }
}
