package BriveVo;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.EngineCopyAccess;

import java.util.Collections;
import java.util.Map;

/**
 * One load's decode-job settings as ResourceEngine.startJob writes them (the fields of Glide's
 * package-private DecodeJob), and build(), which makes Glide's decode job from them. Stages are
 * numbered from 1: 1 initialize, 2 resource cache, 3 data cache, 4 source, 5 encode, 6 finished.
 */
public final class DecodeJobSetup {
    public final DecodeHelperSetup helper = new DecodeHelperSetup();
    public final Object diskCacheProvider;
    public GlideContext glideContext;
    public Key signature;
    public Urgency priority;
    public EngineKey loadKey;
    public int width;
    public int height;
    public DiskCacheStrategy diskCacheStrategy;
    public boolean onlyRetrieveFromCache;
    public Options options;
    /** The job told about the result: an EngineCopyAccess.JobCallback. */
    public Object callback;
    public int order;
    public int runReason;
    public Object model;

    public DecodeJobSetup(Object diskCacheProvider) {
        this.diskCacheProvider = diskCacheProvider;
    }

    /** The stage after current: cached stages the strategy doesn't allow are skipped, and a load that may only read the cache finishes instead of going to the source. */
    public int getNextStage(int current) {
        switch (current) {
            case 1:
                return this.diskCacheStrategy.decodeCachedResource() ? 2 : getNextStage(2);
            case 2:
                return this.diskCacheStrategy.decodeCachedData() ? 3 : getNextStage(3);
            case 3:
                return this.onlyRetrieveFromCache ? 6 : 4;
            case 4:
            case 6:
                return 6;
            default:
                throw new IllegalArgumentException("Unrecognized stage: " + current);
        }
    }

    /** Glide's decode job for these settings; the single transformation applies to the resource class. */
    public Runnable build() {
        DecodeHelperSetup helper = this.helper;
        Map<Class<?>, Transformation<?>> transformations = helper.transformations == null
                ? Collections.emptyMap()
                : Collections.singletonMap(helper.resourceClass, helper.transformations);
        return EngineCopyAccess.buildDecodeJob(this.diskCacheProvider, this.glideContext, this.model, this.signature,
                this.width, this.height, helper.resourceClass, helper.transcodeClass, Priority.valueOf(this.priority.name()),
                this.diskCacheStrategy, transformations, helper.isTransformationRequired, helper.isScaleOnlyOrNoTransform,
                this.onlyRetrieveFromCache, this.options, (EngineCopyAccess.JobCallback) this.callback, this.order);
    }
}
