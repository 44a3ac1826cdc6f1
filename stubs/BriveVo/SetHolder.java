// Stand-in for the Mobile Ads SDK internal holder of a set of components, one per kind (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.Set;

public final class SetHolder {
    public final int kind;
    public final Set values;

    public SetHolder(int kind, Set values) {
        this.kind = kind;
        this.values = values;
    }
}
