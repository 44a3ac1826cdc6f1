package BriveVo;

import java.lang.reflect.Type;

/** Something that knows the type of the values it holds or produces. */
public interface TypeHolder {
    Type getType();
}
