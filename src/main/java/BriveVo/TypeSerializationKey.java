/*
 * Key that combines a class with its serialization class. Two keys are equal when both classes are
 * equal, the hash comes from both, and it prints both simple names.
 */
package BriveVo;

import java.util.Objects;

public final class TypeSerializationKey {
  public final Class type;
  public final Class serializationType;

  public TypeSerializationKey(Class type, Class serializationType) {
    this.type = type;
    this.serializationType = serializationType;
  }

  @Override
  public final boolean equals(Object o) {
    // Also returns false for null. If the other key's classes are null, the equals calls throw
    // NullPointerException.
    if (!(o instanceof TypeSerializationKey)) {
      return false;
    }
    TypeSerializationKey that = (TypeSerializationKey) o;
    return that.type.equals(type) && that.serializationType.equals(serializationType);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(type, serializationType);
  }

  @Override
  public final String toString() {
    String typeSimpleName = type.getSimpleName();
    String typeSerializationSimpleName = serializationType.getSimpleName();
    // The builder capacity is the two name lengths plus 26, the length of the separator text.
    return StringUtils.appendAll(new StringBuilder(typeSimpleName.length() + 26 + typeSerializationSimpleName.length()), typeSimpleName, " with serialization type: ", typeSerializationSimpleName);
  }
}
