package BriveVo;

import java.lang.reflect.Type;

/**
 * Produces a value from a retrofit call for the Type reported by getType (retrofit's CallAdapter role).
 */
public interface TypedValueFactory {
    Object build(retrofit2.Call input);

    Type getType();
}
