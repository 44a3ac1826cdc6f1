package BriveVo;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

/** Builds the engine's cache keys (the work of Glide's package-private EngineKeyFactory). */
public final class EngineKeyFactory {
    public EngineKey buildKey(Object model, Key signature, int width, int height, Transformation transformation,
            Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        return new EngineKey(model, signature, width, height, transformation, resourceClass, transcodeClass, options);
    }
}
