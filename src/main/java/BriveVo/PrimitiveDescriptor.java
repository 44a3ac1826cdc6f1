/*
 * Describes a leaf schema element that has only a name and a kind and no fields. It reports a
 * field count of zero, is neither nullable nor a collection, has no annotations, and every
 * per-field accessor throws IllegalStateException. Two descriptors are equal when their names are
 * equal and their kinds match under CardUtils.nullSafeEquals.
 */
package BriveVo;

import java.util.List;

public final class PrimitiveDescriptor implements SchemaDescriptor {
    public final String name;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(final String name, final PrimitiveKind kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final CardUtils getKind() {
        return this.kind;
    }

    @Override
    public final int getFieldCount() {
        // With a count of zero, a loop over indexes 0 to count minus 1 never reaches the throwing
        // accessors below.
        return 0;
    }

    @Override
    public final String getFieldName(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final int indexOf(final String str) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final SchemaDescriptor getFieldDescriptor(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean isCollection() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getFieldAnnotations(final int n) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + this.name + ")";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PrimitiveDescriptor) {
                final PrimitiveDescriptor pri = (PrimitiveDescriptor) o;
                if (this.name.equals(pri.name) && CardUtils.nullSafeEquals(this.kind, pri.kind)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares. With a kind hash of 7 and a name hash
        // of 3 the result is 7 * 31 + 3 = 220. Both fields must be non-null here.
        return this.kind.hashCode() * 31 + this.name.hashCode();
    }
}
