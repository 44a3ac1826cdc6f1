package BriveVo;

/**
 * The future of mapper applied to input's value, run as input's listener. A failed input fails
 * it with the same cause, and a cancelled input cancels it.
 */
public final class TransformingFuture extends AbstractTransform implements AdResult {
    public TransformingFuture(AdResult input, ValueMapper mapper) {
        super(input, mapper);
    }

    @Override
    public final Object applyFunction(Object mapper, Object value) {
        return ((ValueMapper) mapper).apply(value);
    }

    @Override
    public final void dispatchValue(Object value) {
        set(value);
    }
}
