package BriveVo;

import java.io.IOException;

public interface FieldWriter {
    void writeTo(CodedOutput codedOutput, int i) throws IOException;
}
