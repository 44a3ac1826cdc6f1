/*
 * Finishes an action-bar show or hide animation on an ActionModeHost, reading and clearing the
 * host's shared animation and deferred-finish state; kind 0 runs the hide cleanup and any other
 * kind runs the show cleanup.
 */
package BriveVo;

import android.view.View;

/**
 動作列動畫結束時的收尾：kind 0 收尾隱藏，其他收尾顯示。
 */
public final class ActionModeHideListener extends AnimatorListenerBase {

    public final ActionModeHost host;
    public final int kind;

    public ActionModeHideListener(ActionModeHost host,int kind) {
        this.host = host;
        this.kind=kind;
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind){
            default:
                // At the end of a show, only the finished animation reference is dropped and the
                // container is asked for a new layout pass.
                host.currentAnimation = null;
                host.containerView.requestLayout();
                break;
            case 0:

                // 內容區曾隨動畫位移時，把位移復位。
                if (host.animateContent && host.contentView != null) {
                    host.contentView.setTranslationY(0f);
                    host.containerView.setTranslationY(0f);
                }
                host.containerView.setVisibility(View.GONE);
                host.containerView.setTransitioning(false);

                host.currentAnimation = null;

                // 被延後的 action mode 結束通知在此送出。
                ActionModeCallback callback = host.deferredCallback;
                // These fields are set by ToolbarActionMode.finish when the host defers mode
                // destruction; both are cleared after the call, so the callback is told only once.
                if (callback != null) {
                    host.deferredCallback.finishActionMode(host.deferredActionMode);
                    host.deferredActionMode = null;
                    host.deferredCallback = null;
                }

                View windowDecor = host.overlayLayout;
                if (windowDecor != null) {
                    windowDecor.requestApplyInsets();
                }

                break;
        }
    }
}
