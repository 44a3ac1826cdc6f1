/*
 * A second Gson TypeToken subclass capturing List<String>, using the implicit constructor.
 */
package BriveVo;

import java.util.List;

class StringListTypeTokenB extends com.google.gson.reflect.TypeToken<List<String>> {
}
