package BriveVo;

/**
 * The app set ID store could not write its preferences.
 */
public final class AppSetIdStorageException extends Exception {
    public AppSetIdStorageException(String message) {
        super(message);
    }
}
