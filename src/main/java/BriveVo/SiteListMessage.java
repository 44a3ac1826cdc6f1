package BriveVo;

public final class SiteListMessage extends BaseLiteMessage {
    public static final int FIELD_VERSION = 1;
    private static final SiteListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private MessageList sites = ArrayMessageList.EMPTY;
    
    static {
        SiteListMessage site = new SiteListMessage();
        DEFAULT_INSTANCE = site;
        BaseLiteMessage.registerDefaultInstance(SiteListMessage.class, site);
    }

    public static SiteListMessageBuilder newBuilder() {
        return (SiteListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public final Object dynamicMethod(int param1, BaseLiteMessage param2) {
        int method = MethodOrdinals.ordinal(param1);
        if (method != 0) {
            if (method == 2) {
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = SiteEntryMessage.class;
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objects);
            }
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method == 6) {
                            MessageParser site = parser;
                            if (site != null) {
                                return site;
                            }
                            synchronized (SiteListMessage.class) {
                                site = parser;
                                if (site == null) {
                                    site = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    parser = site;
                                }
                            }
                            return site;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SiteListMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SiteListMessage();
        }
        return (byte) 1;
    }
    
    public final void addSites(SiteEntryMessage site) {
        MessageList site2 = this.sites;
        if (!((AbstractMessageList) site2).isMutable) {
            int i = site2.size();
            MessageList site3 = site2.mutableCopyWithCapacity(i + i);
            this.sites = site3;
            site2 = site3;
        }
        site2.add(site);
    }
}
