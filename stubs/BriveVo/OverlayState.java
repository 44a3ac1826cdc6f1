// Stand-in for the states of a library's status-bar overlay (see statusBarOverlayImpl; not rebuilt).
package BriveVo;

/** A state the overlay can be put into. */
public enum OverlayState {
    EXPANDED
}
