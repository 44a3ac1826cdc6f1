package BriveVo;

import java.io.File;

/**
 * Supplies the directory a disk cache keeps its files in.
 */
public interface CacheDirectorySupplier {
    File getRootDirectory();
}
