/*
 * Glide Key that identifies a load by eight fields: model, signature, width, height,
 * transformations, resource class, transcode class and options. equals compares all eight and
 * hashCode combines the same eight, so keys built from equal inputs match, and the cached hash
 * takes part in neither. The key serves only in-memory lookup, since updateDiskCacheKey always
 * throws.
 */
package BriveVo;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class EngineKey implements Key {
    public int hash;
    public final Key signature;
    public final Object model;
    public final int width;
    public final int height;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final Options options;
    public final Transformation transformations;

    public EngineKey(Object obj, Key id, int i, int i2, Transformation transformation, Class<?> cls, Class<?> cls2, Options decodeOptions) {
        // Only the model and transcode class go through Checks.checkNotNull here, but equals and
        // hashCode also call methods on signature, transformations, resourceClass and options, so
        // those must be non-null as well.
        Checks.checkNotNull(obj, "Argument must not be null");
        this.model = obj;
        this.signature = id;
        this.width = i;
        this.height = i2;
        this.transformations = transformation;
        this.resourceClass = cls;
        Checks.checkNotNull(cls2, "Transcode class must not be null");
        this.transcodeClass = cls2;
        this.options = decodeOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EngineKey) {
            EngineKey engineKey = (EngineKey) obj;
            if (this.model.equals(engineKey.model) && this.signature.equals(engineKey.signature) && this.height == engineKey.height && this.width == engineKey.width && this.transformations.equals(engineKey.transformations) && this.resourceClass.equals(engineKey.resourceClass) && this.transcodeClass.equals(engineKey.transcodeClass) && this.options.equals(engineKey.options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet, so the first call folds each field in
        // with factor 31 and stores the result. For example, model hash 1, signature hash 2 and
        // width 10 give 1*31+2 = 33, then 33*31+10 = 1033, and so on. A key whose true hash is 0
        // is recomputed on every call.
        int i = this.hash;
        if (i == 0) {
            int iHashCode = this.model.hashCode();
            this.hash = iHashCode;
            int iHashCode2 = (iHashCode * 31) + this.signature.hashCode();
            this.hash = iHashCode2;
            int i2 = (iHashCode2 * 31) + this.width;
            this.hash = i2;
            int i3 = (i2 * 31) + this.height;
            this.hash = i3;
            int iHashCode3 = (i3 * 31) + this.transformations.hashCode();
            this.hash = iHashCode3;
            int iHashCode4 = (iHashCode3 * 31) + this.resourceClass.hashCode();
            this.hash = iHashCode4;
            int iHashCode5 = (iHashCode4 * 31) + this.transcodeClass.hashCode();
            this.hash = iHashCode5;
            this.hash = (iHashCode5 * 31) + this.options.hashCode();
            return this.hash;
        }
        return i;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        // The hashCode part shows the cached field, which reads 0 until hashCode() has run.
        return "EngineKey{model=" + this.model + ", width=" + this.width + ", height=" + this.height + ", resourceClass=" + this.resourceClass + ", transcodeClass=" + this.transcodeClass + ", signature=" + this.signature + ", hashCode=" + this.hash + ", transformations=" + this.transformations + ", options=" + this.options + '}';
    }
}
