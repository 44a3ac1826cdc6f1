/*
 * Records each event's lifecycle stage in one Bundle keyed by event name: started stores 1,
 * completed stores 2 and failed stores 3. A later mark overwrites the earlier code. The failure
 * parameter, begin, finish and updates record nothing.
 */
package BriveVo;

import android.os.Bundle;

public final class BundleStateRecorder implements PairWriter {
    public final Bundle bundle = new Bundle();

    @Override
    public final void begin() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final synchronized void markStarted(String eventName) {
        this.bundle.putInt(eventName, 1);
    }

    @Override
    public final synchronized void markFailed(String eventName, String param) {
        this.bundle.putInt(eventName, 3);
    }

    @Override
    public final synchronized void markCompleted(String eventName) {
        this.bundle.putInt(eventName, 2);
    }

    @Override
    public final void markUpdated(String eventName) {
    }

}
