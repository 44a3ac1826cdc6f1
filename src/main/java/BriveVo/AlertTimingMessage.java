package BriveVo;

import java.util.Objects;

public final class AlertTimingMessage extends GeneratedMessageBase {
    private static final AlertTimingMessage defaultInstance;
    private static volatile MessageParser parser;
    private int presenceFlags;
    private long pushReceivedAtMs;
    private int retriedAtMs;
    private boolean displayedAtMs;
    private boolean readAtMs;
    private long displayedAtMs2;
    private long pushReceivedAtMs2;
    private long readAtMs2;
    private long retriedAtMs3;
    private LongList displayTimesMs = LongListImpl.EMPTY;
    private LongList recordedTimesMs;
    private LongList serverPathTimesMs;
    private String label = "";

    static {
        AlertTimingMessage instance = new AlertTimingMessage();
        defaultInstance = instance;
        GeneratedMessageBase.registerDefaultInstance(AlertTimingMessage.class, instance);
    }

    public AlertTimingMessage() {
        LongListImpl emptyLongList = LongListImpl.EMPTY;
        this.recordedTimesMs = emptyLongList;
        this.serverPathTimesMs = emptyLongList;
    }

    public static AlertTimingMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final void setLabel(String value) {
        Objects.requireNonNull(value);
        this.label = value;
    }

    public final void setPushReceivedAtMs(long value) {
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
        return (this.presenceFlags & 64) != 0;
    }

    public final LongList getServerPathTimesMs() {
        return this.serverPathTimesMs;
    }

    public final void setRetriedAtMs3(long value) {
        this.presenceFlags |= 16;
        this.retriedAtMs3 = value;
    }

    public final LongList getRecordedTimesMs() {
        return this.recordedTimesMs;
    }

    public final int getRecordedTimesMsCount() {
        return ((LongListImpl) this.recordedTimesMs).size();
    }

    // 변경 불가능한 리스트면 복사한 뒤 추가한다.
    public final void addRecordedTimesMs(long value) {
        LongList longList = this.recordedTimesMs;
        if (!((ListMutabilityFlags) longList).isMutable) {
            longList = GeneratedMessageBase.mutableCopy(longList);
            this.recordedTimesMs = longList;
        }
        ((LongListImpl) longList).addLong(value);
    }

    public final int getSerialDataMaxWidth() {
        return ((LongListImpl) this.displayTimesMs).size();
    }

    public final void addDisplayTimesMs(long value) {
        LongList longList = this.displayTimesMs;
        if (!((ListMutabilityFlags) longList).isMutable) {
            longList = GeneratedMessageBase.mutableCopy(longList);
            this.displayTimesMs = longList;
        }
        ((LongListImpl) longList).addLong(value);
    }

    public final int getAfterAlertTimesMsCount() {
        return ((LongListImpl) this.serverPathTimesMs).size();
    }

    public final void addServerPathTimesMs(long value) {
        LongList longList = this.serverPathTimesMs;
        if (!((ListMutabilityFlags) longList).isMutable) {
            longList = GeneratedMessageBase.mutableCopy(longList);
            this.serverPathTimesMs = longList;
        }
        ((LongListImpl) longList).addLong(value);
    }

    public final void clearServerPathTimesMs() {
        this.serverPathTimesMs = LongListImpl.EMPTY;
    }

    public final long getPushReceivedAtMs() {
        return this.pushReceivedAtMs;
    }

    public final int getRetriedAtMs() {
        return this.retriedAtMs;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        int op = MessageFormatter.ordinalOf(method);
        if (op != 0) {
            if (op == 2) {
                return new MessageStructInfo2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            }
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        if (op == 6) {
                            MessageParser messageParser = parser;
                            if (messageParser == null) {
                                synchronized (AlertTimingMessage.class) {
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new InstanceParser(defaultInstance);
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
                return new AlertTimingMessageBuilder(defaultInstance);
            }
            return new AlertTimingMessage();
        }
        return (byte) 1;
    }

    public final boolean hasDisplayedAtMs() {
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
