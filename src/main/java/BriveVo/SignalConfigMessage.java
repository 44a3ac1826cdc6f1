package BriveVo;

import java.util.List;

public final class SignalConfigMessage extends FullMessageBase {
    private int bitField0;
    private int version;
    private MessageList requests;
    private boolean hasFlagA;
    private boolean hasFlagB;
    private static final SignalConfigMessage DEFAULT_INSTANCE;
    private static volatile LiteParser PARSER;
    private MessageList entries;

    public SignalConfigMessage() {
        this.entries = this.requests = ListSupport.EMPTY_MESSAGE_LIST;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getRequestsList() {
        return this.requests;
    }

    public final int getRequestsCount() {
        return this.requests.size();
    }

    public final LicenseMessage getRequests(int n) {
        return (LicenseMessage)this.requests.get(n);
    }

    public final MessageList getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final SignalEntry getEntries(int n) {
        return (SignalEntry)this.entries.get(n);
    }

    public final void setRequests(int n, LicenseMessage aLicenseMessage) {
        MessageList messageList = this.requests;
        if (!((BaseMessageList) messageList).isMutable) {
            messageList = ListFactory.mutableCopy(messageList);
            this.requests = messageList;
        }
        messageList.set(n, aLicenseMessage);
    }

    public final void setEntries(int n, SignalEntry aSignalEntry) {
        MessageList messageList = this.entries;
        if (!((BaseMessageList) messageList).isMutable) {
            messageList = ListFactory.mutableCopy(messageList);
            this.entries = messageList;
        }
        messageList.set(n, aSignalEntry);
    }

    @Override
    public final Object dynamicMethod(int n) {
        switch (n-1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (SignalConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new FullParserFactory(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return new SignalConfigBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new SignalConfigMessage();
            }
            case 2: 
        }
        Object[] objectArray = new Object[]{"", "", "", LicenseMessage.class, "", SignalEntry.class, "", ""};
        return new MessageStructInfo(DEFAULT_INSTANCE, "", objectArray);
    }

    static {
        SignalConfigMessage signalConfigMessage = DEFAULT_INSTANCE = new SignalConfigMessage();
        FullMessageBase.registerDefaultInstance(SignalConfigMessage.class, signalConfigMessage);
    }
}
