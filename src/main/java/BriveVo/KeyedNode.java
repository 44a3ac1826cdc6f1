package BriveVo;

public abstract class KeyedNode implements Response {
    
    public final ContextKey key;
    

    public KeyedNode(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextChain prepend(ContextKey key) {
        return FutureHelper.prependKey(this, key);
    }

    @Override
    public Response append(ContextKey key) {
        return FutureHelper.appendKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object accept(Object value, BinaryOperation operation) {
        return operation.combine(value, this);
    }

    @Override
    public final ContextChain merge(ContextChain context) {
        return FutureHelper.mergeContext(this, context);
    }
}
