/*
 * Groups unrelated static helpers with a Google Play services client builder whose instance field
 * chooses the client to create. The static methods cover a datastore file path, coroutine
 * thread-context and timeout wrappers, okhttp protocol parsing, growth of array capacity,
 * RecyclerView scroll computations, Tink parameter parsing, a view-height override and an
 * emergency-alert flow. The largest is showEmergencyNotification. It checks the payload's
 * conditions, skips message ids already recorded in local settings, records the id with a
 * timestamp, then posts a full-screen notification and starts EmergencyMessageActivity.
 * buildClient switches on clientVariant, which the constructor sets once, to build a sign-in
 * client or one of several service clients.
 */
package BriveVo;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.common.Feature;
import com.drameto.TaiwanWeatherInformation.emergency.EmergencyMessageActivity;
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.DisplayContent;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;

import okhttp3.Protocol;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class EmergencyHelper extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_STATE = 0;
    /**
     * Read by applyViewHeightOverride. A value of zero or less turns the override off.
     */
    public static int viewHeightOverride;
    public static final String[] compassDirections;
    public static final Object lock;
    public static final Feature clientTelemetryFeature;
    public static final Feature clientNotificationTelemetryFeature;
    /**
     * Groups both telemetry features, each at version 1.
     */
    public static final Feature[] telemetryFeatures;
    public static final PooledArrayCache sharedCache;
    public static final PooledArrayCache sharedPool;
    /**
     * Selects the branch in buildClient. Variants 0 and 2 to 7 build a client, while 1 and any
     * other value throw UnsupportedOperationException.
     */
    public final int clientVariant;

    static {
        compassDirections = new String[]{"南", "東", "北", "西"};
        lock = new Object();
        clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
        clientNotificationTelemetryFeature = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);
        telemetryFeatures = new Feature[]{clientTelemetryFeature, clientNotificationTelemetryFeature};
        sharedCache = new PooledArrayCache(9);
        sharedPool = new PooledArrayCache(18);
    }

    public EmergencyHelper(int n) {
        this.clientVariant = n;
    }

    /**
     * Resolves names under datastore/ inside the application's files directory, so "prefs.pb"
     * gives <filesDir>/datastore/prefs.pb. The getClass call only rejects a null context.
     */
    public static final File dataStoreFile(Context context, String fileName) {
        context.getClass();
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    /**
     * Runs binaryOperation with the coroutine context's thread-local state installed. The finally
     * block restores the previous state even if the block throws. The block receives a
     * StackFrameContinuation that wraps the caller's continuation, and COROUTINE_SUSPENDED is
     * returned unchanged so that the caller suspends.
     */
    public static final Object withContextScoped(CoroutineContext coroutineContext, Object value, Object countOrElement, Function2 binaryOperation, kotlin.coroutines.Continuation continuation) {
        Object oldState = ThreadContextKt.updateThreadContext(coroutineContext, countOrElement);
        Object result;
        try {
            StackFrameContinuation frame = new StackFrameContinuation(continuation, coroutineContext);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(binaryOperation, 2);
            result = binaryOperation.invoke(value, frame);
        } finally {
            ThreadContextKt.restoreThreadContext(coroutineContext, oldState);
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            continuation.getClass();
        }
        return result;
    }

    /**
     * Converts a packed kotlin.time duration to whole milliseconds, rounding up, then runs block
     * under a TimeoutCoroutine that the context's delay cancels when it fires. In the packed form
     * the low bit marks the unit (0 nanoseconds, 1 milliseconds) and the upper bits hold the
     * value.
     */
    public static final Object withTimeout(long timeout, Function2 block, SuspendContinuation continuation) {
        int zero = TimeSpan2.ZERO;
        int sign;
        // Only a positive duration gets sign 1. Zero and negative durations take the other branch
        // and end as 0 ms.
        if (timeout > 0L) {
            sign = 1;
        } else {
            sign = 0;
        }
        long timeoutMillis;
        if (sign == 1) {
            // Rounds the duration up to whole milliseconds.
            long rounding = DurationKt.toDuration(999999L, DurationUnit.NANOSECONDS);
            // An infinite timeout is kept as it is.
            if (TimeSpan2.isInfinite(timeout)) {
                if (TimeSpan2.isInfinite(rounding) && (rounding ^ timeout) < 0L) {
                    ErrorLogger.failIllegalArgument("Summing infinite durations of different signs yields an undefined result.");
                    timeout = 0L;
                }
            } else if (TimeSpan2.isInfinite(rounding)) {
                timeout = rounding;
            } else {
                // When the low bits match, both operands are in the same unit and their halves can
                // be added directly. The rounding is in nanoseconds, so a nanosecond timeout takes
                // this branch and a millisecond timeout takes the mixed plus below.
                int unitBit = (int) timeout & 1;
                if (unitBit == ((int) rounding & 1)) {
                    long sum = (timeout >> 1) + (rounding >> 1);
                    if (unitBit == 0) {
                        // A nanosecond sum outside this range is stored as whole milliseconds (sum
                        // / 1000000) instead.
                        if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                            timeout = DurationUtils.durationOfNanos(sum);
                        } else {
                            timeout = DurationUtils.durationOfMillis(sum / 1000000L);
                        }
                    } else {
                        timeout = DurationUtils.durationOfMillisNormalized(sum);
                    }
                } else if (unitBit == 1) {
                    timeout = TimeSpan2.plus(timeout >> 1, rounding >> 1);
                } else {
                    timeout = TimeSpan2.plus(rounding >> 1, timeout >> 1);
                }
            }
            // A millisecond duration already holds its value in the upper bits. Anything else is
            // converted with truncation, so 1.5 ms held as 1,500,000 ns becomes 2,499,999 ns after
            // rounding, which gives 2 ms.
            if (((int) timeout & 1) == 1 && !TimeSpan2.isInfinite(timeout)) {
                timeoutMillis = timeout >> 1;
            } else {
                timeoutMillis = TimeSpan2.convertTo(timeout, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } else {
            if (sign != 0) {
                throw new NoWhenBranchMatchedException();
            }
            timeoutMillis = 0L;
        }
        // A timeout of 0 gives 0 ms and throws here before block runs. A timeout of 1 ns plus the
        // 999,999 ns rounding becomes exactly 1 ms and goes on.
        if (timeoutMillis <= 0L) {
            throw new TimeoutCancellationException("Timed out immediately", null);
        }
        TimeoutCoroutine coroutine = new TimeoutCoroutine(timeoutMillis, continuation);
        // The delay of the caller's context schedules the timeout callback. disposeOnCompletion
        // removes that callback once the coroutine completes.
        DisposableHandle handle = DelayKt.getDelay(coroutine.uCont.getContext())
                .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.getContext());
        JobKt.disposeOnCompletion(coroutine, handle);
        // block starts at once on the caller's thread instead of being dispatched.
        return UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, coroutine, block);
    }

    /**
     * Matching is exact and case-sensitive. An unknown string throws IOException, as okhttp's
     * Protocol.get does.
     */
    public static Protocol parseProtocol(String string2) throws IOException {
        if (string2.equals("http/1.0")) return Protocol.HTTP_1_0;
        if (string2.equals("http/1.1")) return Protocol.HTTP_1_1;
        if (string2.equals("h2_prior_knowledge")) return Protocol.H2_PRIOR_KNOWLEDGE;
        if (string2.equals("h2")) return Protocol.HTTP_2;
        if (string2.equals("spdy/3.1")) return Protocol.SPDY_3;
        if (string2.equals("quic")) return Protocol.QUIC;
        throw new IOException("Unexpected protocol: ".concat(string2));
    }

    /**
     * Shifts 0 to 3 up by one (0→1, 1→2, 2→3, 3→4). Any other input, negatives included, maps to
     * 0.
     */
    public static int remapOrdinal(int n) {
        switch (n) {
            default: {
                return 0;
            }
            case 3: {
                return 4;
            }
            case 2: {
                return 3;
            }
            case 1: {
                return 2;
            }
            case 0: 
        }
        return 1;
    }

    /**
     * Returns a capacity of at least n2, grown from the current n. It keeps n if that already
     * suffices, otherwise grows to n + n/2 + 1, and if that is still short uses the smallest power
     * of two not below n2. For example, n=10 and n2=12 give 16, while n=10 and n2=40 give 64
     * (highestOneBit(39)=32, doubled).
     */
    public static int calculateCapacity(int n, int n2) {
        // A negative required size means the count overflowed int. 0 is returned if
        // failIllegalArgument returns.
        if (n2 < 0) {
            ErrorLogger.failIllegalArgument("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        }
        if (n2 <= n) return n;
        int capacity = n + (n >> 1) + 1;
        if (capacity < n2) {
            int highestOneBit = Integer.highestOneBit(n2 - 1);
            capacity = highestOneBit + highestOneBit;
        }
        // Growth that overflows to a negative value is clamped to Integer.MAX_VALUE.
        if (capacity >= 0) return capacity;
        return Integer.MAX_VALUE;
    }

    /**
     * Returns a scroll extent for the range from view to view2. It is 0 when there are no
     * children, no items or a null view. In smooth mode (bl) it is the pixel span from view's
     * start to view2's end, capped at the total space. Otherwise it is the inclusive count of
     * adapter positions, so positions 4 and 9 give 6.
     */
    public static int countItemsBetween(RecyclerView.State state, OrientationHelper orientation, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean bl) {
        int n = 0;
        if (layoutManager.getChildCount() == 0) return n;
        if (state.getItemCount() == 0 || view == null || view2 == null) return n;
        if (bl) {
            return Math.min(orientation.getTotalSpace(), orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view));
        }
        return 1 + Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2));
    }

    /**
     * Wraps a provider in a caching wrapper unless it already is one. A Serializable provider gets
     * SerializableCachingSupplier so that the wrapper can also be serialized, and any other
     * provider gets CachingSupplier.
     */
    public static ValueProvider ensureSerializable(ValueProvider kclass) {
        boolean bl = kclass instanceof CachingSupplier;
        if (!bl) {
            if (kclass instanceof SerializableCachingSupplier) {
                return kclass;
            }
            if (!(kclass instanceof Serializable)) return new CachingSupplier(kclass);
            return new SerializableCachingSupplier(kclass);
        }
        return kclass;
    }

    /**
     * Parses bytes as a KeyTemplate proto with no extensions and turns parse errors into
     * GeneralSecurityException. The template is then converted to Parameters through the global
     * serialization registry.
     */
    public static com.google.crypto.tink.Parameters parseProtoFromBytes(byte[] bytes) throws GeneralSecurityException {
        com.google.crypto.tink.proto.KeyTemplate template;
        try {
            template = com.google.crypto.tink.proto.KeyTemplate.parseFrom(bytes, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        } catch (IOException e) {
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        com.google.crypto.tink.internal.MutableSerializationRegistry registry = com.google.crypto.tink.internal.MutableSerializationRegistry.globalInstance();
        com.google.crypto.tink.internal.ProtoParametersSerialization serialization = com.google.crypto.tink.internal.ProtoParametersSerialization.create(template);
        // Without a registered parser the serialization is wrapped as legacy parameters.
        if (!registry.hasParserForParameters(serialization)) {
            return new com.google.crypto.tink.internal.LegacyProtoParameters(serialization);
        }
        return registry.parseParameters(serialization);
    }

    public static void showEmergencyNotification(Context context, Payload payload) {
        // Does nothing for a null context or payload, or when FCMProtocol.matchConditions rejects
        // the payload's condition.
        if (context != null && payload != null && FCMProtocol.matchConditions(context, payload.condition)) {
            String messageId = payload.messageId;
            String text = "";
            String id;
            // A null id becomes empty. An empty id skips both the duplicate check and the
            // recording, so such a payload is shown every time it arrives.
            if (messageId == null) {
                id = "";
            } else {
                id = messageId.trim();
            }
            // Shown messages are stored as "id|timestamp" entries separated by ';'.
            if (!id.isEmpty() && !id.trim().isEmpty()) {
                try {
                    // Any exception or error during this lookup is swallowed, and the message is
                    // then shown.
                    for (String entry : SettingsStore.getInstanceIfInitialized("local_app_setting").getString("EMERGENCY_MESSAGE_SHOWN", "").split(";")) {
                        int separator = entry.indexOf('|');
                        // separator > 0 skips entries with no '|' or with an empty id. A match
                        // means this id was shown before, so the method returns.
                        if (separator > 0 && entry.substring(0, separator).equals(id)) {
                            return;
                        }
                    }
                } catch (Exception | Error e) {}
            }
            if (!id.isEmpty() && !id.trim().isEmpty()) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    StringBuilder shownList = new StringBuilder();
                    for (String entry : SettingsStore.getInstanceIfInitialized("local_app_setting").getString("EMERGENCY_MESSAGE_SHOWN", "").split(";")) {
                        int separator = entry.indexOf('|');
                        // Rebuilds the list, keeping other ids whose timestamp parses and is
                        // recent. This id's old entry is dropped and added again at the end with
                        // the current time. For example, "a|100;b|200" with id "b" at time 300
                        // becomes "a|100;b|300".
                        if (separator > 0 && !entry.substring(0, separator).equals(id)) {
                            separator++;
                            try {
                                // Entries older than 30 days are dropped.
                                if (currentTimeMillis - Long.parseLong(entry.substring(separator)) > 2592000000L) {
                                    continue;
                                }
                            } catch (NumberFormatException e) {
                                continue;
                            }
                            shownList.append(entry);
                            shownList.append(';');
                        }
                    }
                    StringBuilder updated = shownList.append(id).append('|').append(currentTimeMillis);
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putString("EMERGENCY_MESSAGE_SHOWN", updated.toString());
                } catch (Exception | Error e) {}
            }
            String title = payload.title;
            // A missing title falls back to the default alert title, and the status is then added
            // in front of it.
            String displayTitle = FCMProtocol.prefixTitleWithStatus(title == null ? "緊急警報" : title, payload.status);
            String contentText = payload.contentText;
            if (contentText != null) {
                text = contentText;
            }
            // A null display section is replaced with defaults so that its mode, body and url can
            // be read.
            DisplayContent display = payload.display;
            if (display == null) {
                display = new DisplayContent();
            }
            Intent intent = new Intent(context, EmergencyMessageActivity.class);
            intent.putExtra("emergency_title", displayTitle);
            intent.putExtra("emergency_text", text);
            intent.putExtra("emergency_mode", display.resolvedMode());
            intent.putExtra("emergency_body", display.body);
            intent.putExtra("emergency_url", display.url);
            intent.addFlags(402653184);
            try {
                // The value from the message id serves both as the PendingIntent request code and
                // as the notification id.
                int notificationId = NotificationIds.generateId(payload.messageId);
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 31+, otherwise FLAG_UPDATE_CURRENT.
                PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                        Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
                // When full-screen display is not possible, a hint asking the user to tap for
                // details is added to the text.
                String notificationText = !EewPayloadProcessor.canShowFullScreen(context) ? text + "（請點開查看）" : text;
                EewDataManager manager = new EewDataManager(context, 12);
                NotificationCompat.Builder builder = manager.buildNotification("kny_emergency_v1", displayTitle, notificationText,
                        payload.subText, NotificationIcons.iconForKeyword(payload.icon), null, -65536, true, true, false, 2,
                        contentIntent);
                // A null builder skips posting, the shown report and the outcome log, but the
                // activity below is still started.
                if (builder != null) {
                    String icon = payload.icon;
                    NotificationIcons.applyIcon(context, builder, icon, NotificationIcons.iconForKeyword(icon));
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(notificationText);
                    builder.setStyle(style);
                    builder.setFullScreenIntent(contentIntent, true);
                    manager.showNotification(builder, notificationId);
                    MessageReceiptRound.reportShown(context, payload.report, "notification", true);
                    DrawableResolver.logOutcome(payload, "notification");
                }
            } catch (Error | Exception e) {}
            // The activity is also started directly, outside the notification's try block, so a
            // notification failure does not stop it. Failures here are swallowed too.
            try {
                context.startActivity(intent);
            } catch (Error | Exception e) {}
        }
    }

    /**
     * Sets the layout height only when the override is positive and differs from the current
     * height, so setLayoutParams runs only on a real change.
     */
    public static void applyViewHeightOverride(View view) {
        ViewGroup.LayoutParams layoutParams;
        if (view == null) return;
        if (viewHeightOverride <= 0) return;
        if ((layoutParams = view.getLayoutParams()) == null) return;
        if (layoutParams.height == viewHeightOverride) return;
        layoutParams.height = viewHeightOverride;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Estimates the scroll offset as the number of items before the visible range, or after it
     * when bl2 is set. In smooth mode that count is multiplied by the average item size in pixels,
     * plus how far the first view sits from the start padding. For example, 5 items before, 300 px
     * over 3 items and a 20 px difference give 5*100+20 = 520.
     */
    public static int computeStartOffset(RecyclerView.State state, OrientationHelper orientation, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean bl, boolean bl2) {
        int n = 0;
        if (layoutManager.getChildCount() == 0) return n;
        if (state.getItemCount() == 0 || view == null || view2 == null) return n;
        n = Math.min(layoutManager.getPosition(view), layoutManager.getPosition(view2));
        int n2 = layoutManager.getPosition(view);
        int n3 = layoutManager.getPosition(view2);
        // The reverse count is the items after the later of the two positions, so 20 items with
        // positions 10 and 12 give 20-12-1 = 7.
        int n5 = bl2 ? Math.max(0, state.getItemCount() - Math.max(n2, n3) - 1) : Math.max(0, n);
        if (!bl) {
            return n5;
        }
        return Math.round((float)n5 * ((float)Math.abs(orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view)) / (float)(Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1)) + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(view)));
    }

    /**
     * Clears slots from n up to but not including n2. An empty or reversed range changes nothing,
     * and getClass rejects a null array first.
     */
    public static final void fillWithNulls(int n, int n2, Object[] arrobject) {
        arrobject.getClass();
        while (n < n2) {
            arrobject[n] = null;
            ++n;
        }
    }

    /**
     * Formats n2 elements starting at offset n as "[a, b]". An element that is the collection
     * itself is printed as "(this Collection)", so a collection that contains itself does not
     * recurse. The builder is presized at three characters per element plus the brackets.
     */
    public static final String collectionToString(Object[] arrobject, int n, int n2, java.util.Collection collection) {
        StringBuilder stringBuilder = new StringBuilder(n2 * 3 + 2);
        stringBuilder.append("[");
        for (int i = 0; i < n2; ++i) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object object = arrobject[n + i];
            if (object == collection) {
                stringBuilder.append("(this Collection)");
                continue;
            }
            stringBuilder.append(object);
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Scroll range: in smooth mode, the average pixel size of the visible items times the item
     * count, so 300 px over 3 items with 50 items gives 5000. Otherwise it is just the item count.
     */
    public static int computeItemSize(RecyclerView.State state, OrientationHelper orientation, View view, View view2, RecyclerView.LayoutManager layoutManager, boolean bl) {
        int n = 0;
        if (layoutManager.getChildCount() == 0) return n;
        if (state.getItemCount() == 0 || view == null || view2 == null) return n;
        if (!bl) return state.getItemCount();
        return (int)((float)(orientation.getDecoratedEnd(view2) - orientation.getDecoratedStart(view)) / (float)(Math.abs(layoutManager.getPosition(view) - layoutManager.getPosition(view2)) + 1) * (float)state.getItemCount());
    }

    public static void showToast(Context context, String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }

    /**
     * Logs a news event with its source and state. Any exception or error from analytics is
     * swallowed and does not reach the caller.
     */
    public static void trackNewsSource(String eventName, String source, String state) {
        try {
            Analytics.logEvent(eventName, "news", "news_source", source, "state", state);
        } catch (Exception | Error e) {}
    }

    /**
     * Chooses the client by clientVariant. Each branch casts options to the type it expects, so
     * options of the wrong type throw ClassCastException.
     */
    public com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings request, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks progressListener, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        int variant = this.clientVariant;
        switch (variant) {
            case 0: {
                com.google.android.gms.signin.SignInOptions apiOptions = (com.google.android.gms.signin.SignInOptions) options;
                Object signInOptions = request.zac();
                Integer sessionId = (Integer) request.zad();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                // The session id from the settings goes into the bundle only when it is non-null.
                // Every other sign-in option is fixed here.
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId);
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClient(context, looper, request, bundle, progressListener, connectionFailedListener);
            }
            case 1:
                throw new UnsupportedOperationException(String.valueOf(options));
            case 6: {
                EmptyMarkerHook noOptions = (EmptyMarkerHook) options;
                return new ServiceClient(context, looper, 51, request, progressListener, connectionFailedListener);
            }
            default: {
                // Callbacks are passed on unchanged, and the nested switch only chooses the client
                // class.
                com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks = progressListener;
                com.google.android.gms.common.api.internal.OnConnectionFailedListener failureCallbacks = connectionFailedListener;
                com.google.android.gms.common.api.Api.Client client;
                switch (variant) {
                    case 2: {
                        EmptyMarkerHook noOptions = (EmptyMarkerHook) options;
                        client = new ApiServiceClient(context, looper, 449, request, callbacks, failureCallbacks);
                        break;
                    }
                    case 3: {
                        ClientOptions clientOptions = (ClientOptions) options;
                        client = new OptionsServiceClient(context, looper, request, clientOptions, callbacks, failureCallbacks);
                        break;
                    }
                    case 4: {
                        EmptyMarkerHook noOptions = (EmptyMarkerHook) options;
                        client = new LocationManagerClient(context, looper, request, callbacks, failureCallbacks);
                        break;
                    }
                    case 5: {
                        EmptyMarkerHook noOptions = (EmptyMarkerHook) options;
                        client = new RemoteServiceClient(context, looper, 457, request, callbacks, failureCallbacks);
                        break;
                    }
                    case 7: {
                        EmptyMarkerHook noOptions = (EmptyMarkerHook) options;
                        client = new ExtendedServiceClient(context, looper, 300, request, callbacks, failureCallbacks);
                        break;
                    }
                    default:
                        throw new UnsupportedOperationException("buildClient must be implemented");
                }
                return client;
            }
        }
    }
}
