package BriveVo;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Serialized form of EnumSetView: the wrapped EnumSet, read back as a new view over a copy.
 */
public final class EnumSetSerializedForm implements Serializable {
    private static final long serialVersionUID = 0;
    public final EnumSet set;

    public EnumSetSerializedForm(EnumSet set) {
        this.set = set;
    }

    public Object readResolve() {
        return new EnumSetView(this.set.clone());
    }
}
