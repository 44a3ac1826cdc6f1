/*
 * An AbstractTrace subclass whose resolveScope always returns ScopeBuilder.EMPTY. It also holds
 * one shared zzvr instance, UNBOUND_SCOPE, which NullCheckConsumer reads.
 */
package BriveVo;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.UUID;

public final class DefaultTrace extends AbstractTrace {
    public static final zzvr UNBOUND_SCOPE = new zzvr();

    @Override
    public final BindingScope resolveScope() {
        return ScopeBuilder.EMPTY;
    }

    public DefaultTrace(String str, UUID uuid, String str2, TraceContext callerContext) {
        super(str, uuid, str2, callerContext);
    }
}
