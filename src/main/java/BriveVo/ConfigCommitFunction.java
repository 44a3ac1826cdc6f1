/*
 * Bundles four unrelated one-argument transforms behind one Transformer, picked by type, and each
 * reads its own kind of target. Types 0 and 1 pair the incoming value with an owner taken from the
 * target. Type 2 handles a commit failure and returns null. Any other type writes a flags update
 * to storage as two stored files, primary then secondary.
 */
package BriveVo;

import android.net.Uri;
import android.os.StrictMode;

import java.io.IOException;

public final class ConfigCommitFunction implements Transformer {

    public final int type;

    public final Object target;

    public ConfigCommitFunction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // The target must be a MapEntryView whose source is an OwnerHolder, otherwise the
                // casts throw ClassCastException.
                final EntryOwner owner = (EntryOwner) ((OwnerHolder) ((MapEntryView) this.target).source).owner;
                return new OwnedEntry(owner, obj);
            case 1:
                return new OwnedValue((ValueOwner) ((ValueView) this.target).holder.owner, obj);
            case 2:
                FlagsConfig config = (FlagsConfig) this.target;
                Throwable error = (Throwable) obj;
                // The message is built but not used
                "Failed to commit to updated flags for ".concat(String.valueOf(config.name));
                return null;
            default:
                FlagStore store = (FlagStore) this.target;
                FlagUpdate value = (FlagUpdate) obj;
                final WriteOption option = new WriteOption();
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                // Disk writes are permitted on this thread only while the writes run; the finally
                // block restores the previous policy even when a write throws.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                try {
                    // Primary and secondary are written under separate locks, in that order; if
                    // the primary write fails, the secondary is not attempted, and the IOException
                    // surfaces as an unchecked RuntimeException.
                    synchronized (FlagStore.PRIMARY_LOCK) {
                        ProtoStorage storage = (ProtoStorage) store.storage.get();
                        Uri uri = store.primaryUri;
                        PrimaryProto primary = value.primary();
                        ProtoWriteRequest request = new ProtoWriteRequest(primary);
                        request.options = new WriteOption[]{option};
                        storage.write(uri, request);
                        // The in-memory primary value is replaced only after its write succeeds.
                        store.primaryValue = value.primary();
                    }
                    synchronized (FlagStore.SECONDARY_LOCK) {
                        ProtoStorage storage = (ProtoStorage) store.storage.get();
                        Uri uri = store.secondaryUri;
                        SecondaryProto secondary = value.secondary();
                        ProtoWriteRequest request = new ProtoWriteRequest(secondary);
                        request.options = new WriteOption[]{option};
                        storage.write(uri, request);
                        value.secondary();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return null;
        }
    }
}
