package BriveVo;

import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * Reads and writes a preferences store's file: the value an empty store starts with, the value
 * parsed from the file, and the value written back.
 */
public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object obj, OutputStream output);
}
