package BriveVo;

import java.io.Serializable;
import java.util.Objects;

/**
 * An immutable value that may be absent (the Optional of Guava, which the app's ad code carries
 * a copy of): Absent.INSTANCE when there is none, PresentOptional when there is one.
 */
public abstract class OptionalValue implements Serializable {
    private static final long serialVersionUID = 0;

    public abstract boolean isPresent();

    /** The value; throws IllegalStateException when absent. */
    public abstract Object get();

    /** The value, or null when absent. */
    public abstract Object orNull();

    /**
     * Applies function to the value when present; an absent value stays absent. The function
     * must not return null.
     */
    public OptionalValue transform(ValueMapper function) {
        if (!isPresent()) return this;
        return new PresentOptional(Objects.requireNonNull(function.apply(get()),
                "the Function passed to Optional.transform() must not return null."));
    }
}
