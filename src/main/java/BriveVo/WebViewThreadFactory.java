/*
 * This thread factory numbers its threads from 1 upward with an atomic counter. Each Runnable is
 * wrapped in a TaskThread named with a fixed prefix plus that number, and the thread is handed
 * this factory, which carries the configured priority.
 */
package BriveVo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WebViewThreadFactory implements ThreadFactory {
    public final int threadPriority;
    public final AtomicInteger counter = new AtomicInteger(1);

    public WebViewThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // getAndIncrement keeps numbers unique when threads are created concurrently. The first
        // thread gets 1, then 2, and so on.
        int campaignId = counter.getAndIncrement();
        // The builder is presized to the 26-character prefix plus the number's digit count. For
        // example, thread 1 gives a capacity of 27.
        String name = TextBuild.appendIndex(campaignId, "AdWorker(WebViewStartup) #", new StringBuilder(String.valueOf(campaignId).length() + 26));
        return new TaskThread(this, r, name, r);
    }
}
