package BriveVo;

/**
 * One value of the legacy app's data, read when the migration needs it; a failed read throws.
 */
public interface LegacyValueSource {
    String read() throws Exception;
}
