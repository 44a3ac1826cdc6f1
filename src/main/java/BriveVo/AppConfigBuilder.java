package BriveVo;

public final class AppConfigBuilder extends MessageBuilderBase {
    public AppConfigBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
