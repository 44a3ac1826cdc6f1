/*
 * Gson TypeToken subclass that captures List<String> so the generic type survives erasure.
 */
package BriveVo;

import java.util.List;

class StringListCodec extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListCodec() {
    }
}
