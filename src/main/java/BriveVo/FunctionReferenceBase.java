package BriveVo;

public abstract class FunctionReferenceBase extends SerializableKey implements ZIndexed, IlIIIlIIIlI, Marker2 {

    public final int flags;
    public final int zIndex;

    public FunctionReferenceBase(int zIndex, int flags, Class owner, String name, String signature) {
        // NoReceiver.INSTANCE stands in for the receiver when none is given.
        this(zIndex, NoReceiver.INSTANCE, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int zIndex, Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 1 of flags reaches the superclass, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.zIndex = zIndex;
        this.flags = 0;
    }

    @Override
    public final int getZIndex() {
        return this.zIndex;
    }

    @Override
    public final IlIIIlIIIlI createLoader() {
        ModelClassResolver.INSTANCE.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        IlIIIlIIIlI target = this;
        if (obj == this) {
            return true;
        } else if (obj instanceof FunctionReferenceBase) {
            FunctionReferenceBase other = (FunctionReferenceBase) obj;
            // Equal only when name, version, flags, zIndex, model and the built value all match.
            return name.equals(other.name)
                    && version.equals(other.version)
                    && flags == other.flags
                    && zIndex == other.zIndex
                    && java.util.Objects.equals(model, other.model)
                    && this.build().equals(other.build());
        } else if (obj instanceof FunctionReferenceBase) {
            IlIIIlIIIlI cached = this.reflected;
            if (cached == null) {
                createLoader();
                this.reflected = this;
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
        // The hash uses the built value, name and version, all of which equals also compares.
        int result = HashCodes.combine(this.build().hashCode() * 31, 31, this.name);
        return this.version.hashCode() + result;
    }

    @Override
    public final String toString() {
        IlIIIlIIIlI callable = this.reflected;
        // reflected is filled lazily with this object itself, so toString falls back to the fixed
        // text.
        if (callable == null) {
            createLoader();
            this.reflected = this;
            callable = this;
        }
        if (callable != this) {
            return callable.toString();
        } else {
            // The name "<init>" marks a constructor.
            return "<init>".equals(this.name)
                    ? "constructor (Kotlin reflection is not available)"
                    : "function " + this.name + " (Kotlin reflection is not available)";
        }
    }
}
