package BriveVo;

import android.view.View;

/**
 * A click listener that runs a Runnable; kind 18 is the reload action of a menu.
 */
public final class ClickRunner implements View.OnClickListener {
    public final int kind;
    public final Runnable runnable;

    public ClickRunner(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View view) {
        this.runnable.run();
    }
}
