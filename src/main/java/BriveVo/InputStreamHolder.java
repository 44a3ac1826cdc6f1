/*
 * Pairs an InputStream with the zzcbv request it came with; both final fields are set once by the
 * constructor.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

import java.io.InputStream;

public final class InputStreamHolder {

    public final InputStream stream;
    public final zzcbv request;

    public InputStreamHolder(InputStream stream, zzcbv request) {
        this.stream = stream;
        this.request = request;
    }
}
