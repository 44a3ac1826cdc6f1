package BriveVo;

import java.util.ArrayList;

/**
 * Only owner, capacity and circular are fixed at construction. Every other field starts null, zero
 * or false.
 */
public final class BufferState {

    public final BufferNode owner;

    public final int capacity;

    public final boolean circular;

    public BufferNode headSlot;

    public BufferNode tailSlot;

    public BufferNode midSlot;

    public BufferNode endSlot;

    public ArrayList items;

    public int index;

    public int count;

    public BufferNode nextSlot;

    public BufferNode startSlot;

    public float weight = 0.0F;

    public boolean marked;

    public boolean resolved;

    public boolean dirty;

    public boolean locked;

    public BufferState(BufferNode owner, int capacity, boolean circular) {
        this.owner = owner;
        this.capacity = capacity;
        this.circular = circular;
    }
}
