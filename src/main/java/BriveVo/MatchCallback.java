package BriveVo;

public interface MatchCallback {
    /**
     * The return type is Object, so callers cast it to the type they expect.
     */
    Object getResult();

    boolean onMatch(CharSequence charSequence, int start, int end, MatchInfo spanned);
}
