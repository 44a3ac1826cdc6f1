/*
 * Declares one callback that writes to a protobuf CodedOutputStream, given an int argument.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

public interface FieldWriter {
    void writeTo(CodedOutputStream codedOutput, int i) throws IOException;
}
