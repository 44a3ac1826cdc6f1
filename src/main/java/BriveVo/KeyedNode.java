/*
 * Base coroutine context element whose key is fixed at construction. minusKey, get and plus use
 * Kotlin's default element logic, which compares against that key.
 */
package BriveVo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class KeyedNode implements CoroutineContext.Element {
    
    public final CoroutineContext.Key key;
    

    public KeyedNode(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final Object fold(Object value, Function2 operation) {
        // A single element folds by applying the operation once, to the initial value and itself.
        return operation.invoke(value, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
