/*
 * Builds a value from the secondary AdConfig2 of its ValueSupplier2. Kind 0 parses the config's
 * json text into a JSONObject, and any other kind wraps the config in an AdConfigHolder.
 */
package BriveVo;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreResponseSupplier implements AggregateSupplier {
    public final ValueSupplier2 provider;
    public final int kind;

    public StoreResponseSupplier(ValueSupplier2 valueSupplier2, int i) {
        this.kind = i;
        this.provider = valueSupplier2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ValueSupplier2 valueSupplier2 = this.provider;
        switch (i) {
            case 0:
                AdConfig2 secondary = valueSupplier2.getSecondary();
                try {
                    return new JSONObject(secondary.json);
                } catch (JSONException unused) {
                    // Text that is not valid JSON yields null instead of an exception.
                    return null;
                }
            default:
                AdConfig2 secondary2 = valueSupplier2.getSecondary();
                return new AdConfigHolder(secondary2);
        }
    }
}
