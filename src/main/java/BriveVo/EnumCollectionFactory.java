/*
 * Builds the empty enum-keyed collection that a JSON reader then fills. Variant 0 gives an EnumSet
 * and any other variant gives an EnumMap, each keyed by the enum class taken from the first type
 * argument of the stored generic type. A JsonIOException is thrown when that class cannot be
 * found.
 */
package BriveVo;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ObjectFactory {

    public final int variant;
    public final Type type;

    public EnumCollectionFactory(int variant, Type type) {
        this.variant = variant;
        this.type = type;
    }

    @Override
    public final Object createCollection() {
        int variant = this.variant;
        Type type = this.type;
        switch (variant) {
            case 0:
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                // For EnumSet<Level> the first type argument is Level.class, so noneOf returns an
                // empty set ready for elements; a wildcard or type-variable argument is not a
                // Class and falls through to the exception.
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return EnumSet.noneOf((Class) type2);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type);
            default:
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type);
                }
                // Only the key type is read for an EnumMap; the value type argument is ignored.
                Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type3 instanceof Class) {
                    return new EnumMap((Class) type3);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type);
        }
    }
}
