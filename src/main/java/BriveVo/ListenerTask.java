package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Continuation for owner.loadListener, which takes only this object, so all resumption state must
 * live in these fields.
 */
public final class ListenerTask extends ContinuationBase {
	public Object input;
	public Object listener;
	public int state;
	public final SuspendRepository owner;

  public ListenerTask(SuspendRepository owner, Continuation completion) {
	super(completion);
	this.owner = owner;
}  
 
    // Stores the resumed result, flags the resumption in the sign bit and re-enters the call.
    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.input = paramObject;
        this.state |= 0x8000_0000;
        return this.owner.loadListener(this);
    }  
}
