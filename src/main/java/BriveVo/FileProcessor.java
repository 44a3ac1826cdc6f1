/*
 * Handles one file given a parent object and Glide options, returning a boolean.
 */
package BriveVo;

import java.io.File;

public interface FileProcessor {
    boolean processFile(Object parent, File file, com.bumptech.glide.load.Options options);
}
