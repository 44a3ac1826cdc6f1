/*
 * When run, registers an activity-result launcher under a per-request key and publishes it through
 * the shared atomic reference, so code holding that reference can use the launcher after this task
 * executes. The key, the registering activity and the callbacks all come from the objects handed
 * to the constructor.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestLaunchTask extends RequestTask {
    public final SettingsFragment fragment;
    public final BufferFetcher bufferFetcher;
    public final AtomicReference launcherReference;
    public final ResultCallbackHolder resultCallbackHolder;
    public final ActivityResultCallback activityResultCallback;

    public RequestLaunchTask(SettingsFragment fragment, BufferFetcher bufferFetcher, AtomicReference atomicReference, ResultCallbackHolder resultCallbackHolder, ActivityResultCallback activityResultCallback) {
        this.fragment = fragment;
        this.bufferFetcher = bufferFetcher;
        this.launcherReference = atomicReference;
        this.resultCallbackHolder = resultCallbackHolder;
        this.activityResultCallback = activityResultCallback;
    }

    @Override
    public final void run() {
        androidx.fragment.app.II fragment = this.fragment;
        // getAndIncrement gives each run a distinct key for the fragment, so repeated requests do
        // not collide on registration.
        String key = "fragment_" + fragment.lIll + "_rq#" + fragment.IIIIll.getAndIncrement();
        androidx.fragment.app.II fragment2 = (SettingsFragment) this.bufferFetcher.target;
        IterationRow iterationRow = fragment2.IlIIl;
        // Register with the host's activity when there is a host, otherwise with the fragment's activity
        ResultLauncher launcher = (iterationRow != null ? iterationRow.activity : fragment2.lIIlI()).IIIlI.lI(key, fragment, this.resultCallbackHolder, this.activityResultCallback);
        this.launcherReference.set(launcher);
    }
}
