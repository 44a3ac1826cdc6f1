/*
 * Holds a present value for the OptionalValue type. get and orNull both return it, isPresent is
 * always true, and transform maps it into a new present value.
 */
package BriveVo;

public final class PresentOptional extends OptionalValue {

  public final Object value;

  public PresentOptional(Object value) {
    this.value = value;
  }

  @Override
  public final Object get() {
    return value;
  }

  @Override
  public final boolean isPresent() {
    return true;
  }

  @Override
  public final Object orNull() {
    return value;
  }

  @Override
  public final OptionalValue transform(ValueMapper function) {
    Object result = function.apply(value);
    // A mapper that returns null makes this throw NullPointerException with the message below,
    // rather than yielding an empty optional.
    java.util.Objects.requireNonNull(
        result, "the Function passed to Optional.transform() must not return null.");
    return new PresentOptional(result);
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof PresentOptional) {
      PresentOptional other = (PresentOptional) object;
      // Held values are compared with equals, so two wrappers of equal values are equal.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 0x598df91c + value.hashCode();
  }

  @Override
  public final String toString() {
    return "Optional.of(" + value + ")";
  }

}
