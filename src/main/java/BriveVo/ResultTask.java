/*
 * Callable that produces a URL-safe Base64 string for SessionLoader. Mode 0 sends the loader's
 * built request and key to the TokenGenerator and encodes the response. If that throws
 * IllegalArgumentException, it encodes a locally generated token made with flag 4096 instead. Any
 * other mode directly encodes a generated token made with flag 16384. Mode 0 is timed inside a
 * trace span that is ended on both the success path and the failure path.
 */
package BriveVo;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class ResultTask implements Callable {
    public final int mode;
    public final SessionLoader loader;

    public ResultTask(SessionLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // The span is created before the try so that both the catch and the normal path
                // can end it.
                TraceSpan span = this.loader.tracer.newSpan(101);
                String result;
                try {
                    span.start();
                    SerializableMessage request = (RequestMessage) this.loader.source.build();
                    String key = this.loader.key;
                    TokenGenerator generator = this.loader.state;
                    try {
                        // Flag value 11 combines Base64.NO_PADDING, NO_WRAP and URL_SAFE, so the
                        // result has no '=' padding, no line breaks, and uses '-' and '_'.
                        result = Base64.encodeToString(((ResponseMessage) generator.request(key, request.toBytes()).getResult()).toBytes(), 11);
                    } catch (IllegalArgumentException e) {
                        // Unusable response: encode a locally generated request instead
                        RequestMessageBuilder builder = RequestMessage.newBuilder();
                        builder.setFlags(4096L);
                        result = Base64.encodeToString(generator.generate(true, ((RequestMessage) builder.build()).toBytes(), key), 11);
                    }
                } catch (Throwable e) {
                    // Any failure, including one thrown by the fallback generate call, is recorded
                    // on the span and rethrown. The finally block ends the span before the
                    // exception leaves.
                    try {
                        span.recordError(e);
                        throw e;
                    } finally {
                        span.end();
                    }
                }
                // Reached only on success, so the span is ended exactly once on each path.
                span.end();
                return result;
            }
            default: {
                // Unlike mode 0, this path makes no request and has no trace span.
                String key = this.loader.key;
                TokenGenerator generator = this.loader.state;
                RequestMessageBuilder builder = RequestMessage.newBuilder();
                builder.setFlags(16384L);
                return Base64.encodeToString(generator.generate(true, ((RequestMessage) builder.build()).toBytes(), key), 11);
            }
        }
    }
}
