/*
 * Callback that stores a boolean result in one DisplayConfig flag chosen by mode. It then enables
 * or disables a view group between the start and end positions through JsonParser.setGroupEnabled
 * and finally runs the completion runnable.
 */
package BriveVo;

import android.view.View;

public final class ViewStateUpdater implements BooleanCallback {

    public final int mode;
    public final Runnable onComplete;
    public final View view;
    public final int[] endPos;
    public final int[] startPos;
    public final DisplayConfig target;

    public ViewStateUpdater(DisplayConfig displayConfig, View view, int[] countPos, int[] endPos, Runnable runnable, int mode) {
        this.mode = mode;
        this.target = displayConfig;
        this.view = view;
        this.startPos = countPos;
        this.endPos = endPos;
        this.onComplete = runnable;
    }

    @Override
    public final void onResult(boolean enabled) {
        int mode = this.mode;
        Runnable runnable = this.onComplete;
        int[] endPos = this.endPos;
        int[] startPos = this.startPos;
        View view = this.view;
        DisplayConfig target = this.target;
        // Mode 0 sets showApparentTemp, mode 1 sets showDewPoint and any other mode sets showT.
        // Every branch sets the flag before updating the view and runs onComplete last, so
        // onComplete must not be null.
        switch (mode) {
            case 0:
                target.showApparentTemp = enabled;
                JsonParser.setGroupEnabled(view, startPos, endPos, enabled);
                runnable.run();
                return;
            case 1:
                target.showDewPoint = enabled;
                JsonParser.setGroupEnabled(view, startPos, endPos, enabled);
                runnable.run();
                return;
            default:
                target.showT = enabled;
                JsonParser.setGroupEnabled(view, startPos, endPos, enabled);
                runnable.run();
                return;
        }
    }
}
