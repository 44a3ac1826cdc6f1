// Stand-in for the transitions of a library's status-bar overlay (see statusBarOverlayImpl; not rebuilt).
package BriveVo;

/** A transition the overlay can run. */
public enum OverlayTransition {
    COLLAPSE
}
