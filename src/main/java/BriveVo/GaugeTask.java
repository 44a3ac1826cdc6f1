package BriveVo;

import com.google.firebase.perf.session.gauges.GaugeManager;

/**
 * Runnable that forwards the stored trace and process state to one of two GaugeManager
 * callbacks, chosen by the type given at construction.
 */
public final class GaugeTask implements Runnable {

  public final GaugeManager manager;

  public final String trace;

  public final ApplicationProcessState applicationProcessState;

  public final int type;

  /**
   * The type value picks the callback once. It cannot change after construction.
   */
  public GaugeTask(
          GaugeManager manager,
          String traceId,
          ApplicationProcessState appState,
          int i) {
    this.type = i;
    this.manager = manager;
    this.trace = traceId;
    this.applicationProcessState = appState;
  }

  @Override
  public final void run() {
    // Type 0 runs the first GaugeManager callback. Every other value, not only 1, falls through to
    // the second.
    switch (this.type) {
      case 0:
        GaugeManager.lI(this.manager, this.trace, this.applicationProcessState);
        return;
      default:
        GaugeManager.l(this.manager, this.trace, this.applicationProcessState);
        return;
    }
  }
}
