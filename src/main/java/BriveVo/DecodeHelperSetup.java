package BriveVo;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * What a decode job's helper is told about one load (ResourceEngine.startJob fills it; the work of
 * Glide's package-private DecodeHelper.init, read back by DecodeJobSetup.build).
 */
public final class DecodeHelperSetup {
    public GlideContext glideContext;
    public Object model;
    public Key signature;
    public int width;
    public int height;
    public DiskCacheStrategy diskCacheStrategy;
    public Class<?> resourceClass;
    public Object diskCacheProvider;
    public Class<?> transcodeClass;
    public Urgency priority;
    public Options options;
    public Transformation transformations;
    public boolean isTransformationRequired;
    public boolean isScaleOnlyOrNoTransform;
}
