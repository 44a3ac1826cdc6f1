/*
 * Stateless marker type with a shared INSTANCE. Every UnitValue equals every other, and all share
 * one hash code taken from the class, so instances can be used in place of one another.
 */
package BriveVo;

public final class UnitValue implements Cloneable {

  /** The shared value that functions with nothing to return give back. */
  public static final UnitValue INSTANCE = new UnitValue();

  public UnitValue() {}

  public final boolean isEqualType(Object obj) {
    return obj instanceof UnitValue;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof UnitValue && isEqualType(obj);
  }

  @Override
  public final int hashCode() {
    // A constant hash for the class keeps hashCode consistent with equals being true for all
    // instances.
    return UnitValue.class.hashCode();
  }

  @Override
  public final UnitValue clone() {
    try {
      return (UnitValue) super.clone();
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so Object.clone does not throw here in practice.
      Assertions.wrapInRuntime(e);
      return null;
    }
  }


}
