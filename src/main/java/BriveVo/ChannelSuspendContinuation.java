/*
 * Carries one suspended call of the owner's resumeAt0. The public fields hold the saved mutex,
 * long and label, and invokeSuspend stores the resumed result and re-enters resumeAt0 with this
 * same object.
 */
package BriveVo;

import kotlinx.coroutines.sync.Mutex;

public final class ChannelSuspendContinuation extends ContinuationBase {

    public final SwitchingSuspendOwner owner;

    public Object result;

    public int label;

    public Mutex stateHolder;

    public long savedLong;

    public ChannelSuspendContinuation(SwitchingSuspendOwner owner, ContinuationBase completion) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // sign bit flags a resumed continuation
        this.label |= 0x80000000;

        return owner.resumeAt0(this);
    }
}
