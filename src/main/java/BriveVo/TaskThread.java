/*
 * A Thread whose run job depends on the constructor used. The three-argument form stores a context
 * and a string, which run passes to zzu. The four-argument form hands a runnable and a name to
 * Thread and keeps a separate task and the factory. On run it sets the thread priority from the
 * factory, then runs that task.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzu;

public final class TaskThread extends Thread {
    // 0: hands the context and string to zzu; 1: runs the task at the factory's thread priority.
    public final int kind;
    public final Object payload;
    public final Object argument;

    public TaskThread(zzf source, Context context, String str) {
        super();
        this.kind = 0;
        this.payload = context;
        this.argument = str;
    }

    public TaskThread(WebViewThreadFactory webViewThreadFactory, Runnable runnable, String str, Runnable task) {
        super(runnable, str);
        this.kind = 1;
        this.payload = task;
        this.argument = webViewThreadFactory;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object payload = this.payload;
        Object argument = this.argument;
        switch (i) {
            case 0:
                new zzu((Context) payload, null).zzc((String) argument, null);
                return;
            default:
                // The priority is set from inside the new thread, so it applies to this thread
                // only, before the task starts.
                android.os.Process.setThreadPriority(((WebViewThreadFactory) argument).threadPriority);
                ((Runnable) payload).run();
                return;
        }
    }
}
