package BriveVo;

import java.util.List;

class StringListCodec extends TypeTokenRef<List<String>> {
    public StringListCodec() {
    }
}
