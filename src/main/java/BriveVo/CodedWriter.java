package BriveVo;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A protobuf output stream as protobuf-lite's writer sees it: tags go to the served
 * CodedOutputStream, and wrapper is the field writer built over this stream (TaskQueue kind 4,
 * protobuf's CodedOutputStreamWriter, whose link field in the library is package-private).
 */
public final class CodedWriter {
    public final CodedOutputStream output;
    public TaskQueue wrapper;

    public CodedWriter(CodedOutputStream output) {
        this.output = output;
    }

    /** Writes a field tag; a write failure surfaces unchecked, as writeMessage declares none. */
    public void writeTag(int fieldNumber, int wireType) {
        try {
            output.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
