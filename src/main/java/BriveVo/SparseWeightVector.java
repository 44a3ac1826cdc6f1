/*
 * Maps ItemNode ids to float weights using three parallel arrays, with nextIndex chaining the
 * slots in ascending id order starting from head. put sets or removes a weight; add accumulates
 * into it and drops the entry once the sum is within 0.001 of zero; remove unlinks an entry. Every
 * insertion increments the node's usageCount and attaches owner, and every removal decrements
 * usageCount. Freed slots get key -1 and are reused; when no slot is free, the arrays double.
 * Lookups walk the chain from head and stop after size steps, and keyAt and toString turn ids back
 * into nodes through storage.nodes.
 */
package BriveVo;

import java.util.Arrays;

// Linked list of weights ordered by node id, kept in parallel arrays.
public final class SparseWeightVector {
    public final ItemOrderStore owner;
    public final ItemStorage storage;
    /**
     * Number of live entries; every walk stops after this many steps.
     */
    public int size = 0;
    /**
     * Current array length, doubled on growth.
     */
    public int capacity = 8;
    /**
     * Node id per slot; -1 marks a removed slot. Slots that were never used hold 0, so the scan
     * for -1 finds only removed slots.
     */
    public int[] keys = new int[8];
    /**
     * Slot of the next entry in id order; -1 ends the chain.
     */
    public int[] nextIndex = new int[8];
    public float[] values = new float[8];
    /**
     * Slot of the entry with the smallest id, or -1 when the vector is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out in fill order, so tail + 1 is the next never-used slot. Once full is
     * set, tail instead points at the last slot or at the most recently freed slot.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the array end or when size reaches the array length. After that, new
     * entries take a freed slot or make the arrays grow.
     */
    public boolean full = false;

    public SparseWeightVector(ItemOrderStore owner, ItemStorage itemStorage) {
        this.owner = owner;
        storage = itemStorage;
    }

    /**
     * Detaches owner from each live node but leaves keys and usageCount as they are. Resetting
     * head and tail makes the next insertion start again at slot 0.
     */
    public void clear() {
        // Traverse the list and reset
        int index = head;
        int count = 0;
        while (index != -1 && count < size) {
            // A missing node in storage is skipped rather than detached.
            ItemNode node = ((ItemNode[]) storage.nodes)[keys[index]];
            if (node != null) {
                node.detach(owner);
            }
            index = nextIndex[index];
            count++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Returns the nth value in id order, or 0 when n is past the end. With ids 3 and 7 holding 1.5
     * and 2.0, valueAt(1) is 2.0 and valueAt(2) is 0.
     */
    public float valueAt(int n) {
        int index = head;
        int count = 0;

        while (index != -1 && count < size) {
            if (count == n) {
                return values[index];
            }
            index = nextIndex[index];
            count++;
        }

        return 0;
    }

    public void put(ItemNode key, float newValue) {
        // A zero weight is never stored: setting 0 removes the entry and detaches owner.
        if (newValue == 0) {
            remove(key, true);
            return;
        }
        // An empty vector always puts its first entry in slot 0.
        if (head == -1) {
            head = 0;
            values[0] = newValue;
            keys[0] = key.id;
            nextIndex[0] = -1;
            key.usageCount++;
            key.attach(owner);
            size++;
            if (!full) {
                tail += 1;
                if (tail >= keys.length) {
                    full = true;
                    tail = keys.length - 1;
                }
            }
            return;
        }

        int index = head;
        int previous = -1;
        int count = 0;

        // An existing key is overwritten in place with no usageCount change. Otherwise previous
        // ends at the last slot whose id is smaller, which is where the new entry must be linked
        // to keep ids ascending.
        while (index != -1 && count < size) {
            if (keys[index] == key.id) {
                values[index] = newValue;
                return;
            }
            if (keys[index] < key.id) {
                previous = index;
            }
            index = nextIndex[index];
            count++;
        }

        // If we reach here, the key does not exist in the map
        // Find space: after the tail, at a freed tail, or by scanning for an empty slot
        int scanIndex = tail + 1;
        if (full) {
            scanIndex = keys[tail] == -1 ? tail : keys.length;
        }
        if (scanIndex >= keys.length && size < keys.length) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == -1) {
                    scanIndex = i;
                    break;
                }
            }
        }

        // With 8 slots all live, the new slot is 8, capacity becomes 16 and tail becomes 7, then 8
        // after the insert below. Arrays.copyOf fills the added slots with 0.
        if (scanIndex >= keys.length) {
            scanIndex = keys.length;
            capacity *= 2;
            full = false;
            tail = scanIndex - 1;
            // Expand the arrays
            values = Arrays.copyOf(values, capacity);
            keys = Arrays.copyOf(keys, capacity);
            nextIndex = Arrays.copyOf(nextIndex, capacity);
        }
        // Store the new element in the free slot
        keys[scanIndex] = key.id;
        values[scanIndex] = newValue;
        // Links the entry after the largest smaller id, or makes it the new head when every stored
        // id is larger.
        if (previous != -1) {
            nextIndex[scanIndex] = nextIndex[previous];
            nextIndex[previous] = scanIndex;
        }
        else { // goes first
            nextIndex[scanIndex] = head;
            head = scanIndex;
        }

        key.usageCount++;
        key.attach(owner);
        size++;
        // tail moves only while not full, because then the slot just used is the one after tail.
        if (!full) {
            tail += 1;
        }
        // Once every slot is live, the next insert must either reuse the freed tail slot or grow.
        if (size >= keys.length) {
            full = true;
        }
        if (tail >= keys.length) {
            full = true;
            tail = keys.length - 1;
        }
    }

    /**
     * Linear walk from head. A missing key returns 0, which cannot be confused with a stored value
     * because put never stores 0.
     */
    public float get(ItemNode key) {
        int index = head;
        int count = 0;

        while (index != -1 && count < size) {
            if (keys[index] == key.id) {
                return values[index];
            }
            index = nextIndex[index];
            count++;
        }

        return 0;
    }

    /**
     * Returns the removed value, or 0 when the key is absent. trimmed only controls whether owner
     * is detached; usageCount is decremented in both cases. When full, tail is moved to the freed
     * slot so the next insert reuses it directly.
     */
    public float remove(ItemNode key, boolean trimmed) {
        int index = head;
        int previous = -1;
        int count = 0;

        while (index != -1 && count < size) {
            if (keys[index] == key.id) {
                if(index == head) head = nextIndex[index];
                else nextIndex[previous] = nextIndex[index];
                if(trimmed) key.detach(owner);
                key.usageCount--;
                size--;
                keys[index] = -1; // Mark as removed
                if(full) tail = index;
                return values[index];
            }
            previous = index;
            index = nextIndex[index];
            count++;
        }

        // If we reach here, the key does not exist in the map
        return 0;
    }

    public void add(ItemNode key, float newValue, boolean trimmed) {
        // Additions within 0.001 of zero are ignored entirely: nothing is inserted and nothing is
        // removed.
        if (!(newValue > -.001f && newValue < .001f)) {
            if (head == -1) {
                head = 0;
                values[0] = newValue;
                keys[0] = key.id;
                nextIndex[0] = -1;
                key.usageCount++;
                key.attach(owner);
                size++;
                if (!full) {
                    tail += 1;
                    if (tail >= keys.length) {
                        full = true;
                        tail = keys.length - 1;
                    }
                }
                return;
            }

            int index = head;
            int previous = -1;
            int count = 0;

            while (index != -1 && count < size) {
                if (keys[index] == key.id) {
                    // Sums into the existing weight and snaps results near zero to exactly 0,
                    // which then removes the entry. For example, 0.5 plus -0.4995 gives about
                    // 0.0005, which becomes 0 and frees the slot.
                    values[index] += newValue;
                    if (values[index] > -0.001f && values[index] < 0.001f) {
                        values[index] = 0f;
                    }

                    if (values[index] == 0f) {
                        if(index == head) head = nextIndex[index];
                        else nextIndex[previous] = nextIndex[index];
                        if(trimmed) key.detach(owner);
                        if(full) tail = index;
                        key.usageCount--;
                        size--;
                        keys[index] = -1; // Mark as removed
                    }
                    return;
                }
                if (keys[index] < key.id) {
                    previous = index;
                }
                index = nextIndex[index];
                count++;
            }
            // If we reach here, the key does not exist in the map
            // Find space: after the tail, at a freed tail, or by scanning for an empty slot
            int scanIndex = tail + 1;
            if (full) {
                scanIndex = keys[tail] == -1 ? tail : keys.length;
            }
            if (scanIndex >= keys.length && size < keys.length) {
                for (int i = 0; i < keys.length; i++) {
                    if (keys[i] == -1) {
                        scanIndex = i;
                        break;
                    }
                }
            }

            if (scanIndex >= keys.length) {
                scanIndex = keys.length;
                capacity *= 2;
                full = false;
                tail = scanIndex - 1;
                // Expand the arrays
                values = Arrays.copyOf(values, capacity);
                keys = Arrays.copyOf(keys, capacity);
                nextIndex = Arrays.copyOf(nextIndex, capacity);
            }
            // Store the new element in the free slot
            keys[scanIndex] = key.id;
            values[scanIndex] = newValue;
            if (previous != -1) {
                nextIndex[scanIndex] = nextIndex[previous];
                nextIndex[previous] = scanIndex;
            }
            else { // goes first
                nextIndex[scanIndex] = head;
                head = scanIndex;
            }

            key.usageCount++;
            key.attach(owner);
            size++;
            if (!full) {
                tail += 1;
            }
            if (tail >= keys.length) {
                full = true;
                tail = keys.length - 1;
            }
        }
    }

    public int size() {
        return size;
    }

    /**
     * Returns the node at position n in id order, resolved through storage.nodes, or null when n
     * is past the end.
     */
    public ItemNode keyAt(int n) {
        int index = head;
        int count = 0;

        while (index != -1 && count < size) {
            if (count == n) {
                return ((ItemNode[]) storage.nodes)[keys[index]];
            }
            index = nextIndex[index];
            count++;
        }

        return null;
    }


    @Override
    public String toString() {
        int index = head;
        int count = 0;
        String text = "";
        while (index != -1 && count < size) {
            text += " -> " + values[index] + " : " + ((ItemNode[]) storage.nodes)[keys[index]];
            index = nextIndex[index];
            count++;
        }

        return text;
    }


}
