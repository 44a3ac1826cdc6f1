package BriveVo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the stored overlay rows (resolved link, resolved image, failure count) of the given
 * links for the background resolver: a map from link to its ItemInfo; links without a row are
 * absent.
 */
public final class ResolverQuery implements Callable {
    public final NewsResolver resolver;
    public final int kind;
    public final List urls;

    public ResolverQuery(NewsResolver resolver, int kind, List urls) {
        this.resolver = resolver;
        this.kind = kind;
        this.urls = urls;
    }

    @Override
    public final Object call() {
        HashMap flags = new HashMap();
        for (Object row : CacheKeeper.getInstance(resolver.appContext).loadRows(urls)) {
            ItemInfo info = (ItemInfo) row;
            flags.put(info.anchor, info);
        }
        return flags;
    }
}
