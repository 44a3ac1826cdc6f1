/*
 * Names each thread it creates "AdWorker(<prefix>) #n". The n comes from a per-factory counter
 * that starts at 1, so one factory's threads are numbered 1, 2, 3 in creation order. Both mode
 * values behave identically in the constructor and in newThread.
 */
package BriveVo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    /**
     * Atomic so that concurrent newThread calls each take a distinct number.
     */
    public final AtomicInteger counter;
    public final int mode;
    public final String namePrefix;

    public AdWorkerThreadFactory(String namePrefix, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.namePrefix = namePrefix;
                this.counter = new AtomicInteger(1);
                return;
            default:
                this.namePrefix = namePrefix;
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int mode = this.mode;
        String prefix = this.namePrefix;
        AtomicInteger atomicInteger = this.counter;
        switch (mode) {
            case 0: {
                int threadNumber = atomicInteger.getAndIncrement();
                // The fixed 12 counts the characters of "AdWorker(" and ") #". For example, with
                // prefix "io" and n = 7 the name is "AdWorker(io) #7".
                int capacity = Helpers.combineLength(12, String.valueOf(threadNumber).length(), prefix);
                return new Thread(runnable, new StringBuilder(capacity).append("AdWorker(").append(prefix).append(") #").append(threadNumber).toString());
            }
            default: {
                int threadNumber = atomicInteger.getAndIncrement();
                int capacity = Helpers.combineLength(12, String.valueOf(threadNumber).length(), prefix);
                return new Thread(runnable, new StringBuilder(capacity).append("AdWorker(").append(prefix).append(") #").append(threadNumber).toString());
            }
        }
    }
}
