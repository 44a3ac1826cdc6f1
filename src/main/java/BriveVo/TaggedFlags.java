/*
 * Pairs a visible flag and an active flag with a type object whose kind depends on the
 * constructor: a new ArrayList, a ParsedRequest or a String.
 */
package BriveVo;

import java.util.ArrayList;

public final class TaggedFlags {
    public boolean active;
    public final Object type;
    public boolean visible;

    /**
     * Starts hidden and active, with an empty list as its type.
     */
    public TaggedFlags() {
        this.type = new ArrayList();
        this.visible = false;
        this.active = true;
    }

    public TaggedFlags(boolean z, boolean z2, ParsedRequest parsedRequest) {
        this.visible = z;
        this.active = z2;
        this.type = parsedRequest;
    }

    public TaggedFlags(String str, boolean z, boolean z2) {
        this.type = str;
        this.visible = z;
        this.active = z2;
    }
}
