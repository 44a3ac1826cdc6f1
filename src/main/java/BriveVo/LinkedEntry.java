/*
 * A map entry that also carries child/parent and next/previous links for chaining; its key is
 * fixed at construction and its value can be replaced.
 */
package BriveVo;

public final class LinkedEntry extends BaseEntry {
    public LinkedEntry child;
    public LinkedEntry next;
    public LinkedEntry parent;
    public LinkedEntry previous;
    public final Object key;
    public Object value;

    public LinkedEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object setValue(Object value) {
        Object object = this.value;
        this.value = value;
        return object;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
