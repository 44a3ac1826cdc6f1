// Stand-in for the Mobile Ads SDK internal fallback of a failed stored-part read (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** What a failed read of a stored part turns into: no part (null). */
public final class StoredPartFallback implements ValueMapper {
    public final int kind;
    public final Object target;

    public StoredPartFallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
