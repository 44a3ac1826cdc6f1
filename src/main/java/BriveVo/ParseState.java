/*
 * Mutable holder for a count, text, a value map and a timestamp.
 */
package BriveVo;

import java.util.HashMap;

public final class ParseState {
    public int count;
    public String text;
    public HashMap values;
    public long timestamp;
}
