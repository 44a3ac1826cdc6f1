/*
 * An AbstractTrace subclass that keeps a BindingScope given at construction and resolves its scope
 * by combining it with localScope(). If either scope is ScopeBuilder.EMPTY, the other is returned.
 * Otherwise both parent chains are flattened into one CompactArrayMap that rejects duplicate keys,
 * and a new scope is built from it. A shared SKIP_TRACE instance with an empty scope is created in
 * the static initializer.
 */
package BriveVo;

import java.util.Set;
import java.util.UUID;

public final class SkipTrace extends AbstractTrace {
    public static final SkipTrace SKIP_TRACE;
    public final BindingScope scope;

    public SkipTrace(
            String str,
            UUID uuid,
            String str2,
            BindingScope scope,
            TraceContext callerContext) {
        super(str, uuid, str2, callerContext);
        // The constructor rejects a scope whose valid flag is false.
        Checks.checkState(scope.valid);
        this.scope = scope;
    }

    @Override
    public final BindingScope resolveScope() {
        BindingScope childLogScope = localScope();
        BindingScope prevTraceScope = this.scope;
        // getClass() acts as a null check here: a null scope throws NullPointerException before
        // the comparison.
        prevTraceScope.getClass();
        if (prevTraceScope != ScopeBuilder.EMPTY) {
            childLogScope.getClass();
            if (childLogScope == ScopeBuilder.EMPTY) {
                childLogScope = prevTraceScope;
            } else {
                Set setOfScopes =
                        SetUtils.setOf(new Object[]{prevTraceScope, childLogScope}, 2);
                if (setOfScopes.isEmpty()) {
                    childLogScope = ScopeBuilder.EMPTY;
                } else if (setOfScopes.size() == 1) {
                    childLogScope = (BindingScope) setOfScopes.iterator().next();
                } else {
                    // 沿著每個 scope 的 parent 鏈計算綁定總數
                    int totalBindingsCount = 0;
                    // This first pass only sizes the merged map. Example: a stored scope with 2
                    // bindings whose parent has 1, plus a local scope with 3, gives 6.
                    for (BindingScope chainScope : (Set<BindingScope>) setOfScopes) {
                        do {
                            totalBindingsCount += chainScope.bindings.count;
                            chainScope = chainScope.parent;
                        } while (chainScope != null);
                    }
                    if (totalBindingsCount == 0) {
                        childLogScope = ScopeBuilder.EMPTY;
                    } else {
                        CompactArrayMap mergedBindings = new CompactArrayMap(totalBindingsCount);
                        for (BindingScope chainScope : (Set<BindingScope>) setOfScopes) {
                            do {
                                CompactArrayMap scopeBindings = chainScope.bindings;
                                for (int i = 0; i < scopeBindings.count; i++) {
                                    // A non-null return from put means the key is already present
                                    // from either chain. checkArgument then fails with that key in
                                    // the message, so each key may appear only once across both
                                    // scopes and all their ancestors.
                                    boolean z =
                                            mergedBindings.put(
                                                    (BindingKey) scopeBindings.keyAt(i),
                                                    scopeBindings.valueAt(i))
                                                    == null;
                                    Checks.checkArgument(
                                            z,
                                            "Duplicate bindings: %s",
                                            scopeBindings.keyAt(i));
                                }
                                chainScope = chainScope.parent;
                            } while (chainScope != null);
                        }
                        // The merged scope gets a null parent because every ancestor's bindings
                        // are already flattened into it.
                        childLogScope =
                                new ScopeBuilder(null, mergedBindings).build();
                    }
                }
            }
        }
        return childLogScope;
    }

    @Override
    public final BindingScope localScope() {
        return ScopeBuilder.EMPTY;
    }

    static {
        // The same random UUID supplies both the id and its formatted string, and the caller
        // context is whatever is current when the class is initialized.
        UUID randomUUID = UUID.randomUUID();
        SKIP_TRACE =
                new SkipTrace(
                        "<skip trace>",
                        randomUUID,
                        AbstractTrace.formatId(randomUUID),
                        ScopeBuilder.EMPTY,
                        TraceContexts.current());
    }
}
