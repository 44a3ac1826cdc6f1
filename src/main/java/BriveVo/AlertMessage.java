package BriveVo;

public final class AlertMessage extends FullMessageBase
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
            DEFAULT_INSTANCE = new AlertMessage();
            registerDefaultInstance(AlertMessage.class, DEFAULT_INSTANCE);
        }
        private static volatile LiteParser PARSER;
        @Override
        public Object dispatch(int i)
        {
            LiteParser v;
            switch (i-1)
            {
                case 0:
                    byte tmpByte = 1;
                    return tmpByte;
                case 2:
                    Object[] tmpUse = new Object[]{"", "", "", "", ""};
                    return new SchemaInfo(DEFAULT_INSTANCE, "", tmpUse);
                case 3:
                    return new AlertMessage();
                case 4:
                    return new LiteParserHolder(AlertMessage.DEFAULT_INSTANCE);
                case 5:
                    return AlertMessage.DEFAULT_INSTANCE;
                case 6:
                    v = PARSER;
                    if (v == null)
                    {
                        synchronized(AlertMessage.class) {
                            v = PARSER;
                            if (v == null) {
                                PARSER = v = new Il2CppType(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return v;
                default:
                    throw new NullPointerException();
            }
        }
    }
