/*
 * Packs many unrelated roles into one class: the kind field, set once by the constructor, says
 * which role an instance plays, and value holds the object that role works on. That object is a
 * RecyclerView layout manager for child bounds, a Volley byte-array pool for performRequest, a
 * big-endian ByteBuffer for header reads, an AppOpenAdImpl for load callbacks, a cipher state for
 * transform, a record store for the Room-backed list methods, a protobuf writer, or an AdManager
 * for house ads. Most methods just cast value to the type their role needs and never look at kind,
 * so calling a method meant for another role fails with ClassCastException; onFailure is the only
 * method that branches on kind. The record-store methods share one path: rows are read or written
 * through blocking Room calls, stored payloads are decoded through an ItemAdapter, and pinned rows
 * are merged into the decoded list at their stored slots. getInstance hands out one lazily built
 * shared instance of the default kind.
 */
package BriveVo;
import com.drameto.ads.AdSession;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzatf;
import com.google.android.gms.internal.ads.zzatn;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatz;
import com.google.android.gms.internal.ads.zzaua;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzbup;
import com.drameto.ads.AdManager;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.CreativeUtils;
import com.drameto.ads.CreativeUtils2;
import com.drameto.ads.WebViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Each constructor fixes kind and fills value with the object its role needs, so an instance keeps
 * the same role for its whole life. The interface methods are valid only on an instance built for
 * the matching role.
 */
public class TaskQueue implements DataSourceFactory, LoadResultListener, java.util.function.Consumer, ChildBoundsCallback, ScrollProgressListener, AppOpenLoadListener, ImageHeaderReader, PingDatabaseCallback, BlockCipher, ValueSource, com.android.volley.Network {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * The role's working object; its runtime type depends on which constructor ran. For example,
     * it is an int[2] for kind 21, a ByteBuffer for kind 5 and a ByteArrayPool for kind 14.
     */
    public Object value;
    // Kind 14: the HTTP stack performRequest executes requests with.
    public com.android.volley.toolbox.BaseHttpStack httpStack;
    /**
     * Written only by getInstance. It is volatile so that the unlocked first null check in
     * getInstance sees a fully built instance once another thread has published it.
     */
    public static volatile TaskQueue sInstance;
    /**
     * The fallback message-info source that the kind 1 constructor uses when the reflective lookup
     * of the protobuf descriptor factory fails.
     */
    public static final InfoFactory defaultFactory = new InfoFactory(1);

    /**
     * Kind 15 starts its work at construction time: the ContextTask is wrapped in a FutureTask
     * with a null result and handed to the executor straight away. value keeps the future, so
     * callers can wait on it; get() yields null once the task has run, or throws if the task
     * threw.
     */
    public TaskQueue(Context context, Executor executor) {
        kind = 15;
        java.util.concurrent.FutureTask submitted = new java.util.concurrent.FutureTask(new ContextTask(context, 1), null); executor.execute(submitted); value = submitted;
    }

    
    /**
     * The first argument is not used; kind and value are stored exactly as passed.
     */
    public TaskQueue(Object ignored, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    

    @Override
    public int getDecoratedTop(View child) {
        // The child's layout params must be RecyclerView.LayoutParams, or this throws
        // ClassCastException.
        // Subtracting the top margin puts the edge outside it; getDecoratedBottom adds the bottom
        // margin the same way.
        RecyclerView.LayoutParams decoratedLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.value).getDecoratedTop(child) - decoratedLayoutParams.topMargin;
    }

    @Override
    public int getDecoratedBottom(View child) {
        RecyclerView.LayoutParams decoratedLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.value).getDecoratedBottom(child) + decoratedLayoutParams.bottomMargin;
    }

    
    /**
     * The end edge is the manager's height minus its bottom padding, so it measures along the
     * vertical axis only.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) this.value;
        return recyclerView.getHeight() - recyclerView.getPaddingBottom();
    }

    

    

    
    /**
     * Gives back the layout manager's child at index i, counting only the children currently
     * attached.
     */
    @Override
    public View getChildAt(int i) {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) this.value;
        return recyclerView.getChildAt(i);
    }

    /**
     * Pairs with getParentEnd: both measure inside the padding of the same layout manager.
     */
    @Override
    public int getPaddingTop2() {
        return ((RecyclerView.LayoutManager) this.value).getPaddingTop();
    }

    @Override
    public Object get() {
        // A new lazy value over the held provider on each call (Dagger's ProviderOfLazy).
        ValueSource requestBody = (ValueSource) this.value;
        return new LazyProvider2(requestBody);
    }

    /**
     * Stores the new progress and re-renders its state only when the value really changed, but
     * re-applies the current offset on every call.
     */
    @Override
    public void setScrollProgress(float percentage) {
        ScrollController scrollOffsetCalculator = (ScrollController)this.value;
        ProgressState progressState = scrollOffsetCalculator.state.progressState;
        // This is an exact float comparison, so a repeated identical percentage skips
        // update(false) entirely.
        if (progressState.progress != percentage) {
            progressState.progress = percentage;
            progressState.update(false);
        }

        // The controller's own offset is re-applied even when the progress did not change, so the
        // offset is refreshed on each progress report.
        scrollOffsetCalculator.applyOffset(scrollOffsetCalculator.offset);
    }

    /**
     * Runs under the AppOpenAdImpl's monitor, the same lock onFailure takes, so a load result and
     * a failure cannot interleave while refreshState is being swapped.
     */
    @Override
    public void onAdLoaded(LoadedAd loadedAd) {
        AdDisplaySession loadedOpenAd = (AdDisplaySession) loadedAd;
        // Kind 20's value is the AppOpenAdImpl that started the load (AppOpenAdImpl.loadAd).
        AppOpenAdImpl appOpenAd = (AppOpenAdImpl) this.value;
        synchronized (appOpenAd) {
            AdDisplaySession oldLoadedAd = appOpenAd.refreshState;
            // The previously held ad is released before it is replaced, so the impl holds at most
            // one loaded ad at a time.
            if (oldLoadedAd != null) {
                oldLoadedAd.release();
            }

            appOpenAd.refreshState = loadedOpenAd;
            AdDisplaySession.Host session = loadedOpenAd.session;

            // A loaded ad without a host session is still stored and started; it is just never
            // attached.
            if (session != null) {
                session.attach(appOpenAd);
            }

            // The new OpenAdCallback wraps the freshly loaded ad together with the impl's
            // callbacks holder and listener, and it is installed before start() is called on the
            // ad.
            appOpenAd.callbacks.set(new OpenAdCallback(loadedOpenAd, appOpenAd, appOpenAd.callbacks, appOpenAd.listener));
            loadedOpenAd.start();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 16 treats value as a Completer, while every other kind treats it as the
        // AppOpenAdImpl used for kind 20.
        switch (this.kind) {
            case 16:
                // The incoming error is not passed on; the completer is failed with a new
                // exception carrying a fixed message.
                zzbup zzbup = new zzbup("Cannot get Javascript Engine");
                CallbackToFutureAdapter.Completer c = (CallbackToFutureAdapter.Completer) this.value;
                c.setException(zzbup);
                break;
            default:
                AppOpenAdImpl appOpenAd = (AppOpenAdImpl)this.value;
                synchronized (appOpenAd) {
                    // The failed load only clears the slot under the shared lock; unlike
                    // onAdLoaded, it does not release anything.
                    appOpenAd.refreshState = null;
                }
                break;
        }
    }

    

    // Mixes the cipher state words in place; the arrays themselves are not touched.
    @Override
    public void transform(byte[] inBytes, byte[] array2) {
        // Every state word is read into a local before the fields start being overwritten, and the
        // later expressions keep using those locals. For example, w6 is captured here and
        // overwritten much further down, while t4, t5 and t8 still use the old w6. Moving a field
        // read below its write would therefore change the output.
        CipherState iterations = (CipherState) this.value;
        int t0 = iterations.w0;
        int t1 = iterations.w1;
        int t2 = t0 & t1 ^ iterations.w2;
        int w3 = iterations.w3;
        int w4 = iterations.w4;
        int t3 = (t2 & w3 | w4) ^ iterations.w5;
        int w6 = iterations.w6;
        int t4 = iterations.w7 ^ w6 | w3;
        int t5 = iterations.w8 ^ w6;
        int t6 = iterations.w9 ^ t5;
        int t7 = ~w4;
        int t8 = ~w3 & w6;
        int t9 = iterations.w10;
        int w11 = iterations.w11;
        int t10 = t9 | w11;
        int t11 = iterations.w12 ^ t10;
        int t12 = t0 & ~t10;
        int t13 = ~t9 & w11;
        int t14 = ~t13;
        int t15 = t0 & t14;
        int t16 = t15 ^ iterations.w13;
        int t17 = iterations.w14;
        int t18 = t0 & t13;
        int t19 = t18 ^ iterations.w15;
        int t20 = iterations.w16;
        int t21 = t10 ^ t18 ^ w3 ^ (t4 ^ t5) & t7 ^ ~(t16 ^ t6 & t7) & t17 ^ t20;
        // w9's old value was already consumed by t6, so it is safe to overwrite it here; the new
        // value is carried on in t21.
        iterations.w9 = t21;
        int t22 = iterations.w17;
        int t23 = t21 | t22;
        int t24 = t3 ^ t17 & ~(t11 ^ w3 & (t1 ^ t15)) ^ iterations.w18;
        // w18 is read and rewritten within one expression; other words are updated the same way,
        // folding their old value into the new one.
        iterations.w18 = t24;
        int t25 = iterations.w19;
        int t26 = t25 & t24;
        int t27 = t25 | t24;
        int t28 = ~t25;
        int t29 = ~t24;
        int t30 = t25 & t29;
        int t31 = t25 ^ t24;
        int t32 = t17 & (t9 ^ (w3 | t13 ^ t12) ^ t19 & t7);
        int t33 = t17 & (iterations.w20 ^ (t0 ^ (w6 ^ t18 | w3)));
        int t34 = t9 ^ w11;
        int t35 = t34 ^ t0;
        int t36 = t33 ^ ((w3 | w11 & t14 ^ t18) & t7 ^ (t35 ^ t8)) ^ iterations.w21;
        iterations.w21 = t36;
        int t37 = t36 & t25;
        int t38 = ~t37;
        int t39 = t25 & t38;
        int t40 = t36 ^ t25;
        int t41 = t25 | t36;
        int t42 = ~t36;
        int t43 = t25 & t42;
        int w22 = iterations.w22;
        int t44 = t41 & t28;
        int t45 = t36 & t28;
        int t46 = t35 ^ w3 ^ (w4 | t0 ^ w3 & ~(t0 & ~t34 ^ t10)) ^ t32 ^ w22;
        iterations.w22 = t46;
        int w23 = iterations.w23;
        int t47 = ~t46;
        int t48 = w23 & t47;
        int t49 = iterations.w24;
        int t50 = t46 | t48;
        int t51 = t49 & t50;
        int t52 = t46 | w23;
        int t53 = w23 & t46;
        int t54 = ~t49;
        int t55 = w23 ^ t46;
        int t56 = ~w23;
        int t57 = w11 & iterations.w25;
        int t58 = iterations.w26 | t57;
        int t59 = iterations.w27 ^ t58;
        int t60 = t57 ^ iterations.w28;
        int t61 = iterations.w29;
        int t62 = t49 & ~t55;
        int t63 = iterations.w30 ^ (t59 ^ t60 & ~t61);
        iterations.w30 = t63;
        int t64 = ~t39 & t63;
        int t65 = t39 ^ t64;
        int t66 = t63 & t38;
        int t67 = t63 & t37;
        int t68 = t40 ^ t67;
        int t69 = t63 & t42;
        int t70 = t63 & t28;
        int t71 = t36 ^ t70;
        int t72 = iterations.w31;
        int t73 = t72 | t44 ^ t70;
        int t74 = t63 & t25;
        int t75 = t64 ^ t40;
        int t76 = t25 ^ t74;
        int t77 = t41 ^ t74;
        int t78 = t39 ^ t63 & t45;
        int t79 = t36 ^ t67;
        int t80 = t36 ^ t63 & t36;
        int t81 = t63 & t43;
        int t82 = t36 ^ t81;
        int t83 = ~t40;
        int t84 = iterations.w32 | t20;
        int t85 = ~(iterations.w33 ^ t84) & iterations.w34;
        int t86 = iterations.w35 | t20;
        int t87 = iterations.w36 ^ t86 ^ t85 ^ iterations.w37;
        int t88 = iterations.w38;
        int w39 = iterations.w39;
        int t89 = w39 ^ (t87 | t88);
        int t90 = iterations.w40;
        int t91 = iterations.w41;
        int t92 = t91 & (t90 ^ t87 & t90);
        int t93 = iterations.w42 ^ t87;
        int t94 = iterations.w43;
        int t95 = ~t87;
        int t96 = t91 & ~(iterations.w44 ^ t94 & t95);
        int t97 = t87 | t90;
        int t98 = iterations.w45 & t95;
        int w46 = iterations.w46;
        int t99 = w39 ^ (iterations.w47 | t87);
        int t100 = iterations.w48 & t95;
        int t101 = t91 & (iterations.w49 ^ t100);
        int t102 = iterations.w50;
        int t103 = t46 & t56;
        int t104 = iterations.w51 ^ t87;
        int t105 = t87 & ~iterations.w52;
        int t106 = iterations.w53 ^ t105 ^ iterations.w54;
        int t107 = t104 ^ t91 & ~(iterations.w55 & t95) ^ (t102 | w46 ^ t98 ^ t91 & (w46 & t95)) ^ iterations.w56;
        iterations.w56 = t107;
        int t108 = iterations.w57;
        int t109 = t108 & t107;
        int w58 = iterations.w58;
        int t110 = ~w58;
        int t111 = iterations.w59 ^ t107;
        int t112 = ~t107;
        int t113 = t108 & t112;
        int t114 = t113 ^ iterations.w60;
        int t115 = w58 | t113;
        int t116 = t108 ^ t115;
        int t117 = t113 ^ w58;
        int t118 = t109 ^ w58;
        int t119 = t107 & ~t108;
        int t120 = t107 & ~t119;
        int t121 = w58 | t120;
        int t122 = t120 ^ iterations.w61;
        int t123 = t108 ^ t107;
        int t124 = w58 | t123;
        int t125 = t87 & iterations.w62;
        int t126 = iterations.w63 ^ t125 ^ iterations.w64;
        int t127 = t53 ^ t126;
        int t128 = t126 & t48;
        int t129 = t126 & t47;
        int t130 = t55 ^ t129;
        int t131 = t126 & ~t52;
        int t132 = t103 ^ t131;
        // w65 is written here but never read during this call, so its old value plays no part in
        // the result.
        iterations.w65 = t130 ^ t49 & ~(t46 ^ t126 & w23) ^ (t132 ^ (t130 | t49)) & t112;
        int t133 = t126 & t46;
        iterations.w62 = t48 ^ t133 ^ (t49 | t127) ^ (t107 | t52 ^ t128 ^ t127 & t54);
        iterations.w63 = t127 ^ t51 ^ (t107 | t49 & ~(t103 ^ t129));
        int t134 = t27 & t29;
        int t135 = t24 & t28;
        int t136 = t24 & ~t26;
        // w6 is replaced here, long after its old value was captured in the local w6 near the top
        // of the method.
        iterations.w6 = (w23 ^ t131 ^ (t49 | t126)) & t112;
        iterations.w66 = t46 ^ t126 ^ (w23 ^ t126) & t54 ^ (w23 ^ t130 & t54) & t112;
        int t137 = (t50 ^ t133) & t54;
        iterations.w67 = t132 ^ t62 ^ (t107 | t103 ^ t128 ^ t137);
        iterations.w68 = t53 ^ t126 & t53 ^ t53 & t54 ^ (t107 | w23 ^ t137);
        int t138 = t88 & t95;
        int t139 = t89 ^ t91 & (iterations.w69 ^ t138);
        int t140 = ~t102;
        int t141 = t93 ^ t96 ^ (t87 & ~iterations.w70 ^ t92 | t102) ^ iterations.w71;
        iterations.w71 = t141;
        int t142 = ~t141;
        int t143 = t135 & t142;
        int t144 = t31 ^ t143;
        int t145 = iterations.w72;
        int t146 = t145 | t141;
        int t147 = t26 & t142;
        int t148 = iterations.w73;
        int t149 = ~(t27 ^ t147) & t148;
        iterations.w74 = t27 ^ t149;
        int w75 = iterations.w75;
        int t150 = ~w75;
        iterations.w15 = t26 ^ t148 & t142;
        int t151 = t27 ^ (t141 | t31);
        iterations.w5 = t27 ^ (t141 | t26) ^ t148;
        int t152 = t141 | t25;
        int t153 = t26 ^ t152;
        iterations.w52 = t153 ^ (t148 | t151);
        iterations.w69 = t153 ^ t149;
        int t154 = t141 | t136;
        int t155 = ~(t27 ^ t154) & t148;
        iterations.w151 = t148 | t152;
        int t156 = t25 & t142;
        int t157 = t156 & t148;
        iterations.w76 = t151 ^ t157;
        iterations.w77 = t30 ^ t27 & t142 ^ t153 & t148;
        iterations.w78 = t144 ^ ~(t30 ^ t154) & t148;
        iterations.w79 = t141 | t134;
        iterations.w35 = (t26 ^ t147) & t148;
        iterations.w80 = t135 ^ t143 ^ t148;
        // w81 folds its previous value back in through XOR, so the field keeps accumulating across
        // calls.
        iterations.w81 = t27 ^ t143 ^ iterations.w81;
        int t158 = t30 ^ t156;
        iterations.w82 = t158 ^ t157;
        iterations.w42 = t158 ^ t155;
        iterations.w83 = t26 ^ t30 & t142 & t148;
        int w84 = iterations.w84;
        int t159 = iterations.w85;
        int t160 = t141 & t150;
        int t161 = (t97 ^ t91 & ~(t159 ^ (t87 | w84))) & t140;
        int t162 = t87 & ~iterations.w86;
        int t163 = iterations.w87 ^ t162 ^ iterations.w88;
        int t164 = t163 ^ t141;
        int t165 = w75 | t163 ^ (t145 | t164);
        int t166 = ~t145;
        int t167 = t163 & t142;
        int t168 = t145 | t167;
        int t169 = t141 | t167;
        int t170 = (t163 ^ t146) & t150;
        int t171 = t145 | t163;
        int t172 = ~t163;
        int t173 = t141 & t172;
        // The chained assignment stores w40 and keeps the same value in t174 for later use; w40's
        // old value was captured earlier in t90.
        int t174 = iterations.w40 = t163 ^ t168 ^ (w75 | t173)
                ^ (t148 | t141 ^ t169 & t166 ^ (t173 ^ t164 & t166) & t150);
        int t175 = t141 & ~t173;
        int t176 = t145 | t175;
        int t177 = ~t148;
        // The nested assignments set w1 to t163 ^ t176 and w89 to that value XOR t160. w1's old
        // value was read at the very start, into t1.
        int t178 = iterations.w89 = (iterations.w1 = t163 ^ t176) ^ t160;
        int t179 = (iterations.w86 = t141 ^ t176) ^ (w75 | t169 ^ t146) ^ (t175 ^ t145 ^ (t167 ^ t171) & t150) & t177;
        int t180 = (iterations.w43 = t174 ^ t22 & t179) ^ iterations.w90;
        iterations.w90 = t180;
        int t181 = iterations.w91 = (iterations.w92 = t174 ^ (t179 | t22)) ^ iterations.w91;
        int t182 = (t148 | t171 ^ (t173 ^ t163 & t166) & t150) ^ (t164 ^ t168 ^ t165);
        int t183 = iterations.w93 = t145 | (t163 | t141);
        int w94 = iterations.w94;
        int t184 = t178 ^ (t183 ^ t170) & t177;
        iterations.w94 = t184 ^ (t182 | t22) ^ w94;
        int t185 = t184 ^ t22 & t182 ^ t9;
        iterations.w10 = t185;
        int t186 = t99 ^ t91 & ~(t159 ^ t87 & ~iterations.w95);
        int w96 = iterations.w96;
        int t187 = t139 & t140;
        int t188 = t45 ^ t63 & t83;
        int t189 = iterations.w96 = t186 ^ t161 ^ w96;
        int t190 = t87 & iterations.w97;
        int t191 = iterations.w98 ^ t190 ^ iterations.w99;
        int t192 = ~t43 & t191;
        int t193 = t191 & t43;
        int t194 = ~t72;
        int t195 = iterations.w100;
        int w101 = iterations.w101;
        int t196 = t77 ^ t192 ^ t73 ^ t195 & ~(t81 ^ t193 ^ (t82 ^ t191 & t36) & t194) ^ w101;
        iterations.w102 = t196;
        int t197 = ~t180;
        // Compound XOR: w103 accumulates the new mix into its existing value instead of replacing
        // it.
        iterations.w103 ^= (t66 ^ t191 & ~t69) & t194 ^ (t75 ^ t191 & ~t79) ^ t195 & ~(t43 ^ t191 & t80 ^ (t78 ^ t192 | t72));
        iterations.w104 = (iterations.w105 = t195 & ~((t188 ^ t191 & ~t44) & t194 ^ (t68 ^ t191 & t41))
                ^ (t66 ^ t25 & ~t191 ^ (~t41 & t191 ^ t69 | t72)) ^ iterations.w105) & t185;
        int t198 = iterations.w29 = ((t76 | t191) ^ (t65 ^ t193 | t72)) & t195 ^ (t71 ^ t191 & ~t76 ^ (t72 | t191)) ^ t61;
        int t199 = iterations.w106 ^ t138 ^ t101 ^ t187 ^ iterations.w107;
        iterations.w107 = t199;
        int t200 = t199 | t49;
        int t201 = iterations.w108;
        int t202 = ~t200 & t201;
        int t203 = t201 & t199;
        int t204 = iterations.w106 = t199 ^ t203;
        int t205 = t199 & t54;
        int t206 = (iterations.w109 = t205 | t49) & t201;
        int t207 = t205 ^ iterations.w110;
        int t208 = t205 ^ t201;
        int t209 = iterations.w111 = t205 ^ t201 & t205;
        int t210 = t49 & ~t199;
        int t211 = iterations.w25 = t210 ^ ~t205 & t201;
        int t212 = t201 & t210;
        int t213 = iterations.w2 = t49 ^ t212;
        int t214 = iterations.w112 ^ t210;
        int t215 = ~(t49 & ~t210) & t201;
        int t216 = t200 ^ t215;
        int t217 = t199 ^ t215;
        int t218 = t49 ^ t215;
        int t219 = iterations.w48 = t210 ^ t202;
        int t220 = t210 ^ iterations.w113;
        int t221 = iterations.w114 = t199 ^ t49;
        int t222 = t221 ^ t201;
        int t223 = t49 & t199;
        iterations.w115 = t49 ^ t201 & t223;
        int t224 = t223 ^ iterations.w116;
        int t225 = t205 ^ t203;
        int t226 = ~t20 & iterations.w117 ^ iterations.w118 ^ iterations.w119 ^ iterations.w120;
        int t227 = ~w101;
        int w121 = iterations.w121;
        int t228 = t226 & t227;
        int t229 = w121 ^ t228;
        int t230 = ~t226 & w121;
        int t231 = ~t230 & w121;
        int t232 = iterations.w122;
        int t233 = t232 & ~t231;
        int t234 = w101 | t231;
        int t235 = t230 ^ w101;
        int t236 = t226 & ~w121;
        int t237 = t236 | w121;
        int t238 = w121 & t226;
        int t239 = t238 & t227;
        // w85's old value was captured earlier in t159 and is still used after this write, in
        // t186.
        int t240 = iterations.w85 = t231 ^ (w101 | t226) ^ t232 & ~t239;
        int t241 = t226 | w121;
        int t242 = iterations.w32 = t241 ^ t228;
        int t243 = t226 ^ w121;
        int t244 = t243 & t227;
        int w123 = iterations.w123;
        int t245 = w101 | t243;
        int t246 = iterations.w124;
        int t247 = t241 ^ w101 ^ t232 & (t238 ^ t239) ^ (t236 ^ t245 ^ t232 & t237) & ~w123;
        int t248 = ~t247 & t246;
        iterations.w95 = t247 & ~t246;
        int t249 = t226 ^ t234 ^ t232 & ~(t243 ^ (w101 | t241)) ^ (w121 ^ t245 ^ t233 | w123);
        int t250 = t232 & (t237 ^ t244);
        int w125 = iterations.w125;
        int t251 = t235 ^ t250 ^ (w123 | t229 ^ t232 & t244);
        int t252 = t113 & t110;
        int t253 = t123 ^ t252;
        int t254 = (t107 | t113) ^ t124;
        int t255 = t249 | t246;
        int t256 = t251 ^ t246 & t249 ^ w125;
        iterations.w125 = t256;
        int t257 = ~t256;
        int t258 = ~t106;
        int t259 = t113 ^ t123 & t110 ^ t256 & ~t117;
        int t260 = t253 ^ t117 & t257 ^ (t106 | t259) ^ (t46 | t252 ^ t259 & t258) ^ t102;
        iterations.w50 = t260;
        int t261 = t256 & ~t114;
        int t262 = t256 & t122;
        int t263 = t111 ^ t256 ^ (t113 ^ t115 ^ t256 & ~(t107 ^ t107 & t110)) & t258
                ^ (t122 ^ (t122 | t256) ^ (t106 | t119 ^ t262)) & t47 ^ iterations.w126;
        iterations.w126 = t263;
        iterations.w14 = t122 ^ t114 & t257 ^ (t106 | t252 ^ t261)
                ^ (t46 | t119 ^ t109 & t110 ^ t261 ^ (t107 ^ t256 & ~t254 | t106)) ^ t17;
        int t264 = t253 ^ t256 & ~t118 ^ (t116 ^ t262 | t106) ^ (t121 ^ t256 & t109 ^ (t106 | t252 ^ t256 & t110)) & t47
                ^ t232;
        iterations.w13 = t264;
        int t265 = t264 & t180;
        int t266 = t264 & t196;
        int t267 = t196 ^ t266;
        int t268 = t180 | t267;
        int t269 = t267 & t197;
        int t270 = t251 ^ t255 ^ iterations.w127;
        iterations.w127 = t270;
        int t271 = t270 & t22;
        iterations.w87 = t271;
        int t272 = t22 & ~t271;
        int w128 = iterations.w128;
        int t273 = w128 | t272;
        int t274 = ~t22;
        int t275 = ~w128;
        int t276 = t270 & t274 & t275;
        int t277 = t21 & (t271 ^ t276);
        int t278 = iterations.w129;
        int t279 = ~t270;
        int t280 = t278 & t279;
        int t281 = w128 | t270;
        int t282 = t22 & t279;
        int t283 = t21 & t282;
        int t284 = t278 & t270;
        int t285 = w58 & t279;
        int t286 = ~t21;
        int w130 = iterations.w130;
        int t287 = w128 & t285;
        int t288 = t270 ^ t22;
        int t289 = w128 | t288;
        int t290 = t288 & t275;
        int t291 = t163 | t282 & t275 ^ (t282 ^ t276) & t286 ^ t189 & (t272 ^ t273 ^ t290 & t286);
        int t292 = ~(w128 & (t285 ^ t278 & t285)) & w130;
        int t293 = t189 & ~(t290 ^ (t21 | t288));
        int t294 = iterations.w117 = iterations.w132 ^ t289 & t286;
        int t295 = w58 ^ t284 ^ w128;
        int t296 = t163 | t270 ^ (t22 ^ t289) & t286 ^ t189 & ~(t270 ^ (t270 ^ iterations.w131 | t21));
        int t297 = w58 ^ t270;
        int t298 = t297 ^ iterations.w133;
        int t299 = w128 & t297;
        int t300 = t270 & t110;
        int t301 = t278 & t300;
        int t302 = (t300 ^ t301) & w128;
        int t303 = w128 & (t285 ^ t301);
        int t304 = t21 & ~(t22 ^ t281);
        int t305 = t288 ^ t281;
        iterations.w120 = t294 ^ t189 & (t305 ^ t304) ^ t296 ^ t226;
        int t306 = t270 | t22;
        int t307 = t274 & t306;
        int t308 = iterations.w118 = t307 ^ t290;
        int t309 = t306 ^ (w128 | t307);
        iterations.w36 = t309;
        int t310 = iterations.w39 = t309 ^ t277 ^ t189 & ~(t309 ^ t305 & t286);
        int t311 = t306 & t275;
        int t312 = t21 | t311;
        int t313 = ((iterations.w45 = t308 ^ t312) ^ t293) & t172 ^ t310 ^ t87;
        iterations.w37 = t313;
        iterations.w11 = t271 ^ t312 ^ t306 & t189 ^ t291 ^ w11;
        int t314 = iterations.w134 ^= t305 ^ t21 & ~(t22 ^ (w128 | t306)) ^ t189 & ~(t306 ^ t273 ^ t23)
                ^ (t163 | t311 ^ t283 ^ (t311 ^ t304) & t189);
        int t315 = t270 & w58;
        int t316 = ~t315;
        int t317 = t278 & t316;
        int t318 = iterations.w135;
        int t319 = t196 & t197;
        int t320 = t278 & t315;
        int t321 = (t318 ^ t315 & t275) & w130;
        int t322 = t270 & t316;
        int t323 = t297 ^ (w128 | t322);
        int t324 = (t315 ^ t320) & w128;
        int t325 = t315 ^ t280;
        int t326 = w58 | t270;
        int t327 = w130 & (iterations.w137 ^ t326);
        iterations.w133 = ~t198 & (iterations.w136 = t295 ^ (t325 ^ w128 & ~(t326 ^ t320)) & w130
                ^ (t315 ^ t317 ^ t302 ^ w130 & ~(t325 ^ t299)) & t258 ^ iterations.w136);
        iterations.w138 = t325 ^ w128 & ~t317 ^ t327 ^ (t106 | t270 ^ t284 ^ w130 & ~(t278 & ~t326 ^ t287)) ^ iterations.w138;
        int t328 = t326 ^ t278 ^ t303 ^ w130 & ~t323
                ^ (t106 | w128 & ~(t326 & t279 ^ t317) ^ (t315 ^ t278 & ~t322) ^ t323 & w130) ^ iterations.w139;
        iterations.w139 = t328;
        int t329 = t328 ^ t266;
        int t330 = t329 & t197;
        int t331 = ~t313;
        int t332 = t264 & t328;
        int t333 = ~t328;
        int t334 = t196 & t333;
        int t335 = t334 ^ t332;
        int t336 = t328 ^ t196;
        int t337 = t336 ^ t264 ^ t269;
        int t338 = t328 & t196;
        int t339 = t264 & t338;
        int t340 = iterations.w61 = t338 ^ t264 ^ t180 ^ (t313 | t335 ^ t265);
        int t341 = t196 ^ t339;
        int t342 = t328 | t196;
        int t343 = t264 & t342;
        int t344 = t313 | t328 ^ t343 ^ t338 & t197;
        int t345 = t266 ^ (t180 | t342 ^ t264);
        int t346 = t313 | t345;
        int t347 = ~t196;
        int t348 = t342 & t347;
        int t349 = t268 ^ (t348 ^ t339 ^ (t180 | t328)) & t331;
        int t350 = t328 & t347;
        int t351 = iterations.w60 = t335 ^ (t350 ^ t264 & ~t348) & t197 ^ (t313 | (t350 ^ t264 & t350) & t180);
        int t352 = t221 ^ t215;
        int t353 = t313 | t341 ^ (t334 ^ t264 & ~t342) & t197;
        int t354 = iterations.w140 = t328 ^ t264 & t333 ^ (t180 | t196 ^ t332) ^ (t341 ^ (t196 ^ t343) & t197) & t331;
        int t355 = t298 ^ t292 ^ (t106 | t278 & t326 ^ t324 ^ t321) ^ t91;
        iterations.w41 = t355;
        iterations.w44 = t263 ^ t355;
        iterations.w141 = ~t263 & t355;
        int t356 = t314 & ~(iterations.w55 = ~(iterations.w119 = t263 & t355) & t355);
        int t357 = t355 | t263;
        iterations.w135 = t357;
        iterations.w49 = ~t181 & (t356 ^ t357);
        int t358 = ~t355;
        iterations.w59 = t357 & t358;
        iterations.w142 = t263 & t358;
        int t359 = t355 ^ t313;
        iterations.w46 = t359;
        iterations.w47 = t359 ^ t260;
        int t360 = t355 | t313;
        int t361 = t360 & t331;
        int t362 = t355 & t313;
        int t363 = t355 & t331;
        int t364 = ~t362;
        int t365 = t313 & t364;
        int t366 = t260 | t355;
        // w101 is overwritten here. Its earlier value lives on in the local w101 and t227, which
        // both fed into t196 and the t228 to t251 chain.
        int t367 = (iterations.w16 = (iterations.w101 = t240 ^ (t242 ^ t250 | w123)) ^ t248) ^ iterations.w150;
        iterations.w150 = t367;
        iterations.w110 = (iterations.w97 = t221 ^ t367 & t208) ^ t36 & (t201 ^ ~t207 & t367);
        int t368 = ~t367;
        int t369 = iterations.w145 = t209 ^ t367 & ~t216;
        int t370 = t36 & (t218 ^ t220 & t368);
        int t371 = iterations.w146 = t221 ^ (t225 | t367);
        int t372 = iterations.w144 = (iterations.w20 = t352 ^ t367) ^ t36 & (t218 ^ ~t222 & t367);
        iterations.w124 = t211 ^ t367 & t199 ^ t36 & ~(t219 ^ iterations.w143 & t368)
                ^ (t36 & ~(t209 ^ t224 & t368) ^ t369) & t194 ^ t246;
        int t373 = t337 ^ t353;
        int t374 = t348 ^ (t329 ^ t330) & t331;
        int t375 = t345 ^ t346;
        int t376 = t200 ^ t202;
        int t377 = (t72 | t36 & (t201 ^ t210 & t368) ^ (t206 ^ t212 & t368)) ^ (t371 ^ t36 & ~(t211 ^ t214 & t368))
                ^ w84;
        iterations.w84 = t377;
        int t378 = t377 & t360 ^ t360;
        int t379 = ~t260;
        int t380 = t336 ^ t339 ^ t319 ^ t344;
        iterations.w112 = t377 ^ t378 & t379;
        iterations.w34 = t378 ^ t366;
        int t381 = iterations.w149 = t362 ^ ~t365 & t377;
        int t382 = ~t360 & t377;
        int t383 = t361 ^ t382;
        iterations.w27 = t362 ^ (t383 | t260);
        int t384 = t377 & t355;
        iterations.w98 = t362 ^ t260 & (t362 ^ t384);
        iterations.w28 = t382;
        iterations.w116 = t360 ^ t382;
        iterations.w33 = t359 ^ t377 ^ t383 & t260;
        iterations.w132 = ~(t377 & t363) & t260 ^ (t363 ^ t377);
        iterations.w143 = t313 ^ t377 & t364;
        iterations.w8 = ~(t313 ^ t377 & t359) & t260 ^ (iterations.w148 = t362 ^ ~t359 & t377);
        iterations.w99 = (iterations.w51 = (t377 | t375) ^ t340) ^ t191;
        iterations.w88 = (t377 | t374) ^ t351 ^ t163;
        iterations.w12 = t381 ^ (t359 ^ t384) & t379;
        iterations.w54 = (t349 | t377) ^ t373 ^ t106;
        iterations.w131 = t377 & t331 & t260 ^ t377;
        iterations.w7 = t377 & t362 & t379;
        iterations.w137 = t355 ^ t384;
        iterations.w64 = (iterations.w53 = t354 ^ (t380 | t377)) ^ t126;
        iterations.w147 = t213 ^ (t217 | t367);
        // This is the last write. The old w4, captured as a local at the start, is folded into the
        // new w4, and w113 takes that result masked by ~t185.
        iterations.w113 = (iterations.w4 = ((iterations.w38 = t204 ^ (t376 | t367)) ^ t370) & t194 ^ t372 ^ w4) & ~t185;
    }

    
    /**
     * Kind 14 (Volley's BasicNetwork role): value is the byte-array pool that performRequest reads
     * response bodies through, httpStack the stack that executes the requests.
     */
    public TaskQueue(com.android.volley.toolbox.BaseHttpStack stringPool) {
        this.kind = 14;
        this.httpStack = stringPool;
        // The pool is capped at 4096 bytes of cached buffers. performRequest borrows from it both
        // for its read buffer and through PoolingByteArrayOutputStream.
        com.android.volley.toolbox.ByteArrayPool bufferPool = new com.android.volley.toolbox.ByteArrayPool(4096);
        this.value = bufferPool;
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two racing threads from each building one. The instance is made with
     * TaskQueue(0), which goes to the default branch, so its value is an empty ArrayList.
     */
    public static TaskQueue getInstance() {
        if (sInstance == null) {
            synchronized (TaskQueue.class) {
                if (sInstance == null) {
                    sInstance = new TaskQueue(0);
                }
            }
        }
        return sInstance;
    }

    @Override
    public com.android.volley.NetworkResponse performRequest(com.android.volley.Request request) {
        try {
            Comparator comparator = String.CASE_INSENSITIVE_ORDER;
            // The start time is taken once, outside the loop, so the reported network time covers
            // every retry as well.
            long requestStart = SystemClock.elapsedRealtime();
            while (true) {
                IOException e;
                com.android.volley.toolbox.HttpResponse httpResponse1 = null;
                byte[] responseContents = null;
                try {
                    com.android.volley.Cache.Entry entry = request.getCacheEntry();
                    Map additionalRequestHeaders;
                    // The conditional headers come from the cached entry. An etag becomes
                    // If-None-Match and a positive lastModified becomes If-Modified-Since; with no
                    // entry, no extra headers are sent.
                    if (entry == null) {
                        additionalRequestHeaders = Collections.EMPTY_MAP;
                    } else {
                        HashMap headerMap = new HashMap<>();
                        String etag = entry.etag;
                        if (etag != null) {
                            headerMap.put("If-None-Match", etag);
                        }
                        long lastModified = entry.lastModified;
                        // A zero or negative lastModified leaves the header out; for example,
                        // lastModified 0 sends only If-None-Match, if an etag exists.
                        if (lastModified > 0L) {
                            // A new SimpleDateFormat is made on each call because that class is
                            // not thread-safe, and the GMT zone and US locale keep the date in the
                            // fixed HTTP date form.
                            DateFormat dateFormat =
                                    new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headerMap.put("If-Modified-Since", dateFormat.format(new Date(lastModified)));
                        }
                        additionalRequestHeaders = headerMap;
                    }
                    httpResponse1 = this.httpStack.executeRequest(request, additionalRequestHeaders);
                    int statusCode = httpResponse1.getStatusCode();
                    List responseHeaders = Collections.unmodifiableList(httpResponse1.getHeaders());
                    // For a 304 the cached body is returned, and the fresh headers are combined
                    // with the cached ones.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        entry = request.getCacheEntry();
                        // A 304 with no cache entry left still returns a not-modified response,
                        // but with null data.
                        if (entry == null) {
                            return new com.android.volley.NetworkResponse(304, null, true, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                        }
                        // Header names are compared case-insensitively, so a fresh "etag" hides a
                        // cached "ETag", and a cached header is added only when no fresh header
                        // has the same name.
                        TreeSet<String> headerNames = new TreeSet<>(comparator);
                        if (!responseHeaders.isEmpty()) {
                            Iterator<com.android.volley.Header> responseHeaderIterator = responseHeaders.iterator();
                            while (responseHeaderIterator.hasNext()) {
                                headerNames.add(responseHeaderIterator.next().getName());
                            }
                        }
                        List<com.android.volley.Header> headers = new ArrayList<>(responseHeaders);
                        // The cached header list is preferred because it can hold repeated names;
                        // the name-to-value map is used only when that list is null.
                        if (entry.allResponseHeaders != null) {
                            if (!entry.allResponseHeaders.isEmpty()) {
                                for (com.android.volley.Header header : (List<com.android.volley.Header>) entry.allResponseHeaders) {
                                    if (!headerNames.contains(header.getName())) {
                                        headers.add(header);
                                    }
                                }
                            }
                        } else if (!entry.responseHeaders.isEmpty()) {
                            Iterator cacheResponseHeaderIterator = entry.responseHeaders.entrySet()
                                    .iterator();

                            Map.Entry header2;
                            while (cacheResponseHeaderIterator.hasNext()) {
                                header2 = (Map.Entry) cacheResponseHeaderIterator.next();
                                if (!headerNames.contains(header2.getKey())) {
                                    headers.add(new com.android.volley.Header((String) header2.getKey(), (String) header2.getValue()));
                                }
                            }
                        }
                        // The cached data is returned with the not-modified flag set, together
                        // with the merged headers.
                        return new com.android.volley.NetworkResponse(304, entry.data, true, SystemClock.elapsedRealtime() - requestStart, headers);
                    }
                    InputStream content = (InputStream) httpResponse1.getContent();
                    // A response with no body stream becomes an empty array rather than null.
                    if (content != null) {
                        com.android.volley.toolbox.ByteArrayPool bufferPool = (com.android.volley.toolbox.ByteArrayPool) this.value;
                        // The stream is sized up front from the reported content length.
                        com.android.volley.toolbox.PoolingByteArrayOutputStream output = new com.android.volley.toolbox.PoolingByteArrayOutputStream(bufferPool, httpResponse1.getContentLength());
                        byte[] buffer = null;
                        byte[] data;
                        try {
                            // A 1024-byte buffer is borrowed from the pool and filled repeatedly
                            // until read() returns -1 at end of stream.
                            buffer = bufferPool.getBuf(1024);
                            while (true) {
                                int count = content.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                output.write(buffer, 0, count);
                            }
                            data = output.toByteArray();
                        } finally {
                            // Cleanup runs even when reading fails: the stream is closed (a close
                            // failure is only logged), the read buffer goes back to the pool, and
                            // the output stream is closed.
                            try {
                                content.close();
                            } catch (IOException closeError) {
                                com.android.volley.VolleyLog.v("Error occurred when closing InputStream");
                            }
                            bufferPool.returnBuf(buffer);
                            output.close();
                        }
                        responseContents = data;
                    } else {
                        responseContents = new byte[0];
                    }
                    long elapsedTime = SystemClock.elapsedRealtime() - requestStart;
                    // The response is logged when debug logging is on or when it took longer than
                    // 3000 ms.
                    if (com.android.volley.VolleyLog.DEBUG || elapsedTime > 3000L) {
                        Object[] objArr = new Object[5];
                        objArr[0] = request;
                        objArr[1] = Long.valueOf(elapsedTime);
                        objArr[2] = responseContents != null ? responseContents.length : "null";
                        objArr[3] = Integer.valueOf(statusCode);
                        objArr[4] = Integer.valueOf(request.getRetryPolicy().getCurrentRetryCount());
                        com.android.volley.VolleyLog.d(
                                "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                objArr);
                    }

                    // A status outside 200 to 299 is turned into an IOException, so it goes
                    // through the same error handling below with httpResponse1 and
                    // responseContents already set.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new com.android.volley.NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                } catch (IOException ex) {
                    e = ex;
                }

                zzaub zzaub2;
                String CASE_INSENSITIVE_ORDER2;
                // Errors are sorted here. A socket timeout is retried as "socket", and a malformed
                // URL is logged and answered with null.
                if (e instanceof SocketTimeoutException) {
                    zzaub2 = new zzaua();
                    CASE_INSENSITIVE_ORDER2 = "socket";
                } else {
                    if (e instanceof MalformedURLException) {
                        com.android.volley.VolleyLog.e(e,
                                "Bad URL ".concat(String.valueOf(request.getUrl())));
                        return null;
                    }
                    // No response at all (the stack threw before one existed) ends the request at
                    // once, without a retry.
                    if (httpResponse1 == null) {
                        throw new zzatp(e);
                    }
                    Object[] objArr = new Object[2];
                    int statusCode = httpResponse1.getStatusCode();
                    objArr[0] = statusCode;
                    objArr[1] = request.getUrl();
                    com.android.volley.VolleyLog.d("Unexpected response code %d for %s", objArr);
                    // A response whose body was read goes one of three ways: 401 and 403 are
                    // retried as "auth", any other 4xx throws zatf, and every remaining status
                    // throws zatz. If reading the body itself failed, responseContents is still
                    // null and the attempt is retried as "network".
                    if (responseContents != null) {
                        List responseHeaders = Collections.unmodifiableList(httpResponse1.getHeaders());
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Map emptyHeaders = Collections.EMPTY_MAP;
                            } else {
                                TreeMap headers = new TreeMap<>(comparator);
                                for (com.android.volley.Header header : (List<com.android.volley.Header>) responseHeaders) {
                                    headers.put(header.getName(), header.getValue());
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new zzatf(0);
                            }
                            throw new zzatz(0);
                        }
                        zzaub2 = new zzata(0);
                        CASE_INSENSITIVE_ORDER2 = "auth";
                    } else {
                        zzaub2 = new zzatn();
                        CASE_INSENSITIVE_ORDER2 = "network";
                    }
                }

                com.android.volley.RetryPolicy policy = request.getRetryPolicy();
                int oldTimeout = request.getTrafficStatsTag();
                try {
                    int retryCount = policy.getCurrentRetryCount() + 1;
                    int currentTimeoutMs = policy.getCurrentTimeout();
                    // The policy counts the attempt and grows its timeout before the retry
                    // decision (with the default backoff 2500 ms becomes 5000 ms), also on the
                    // attempt that gives up; its own limit ending is ignored here.
                    try { policy.retry(new com.android.volley.VolleyError(zzaub2)); } catch (com.android.volley.VolleyError exhausted) { }
                    // retryCount counts the attempt that just failed, so with a policy whose count
                    // starts at 0 only one retry happens. On the first failure the count goes from
                    // 0 to 1, the "-retry" marker is added and the loop runs again; on the second
                    // failure the count reaches 2, which is above 1, so the "-timeout-giveup"
                    // marker is added and the error is thrown.
                    if (retryCount > 1) {
                        throw zzaub2;
                    }
                } catch (zzaub ex) {
                    // The marker text uses the retry reason chosen above, and the value shown as
                    // the timeout is the request's traffic stats tag.
                    request.addMarker(CASE_INSENSITIVE_ORDER2 + "-timeout-giveup [timeout="
                            + oldTimeout + "]");
                    throw ex;
                }
                request.addMarker(CASE_INSENSITIVE_ORDER2 + "-retry [timeout="
                        + oldTimeout + "]");
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked Throwables pass through unchanged without being
            // declared or wrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Copies up to i bytes into the start of bArr and moves the buffer forward. For example, with
     * 3 bytes left and i set to 10, it copies 3 and returns 3. It returns -1 when nothing remains,
     * and also whenever i is 0.
     */
    @Override
    public int read(byte[] bArr, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        i = Math.min(i, byteBuffer.remaining());
        if (i == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, i);
        return i;
    }

    /**
     * The value is masked to 0 to 255 so that bytes above 0x7F do not come out as negative
     * numbers.
     */
    @Override
    public short readUnsignedByte() throws EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Java evaluates the left operand first, so the first byte read becomes the high byte: for
     * example, 0x12 then 0x34 gives 0x1234, which is 4660. If only one byte is left, that byte is
     * consumed and the second read then throws.
     */
    @Override
    public int readUInt16() throws EndOfFileException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Skips at most the bytes remaining and returns the count actually skipped. For example, with
     * 5 bytes left, skip(100) returns 5; the int cast is safe because the minimum never exceeds
     * remaining().
     */
    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        int min = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    

    /**
     * String.valueOf turns a null message into the text "null", so the concatenation cannot fail.
     */
    @Override
    public void onError(Throwable th) {
        String message = String.valueOf(th.getMessage());
        int level = zze.zza;
        zzo.zzf("Failed to get offline buffered ping database: ".concat(message));
    }

    /**
     * The database function held in value is applied to the given database. Any Exception it
     * throws is logged and swallowed, so the caller never sees the failure.
     */
    @Override
    public void executeOnDatabase(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        try {
            DatabaseFunction graphHolder = (DatabaseFunction) value;
            graphHolder.apply(sQLiteDatabase);
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            int level = zze.zza;
            zzo.zzf("Error executing function on offline buffered ping database: ".concat(message));
        }
    }

    /**
     * The type parameter is erased, so the cast is unchecked and throws th exactly as it is. The
     * declared RuntimeException return type only lets callers write "throw rethrowUnchecked(...)"
     * as a statement.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds the simple roles whose value can be made from the kind alone. Kinds 1, 8, 12, 21 and
     * 23 get their own value; every other kind, including the singleton's kind 0, gets an empty
     * ArrayList.
     */
    public TaskQueue(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                MessageInfoSource addCallback;
                try {
                    // The descriptor-based factory is looked up by reflection so that its absence
                    // is not fatal: any failure, such as the class missing, falls back to
                    // defaultFactory.
                    addCallback = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    addCallback = defaultFactory;
                }
                // The composite holds two sources, the generated factory first and then the
                // descriptor-based or fallback factory.
                MessageInfoSource[] sources = {InfoFactory.generatedInstance, addCallback};
                CompositeInfoSource messageSchema = new CompositeInfoSource();
                messageSchema.sources = sources;
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                this.value = messageSchema;
                return;
            case 8:
                this.value = new HashMap();
                return;
            case 12:
                // Kind 12 leaves value null.
                return;
            case 21:
                // Kind 21 keeps one reusable two-int array that getViewRect fills with screen
                // coordinates.
                this.value = new int[2];
                return;
            case 23:
                this.value = new RequestProperties(8);
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    /**
     * Reads the table's rows with a blocking Room query, decodes each payload, and then merges the
     * pinned rows in. A limit of zero or less is passed on as -1.
     */
    public List queryRecords(String table, int limit, ItemAdapter dataExtractor, long j2) {
        AppConfigManager contentValuesConfig = ((AppConfigManager) ((RecordStore) this.value).database);
        int sqLimit = limit <= 0 ? -1 : limit;
        List maybeJdm = (List) DBUtil.performBlocking((RoomDatabase) contentValuesConfig.database, true, false, new RecentQuery(table, j2, sqLimit));
        ArrayList rowCache = RecordStore.toArrayList(maybeJdm);
        ArrayList items = restoreEntries(rowCache, dataExtractor, table);
        return mergeRecords(table, items, dataExtractor, j2);
    }

    /**
     * Pinned rows are loaded with mode 2 of RecordQuery. When there are none, the incoming list
     * object itself is returned unchanged.
     */
    public List mergeRecords(String str, ArrayList arrayList, ItemAdapter adapter, long j) {
        RoomDatabase storageRoot = (RoomDatabase) ((AppConfigManager) ((RecordStore) this.value).database).database;
        RecordQuery jdmSearchFilter = new RecordQuery(str, j, 2);
        List embeddedRecords = (List) DBUtil.performBlocking(storageRoot, true, false, jdmSearchFilter);
        ArrayList embeddedDatas = embeddedRecords == null ? new ArrayList(0) : new ArrayList(embeddedRecords.size());

        if (embeddedRecords != null) {
            for (PinRow eRecord : (List<PinRow>) embeddedRecords) {
                embeddedDatas.add(new PinInfo(eRecord.slot, eRecord.pk, eRecord.sortAtMs, eRecord.showFromMs, eRecord.showUntilMs, eRecord.expiresAtMs, eRecord.visible, eRecord.itemJson));
            }
        }

        if (embeddedDatas.isEmpty()) {
            return arrayList;
        }

        // Items whose id matches a pinned id are dropped before the pins are inserted, so each
        // pinned item appears only once, at its pinned slot.
        HashSet<String> embeddedIds = new HashSet<>();
        for (PinInfo eData : (ArrayList<PinInfo>) embeddedDatas) {
            if (eData == null || eData.id == null) {
                continue;
            }
            embeddedIds.add(eData.id);
        }
        ArrayList mergedList = new ArrayList(embeddedDatas.size() + arrayList.size());
        for (Object item : arrayList) {
            // Null items are always kept, because no id is asked for them.
            if (item == null || !embeddedIds.contains(adapter.itemId(item))) {
                mergedList.add(item);
            }
        }

        for (PinInfo eData2 : (ArrayList<PinInfo>) embeddedDatas) {
            if (eData2 == null || eData2.itemJson == null) {
                continue;
            }
            int position = eData2.slot;
            // A decoding failure yields null through AppUtil.callOrDefault, and that entry is skipped.
            Object model = AppUtil.callOrDefault("清單還原一則失敗，跳過 table=".concat(str), () -> adapter.fromJson(eData2.itemJson), null);
            if (model == null) {
                continue;
            }
            // The slot is set on the model before insertion, even when the slot turns out to be
            // out of range and the model is appended.
            adapter.setPinSlot(position, model);
            // Stored positions are one-based; out-of-range ones go to the end.
            int idx = position - 1;
            // Pins are inserted in query order, and each insert shifts the items after it. For
            // example, [a, b, c] with a pin in slot 2 becomes [a, pin, b, c], while slot 0 or slot
            // 9 appends the pin at the end.
            if (idx >= 0 && idx <= mergedList.size()) {
                mergedList.add(idx, model);
                continue;
            }
            mergedList.add(mergedList.size(), model);
        }
        return mergedList;
    }

    /**
     * Decodes each stored entity's payload in order and drops entries that fail to decode, so the
     * result can be shorter than the input.
     */
    public static ArrayList restoreEntries(ArrayList arrayList, ItemAdapter adapter, String str) {
        ArrayList restored = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            RecordEntity eRecord = (RecordEntity) it.next();
            Object model = AppUtil.callOrDefault("清單還原一則失敗，跳過 table=".concat(str), () -> adapter.fromJson(eRecord.payload), null);
            if (model != null) {
                restored.add(model);
            }
        }
        return restored;
    }

    @Override
    public void accept(Object obj) {
        // The aggregated branding data held in value is applied to each target passed in.
        BrandingTarget obj2 = (BrandingTarget) obj;
        BrandingData aggregatedBrandingData = (BrandingData) this.value;
        obj2.apply(aggregatedBrandingData);
        int count = aggregatedBrandingData.count;
    }

    /**
     * Writes the message as a protobuf group: a start-group tag (wire type 3), the body through
     * the schema, then an end-group tag (wire type 4) with the same field number. The writer's
     * wrapper is this instance, set by the CodedWriter constructor, so the body goes through the
     * same writer.
     */
    public void writeMessage(int i, Object obj, MessageSchema pairAccessor) {
        CodedWriter codedOutputStreamWriter = (CodedWriter) this.value;
        androidx.datastore.preferences.protobuf.MessageLite messageLite = (androidx.datastore.preferences.protobuf.MessageLite) obj;
        codedOutputStreamWriter.writeTag(i, 3);
        pairAccessor.writeTo(messageLite, codedOutputStreamWriter.wrapper);
        codedOutputStreamWriter.writeTag(i, 4);
    }

    public void removeMatching() {
        ((ArrayList) this.value).removeIf(new ListFilter(0));
    }

    /**
     * A window of zero or less does nothing. Otherwise a writing transaction runs RecordQuery mode
     * 3 with the cutoff j - j2; for example, j 10000 and j2 3000 give a cutoff of 7000.
     */
    public void logElapsed(long j, long j2, String str) {
        if (j2 <= 0) {
            return;
        }
        Integer preserveLoader = (Integer) DBUtil.performBlocking((RoomDatabase) ((AppConfigManager) ((RecordStore) this.value).database).database, false, true, new RecordQuery(str, j - j2, 3));
        // The returned count is not used; getClass() only makes a null result throw
        // NullPointerException.
        preserveLoader.getClass();
    }

    /**
     * Runs RecordQuery mode 4 with the current time as a read-only query. The local named value
     * hides the field, and unboxing a null result would throw NullPointerException.
     */
    public int countRecords(String table) {
        long currentTimeMillis = System.currentTimeMillis();

        RecordStore service = (RecordStore) value;
        AppConfigManager flavor = (AppConfigManager) service.database;
        RoomDatabase groupsDao = (RoomDatabase) flavor.database;

        RecordQuery finger = new RecordQuery(table, currentTimeMillis, 4);
        Integer value = (Integer) DBUtil.performBlocking(groupsDao, true, false, finger);
        return value;
    }

    /**
     * Writes each item only when it is new or its sequence is strictly higher than the stored one,
     * and returns how many were written. A null list returns 0, and null items or items without an
     * id are skipped without being counted.
     */
    public int upsertRecords(String table, List data, ItemAdapter acc) {
        if (data == null) return 0;

        int inserted = 0;

        for (Object object : data) {
            RecordStore service = (RecordStore) value;
            AppConfigManager flavor = (AppConfigManager) service.database;

            boolean wasNew = false;
            if (object == null) {
                inserted += wasNew ? 1 : 0;
                continue;
            }

            String stringId = acc.itemId(object);
            if (stringId == null) {
                inserted += wasNew ? 1 : 0;
                continue;
            }

            long seq = acc.updatedAt(object);

            // The stored row is looked up by table and id in a read-only call before deciding
            // whether to write.
            RecordEntity bag = (RecordEntity) DBUtil.performBlocking((RoomDatabase) flavor.database, true, false, new MetaQuery(0, table, stringId));
            SequenceHolder storedSequence = (bag == null) ? null : new SequenceHolder(bag.sequence);

            // An equal sequence counts as already stored, so upserting the same data twice writes
            // nothing the second time.
            if ((storedSequence == null) || (seq > storedSequence.sequence)) {
                long updatedAt  = acc.timestampMillis(object);
                // The day number is taken in a zone 28800 seconds (8 hours) ahead of UTC, and
                // floorDiv keeps times before 1970 on the right day. For example, 57,600,000 ms is
                // 57,600 s, which plus 28,800 gives 86,400, so the day is 1; -30,000,000 ms gives
                // -1,200 s, so the day is -1.
                long updatedDay = Math.floorDiv(Math.floorDiv(updatedAt, 1000L) + 28800L, 86400L);
                int  sortKey    = acc.priority(object);
                long imageSeq   = acc.sortTimeMillis(object);

                Long brand     = acc.showFromMillis(object);
                Long eventMask = acc.showUntilMillis(object);
                Long sport     = acc.expiresAtMillis(object);

                boolean isPush = acc.isVisible(object);
                String defaultValue = AdCache.NULL_VALUE;
                List hashFields = acc.fieldNames();
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < hashFields.size(); index++) {
                    if (index > 0) {
                        builder.append('\u001f');
                    }
                    String fieldValue = acc.fieldValue(object, (String) hashFields.get(index));
                    // A null field hashes as AdCache.NULL_VALUE, so a null and that value
                    // give the same hash.
                    if (fieldValue == null) {
                        fieldValue = AdCache.NULL_VALUE;
                    }
                    builder.append(fieldValue);
                }
                byte[] bytes = builder.toString().getBytes(StandardCharsets.UTF_8);
                // 64-bit FNV-1a over the joined field values
                long hash = -3750763034362895579L;
                for (byte b : bytes) {
                    hash = 1099511628211L * (b & 0xffL ^ hash);
                }
                // The hash is shown as 16 lowercase hex digits, padded with zeros.
                String hashText = String.format("%016x", Long.valueOf(hash));
                String digestJ = acc.toJson(object);

                RecordEntity entity = new RecordEntity();
                entity.table      = table;
                entity.id         = stringId;
                entity.updatedAt  = updatedAt;
                entity.updatedDay = updatedDay;
                entity.sortKey    = sortKey;
                entity.imageSeq   = imageSeq;
                entity.brand      = brand;
                entity.eventMask  = eventMask;
                entity.sport      = sport;
                entity.push       = isPush;
                entity.hash       = hashText;
                entity.payload    = digestJ;
                entity.sequence   = seq;

                // The entity is written in a writing transaction through TaskDispatcher2 mode 2,
                // and only then is the item counted.
                DBUtil.performBlocking((RoomDatabase) flavor.database, false, true, new TaskDispatcher2(flavor, 2, entity));
                wasNew = true;
            }

            inserted += wasNew ? 1 : 0;
        }
        return inserted;
    }

    public TaskQueue(ByteBuffer buffer) {
        this.kind = 5;
        this.value = buffer;
        // Setting the order changes the buffer that was passed in, so other holders of the same
        // buffer see big-endian order too.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TaskQueue(TextView textView) {
        this.kind = 6;
        this.value = new TextViewHelper(textView);
    }

    public TaskQueue(CodedWriter codedOutputStreamWriter) {
        this.kind = 4;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        this.value = codedOutputStreamWriter;
        // The writer and this instance now point at each other, which is what lets writeMessage
        // send group bodies back through the same writer.
        codedOutputStreamWriter.wrapper = this;
    }

    /**
     * Builds the provider graph for an ad view: the context, ad size and ad unit id are captured
     * in plain factories, and the shared component providers are combined with them. The same
     * indexedProvider and keyedProvider instances are given to both the loader provider and the ad
     * view provider, and value ends up as the wrapped ad view provider.
     */
    public TaskQueue(AdComponent component, Context context, String adUnitId, zzr adSize) {
        this.kind = 17;
        ValueSource contextFactory = () -> context;
        ValueSource adSizeFactory = () -> adSize;
        ValueSource adUnitFactory = () -> adUnitId;
        LazyProvider2 baseProvider = component.baseProvider;
        LazyProvider2 indexedProvider = LazyProvider2.wrap(new IndexedProvider(baseProvider, 27));
        LazyProvider2 configProvider = component.configProvider;
        LazyProvider2 keyedProvider = LazyProvider2.wrap(new KeyedProvider(configProvider, 13));
        LazyProvider2 clockProvider = component.clockProvider;
        ValueSource versionFactory = component.versionFactory;
        LazyProvider2 loaderProvider = LazyProvider2.wrap(new LoaderProvider(contextFactory, clockProvider, versionFactory, indexedProvider, keyedProvider));
        ValueSource handle = component.handle;
        LazyProvider2 scopeProvider = component.scopeProvider;
        this.value = LazyProvider2.wrap(new AdViewProvider(contextFactory, adSizeFactory, adUnitFactory, loaderProvider, indexedProvider, keyedProvider, handle, scopeProvider, baseProvider));
    }

    public TaskQueue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Each call makes a new source, but all of them share the one RequestProperties object held in
     * value, so properties set on it apply to every source made from it later.
     */
    @Override
    public DataSource createDataSource() {
        RequestProperties properties = (RequestProperties) this.value;
        return new HttpDataSource(null, 8000, 8000, false, properties);
    }

    public JSONObject getViewRect(View view) {
        // A null view gives an all-zero rectangle and skips the screen lookup.
        if (view == null) {
            return ViewGeometry.toJson(0, 0, 0, 0);
        }
        // The same int[2] from kind 21 is filled on every call, so concurrent calls on one
        // instance would overwrite each other's coordinates.
        int[] location = (int[]) this.value;
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        return ViewGeometry.toJson(location[0], location[1], width, height);
    }

    public void loadHouseAd(Context context, InterstitialHolder request) {
        // A house ad is only loaded when it has a creative; otherwise the presenter is told at
        // once that loading failed.
        AdManager presenter = (AdManager) this.value;
        AdUnitFile.HouseAd houseAd = request.adListener.ad;
        if (houseAd != null && houseAd.creative != null) {
            try {
                // The WebView is built on a MutableContextWrapper, whose base context can be
                // swapped later, and both are kept on the request so the shown page can take them
                // over.
                MutableContextWrapper wrapper = new MutableContextWrapper(context);
                WebView view = WebViews.createWebView(wrapper);
                request.context = wrapper;
                request.webView = view;
                // Muted while it waits off screen; FullPageActivity unmutes it when shown.
                WebViews.setMuted(view, true);
                view.onPause();
                Context applicationContext = context.getApplicationContext();
                boolean isUrl = CreativeUtils2.isUrl(houseAd.creative);
                CreativeUtils.preloadActions(context, houseAd.creative);
                FullPageWebViewClient3 client = new FullPageWebViewClient3(presenter, request, context, isUrl, applicationContext);
                view.setWebViewClient(client);
                // A URL creative is loaded from its url; any other creative is loaded as inline
                // HTML with a fixed base URL, so relative links inside it resolve against that
                // base.
                if (isUrl) {
                    view.loadUrl(houseAd.creative.url);
                    return;
                }
                com.google.gson.Gson gson = AdRuntime.gson;
                view.loadDataWithBaseURL("https://ads.example/v1/", houseAd.creative.html, "text/html", "utf-8", null);
                return;
            } catch (Exception | Error e) {
                AdRuntime.logAdError("整頁建不起來", e);
                presenter.onLoadFailed(context, request);
                return;
            }
        }
        presenter.onLoadFailed(context, request);
    }
    
}
