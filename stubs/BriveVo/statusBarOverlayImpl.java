// Stand-in for a library's status-bar overlay that WeakRunnable expands or collapses (not rebuilt: the copy names no library it comes from; nothing here builds an overlay).
package BriveVo;

/** An overlay over the status bar that can be put into a state or run a transition. */
public interface statusBarOverlayImpl {
    void applyState(OverlayState state);

    void applyState(OverlayTransition transition);
}
