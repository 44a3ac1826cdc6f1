package BriveVo;

/**
 * One step of a preferences store: takes the current value (the preferences, or a read result)
 * and returns the next one. An update returns a PreferenceUpdate holding the new preferences.
 */
public interface BiMapper {
    Object apply(Object input) throws Exception;
}
