/*
 * Provides equality, hashing and text for Kotlin function references when kotlin-reflect is
 * absent. Constructors pass the receiver, owner, name and signature up to SerializableKey and keep
 * zIndex and flags locally. createLoader returns the reference itself, so toString falls to its
 * fixed text unless loader holds some other callable. equals and hashCode agree: every part
 * hashCode reads is also compared by equals.
 */
package BriveVo;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public abstract class FunctionReferenceBase extends SerializableKey implements ZIndexed, KFunction, Marker2 {

    public final int flags;
    public final int zIndex;

    /**
     * Used for references with no bound receiver; the flags argument moves to the last position
     * when forwarded.
     */
    public FunctionReferenceBase(int zIndex, int flags, Class owner, String name, String signature) {
        this(zIndex, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int zIndex, Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags becomes the boolean passed up: flags 3 gives true, flags 2 gives
        // false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.zIndex = zIndex;
        this.flags = flags;
    }

    @Override
    public final int getZIndex() {
        return this.zIndex;
    }

    @Override
    public final KFunction createLoader() {
        // Without kotlin-reflect the reflection factory hands the reference back unchanged.
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        KCallable target = this;
        if (obj == this) {
            return true;
        } else if (obj instanceof FunctionReferenceBase) {
            FunctionReferenceBase other = (FunctionReferenceBase) obj;
            // Two references match only when all six parts agree; model is compared with
            // Objects.equals, so two null models count as equal.
            return name.equals(other.name)
                    && version.equals(other.version)
                    && flags == other.flags
                    && zIndex == other.zIndex
                    && java.util.Objects.equals(model, other.model)
                    && this.build().equals(other.build());
        } else if (obj instanceof FunctionReferenceBase) {
            KCallable cached = this.loader;
            if (cached == null) {
                createLoader();
                this.loader = this;
            } else {
                target = cached;
            }
            return obj.equals(target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        this.build();
        // The hash is (build hash * 31 + name hash) * 31 + version hash; with hashes 1, 2 and 3
        // that is 33 * 31 + 3 = 1026.
        int result = (this.build().hashCode() * 31 + this.name.hashCode()) * 31;
        return this.version.hashCode() + result;
    }

    @Override
    public final String toString() {
        KCallable callable = this.loader;
        // loader is filled lazily with this object itself, so toString falls back to the fixed
        // text.
        if (callable == null) {
            createLoader();
            this.loader = this;
            callable = this;
        }
        if (callable != this) {
            return callable.toString();
        } else {
            return "<init>".equals(this.name)
                    ? "constructor (Kotlin reflection is not available)"
                    : "function " + this.name + " (Kotlin reflection is not available)";
        }
    }
}
