package BriveVo;

import java.io.File;
import java.io.FileInputStream;

/** An input stream delegating to an opened {@link FileInputStream} on a file. */
public final class FileBackedInputStream extends DelegatingInputStream implements FileSource {

  /**
   * The file the stream was opened on, returned as-is by getFile.
   */
  public final File file;

  /**
   * Creates a new instance with the delegate incoming stream and file with which it was opened.
   */
  public FileBackedInputStream(FileInputStream in, File file) {
    super(in);
    this.file = file;
  }

  @Override
  public final File getFile() {
    return file;
  }
}
