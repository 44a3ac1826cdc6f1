/*
 * One loader class whose kind number selects both its canLoad test and the fetcher it builds. For
 * a given kind, the incoming model and the stored model field are cast to fixed types, so kind and
 * objects must match or a ClassCastException follows. The fetcher pairings are: kind 0 uses a byte
 * array with a ProtoParser, kind 1 a string-like model with a ResponseCache, kind 2 a File with a
 * FileOpener, and any other kind a StreamTarget with an HttpClient.
 */
package BriveVo;

import java.io.File;

public final class UniversalModelLoader implements ResourceLoader {
    public final int kind;
    public final Object model;

    public UniversalModelLoader(int kind, Object model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final boolean canLoad(Object model) {
        switch (this.kind) {
            case 0:
            default:
                return true;
            case 1:
                // Accepts only models whose text starts with the data:image prefix of an inline
                // image data URI; kinds 0, 2 and all others accept any model.
                return model.toString().startsWith("data:image");
            case 2:
                return true;
        }

    }

    @Override
    public final LoadRequest buildLoadRequest(Object model, int width, int height, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                byte[] mData = (byte[]) model;
                return new LoadRequest(new SourceKey(mData), new InlineDataFetcher(mData, 1, (ProtoParser) this.model));
            case 1:
                // The key wraps the original model object, while the fetcher receives its string
                // form.
                return new LoadRequest(new SourceKey(model), new InlineDataFetcher(model.toString(), (ResponseCache) this.model));
            case 2:
                File mFile = (File) model;
                return new LoadRequest(new SourceKey(mFile), new FileFetcher(0, mFile, (FileOpener) this.model));
            default:
                StreamTarget mStreamTarget = (StreamTarget) model;
                // Unlike the other kinds, the StreamTarget model serves directly as the request
                // key instead of being wrapped in a SourceKey.
                return new LoadRequest(mStreamTarget, new StreamFetcher((HttpClient) this.model, mStreamTarget));
        }
    }

}
