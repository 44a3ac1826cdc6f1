package BriveVo;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * Posted on the player's view once it is built: shows the selection the screen gave it.
 */
public final class ViewPostAction implements Runnable {
    public final int kind;
    public final ObserveImagePlayerFragment fragment;

    public ViewPostAction(int kind, ObserveImagePlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadSelection();
    }
}
