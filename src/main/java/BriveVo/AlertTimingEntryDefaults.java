package BriveVo;

public abstract class AlertTimingEntryDefaults {
    public static final FieldInfoTable defaultEntry;

    static {
        FieldType fieldType = FieldType.STRING;
        FieldType fieldType2 = FieldType.MESSAGE;
        AlertTimingMessage alertTiming = AlertTimingMessage.getDefaultInstance();
        defaultEntry = new FieldInfoTable(fieldType, fieldType2, alertTiming);
    }
}
