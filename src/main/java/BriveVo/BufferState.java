/*
 * Holds bookkeeping for one owner widget: the owner, capacity and circular flag are fixed at
 * construction, while the slot references, item list, counters, weight and four flags are public
 * and are read and written directly by other code.
 */
package BriveVo;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class BufferState {

    public final ConstraintWidget owner;

    public final int capacity;

    public final boolean circular;

    public ConstraintWidget headSlot;

    public ConstraintWidget tailSlot;

    public ConstraintWidget midSlot;

    public ConstraintWidget endSlot;

    public ArrayList items;

    public int index;

    public int count;

    public ConstraintWidget nextSlot;

    public ConstraintWidget startSlot;

    public float weight = 0.0F;

    public boolean marked;

    public boolean resolved;

    public boolean dirty;

    public boolean locked;

    /**
     * Only owner, capacity and circular are set here; every other field keeps its Java default
     * except weight, which starts at 0.
     */
    public BufferState(ConstraintWidget owner, int capacity, boolean circular) {
        this.owner = owner;
        this.capacity = capacity;
        this.circular = circular;
    }
}
