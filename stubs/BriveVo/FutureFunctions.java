// Stand-in for the Mobile Ads SDK internal steps of an ad request future (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;

public final class FutureFunctions {
    /** An ExecutionException fails the future with its cause. */
    public static final AsyncFunction UNWRAP_EXECUTION = input -> Futures2.wrapFailure(
            input instanceof ExecutionException && ((Throwable) input).getCause() != null
                    ? ((Throwable) input).getCause() : (Throwable) input);

    /** The response stream is read whole into its text (UTF-8). */
    public static final AsyncFunction PARSE_RESPONSE = input -> {
        try (InputStream in = (InputStream) input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return FluentTask.immediate(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    };

    private FutureFunctions() {
    }
}
