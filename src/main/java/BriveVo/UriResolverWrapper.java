/*
 * Glide ModelLoader that converts its model and forwards it to a delegate loader, with the kind
 * set at construction picking the conversion. Kind 0 turns a String path or URI into a Uri and
 * builds load data only if the delegate handles that Uri. Any other kind wraps a java.net.URL in a
 * GlideUrl. handles returns true for every model of the expected type.
 */
package BriveVo;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

public final class UriResolverWrapper implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;

    public UriResolverWrapper(ModelLoader delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri decodedURI;
        switch (kind) {
            case 0:
                String sourceString = (String) model;
                if (TextUtils.isEmpty(sourceString)) {
                    decodedURI = null;
                } else {
                    // A leading / means an absolute file path. Text without a scheme, e.g.
                    // "images/a.png", is also treated as a file, while text with a scheme such as
                    // content: keeps its parsed form.
                    if (sourceString.charAt(0) == '/') {
                        decodedURI = Uri.fromFile(new File(sourceString));
                    } else {
                        decodedURI = Uri.parse(sourceString);
                        if (decodedURI.getScheme() == null) {
                            decodedURI = Uri.fromFile(new File(sourceString));
                        }
                    }
                }
                // Returning null means no load data, so empty strings and Uris the delegate
                // rejects produce nothing.
                if (decodedURI == null || !delegate.handles(decodedURI)) {
                    return null;
                }
                return delegate.buildLoadData(decodedURI, width, height, options);
            default:
                var urlInput = (URL) model;
                var uriInput = new GlideUrl(urlInput);
                return delegate.buildLoadData(uriInput, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (kind) {
            case 0:
                // The casts throw ClassCastException for a model of the wrong type; otherwise the
                // result is true.
                String str = (String) model;
                break;
            default:
                URL url = (URL) model;
                break;
        }
        return true;
    }
}
