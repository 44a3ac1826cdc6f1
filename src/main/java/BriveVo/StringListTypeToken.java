/*
 * Captures the generic type List<String> as a Gson TypeToken for deserialization.
 */
package BriveVo;

import java.util.List;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListTypeToken() {}
}
