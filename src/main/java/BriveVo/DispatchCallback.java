package BriveVo;

import android.window.OnBackInvokedCallback;

import com.drameto.ads.FullPageActivity;

/**
 * Back callback (API 33+) registered on an activity's OnBackInvokedDispatcher; kind picks the
 * activity. Kind 2: the full-page house ad, whose back handling waits out the close delay.
 */
public final class DispatchCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            default:
                ((FullPageActivity) target).onBackPressed();
                break;
        }
    }
}
