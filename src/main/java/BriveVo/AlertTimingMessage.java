/*
 * Lite protobuf message that holds alert timing values: scalar fields whose setters mark a bit in
 * presenceFlags, three repeated long lists and a label string. Each list starts as an unmodifiable
 * empty list and is swapped for a modifiable copy on its first add, so instances never write into
 * a shared list. dynamicMethod answers the protobuf runtime's requests for the initialized flag, a
 * new instance, a builder, the default instance and a lazily created parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;
import java.util.Objects;

public final class AlertTimingMessage extends GeneratedMessageLite {
    private static final AlertTimingMessage defaultInstance;
    /**
     * Volatile so a parser published by one thread inside the synchronized block in dynamicMethod
     * is seen fully built by the others.
     */
    private static volatile Parser parser;
    /**
     * One bit per set field: 1 pushReceivedAtMs, 2 retriedAtMs, 4 displayedAtMs, 8 readAtMs, 16
     * retriedAtMs3, 32 displayedAtMs2, 64 pushReceivedAtMs2. Setters only OR bits in, and no code
     * here clears them.
     */
    private int presenceFlags;
    private long pushReceivedAtMs;
    private int retriedAtMs;
    private boolean displayedAtMs;
    private boolean readAtMs;
    private long displayedAtMs2;
    private long pushReceivedAtMs2;
    private long readAtMs2;
    private long retriedAtMs3;
    private Internal.LongList displayTimesMs = emptyLongList();
    private Internal.LongList recordedTimesMs;
    private Internal.LongList serverPathTimesMs;
    private String label = "";

    static {
        AlertTimingMessage instance = new AlertTimingMessage();
        defaultInstance = instance;
        // Registering the instance lets the runtime find the default message by class;
        // getDefaultInstance and AlertTimingEntryDefaults read this same object.
        GeneratedMessageLite.registerDefaultInstance(AlertTimingMessage.class, instance);
    }

    public AlertTimingMessage() {
        // Both fields can share one empty list because each add method copies an unmodifiable list
        // before writing.
        Internal.LongList emptyLongList = emptyLongList();
        this.recordedTimesMs = emptyLongList;
        this.serverPathTimesMs = emptyLongList;
    }

    public static AlertTimingMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final void setLabel(String value) {
        // A null label throws before the assignment, so label is never null and keeps its
        // empty-string default until it is set.
        Objects.requireNonNull(value);
        this.label = value;
    }

    public final void setPushReceivedAtMs(long value) {
        // For example, setPushReceivedAtMs(5) followed by setPushReceivedAtMs2(7) leaves
        // presenceFlags at 1 | 64 = 65.
        this.presenceFlags |= 1;
        this.pushReceivedAtMs = value;
    }

    public final void setRetriedAtMs(int value) {
        this.presenceFlags |= 2;
        this.retriedAtMs = value;
    }

    public final void setDisplayedAtMs() {
        this.presenceFlags |= 4;
        this.displayedAtMs = true;
    }

    public final void setReadAtMs() {
        this.presenceFlags |= 8;
        this.readAtMs = true;
    }

    public final void setDisplayedAtMs2(long value) {
        this.presenceFlags |= 32;
        this.displayedAtMs2 = value;
    }

    public final void setPushReceivedAtMs2(long value) {
        this.presenceFlags |= 64;
        this.pushReceivedAtMs2 = value;
    }

    public final long getRetriedAtMs3() {
        return this.retriedAtMs3;
    }

    public final void setReadAtMs2(long value) {
        this.readAtMs2 = value;
    }

    public final boolean hasPushReceivedAtMs2() {
        // With presenceFlags at 65, 65 & 64 = 64, so this returns true; it stays false until
        // setPushReceivedAtMs2 runs, even if the stored value is 0.
        return (this.presenceFlags & 64) != 0;
    }

    public final Internal.LongList getServerPathTimesMs() {
        return this.serverPathTimesMs;
    }

    public final void setRetriedAtMs3(long value) {
        this.presenceFlags |= 16;
        this.retriedAtMs3 = value;
    }

    public final Internal.LongList getRecordedTimesMs() {
        return this.recordedTimesMs;
    }

    public final int getRecordedTimesMsCount() {
        return this.recordedTimesMs.size();
    }

    // 변경 불가능한 리스트면 복사한 뒤 추가한다.
    public final void addRecordedTimesMs(long value) {
        Internal.LongList longList = this.recordedTimesMs;
        if (!longList.isModifiable()) {
            // The copy keeps the values already present, and the field is pointed at it so later
            // adds go straight to the copy.
            longList = mutableCopy(longList);
            this.recordedTimesMs = longList;
        }
        longList.addLong(value);
    }

    public final int getSerialDataMaxWidth() {
        // Counts the values added through addDisplayTimesMs.
        return this.displayTimesMs.size();
    }

    public final void addDisplayTimesMs(long value) {
        Internal.LongList longList = this.displayTimesMs;
        if (!longList.isModifiable()) {
            // This is the same copy-on-first-add step as for recordedTimesMs, applied to
            // displayTimesMs.
            longList = mutableCopy(longList);
            this.displayTimesMs = longList;
        }
        longList.addLong(value);
    }

    public final int getAfterAlertTimesMsCount() {
        // Counts the serverPathTimesMs entries, the list that addServerPathTimesMs fills and
        // clearServerPathTimesMs empties.
        return this.serverPathTimesMs.size();
    }

    public final void addServerPathTimesMs(long value) {
        Internal.LongList longList = this.serverPathTimesMs;
        if (!longList.isModifiable()) {
            longList = mutableCopy(longList);
            this.serverPathTimesMs = longList;
        }
        longList.addLong(value);
    }

    public final void clearServerPathTimesMs() {
        // The field gets a fresh empty list instead of being cleared in place, so a list returned
        // earlier by getServerPathTimesMs keeps its values, and the next add makes a modifiable
        // copy again.
        this.serverPathTimesMs = emptyLongList();
    }

    public final long getPushReceivedAtMs() {
        return this.pushReceivedAtMs;
    }

    public final int getRetriedAtMs() {
        return this.retriedAtMs;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinals follow the runtime's MethodToInvoke order: 0 is the memoized initialized
        // flag, 2 is message info, 3 is a new instance, 4 is a builder, 5 is the default instance
        // and 6 is the parser.
        int op = method.ordinal();
        if (op != 0) {
            if (op == 2) {
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            }
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        if (op == 6) {
                            Parser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (AlertTimingMessage.class) {
                                    // The field is read a second time under the class lock so that
                                    // two threads racing here store only one parser.
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                        parser = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        throw null;
                    }
                    return defaultInstance;
                }
                return new AlertTimingBuilder(defaultInstance);
            }
            return new AlertTimingMessage();
        }
        // Returning 1 tells the runtime the message counts as initialized, so no required-field
        // check runs.
        return (byte) 1;
    }

    public final boolean hasDisplayedAtMs() {
        // Reads the boolean itself, which only setDisplayedAtMs sets to true.
        return this.displayedAtMs;
    }

    public final long getDisplayedAtMs2() {
        return this.displayedAtMs2;
    }

    public final long getReadAtMs2() {
        return this.readAtMs2;
    }

    public final boolean hasReadAtMs() {
        return this.readAtMs;
    }

    public final String getLabel() {
        return this.label;
    }
}
