// Stand-in for Tink's parser index (serialization class and object identifier) (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

import java.util.Objects;

public final class ParserIndex {
    public final Class serializationClass;
    public final ObjectIdentifier identifier;

    public ParserIndex(Class serializationClass, ObjectIdentifier identifier) {
        this.serializationClass = serializationClass;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParserIndex && serializationClass.equals(((ParserIndex) o).serializationClass)
                && identifier.equals(((ParserIndex) o).identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, identifier);
    }
}
