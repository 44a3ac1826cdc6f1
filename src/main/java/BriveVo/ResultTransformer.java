/*
 * Backs three callback interfaces (task continuation, mapping function and success continuation)
 * with one class. The kind code chosen at construction picks each method's branch, and the stored
 * string argument feeds whichever branch runs. Kinds without their own case fall to each method's
 * default branch.
 */
package BriveVo;
import com.google.firebase.messaging.TopicOperation;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

public final class ResultTransformer implements Continuation, BiMapper, SuccessContinuation {
    public final String argument;
    public final int kind;

    /**
     * Fixes kind 4, which reaches the default branch of all three methods.
     */
    public ResultTransformer(TaskFailures source, String str) {
        this.kind = 4;

        this.argument = str;
    }

    public ResultTransformer(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }


    /**
     * Kind 3 accepts a successful, non-empty result only if it ends with argument: "abc-123" with
     * argument "123" returns "123". Anything else is thrown as an ExecutionException. Other kinds
     * return a completed task of (result, argument) or a failed task carrying the source
     * exception.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3:
                if (!task.isSuccessful()) {
                    throw sneakyThrow(new ExecutionException(task.getException()));
                }
                String s = (String) task.getResult();
                if (!TextUtils.isEmpty(s) && s.endsWith(this.argument)) {
                    return this.argument;
                }
                throw sneakyThrow(new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!")));
            default:
                return task.isSuccessful() ? FutureHelper.forResult(new Pair<>((String) task.getResult(), this.argument)) : FutureHelper.forException(task.getException());
        }
    }

    /**
     * Every kind edits a mutable copy of the preferences and wraps it with code 2. Kind 5 stores a
     * null argument as "". The default branch writes the argument to addressInfo as is, null
     * included.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                PreferenceEditor prefs = ((PreferenceEditor) obj).toMutable();
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                prefs.add(new PreferenceEntry(this.argument));
                return new PreferenceUpdate(2, prefs);

            case 5:
                PreferenceEditor prefs5 = ((PreferenceEditor) obj).toMutable();
                prefs5.set(TownLocationStore.gpsOutsideTaiwanTownId, this.argument != null ? this.argument : "");
                return new PreferenceUpdate(2, prefs5);
            default:
                PreferenceEditor prefsDefault = ((PreferenceEditor) obj).toMutable();
                prefsDefault.set(TownLocationStore.addressInfo, this.argument);
                return new PreferenceUpdate(2, prefsDefault);

        }
    }

    /**
     * Kind 1 queues an "S" topic operation for the argument and every other kind a "U" one. sync()
     * is called after queuing, and the pending task for that operation is returned.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.kind) {
            case 1:
                TopicQueue secureIdentity = (TopicQueue) obj;
                PendingTask subscription = secureIdentity.addOperation(new TopicOperation("S", this.argument));
                secureIdentity.sync();
                return subscription;
            default:

                TopicQueue secureIdentity2 = (TopicQueue) obj;
                PendingTask secureIdentity3 = secureIdentity2.addOperation(new TopicOperation("U", this.argument));
                secureIdentity2.sync();
                return secureIdentity3;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
