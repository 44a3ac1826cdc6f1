/*
 * Resume frame for FlowController.execute: when resumed it records the result in input, sets the
 * top bit of flags and calls execute again with itself as the frame.
 */
package BriveVo;

import kotlin.coroutines.Continuation;

public final class ControllerResumeState extends ContinuationBase {
    public int flags;
    public final FlowController controller;

    public Object input;

    public ControllerResumeState(FlowController controller, Continuation parent) {
        super(parent);
        this.controller = controller;
    }

    @Override // ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Integer.MIN_VALUE is the sign bit, so this sets bit 31 and leaves the lower bits of
        // flags unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.controller.execute(null, this);
    }
}
