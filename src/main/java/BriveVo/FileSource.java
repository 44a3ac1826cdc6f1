/*
 * Lets a stream report the File it was opened on, as FileBackedInputStream does.
 */
package BriveVo;

import java.io.File;

public interface FileSource {
  File getFile();
}
