package BriveVo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the byte helpers use: UTF-8 for text, and the two UTF-32 charsets, looked up on
 * first use (by HttpUtil.readBomAsCharset) and kept here afterwards.
 */
public final class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static Charset utf32Be;
    public static Charset utf32Le;

    private CharsetHolder() {
    }
}
