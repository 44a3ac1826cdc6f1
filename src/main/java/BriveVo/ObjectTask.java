package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Continuation for owner.loadObject. Resumption passes null and 0, so values needed after
 * suspension must be kept in these fields.
 */
public final class ObjectTask extends ContinuationBase {
	public Object holder;
	public int index;
	public int count;
	public String[] values;
	public String label;
 	public final SuspendRepository owner;
 	public Object input;
 	public int state;
	public ObjectTask(SuspendRepository owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}  
 
    // Stores the resumed result, flags the resumption in the sign bit and re-enters the call.
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.input = paramObject;
        this.state |= 0x8000_0000;
        return this.owner.loadObject(null, 0, this);
    }  
}
