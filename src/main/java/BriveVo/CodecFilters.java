/*
 * Two shared instances serve several callback roles. As a codec filter, an instance scores
 * decoders by name. As a consumer, it handles a holder's release: it lowers the global active
 * count and posts a release notice to the session output's handler.
 */
package BriveVo;

import android.os.Handler;

import java.util.HashMap;

public final class CodecFilters implements ObjectConsumer, CodecFilter, Callback2 {
    public static final CodecFilters SOFTWARE_CODEC_FILTER = new CodecFilters();

    public static final CodecFilters CODEC_RELEASE_LISTENER = new CodecFilters();

    /** Scores software codecs (OMX.google / c2.android) with 1, all others with 0. */
    @Override
    public int isAllowedCodec(Object codecInfo) {
        CodecInfo info = (CodecInfo) codecInfo;
        HashMap cache = CodecRegistry.decoderCache;
        String name = info.name;
        if (!name.startsWith("OMX.google")) {
            if (name.startsWith("c2.android")) {
                return 1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public void accept(Object sourceHolder) {
        SourceHolder holder = (SourceHolder) sourceHolder;
        // The count drops before the session null check, so it is lowered even when there is no
        // session to notify.
        EventController.activeCount.getAndDecrement();
        CodecSession session = (CodecSession) holder.source.session;
        if (session != null) {
            ReportStateReleaser releaseListener = new ReportStateReleaser();
            SessionComponents plumbing = (SessionComponents) session.components;
            PlaybackOutput variant = plumbing.output;
            Handler handler = variant.handler;
            // Without a handler, nothing is posted and the new release listener is dropped.
            if (handler != null) {
                handler.post(new OutputRunnable(variant, releaseListener, 1));
            }
        }
    }
}
