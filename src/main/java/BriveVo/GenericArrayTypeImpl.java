/*
 * Represents an array type such as T[] for Gson's reflection code. It reports the component type
 * and gives Gson-compatible equality, hashing and printing. The kind chosen at construction only
 * decides whether the component is null-checked and canonicalized; every other method behaves the
 * same for either kind.
 */
package BriveVo;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final int kind;
    public final Type componentType;

    public GenericArrayTypeImpl(int i, Type type) {
        this.kind = i;
        // Kind 1 stores the type exactly as given, and that includes null. Any other kind rejects
        // null with a NullPointerException and stores GsonTypes' canonical form of the type.
        switch (i) {
            case 1:
                this.componentType = type;
                return;
            default:
                Objects.requireNonNull(type);
                this.componentType = com.google.gson.internal.GsonTypes.canonicalize(type);
                return;
        }
    }

    @Override
    public final Type getGenericComponentType() {
        switch (this.kind) {
            case 0:
            default:
                return this.componentType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof GenericArrayType) && com.google.gson.internal.GsonTypes.equals(this, (GenericArrayType) obj);
            default:
                return (obj instanceof GenericArrayType) && com.google.gson.internal.GsonTypes.equals(this, (GenericArrayType) obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.componentType.hashCode();
            default:
                return this.componentType.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Prints the component type followed by brackets; for example, a component of
                // String.class gives "java.lang.String[]".
                return com.google.gson.internal.GsonTypes.typeToString(this.componentType) + "[]";
            default:
                return com.google.gson.internal.GsonTypes.typeToString(this.componentType) + "[]";
        }
    }
}
