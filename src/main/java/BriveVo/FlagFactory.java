package BriveVo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folding steps over a coroutine context's elements (AppUtil.mergeValues). Kind 2 tells whether
 * any element is a CopyableThreadContextElement; kinds 3 and 4 add each element to the result,
 * a copyable element as its copy for the new child coroutine.
 */
public final class FlagFactory implements Function2 {
    public final int kind;

    public FlagFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result, Object element) {
        switch (this.kind) {
            case 2:
                return (Boolean) result || element instanceof CopyableThreadContextElement;
            default:
                CoroutineContext.Element item = (CoroutineContext.Element) element;
                if (item instanceof CopyableThreadContextElement) {
                    item = ((CopyableThreadContextElement) item).copyForChild();
                }
                return ((CoroutineContext) result).plus(item);
        }
    }
}
