/*
 * Builds a fixed-size array of PooledThread workers that share one ThreadFactory. nextIndex starts
 * at zero and is not advanced here.
 */
package BriveVo;

import java.util.concurrent.ThreadFactory;

public final class ExecutorPool {

  public final PooledThread[] threads;

  public final int size;

  public long nextIndex;

  public ExecutorPool(int size, ThreadFactory threadFactory) {
    this.size = size;
    this.threads = new PooledThread[size];
    for (int i = 0; i < size; i++) {
      threads[i] = new PooledThread(threadFactory);
    }
  }

}
