/*
 * Writes one optional integer into a Bundle passed in as the result, under a key chosen by kind.
 */
package BriveVo;

import android.os.Bundle;

public final class IntParamWriter
implements ResultCallback8 {
    public final int kind;
    public final Integer value;

    public IntParamWriter(int kind, Integer value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object target) {
        int kind = this.kind;
        Integer value = this.value;
        // kind 0 writes "aos", any other kind writes a capped "dspct"
        switch (kind) {
            default: {
                Bundle bundle = (Bundle)target;
                // A null value leaves the bundle untouched for either kind.
                if (value == null) {
                    return;
                }
                // Values above 20 are capped, so 35 is stored as 20 while 7 stays 7; negative
                // values pass through unchanged.
                bundle.putInt("dspct", Math.min(value.intValue(), 20));
                return;
            }
            // Kind 0 falls through to the code after the switch.
            case 0: 
        }
        Bundle bundle = (Bundle)target;
        if (value == null) {
            return;
        }
        bundle.putInt("aos", value.intValue());
    }
}
