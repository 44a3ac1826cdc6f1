package BriveVo;

/**
 * Decides for each character whether it belongs to a set (one character, a range ...); used to
 * find separators when splitting text.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
