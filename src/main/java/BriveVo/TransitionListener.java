/*
 * Transition lifecycle callbacks. onPrepare by default just forwards to onEnter.
 */
package BriveVo;

public interface TransitionListener {
    void onCancel();

    void onEnd();

    default void onPrepare(TransitionInfo transitionInfo) {
        onEnter(transitionInfo);
    }

    void onEnter(TransitionInfo transitionInfo);

    void onExit(TransitionInfo transitionInfo);

    void onStart(TransitionInfo transitionInfo);
}
