package BriveVo;

public final class CounterInfoBuilder extends MessageBuilder {
    public CounterInfoBuilder(LiteMessage message) {
        super(message);
    }
}
