/*
 * Runnable whose kind, fixed at construction, picks one of three jobs for its untyped payload.
 * Kind 0 takes a ConfigProvider and checks its settings; if the app is eligible, it notifies the
 * registrar callback and starts a RegistrarTask on a new thread, otherwise it logs. Kind 1 counts
 * down a CountdownTask under its lock. Any other kind notifies and drains every pending
 * DispatchEntry of a DispatchContainer.
 */
package BriveVo;

import java.util.Iterator;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    public BackgroundTask(final int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConfigProvider service = (ConfigProvider) payload;
                var registrationLock = service.settings;
                var triggerIdentifier = service.registrar;
                ConfigProvider.checkSettings(registrationLock);
                registrationLock.checkInitialized();
                // Only an eligibility of exactly 1 starts registration; any other value just
                // writes a debug log line.
                if (registrationLock.getEligibility() == 1L) {
                    ConfigProvider.checkRegistrar(triggerIdentifier);
                    triggerIdentifier.checkInitialized();
                    TriggerCallback callback = triggerIdentifier.callback;
                    if (callback != null) {
                        callback.onRegister();
                    }
                    ConfigProvider.checkRegistrar(triggerIdentifier);
                    RegistrarTask registrationRunnable = new RegistrarTask(triggerIdentifier,3);
                    // Registration runs on a fresh thread, so run returns without waiting for it.
                    new Thread(registrationRunnable).start();
                } else {
                    var logger = service.logger;
                    ConfigProvider.checkLogger(logger);
                    logger.debugLogger.log("registerTrigger called but app not eligible");
                }
                break;
            case 1:
                CountdownTask latchTemplate = (CountdownTask) payload;
                Object monitorObject = latchTemplate.lock;
               synchronized (monitorObject)
                {
                    // Each run lowers remaining by one unless the latch has finished. Reaching 0
                    // completes it, and going below 0 stores an IllegalStateException as its
                    // failure instead; e.g. remaining 1 becomes 0 and completes.
                    if (!latchTemplate.finished) {
                        if ((latchTemplate.remaining += -1) <= 0) {
                            if (latchTemplate.remaining < 0) {
                                var unified = new IllegalStateException();
                               synchronized (monitorObject) {
                                    latchTemplate.failure = unified;
                                }
                            } else {
                                latchTemplate.complete();
                            }
                        }
                    }
                }

                break;
            default:
                DispatchContainer dispatchContainer = (DispatchContainer) payload;
              Iterator iterator = dispatchContainer.pending.values().iterator();
                var iteration00 = iterator;
                while (iteration00.hasNext()) {
                        DispatchEntry dispatchEntry = (DispatchEntry) iteration00.next();
                        dispatchEntry.notifyState(4);
                        // Removing through the iterator empties the pending map as it goes, after
                        // each entry is given state 4.
                        iteration00.remove();
                    }
                break;
        }
    }

}
