/*
 * Protobuf-lite message holding a text, two flags and a level, with bitField_ recording presence:
 * bit 1 for text, 2 for label, 4 for detail and 8 for extra. Only text has a setter here, and the
 * other fields are only read. The GeneratedMessageLite runtime drives everything else through
 * dynamicMethod, which hands out the shared default instance, new instances, builders and a lazily
 * created parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class AlertMessage extends GeneratedMessageLite
    {
        private int bitField_;
        private String text_ = "";
        private boolean label_;
        private boolean detail_;
        private int level_;
        public String getText()
        {
            return text_;
        }
        public void setText(String value)
        {
            // getClass() throws NullPointerException on a null value before any state changes, so
            // a null never reaches text_ or sets bit 1.
            value.getClass();
            bitField_ |= 1;
            text_ = value;
        }
        public boolean hasLabel()
        {
            return (bitField_ & 2) != 0;
        }
        public boolean isLabel()
        {
            return label_;
        }
        public boolean hasDetail()
        {
            return (bitField_ & 4) != 0;
        }
        public boolean isDetail()
        {
            return detail_;
        }
        public boolean hasExtra()
        {
            return (bitField_ & 8) != 0;
        }
        public int getLevel()
        {
            return level_;
        }
        private static final AlertMessage DEFAULT_INSTANCE;
        static {
            // Built and registered at class load so the runtime can find the default instance by
            // class.
            DEFAULT_INSTANCE = new AlertMessage();
            registerDefaultInstance(AlertMessage.class, DEFAULT_INSTANCE);
        }
        /**
         * Volatile so a parser published inside the lock below is fully visible to threads that
         * read it without locking.
         */
        private static volatile Parser PARSER;
        /**
         * Ordinal 0 returns the byte 1, 2 builds message info from the default instance, 3 a new
         * mutable instance, 4 a builder, 5 the default instance and 6 the parser; any other
         * ordinal reaches throw null, which raises NullPointerException.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    Object[] objects = {"", "", "", "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new AlertMessage();
                case 4:
                    return new MessageBuilderImpl(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    // Double-checked locking: the unlocked read serves the common case, and the
                    // second read under the class lock lets only one parser be created when
                    // threads race.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AlertMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw null;
            }
        }
    }
