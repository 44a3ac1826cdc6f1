/*
 * A single context element that carries one key and its value. Lookups, removal by key and joining
 * with another chain all delegate to Helpers, while fold hands this entry to the supplied
 * operation.
 */
package BriveVo;

public final class KeyedEntry implements ContextElement {

    public final ContextKey key;
    public final ContextValue value;

    public KeyedEntry(ContextKey key, ContextValue value) {
        // Fails at once with a NullPointerException when value is null, before any field is set.
        value.getClass();
        this.key = key;
        this.value = value;
    }

    @Override
    public final ContextChain lookupPrevious(ContextKey key) {
        return Helpers.elementFor(this, key);
    }

    @Override
    public final ContextElement lookupNext(ContextKey key) {
        return Helpers.withoutKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object obj, FoldOperation operation) {
        return operation.combine(obj, this);
    }

    @Override
    public final ContextChain attach(ContextChain context) {
        return Helpers.append(this, context);
    }
}
