/*
 * Keeps one final reference to a HomeLocationFragment, given at construction.
 */
package BriveVo;

public final class TownControllerHolder {
    public final HomeLocationFragment controller;

    public TownControllerHolder(HomeLocationFragment controller) {
        this.controller = controller;
    }
}
