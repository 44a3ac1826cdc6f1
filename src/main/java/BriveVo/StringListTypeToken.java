package BriveVo;

import java.util.List;

/**
 * The subclass records List<String> as its generic supertype, which stays readable at runtime
 * despite erasure.
 */
class StringListTypeToken extends TypeTokenRef<List<String>> {
    public StringListTypeToken() {}
}
