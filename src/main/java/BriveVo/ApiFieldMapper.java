/*
 * Adapts CAP alert messages to the generic item interface. It covers a Gson JSON round trip, the
 * id, timestamps in milliseconds, a pin slot and string lookup of the fields named in FIELD_NAMES.
 * Every method casts its argument to CapMessages.Message, so another type throws
 * ClassCastException. Seconds-based numeric fields are preferred for times, and parsing the sentAt
 * text is the last fallback.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiFieldMapper implements ItemAdapter {
    public static final com.google.gson.Gson GSON;
    /**
     * Read-only list of the keys that fieldValue answers, in a fixed order; each has a matching
     * case there.
     */
    public static final List FIELD_NAMES;

    static {
        GSON = new com.google.gson.Gson();
        ArrayList<String> names = new ArrayList<>();
        names.add("id");
        names.add("msgType");
        names.add("sentAt");
        names.add("severity");
        names.add("expiresAt");
        names.add("event");
        names.add("headline");
        names.add("description");
        names.add("instruction");
        names.add("matchCountyCodes");
        names.add("matchTownCodes");
        names.add("geoScope");
        FIELD_NAMES = Collections.unmodifiableList(names);
    }

    @Override
    public final List fieldNames() {
        return FIELD_NAMES;
    }

    @Override
    public final String toJson(Object obj) {
        CapMessages.Message message = (CapMessages.Message) obj;
        return GSON.toJson(message);
    }

    @Override
    public final Object fromJson(String s) {
        return (CapMessages.Message) GSON.fromJson(s, CapMessages.Message.class);
    }

    @Override
    public final String itemId(Object obj) {
        return ((CapMessages.Message) obj).id;
    }

    /**
     * ts holds seconds, so ts = 90 gives 90000 ms; without ts the sentAt text is parsed instead.
     */
    @Override
    public final long timestampMillis(Object obj) {
        CapMessages.Message message = (CapMessages.Message) obj;
        if (message.ts != null) {
            return message.ts * 1000L;
        }
        return AdRequestParams.parseInstantMillis(message.sentAt);
    }

    /**
     * Falls back in order sortAt, then ts (both in seconds), then the parsed sentAt, so sorting
     * can differ from timestampMillis when sortAt is set.
     */
    @Override
    public final long sortTimeMillis(Object obj) {
        CapMessages.Message message = (CapMessages.Message) obj;
        if (message.sortAt != null) {
            return message.sortAt * 1000L;
        }
        if (message.ts != null) {
            return message.ts * 1000L;
        }
        return AdRequestParams.parseInstantMillis(message.sentAt);
    }

    /**
     * A missing update time reads as 0.
     */
    @Override
    public final long updatedAt(Object obj) {
        CapMessages.Message message = (CapMessages.Message) obj;
        Long l = message.updatedAt;
        return l != null ? l : 0L;
    }

    /**
     * Unknown names give null. List fields come back comma-joined, and other fields are returned
     * as stored, so null values stay null.
     */
    @Override
    public final String fieldValue(Object obj, String str) {
        CapMessages.Message message = (CapMessages.Message) obj;
        switch (str) {
            case "id":
                return message.id;
            case "msgType":
                return message.msgType;
            case "sentAt":
                return message.sentAt;
            case "severity":
                return message.severity;
            case "expiresAt":
                // Returns the raw number as a decimal string, not normalized like expiresAtMillis().
                // Null stays null.
                Long l = message.expiresAt;
                if (l != null) {
                    return String.valueOf(l);
                }
                return null;
            case "event":
                return message.event;
            case "headline":
                return message.headline;
            case "description":
                return message.description;
            case "instruction":
                return message.instruction;
            case "matchCountyCodes":
                return joinCommaSeparated(message.matchCountyCodes);
            case "matchTownCodes":
                return joinCommaSeparated(message.matchTownCodes);
            case "geoScope":
                return message.geoScope;
            default:
                return null;
        }
    }

    /**
     * Slots below 1 clear the pin: 0 or -2 store null, while 3 stores 3.
     */
    @Override
    public final void setPinSlot(int i, Object obj) {
        CapMessages.Message message = (CapMessages.Message) obj;
        Integer valueOf = Integer.valueOf(i);
        if (i < 1) {
            valueOf = null;
        }
        message.pinSlot = valueOf;
    }

    @Override
    public final Long showFromMillis(Object obj) {
        return ItemAdapter.toMillis(((CapMessages.Message) obj).showFrom);
    }

    @Override
    public final Long expiresAtMillis(Object obj) {
        return ItemAdapter.toMillis(((CapMessages.Message) obj).expiresAt);
    }

    @Override
    public final Long showUntilMillis(Object obj) {
        return ItemAdapter.toMillis(((CapMessages.Message) obj).showUntil);
    }

    /**
     * Joins with a bare comma and no spaces: ["A", "B"] gives "A,B". An empty list gives "", a
     * null list null, and a null element the text "null".
     */
    public static String joinCommaSeparated(List list) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append((String) list.get(i));
        }
        return sb.toString();
    }
}
