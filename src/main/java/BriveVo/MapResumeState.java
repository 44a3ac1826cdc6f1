/*
 * Resume frame for CheckoutController.process, with fields for an iterator, input and output maps,
 * a temporary value and a dispatcher that process can keep across suspensions. On resume it stores
 * the result in input, sets bit 31 of flags and calls process again with itself.
 */
package BriveVo;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;

public final class MapResumeState extends ContinuationBase {
    public Iterator entryIterator;
    public Map inputMap;
    public Map outputMap;
    public Object tempValue;
    public int flags;
    public Object input;
    public Object dispatcher;
    public final CheckoutController owner;

    public MapResumeState(CheckoutController checkoutController, Continuation parent) {
        super(parent);
        this.owner = checkoutController;
    }

    @Override // ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
