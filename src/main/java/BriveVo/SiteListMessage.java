/*
 * A protobuf-lite message that holds a repeated list of SiteEntryMessage entries, built on
 * androidx datastore's copy of GeneratedMessageLite. The static block registers a single default
 * instance. newBuilder asks that instance for a builder, which the runtime obtains through the
 * builder case of dynamicMethod. addSites appends entries, first copying the list whenever it is
 * not modifiable.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

public final class SiteListMessage extends GeneratedMessageLite {
    public static final int FIELD_VERSION = 1;
    private static final SiteListMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    /**
     * Starts as the library's shared immutable empty list, which is why addSites has to copy it
     * before the first add.
     */
    private Internal.ProtobufList sites = emptyProtobufList();
    
    static {
        SiteListMessage site = new SiteListMessage();
        DEFAULT_INSTANCE = site;
        GeneratedMessageLite.registerDefaultInstance(SiteListMessage.class, site);
    }

    public static MessageBuilderImpl newBuilder() {
        // The cast holds because the builder case of dynamicMethod returns a MessageBuilderImpl.
        return (MessageBuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case 0 reports the message as initialized, 2 describes the single repeated field of
        // SiteEntryMessage, 3 to 5 create or return instances and builders, and 6 returns the
        // parser. Case 1 and any other value throw NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", SiteEntryMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SiteListMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile read happens outside the lock and is repeated inside it, so racing
                // first callers share one parser.
                Parser parser = SiteListMessage.parser;
                if (parser == null) {
                    synchronized (SiteListMessage.class) {
                        parser = SiteListMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SiteListMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
    
    public final void addSites(SiteEntryMessage site) {
        Internal.ProtobufList site2 = this.sites;
        if (!site2.isModifiable()) {
            int i = site2.size();
            // Doubles the capacity on copy: a list of 3 entries becomes a mutable copy with room
            // for 6, while an empty list copies with capacity 0.
            Internal.ProtobufList site3 = site2.mutableCopyWithCapacity(i + i);
            this.sites = site3;
            site2 = site3;
        }
        site2.add(site);
    }
}
