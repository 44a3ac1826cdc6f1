/*
 * Turns ad lifecycle callbacks into one-shot notifications whose behavior depends on
 * config.formatType. The started flag is shared by onStarted, onEvent and onReset, so
 * callback.notifyEvent fires at most once per handler, from whichever path reaches it first;
 * failed guards renderer.notifyEvent and finished guards the ACTIVE dispatch to the loader.
 * compareAndSet keeps each guard one-shot across threads.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StateChangeHandler
implements AdLifecycleListener, AdTimerListener, AdStateListener
{
  public final AdLoadListener2 callback;

  public final AdErrorCallback renderer;

  public final AdConfig2 config;

  public final AtomicBoolean started = new AtomicBoolean();

  public final AtomicBoolean finished = new AtomicBoolean();

  public final AtomicBoolean failed = new AtomicBoolean();

  public final AdEventLoader loader;

  public StateChangeHandler(
          AdConfig2 config,
          AdLoadListener2 callback,
          AdEventLoader loader,
          AdErrorCallback renderer
  ) {
    this.config = config;
    this.callback = callback;
    this.loader = loader;
    this.renderer = renderer;
  }

  @Override
  public final void onStarted() {
  if (this.config.formatType == 4 && this.started.compareAndSet(false, true)) {
    this.callback.notifyEvent();
  }
  }

  @Override
  public final void onStopped() {
  }

  @Override
  public final void onEvent(AdEvent2 event) {
  if (this.config.formatType == 1) {
    // Format 1 notifies the callback on the first active event; format 4 sends its first active
    // event to the renderer instead, since its callback comes from onStarted.
    if (event.active && this.started.compareAndSet(false, true)) {
      this.callback.notifyEvent();
    }
  } else if (this.config.formatType == 4 && event.active && this.failed.compareAndSet(false, true)) {
    this.renderer.notifyEvent();
  }

  // Every format dispatches ACTIVE once, on the first active event, holding the loader's monitor
  // during the call.
  if (event.active && this.finished.compareAndSet(false, true)) {
    AdStateMachine machine = this.loader;
    synchronized (machine) {
      machine.dispatch(AdEventCode.ACTIVE);
    }
  }
  }

  @Override
  public final synchronized void onReset() {
  // Formats other than 1 and 4 notify the callback on reset instead.
  if (this.config.formatType != 1 && this.config.formatType != 4) {
    if (this.started.compareAndSet(false, true)) {
      this.callback.notifyEvent();
    }
  }
  }
}
