package BriveVo;

import io.reactivex.internal.schedulers.NewThreadWorker;

import java.util.concurrent.ThreadFactory;

/**
 * Pool slot type; all thread behaviour comes from RxJava's NewThreadWorker with the given factory.
 */
public final class PooledThread extends NewThreadWorker {

  public PooledThread(ThreadFactory threadFactory) {
    super(threadFactory);
  }

}
