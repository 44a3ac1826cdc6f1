package BriveVo;

import androidx.datastore.core.CorruptionException;

/**
 * What a preferences store does when its file cannot be read: return the data to use instead,
 * or rethrow the exception.
 */
public interface CorruptionHandling {
    Object handleCorruption(CorruptionException e);
}
