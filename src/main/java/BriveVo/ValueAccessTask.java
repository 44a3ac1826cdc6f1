package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Continuation for owner.accessValue; resumption passes null plus this object, so call state lives
 * here.
 */
public final class ValueAccessTask extends ContinuationBase {
 	public final SuspendRepository owner;
 	public Object saved;
 	public Object input;
 	public int state;
	public ValueAccessTask(SuspendRepository owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}  
 
    // Stores the resumed result, flags the resumption in the sign bit and re-enters the call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        state |= 0x8000_0000;
        return  owner.accessValue(null, this);
    }  
}
