package BriveVo;

import com.google.firebase.components.Qualified;

import java.util.Objects;

/**
 * What a component provides, as DeviceUtils.validateComponentGraph matches providers to
 * dependencies: the interface, and whether it is provided as a set (many providers allowed).
 */
public final class ComponentKey {
    public final Qualified type;
    public final boolean isSet;

    public ComponentKey(Qualified type, boolean isSet) {
        this.type = type;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) obj;
        return other.type.equals(this.type) && other.isSet == this.isSet;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, isSet);
    }
}
