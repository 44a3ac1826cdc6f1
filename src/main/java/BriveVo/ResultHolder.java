/*
 * Holds, in final fields, a parsed value, its ResultSource and a key, as ResponseParser.parse
 * returns them.
 */
package BriveVo;

public final class ResultHolder {
    public final Object value;
    public final ResultSource source;
    public final String key;

    public ResultHolder(Object value, ResultSource source, String key) {
        this.value = value;
        this.source = source;
        this.key = key;
    }
}
