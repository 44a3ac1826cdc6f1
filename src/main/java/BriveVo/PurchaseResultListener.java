/*
 * Implements three callback roles in one object whose five untyped fields are cast according to
 * the role. For billing consume and acknowledge responses, the fields hold a billing client, three
 * strings and a countdown controller: the response code is emitted as an event, then posted to the
 * client's main handler. As a task continuation, they hold a fetch request, two Firebase
 * Installations tasks, a date and a map, and produce a further task.
 */
package BriveVo;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class PurchaseResultListener implements Continuation, ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final Object payload;

    public PurchaseResultListener(Object session, Object consent, Object cohort, Object uri, Object response) {
        this.owner = session;
        this.primary = consent;
        this.secondary = cohort;
        this.extra = uri;
        this.payload = response;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BillingClient2 billingClient = (BillingClient2) this.owner;
        String primaryText = (String) this.primary;
        String secondaryText = (String) this.secondary;
        String extraText = (String) this.extra;
        CountdownController onPurchase = (CountdownController) this.payload;
        int responseCode = billingResult.getResponseCode();
        // The consume event carries the "inapp" product type, where the acknowledge event passes
        // null in that slot.
        billingClient.emit(BillingEvent.of(responseCode, "consume", billingResult.getDebugMessage(), "inapp", primaryText, secondaryText, extraText));
        // Posting rather than calling inline makes the follow-up run on the main handler's thread.
        billingClient.mainHandler.post(new TaskRunnable(onPurchase, responseCode, 7));
    }

    @Override
    public Object then(Task task) {
        FetchRequest fetchRequest = (FetchRequest) this.owner;
        Task installationIdTask = (Task) this.primary;
        Task authTokenTask = (Task) this.secondary;
        Date date = (Date) this.extra;
        HashMap hashMap = (HashMap) this.payload;

        // Both tasks must have succeeded before their results are read; an unsuccessful one becomes a
        // failed task wrapping its exception.
        if (!installationIdTask.isSuccessful()) {
            // The installation ID is checked first, so if both tasks failed, only its exception is
            // reported.
            return FutureHelper.forException(new FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }

        if (!authTokenTask.isSuccessful()) {
            return FutureHelper.forException(new FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    authTokenTask.getException()));
        }

        String installationId = (String) installationIdTask.getResult();
        String authToken = ((InstallationToken) authTokenTask.getResult()).token;

        PendingTask fetchTask;
        try {
            TypedEntry entry = fetchRequest.fetch(installationId, authToken, date, hashMap);
            // With index 0 the entry's config is first stored asynchronously on the runner's
            // executor; any other index is returned at once as a completed task.
            if (entry.index == 0) {
                CachedTaskRunner runner = (CachedTaskRunner) fetchRequest.taskRunner;
                ConfigInfo configInfo = entry.target;
                Executor executor = runner.executor;
                PendingTask storeTask = FutureHelper.callAsync(new ExecutorTask(runner, 2, configInfo), executor)
                        .continueWithTask(executor, (Continuation) new ActionDispatcher(runner, 5, configInfo));
                // The last step runs on the fetch request's executor, so the returned task
                // completes only after the store chain finishes.
                fetchTask = storeTask.continueWithTask((Executor) fetchRequest.executor, (Continuation) new TaskDispatcher(10, entry));
            } else {
                fetchTask = FutureHelper.forResult(entry);
            }
        } catch (FirebaseRemoteConfigException e) {
            // A fetch failure becomes a failed task rather than a thrown exception, so callers
            // chaining on this continuation see it through the task.
            fetchTask = FutureHelper.forException(e);
        }

        return fetchTask;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingClient2 billingClient = (BillingClient2) this.owner;
        String primaryText = (String) this.primary;
        String secondaryText = (String) this.secondary;
        String extraText = (String) this.extra;
        CountdownController onPurchase = (CountdownController) this.payload;
        // Calling getClass throws NullPointerException here if the owner is null, before the
        // result is read.
        billingClient.getClass();
        int responseCode = billingResult.getResponseCode();
        billingClient.emit(BillingEvent.of(responseCode, "acknowledge", billingResult.getDebugMessage(), null, primaryText, secondaryText, extraText));
        // Same hand-off as for consume, with a different code passed to TaskRunnable.
        billingClient.mainHandler.post(new TaskRunnable(onPurchase, responseCode, 6));
    }
}
