/*
 * A Writer that keeps only the current unfinished line. Characters build up in buffer until a
 * newline empties it, and flush or close also empty it.
 */
package BriveVo;

import java.io.Writer;

/** 逐行累積字元的 Writer，遇到換行即清空緩衝區 */
public final class LogStringWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    public final void clearBuffer() {
        int length = buffer.length();
        if (length > 0) {
            buffer.delete(0, length);
        }
    }

    @Override
    public final void close() {
        clearBuffer();
    }

    @Override
    public final void flush() {
        clearBuffer();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        char ch;
        for (int i = 0; i < count; ++i) {
            ch = chars[offset + i];
            // The newline itself is never stored, so for input "ab\ncd" the buffer ends up holding
            // only "cd".
            if (ch == '\n') { // 收到換行符號時清空緩衝區
                clearBuffer();
            } else {
                buffer.append(chars[offset + i]);
            }
        }
    }
}
