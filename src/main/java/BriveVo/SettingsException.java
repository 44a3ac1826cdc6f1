/*
 * Checked exception that carries only a message string.
 */
package BriveVo;

public final class SettingsException extends Exception {
    public SettingsException(String message) {
        super(message);
    }
}
