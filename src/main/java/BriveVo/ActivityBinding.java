package BriveVo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity an EewHistoryRepository of kind 4 is bound to, with the binding's kind. Only
 * constructed there; no code reads it yet.
 */
public final class ActivityBinding {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityBinding(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
