// Stand-in for the Firebase Crashlytics internal firebase-sessions' subscriber registry (not served): one slot per subscriber name.
package BriveVo;

import java.util.EnumMap;

public final class SubscriberRegistry {
    public static final SubscriberRegistry INSTANCE = new SubscriberRegistry();
    private static final EnumMap<SubscriberName, SubscriberSlot> slots = new EnumMap<>(SubscriberName.class);

    public static synchronized SubscriberSlot slotFor(SubscriberName name) {
        SubscriberSlot slot = slots.get(name);
        if (slot == null) {
            slot = new SubscriberSlot();
            slots.put(name, slot);
        }
        return slot;
    }
}
