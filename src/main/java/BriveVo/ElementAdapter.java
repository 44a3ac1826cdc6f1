/*
 * Wraps a ContextValue as a context element with one shared key, forwarding minusKey, get and plus
 * to ContextElements.
 */
package BriveVo;

public final class ElementAdapter
        implements Response {
    /**
     * Every instance reports this same key.
     */
    public static final IndexedKey KEY = new IndexedKey(26);

    public final ContextValue delegate;

    public ElementAdapter(ContextValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ParentContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final Response get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, BinaryOperation operation) {
        // A single element folds by applying the operation once, to the initial value and itself.
        return operation.apply(initial, this);
    }

    @Override
    public final ParentContext plus(ParentContext context) {
        return ContextElements.plus(this, context);
    }
}
