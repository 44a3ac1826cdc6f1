/*
 * Runs one of six suspending entry points on a SwitchingSuspendOwner, chosen by caseIndex, as a
 * two-argument Kotlin suspend lambda. invoke builds a fresh instance through create and starts it
 * with Unit. invokeSuspend then rethrows a failed result and calls the selected resumeAt method
 * once. When that method suspends, invokeSuspend passes the suspension marker back to the
 * coroutine machinery.
 */
package BriveVo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SwitchingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SwitchingSuspendOwner owner;

    /*
        0: resumeAt0    1: resumeAt1    2: resumeAt2
        3: resumeAt3    4: resumeAt4    5: resumeAtDefault
    */
    public final int caseIndex;

    /**
     * Stays 0 until the owner's method has been called, then becomes 1; a later resume sees 1 and
     * skips the call.
     */
    public int label;

    public SwitchingSuspendLambda(SwitchingSuspendOwner owner, Continuation completion, int caseIndex) {

        // The arity of 2 matches the Function2 interface.
        super(2, completion);

        this.caseIndex = caseIndex;

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        int caseIndex = this.caseIndex;

        Object outcome = Unit.INSTANCE;

        SwitchingSuspendOwner owner = this.owner;

        // Each owner result is compared with this by identity to tell suspension apart from
        // completion.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (caseIndex) {

            case 0: {

                // Throws the carried exception if the coroutine was resumed with a failure, before
                // any owner call.
                ResultKt.throwOnFailure(result);

                // Only the first run calls the owner. When resumed after a suspension, label is
                // already 1 and Unit is returned, so the owner's method is not entered twice from
                // here.
                if ((this.label == 0)) {

                     this.label=1;

                     // Any return value other than the suspension marker is replaced by Unit.
                     if (owner.resumeAt0(this) == suspended) outcome=suspended;
                }

                return outcome;
            }

            case 1: {

                ResultKt.throwOnFailure(result);

                if ((this.label == 0)) {

                     this.label=1;

                     if (owner.resumeAt1(this) == suspended) outcome=suspended;
                }

                return outcome;
            }

            case 2: {

                ResultKt.throwOnFailure(result);

                if ((this.label == 0)) {

                     this.label=1;

                     if (owner.resumeAt2(this) == suspended) outcome=suspended;
                }

                return outcome;
            }

            case 3: {

                ResultKt.throwOnFailure(result);

                if ((this.label == 0)) {

                     this.label=1;

                     if (owner.resumeAt3(this) == suspended) outcome=suspended;
                }

                return outcome;
            }

            case 4: {

                ResultKt.throwOnFailure(result);

                if ((this.label == 0)) {

                     this.label=1;

                     if (owner.resumeAt4(this) == suspended) outcome=suspended;
                }

                return outcome;
            }

            // Every caseIndex outside 0 to 4 lands here and calls resumeAtDefault.
            default: {

                ResultKt.throwOnFailure(result);

                if ((this.label == 0)) {

                     this.label=1;

                     if (owner.resumeAtDefault(this) == suspended) outcome=suspended;
                }

                return outcome;
            }
        }
    }

    /**
     * The second argument is the caller's continuation, and the first goes only to create. Each
     * call therefore starts a new coroutine instead of reusing this instance's label.
     */
    @Override
    public final Object invoke(Object value, Object result) {

        int caseIndex = this.caseIndex;

        var unit = Unit.INSTANCE;

        Object r = value;

        Continuation completion = (Continuation) result;

        switch (caseIndex) {

            case 0: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }

            case 1: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }

            case 2: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }

            case 3: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }

            case 4: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }

            default: { return ((SwitchingSuspendLambda) create(r, completion)).invokeSuspend(unit); }
        }
    }

    /**
     * The new instance keeps only owner, completion and case; value is not stored. A caseIndex of
     * 7 takes the default branch and yields an instance with 5, which still dispatches to
     * resumeAtDefault.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {

        int caseIndex = this.caseIndex;

        SwitchingSuspendOwner owner = this.owner;

        switch (caseIndex) {

            case 0: { return new SwitchingSuspendLambda(owner, completion, 0); }

            case 1: { return new SwitchingSuspendLambda(owner, completion, 1); }

            case 2: { return new SwitchingSuspendLambda(owner, completion, 2); }

            case 3: { return new SwitchingSuspendLambda(owner, completion, 3); }

            case 4: { return new SwitchingSuspendLambda(owner, completion, 4); }

            default: { return new SwitchingSuspendLambda(owner, completion, 5); }
        }
    }
}
