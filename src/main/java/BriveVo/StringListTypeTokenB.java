package BriveVo;

import java.util.List;

class StringListTypeTokenB extends TypeTokenRef<List<String>> {
}
