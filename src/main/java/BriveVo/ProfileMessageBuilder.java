package BriveVo;

public final class ProfileMessageBuilder extends MessageBuilderBase {
    public ProfileMessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
