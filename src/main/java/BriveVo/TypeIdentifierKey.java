/*
 * Key that combines a class with an object identifier. Two keys are equal when both fields are
 * equal, the hash comes from both, and it prints as the simple class name followed by the
 * identifier.
 */
package BriveVo;

import java.util.Objects;

public final class TypeIdentifierKey {
  public final Class type;
  public final com.google.crypto.tink.util.Bytes objectIdentifier;

  public TypeIdentifierKey(Class type, com.google.crypto.tink.util.Bytes objectIdentifier) {
    this.type = type;
    this.objectIdentifier = objectIdentifier;
  }

  @Override
  public final boolean equals(Object o) {
    // Also returns false for null. If the other key's fields are null, the equals calls throw
    // NullPointerException.
    if (!(o instanceof TypeIdentifierKey)) {
      return false;
    }
    TypeIdentifierKey that = (TypeIdentifierKey) o;
    return that.type.equals(type) && that.objectIdentifier.equals(objectIdentifier);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(type, objectIdentifier);
  }

  @Override
  public final String toString() {
    String typeSimpleName = type.getSimpleName();
    String typeObjectIdentifier = String.valueOf(objectIdentifier);
    // The builder capacity is the two lengths plus 21, the length of the separator text.
    return StringUtils.appendAll(new StringBuilder(typeSimpleName.length() + 21 + typeObjectIdentifier.length()), typeSimpleName, ", object identifier: ", typeObjectIdentifier);
  }
}
