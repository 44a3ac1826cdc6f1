package BriveVo;

/**
 * Wraps one pager controller; the constructor accepts null unchecked.
 */
public final class TownControllerHolder {
    public final HomeLocationPagerView controller;

    public TownControllerHolder(HomeLocationPagerView controller) {
        this.controller = controller;
    }
}
