package BriveVo;

import java.io.IOException;

public interface SyncCallback {
    void reset();

    Object readValue() throws IOException;
}
