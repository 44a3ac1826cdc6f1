package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Continuation for owner.accessIntArray; resumption passes null plus this object, so anything kept
 * must be in these fields.
 */
public final class IntArrayAccessTask extends ContinuationBase {
 	public final IntArraySource owner;
 	public int[] values;
 	public Object input;
 	public int state;
	public IntArrayAccessTask(IntArraySource owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}  
 
    // Stores the resumed result, flags the resumption in the sign bit and re-enters the call.
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.input = paramObject;
        this.state |= 0x8000_0000;
        return this.owner.accessIntArray(null, this);
    }  
}
