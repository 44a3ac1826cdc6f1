package BriveVo;

import java.util.concurrent.ThreadFactory;

/**
 * Simple thread factory to name threads and optionally mark them as daemon.
 */
public final class DaemonThreadFactory implements ThreadFactory {

  public final String threadName;
  public final boolean daemon;

  public DaemonThreadFactory(String threadName, boolean daemon) {
    this.threadName = threadName;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable r) {
    // Every thread gets the same name; daemon threads do not keep the JVM alive.
    Thread thread = new Thread(r, threadName);

    thread.setDaemon(daemon);
    return thread;
  }
}
