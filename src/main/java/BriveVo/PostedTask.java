package BriveVo;

import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementDetailActivity;

/**
 * Posted work of the announcement screens. Kind 5 (client, reason, next): waits for the client's
 * running fetch, then runs next. Kind 6 (detail page, toolbar): after the toolbar's layout, the
 * hero shows the title only when the toolbar cannot show it whole.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object next;

    public PostedTask(AnnouncementClient client, String reason, Runnable next) {
        this.kind = 5;
        this.owner = client;
        this.arg = reason;
        this.next = next;
    }

    public PostedTask(AnnouncementDetailActivity activity, int kind, Toolbar toolbar) {
        this.kind = kind;
        this.owner = activity;
        this.arg = toolbar;
        this.next = null;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            synchronized (((AnnouncementClient) owner).fetchLock) {
                Log.d("AnnouncementClient", "load after running fetch: " + arg);
            }
            ((Runnable) next).run();
            return;
        }
        AnnouncementDetailActivity activity = (AnnouncementDetailActivity) owner;
        Toolbar toolbar = (Toolbar) arg;
        CharSequence title = activity.getTitle();
        boolean whole = false;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && title != null && title.toString().contentEquals(((TextView) child).getText())) {
                Layout layout = ((TextView) child).getLayout();
                whole = layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) == 0;
            }
        }
        activity.titleView.setVisibility(whole ? View.GONE : View.VISIBLE);
    }
}
