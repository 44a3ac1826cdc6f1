package BriveVo;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

/**
 * Coroutine body that enables or disables RescheduleReceiver. create captures the flag and
 * invokeSuspend applies it.
 */
public final class RescheduleContinuation extends SuspendBase implements BinaryOperation {
    public final Context appContext;
    public boolean shouldEnable;

    public RescheduleContinuation(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.appContext = context;
    }

    @Override 
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        RescheduleContinuation rescheduleContinuation = new RescheduleContinuation(this.appContext, continuation);
        rescheduleContinuation.shouldEnable = ((Boolean) obj).booleanValue();
        return rescheduleContinuation;
    }

    @Override 
    public final Object combine(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each call gets a fresh instance, so calls never share shouldEnable, and the body runs at
        // once.
        RescheduleContinuation rescheduleContinuation = (RescheduleContinuation) create((Continuation2) obj2, Boolean.valueOf(booleanValue));
        UnitResult unitResult = UnitResult.INSTANCE;
        rescheduleContinuation.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the component state changes.
        CommonUtils3.throwIfFailed(result);
        ComponentHelper.setComponentEnabled(this.appContext, RescheduleReceiver.class, this.shouldEnable);
        return UnitResult.INSTANCE;
    }
}
