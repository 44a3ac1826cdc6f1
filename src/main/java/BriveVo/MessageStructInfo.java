package BriveVo;

/**
 * Holds a message schema, an info string and an object array, and decodes a number from the start
 * of the string into flags. getFieldType reduces those flags to one of three values.
 */
public final class MessageStructInfo {
    public final MessageSchema messageType;
    public final Object[] objects;
    public final int flags;
    public final String structInfoString;

    public MessageStructInfo(MessageSchema messageType, String info, Object[] objects) {
        this.messageType = messageType;
        this.structInfoString = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        // 55296 is 0xD800; any char below it is the whole value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Values of 0xD800 and above continue into the following chars, 13 bits each
        int length = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            // The number must end with a char below 0xD800; a string that ends on continuation
            // chars makes charAt run past its end and throw. For example, 0xE001 followed by 2
            // gives (2 << 13) | 1 = 16385.
            char nextChar = info.charAt(index);
            if (nextChar >= 55296) {
                length |= (nextChar & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = (nextChar << shift) | length;
                return;
            }
        }
    }

    public final int getFieldType() {
        int flags = this.flags;
        // Bit 1 takes priority over bit 4; for example, flags 5 give 1, flags 4 give 3, and flags
        // 0 or 2 give 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
