/*
 * A Consumer that rejects every input by throwing. The null branch reads
 * DefaultTrace.UNBOUND_SCOPE, which initializes DefaultTrace, before it throws.
 */
package BriveVo;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

public final class NullCheckConsumer implements Consumer {
    // 任何輸入都會拋出例外：null 時拋出 NullPointerException，否則拋出 ClassCastException
    @Override
    public final void accept(Object t) {
        if (t == null) {
            zzvr scope = DefaultTrace.UNBOUND_SCOPE;
            throw null;
        }
        throw new ClassCastException();
    }
}
