package BriveVo;

public final class QuakeSettingsBuilder
        extends MessageBuilderBase {

    public QuakeSettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
