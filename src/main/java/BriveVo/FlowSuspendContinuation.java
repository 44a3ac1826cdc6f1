/*
 * Carries one suspended call of the owner's resumeFlow. The public fields keep a saved value, a
 * mutex and the label, and invokeSuspend records the result and calls resumeFlow again with this
 * object.
 */
package BriveVo;

import kotlinx.coroutines.sync.Mutex;

public final class FlowSuspendContinuation extends ContinuationBase {

    public final SwitchingSuspendOwner owner;

    public Object result;

    public int label;

    public Object savedValue;

    public Mutex stateHolder;

    public FlowSuspendContinuation(SwitchingSuspendOwner owner, ContinuationBase completion) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // sign bit flags a resumed continuation
        this.label |= 0x80000000;

        return owner.resumeFlow(this);
    }
}
