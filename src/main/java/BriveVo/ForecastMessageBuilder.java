package BriveVo;

public final class ForecastMessageBuilder extends MessageBuilderBase {
	public ForecastMessageBuilder(GeneratedMessageBase defaultInstance) {
		super(defaultInstance);
	}
}
