/*
 * Carries one suspended call of the owner's resumeTag. The public fields save a mutex, a long, a
 * string tag and the label, and invokeSuspend records the result and calls resumeTag(null, this)
 * to continue.
 */
package BriveVo;

import kotlinx.coroutines.sync.Mutex;

public final class TagSuspendContinuation extends ContinuationBase {

    public final SwitchingSuspendOwner owner;

    public Object result;

    public int label;

    public Mutex stateHolder;

    public long savedLong;

    public String tag;

    public TagSuspendContinuation(SwitchingSuspendOwner owner, ContinuationBase completion) {

        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // sign bit flags a resumed continuation
        this.label |= 0x80000000;

        return owner.resumeTag(null, this);
    }
}
