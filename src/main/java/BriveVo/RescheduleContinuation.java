/*
 * A two-argument suspend lambda that turns WorkManager's RescheduleReceiver component on or off
 * through PackageManagerHelper. create copies the Boolean argument into shouldEnable on a new
 * instance bound to the same Context. invoke builds that instance and runs invokeSuspend directly,
 * and invokeSuspend throws a failed incoming result before doing any work.
 */
package BriveVo;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RescheduleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public boolean shouldEnable;

    public RescheduleContinuation(Context context, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        RescheduleContinuation rescheduleContinuation = new RescheduleContinuation(this.appContext, continuation);
        // invokeSuspend reads shouldEnable, so it must be set here before the instance runs.
        rescheduleContinuation.shouldEnable = ((Boolean) obj).booleanValue();
        return rescheduleContinuation;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        RescheduleContinuation rescheduleContinuation = (RescheduleContinuation) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        rescheduleContinuation.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation was resumed with a failure, so the component state is left
        // unchanged.
        ResultKt.throwOnFailure(result);
        PackageManagerHelper.setComponentEnabled(this.appContext, RescheduleReceiver.class, this.shouldEnable);
        return Unit.INSTANCE;
    }
}
