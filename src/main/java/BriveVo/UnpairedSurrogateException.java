/*
 * Signals a string with an unpaired surrogate, building its message from index and length.
 */
package BriveVo;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super(StringUtils.join("Unpaired surrogate at index ", index, length, " of "));
    }
}
