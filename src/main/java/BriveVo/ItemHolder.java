/*
 * Holds one untyped ArrayList, created empty, that callers fill through the public field.
 */
package BriveVo;

import java.util.ArrayList;

public final class ItemHolder {

    public final ArrayList items;

    public ItemHolder() {
        this.items = new ArrayList();
    }
}
