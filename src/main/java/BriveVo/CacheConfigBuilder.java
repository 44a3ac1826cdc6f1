package BriveVo;

public final class CacheConfigBuilder extends MessageBuilderBase {
    public CacheConfigBuilder(GeneratedMessageBase instance) {
        super(instance);
    }
}
