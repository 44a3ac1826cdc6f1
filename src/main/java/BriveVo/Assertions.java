/*
 * Holds throw helpers, a Task continuation that turns a finished registration Bundle into a
 * string, and a preference mapper over TownLocationStore keys. The continuation checks the task's
 * state under its lock, then returns registration_id or unregistered, and otherwise throws an
 * undeclared IOException through rethrowUnchecked. The mapper's kind, fixed at construction, picks
 * one branch. Reads return a value, with unset keys mostly mapped to false, 0.0 or "". Writes edit
 * the editor from toMutable and return it wrapped in a PreferenceUpdate with code 2.
 */
package BriveVo;

import android.os.Bundle;

import com.esotericsoftware.kryo.KryoException;
import com.android.volley.Request;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class Assertions implements Continuation, BiMapper {
    /**
     * Only apply reads this. Values 12 to 27 pick a branch, and any other value reads the manual
     * mode flag.
     */
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    /**
     * The request is not kept; kind 0 falls to apply's default branch.
     */
    public Assertions(Request action) {
        this.kind = 0;
    }

    /**
     * The message is the builder's text with the index appended, so a builder holding "Index: "
     * and an index of 5 give "Index: 5".
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder suffix) {
        throw new IndexOutOfBoundsException(suffix.append(index).toString());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Callers see T as RuntimeException, so the cast never fails and the original throwable,
        // such as an IOException, propagates unchanged.
        throw (T) th;
    }

    public static void wrapInRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIllegalArgument(Object obj, String expected) {
        throw new IllegalArgumentException(expected + obj);
    }

    public static void throwIllegalArgumentQuoted(Object received, String str) {
        // A closing double quote follows the received value.
        throw new IllegalArgumentException(str + received + '"');
    }

    public static void throwUnsupported(String override) {
        throw new UnsupportedOperationException(override);
    }

    public static void throwKryoRequired(int i, int optimal, String str) {
        // For example, i 3 and optimal 8 give str followed by "3, required: 8".
        throw new KryoException(str + i + ", required: " + optimal);
    }

    public static void throwIoException(String message) {
        // The IOException escapes undeclared, so callers need no throws clause.
        throw rethrowUnchecked(new IOException(message));
    }

    public static void throwIllegalStateQuoted(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalArgumentFloat(String override, float width) {
        throw new IllegalArgumentException(override + width);
    }

    public static void throwRuntime(Object msg, String expected) {
        throw new RuntimeException(expected + msg);
    }

    @Override // Continuation
    public Object then(Task data) {
        Task task = data;
        Object value;
        synchronized (task) {
            // Calling this on an unfinished task raises IllegalStateException.
            Preconditions.checkState(task.isComplete(), "Task is not yet complete");
            if (task.isCanceled()) {
                throw new CancellationException("Task is already canceled.");
            }
            Exception exception = task.getException();
            // An IOException is rethrown unchanged, and any other failure is wrapped in
            // RuntimeExecutionException. A cancelled task gives CancellationException before
            // either check.
            if (IOException.class.isInstance(exception)) {
                throw rethrowUnchecked(IOException.class.cast(exception));
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            // Only the state checks and the result read happen under the lock; the bundle is
            // inspected after the lock is released.
            value = task.getResult();
        }
        Bundle result = (Bundle) value;
        // Keys are tried in order: registration_id wins over unregistered, and either one wins
        // over error.
        if (result != null) {
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            // The error value "RST" is reported as INSTANCE_ID_RESET; any other error text becomes
            // the IOException message as is.
            if ("RST".equals(error)) {
                throwIoException("INSTANCE_ID_RESET");
            } else if (error != null) {
                throwIoException(error);
            } else {
                result.toString();
                new Throwable();
                // A bundle with none of the three keys is treated like a missing bundle.
                throwIoException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throwIoException("SERVICE_NOT_AVAILABLE");
        }
        // Not reached, because each branch above either returns or throws.
        return null;
    }

    // Each kind reads or updates one of the town location preferences.
    @Override // BiMapper
    public Object apply(Object store) {
        int i = this.kind;
        PreferenceEditor preferences = (PreferenceEditor) store;
        switch (i) {
            case 12: {
                Boolean bool = (Boolean) preferences.get(TownLocationStore.autoEnabled);
                // An unset auto flag reads as false.
                return bool != null ? bool.booleanValue() : false;
            }
            case 13: {
                Boolean bool = (Boolean) preferences.get(TownLocationStore.autoEnabled);
                // Reads the auto town when auto mode is on, and the selected town otherwise.
                // An unset town gives "".
                String str = (String) preferences.get(bool != null && bool.booleanValue() ? TownLocationStore.lastGpsTownInfo : TownLocationStore.lastManualTownInfo);
                return str == null ? "" : str;
            }
            case 14: {
                Boolean bool = (Boolean) preferences.get(TownLocationStore.hasConfiguredAutoMode);
                return bool != null ? bool.booleanValue() : false;
            }
            case 15:
                // Unlike case 13, an unset value returns null here.
                return (String) preferences.get(TownLocationStore.gpsOutsideTaiwanTownId);
            case 16: {
                PreferenceEditor editor = preferences.toMutable();
                // Marks manual mode as configured; cases 17 and 21 set their flags the same way.
                editor.set(TownLocationStore.hasConfiguredManualMode, Boolean.TRUE);
                return new PreferenceUpdate(2, editor);
            }
            case 17: {
                PreferenceEditor editor = preferences.toMutable();
                editor.set(TownLocationStore.hasConfiguredAutoMode, Boolean.TRUE);
                return new PreferenceUpdate(2, editor);
            }
            case 18: {
                Double dbl = (Double) preferences.get(TownLocationStore.lastLatitude);
                // An unset latitude reads as 0.0, as does an unset longitude in case 20.
                return dbl != null ? dbl.doubleValue() : 0.0d;
            }
            case 19:
                // Returns null when no GPS town time is stored.
                return (Long) preferences.get(TownLocationStore.lastGpsTownInfoTime);
            case 20: {
                Double dbl = (Double) preferences.get(TownLocationStore.lastLongitude);
                return dbl != null ? dbl.doubleValue() : 0.0d;
            }
            case 21: {
                PreferenceEditor editor = preferences.toMutable();
                editor.set(TownLocationStore.onboardingDismissed, Boolean.TRUE);
                return new PreferenceUpdate(2, editor);
            }
            case 22:
                return (String) preferences.get(TownLocationStore.lastManualTownInfo);
            case 23: {
                String str = (String) preferences.get(TownLocationStore.currentTownInfoCache);
                String str2 = (String) preferences.get(TownLocationStore.lastGpsTownInfo);
                // True only when the cached town is non-empty and equals the GPS town. "A" and "A"
                // give true, "" and "" give false, and a null GPS town gives false.
                return str != null && !str.isEmpty() && str.equals(str2);
            }
            case 24: {
                PreferenceEditor editor = preferences.toMutable();
                // The GPS town and its time are removed together in one update.
                editor.remove(TownLocationStore.lastGpsTownInfo);
                editor.remove(TownLocationStore.lastGpsTownInfoTime);
                return new PreferenceUpdate(2, editor);
            }
            case 25:
                return (String) preferences.get(TownLocationStore.lastGpsTownInfo);
            case 26: {
                Double dBl = (Double) preferences.get(TownLocationStore.lastGpsLatitude);
                Double dBl2 = (Double) preferences.get(TownLocationStore.lastGpsLongitude);
                // Returns {latitude, longitude} from the GPS keys, each 0.0 when unset.
                return new double[]{dBl != null ? dBl.doubleValue() : 0.0d, dBl2 != null ? dBl2.doubleValue() : 0.0d};
            }
            case 27: {
                PreferenceEditor editor = preferences.toMutable();
                editor.remove(TownLocationStore.lastManualTownInfo);
                // Only the manual town is removed; the manual mode flag stays.
                return new PreferenceUpdate(2, editor);
            }
            default: {
                Boolean bool = (Boolean) preferences.get(TownLocationStore.hasConfiguredManualMode);
                // Any kind outside 12 to 27 lands here, and an unset manual mode flag reads as
                // false.
                return bool != null ? bool.booleanValue() : false;
            }
        }
    }
}
