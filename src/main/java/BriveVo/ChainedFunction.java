/*
 * A ValueTransformer whose transform runs one of three behaviors chosen by kind, with first,
 * second and third holding that behavior's inputs. Kind 0 edits a preference editor to record an
 * app id and version in a bounded group of stored set entries. Kind 1 closes a channel with a
 * failure cause and drains its remaining elements to a listener. Any other kind swaps which
 * BooleanHolder source a ChainRegistry observes. All fields are final, so one instance repeats the
 * same behavior on every call.
 */
package BriveVo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ChainedFunction implements ValueTransformer {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass objects whose types match the casts that transform makes for this kind,
     * or transform fails with a ClassCastException.
     */
    public ChainedFunction(ValueTransformer first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 0 instance from the app id, its version and the key of the set that collects
     * app ids.
     */
    public ChainedFunction(ConfigStore svc, String appId, String appVersion, TextKey oldEntry) {
        this.kind = 0;
        this.first = appId;
        this.second = appVersion;
        this.third = oldEntry;
    }

    @Override
    public final Object transform(Object event) {
        String appId;
        Object token;
        String appVersion;
        HashSet appIds;
        switch (this.kind) {
            case 0:
                appId = (String) this.first;
                appVersion = (String) this.second;
                TextKey oldEntry2 = (TextKey) this.third;
                PreferenceEditor editor = (PreferenceEditor) event;
                String lruKeyName = "";
                // When appId is already the last recorded entry, only a version change acts: the
                // stored entry is removed and appId is added again to the set under oldEntry2.
                if (((String) PreferenceReader.getOrDefault(editor, ConfigStore.lastEntryKey, "")).equals(appId)) {
                    TextKey storedEntry = ConfigStore.findEntryKey(editor, appId);
                    if (storedEntry != null && !storedEntry.value.equals(appVersion)) {
                        ConfigStore.removeEntry(editor, appId);
                        appIds = new HashSet((Collection) PreferenceReader.getOrDefault(editor, oldEntry2, new HashSet()));
                        appIds.add(appId);
                        editor.set(oldEntry2, appIds);
                    }
                } else {
                    // The entry count defaults to 0 when the editor holds none.
                    long oldMRU = (Long) PreferenceReader.getOrDefault(editor, ConfigStore.entryCountKey, 0L);
                    // An eviction runs only when the count is exactly 29. Example: count 29 evicts
                    // one value and writes 28, then adding appId writes 29, so the count never
                    // reaches 30 through this path.
                    if (oldMRU + 1L == 30L) {
                        long oldMRUSize = (Long) PreferenceReader.getOrDefault(editor, ConfigStore.entryCountKey, 0L);
                        Set<String> entry = new HashSet();
                        String lruAppId = null;
                        // Find the smallest stored value and the key that holds it
                        for (Map.Entry next : (Set<Map.Entry>) editor.asMap().entrySet()) {
                            // Only set-valued entries are scanned, and a candidate replaces the
                            // current one only when String.compareTo finds it strictly smaller, so
                            // ties keep the first value found.
                            if ((next.getValue() instanceof Set)) {
                                Set<String> appIds3 = (Set) next.getValue();
                                for (String str : appIds3) {
                                    if (lruAppId != null && lruAppId.compareTo(str) <= 0) {
                                    } else {
                                        lruKeyName = ((TextKey) next.getKey()).value;
                                        lruAppId = str;
                                        entry = appIds3;
                                    }
                                }
                            }
                        }
                        // The evicted value is removed from a copy, and the copy is written back
                        // under the key that held it.
                        HashSet lruVersion = new HashSet(entry);
                        lruVersion.remove(lruAppId);
                        editor.set(new TextKey(lruKeyName), lruVersion);
                        oldMRU = oldMRUSize - 1L;
                        editor.set(ConfigStore.entryCountKey, oldMRU);
                    }
                    HashSet appIds4 = new HashSet((Collection) PreferenceReader.getOrDefault(editor, oldEntry2, new HashSet()));
                    appIds4.add(appId);
                    editor.set(oldEntry2, appIds4);
                    editor.set(ConfigStore.entryCountKey, oldMRU + 1L);
                    // Recording appId as the last entry sends a repeated call with the same appId
                    // down the version-check branch instead of adding it again.
                    editor.set(ConfigStore.lastEntryKey, appId);
                }
                return null;
            case 1: {
                MultiFunction function = (MultiFunction) this.first;
                kotlinx.coroutines.channels.Channel completer = (kotlinx.coroutines.channels.Channel) this.second;
                kotlin.jvm.functions.Function2 listener = (kotlin.jvm.functions.Function2) this.third;
                // Kind 1: the event is the failure cause, and it goes to function before the
                // channel is closed with it.
                Throwable cause = (Throwable) event;
                function.transform(cause);
                kotlinx.coroutines.channels.Channel completer_channel = completer;
                completer_channel.close(cause);
                // Hand every remaining element to the listener together with the cause
                while (true) {
                    token = completer_channel.poll();
                    // A FailedMarker result counts as null, so it ends the loop and never reaches
                    // the listener.
                    if (token instanceof FailedMarker) {
                        token = null;
                    }
                    if (token == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    listener.invoke(token, cause);
                }
            }
            default: {
                // Default kind: function maps the event to the new source, and holder keeps the
                // source currently observed between calls.
                MultiFunction function = (MultiFunction) this.first;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) this.second;
                ChainRegistry registry = (ChainRegistry) this.third;

                BooleanHolder next = (BooleanHolder) function.transform(event);
                Object previous = holder.element;
                // The identity check makes a repeated source a no-op. A different source first has
                // the old one's subscription removed from the registry and its observer detached,
                // then is stored and added with an action wrapping the registry. A null source
                // only clears the old one.
                if (previous != next) {
                    if (previous != null) {
                        BooleanHolder previousRegistry = (BooleanHolder) previous;
                        Subscription subscription = (Subscription) registry.subscriptions.remove(previousRegistry);
                        if (subscription != null) {
                            subscription.owner.removeObserver(subscription);
                        }
                    }

                    holder.element = next;
                    if (next != null) {
                        MultiFunction unsubscribeAction = new MultiFunction(12, registry);
                        registry.addSource(next, unsubscribeAction::transform);
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
