package BriveVo;

import java.util.concurrent.ThreadFactory;

/**
 * Pool slot type; all thread behaviour comes from ThreadWorker with the given factory.
 */
public final class PooledThread extends ThreadWorker {

  public PooledThread(ThreadFactory threadFactory) {
    super(threadFactory);
  }

}
