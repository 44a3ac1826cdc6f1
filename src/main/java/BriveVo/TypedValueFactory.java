package BriveVo;

import java.lang.reflect.Type;

/**
 * Produces a value from a BuildInput for the Type reported by getType.
 */
public interface TypedValueFactory {
    Object build(BuildInput input);

    Type getType();
}
