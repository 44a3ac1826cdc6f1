/*
 * Abstract base whose two untyped fields, primary and secondary, take different roles depending on
 * the constructor. They can hold SparseIntArray caches, a ResponseSink with a counter, a Context
 * with a menu-item wrapper map, a receiver with its ReceiverHost, a remote class name with its
 * loaded instance, or two ChaCha20 ciphers used for AEAD decryption. Each helper casts the fields
 * to the types it expects, so it works only on an object built by the matching constructor.
 * Subclasses supply abstract hooks such as weightOf, wrapBinder and createIntentFilter, which the
 * helpers call back into.
 */
package BriveVo;

import android.content.Context;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.SparseIntArray;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.math.MathUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.dynamic.RemoteCreator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

public abstract class AbstractBridge {
    public Object primary;
    public Object secondary;

    public AbstractBridge() {

    }

    /**
     * Mode 4 puts a list seeded with one ChainEntry in secondary. Mode 6 puts a new ResponseSink
     * in primary and a zero counter in secondary, then registers a CallbackTask on that sink. Any
     * other value fills both fields with empty SparseIntArrays, the first of which clearCache
     * empties.
     */
    public AbstractBridge(int i) {
        switch (i) {
            case 4: {
                ArrayList<Object> list = new ArrayList<>();
                this.secondary = list;
                list.add(new ChainEntry());
                return;
            }
            case 6: {
                ResponseSink responseSink = new ResponseSink();
                this.primary = responseSink;
                this.secondary = new AtomicInteger(0);
                CallbackTask callbackTask = new CallbackTask(13, this);
                responseSink.register(new AdResponseCallback(responseSink, 0, callbackTask), CacheConstants.DEFAULT);
                return;
            }
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
    }

    /** Position of {@code value} within [start, start + length], clamped to 0..1. */
    public static float progressBetween(int value, int start, int length) {
        // Example: value 15, start 10, length 20 gives 5 / 20 = 0.25; values before start clamp to
        // 0 and values past start + length clamp to 1.
        return MathUtils.clamp((float) (value - start) / length, 0.0f, 1.0f);
    }

    public abstract void attach(ResultListener2 listener2);

    public abstract void detach();

    public abstract void close();

    public abstract Object wrapBinder(IBinder binder);

    public abstract void release();

    public abstract void dispose();

    public abstract void refresh();

    public abstract int prepare();

    public abstract void initialize();

    public abstract ProtoReader newReader(byte[] bArr, int i);

    /**
     * Verifies the 16-byte tag at the end of the buffer against a MAC over the
     * padded associated data and ciphertext, then decrypts the ciphertext block by block.
     */
    public byte[] decrypt(ByteBuffer byteBuffer, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        byte[] aad = associatedData;
        if (byteBuffer.remaining() < 16) {
            ResultMerger.throwSecurityException("ciphertext too short");
            return null;
        }
        int position = byteBuffer.position();
        byte[] tag = new byte[16];
        // Reads the tag from the end, restores the position and shrinks the limit by 16, so from
        // here remaining() covers only the ciphertext.
        byteBuffer.position(byteBuffer.limit() - 16);
        byteBuffer.get(tag);
        byteBuffer.position(position);
        byteBuffer.limit(byteBuffer.limit() - 16);
        if (aad == null) {
            aad = new byte[0];
        }
        try {
            // The one-time MAC key is the first 32 bytes of the secondary cipher's keystream block
            // at counter 0 for this nonce.
            ByteBuffer keyBlock = ((ProtoReader) this.secondary).chacha20Block(nonce, 0);
            byte[] macKey = new byte[32];
            keyBlock.get(macKey);
            int aadLength = aad.length;
            // Associated data and ciphertext are each zero-padded up to a multiple of 16. For 20
            // bytes of AAD and 70 of ciphertext the sections take 32 and 80 bytes, and the MAC
            // input is 32 + 80 + 16 = 128 bytes, ending with both lengths as little-endian longs.
            int length = aadLength % 16 == 0 ? aadLength : (aadLength + 16) - (aadLength % 16);
            int ciphertextLength = byteBuffer.remaining();
            int remaining = ciphertextLength % 16 == 0 ? ciphertextLength : (ciphertextLength + 16) - (ciphertextLength % 16);
            ByteBuffer macInput = ByteBuffer.allocate(length + remaining + 16).order(ByteOrder.LITTLE_ENDIAN);
            macInput.put(aad);
            macInput.position(length);
            // This put drains byteBuffer to its limit, which is why its position is restored
            // before decrypting.
            macInput.put(byteBuffer);
            macInput.position(remaining + length);
            macInput.putLong((long) aadLength);
            macInput.putLong((long) ciphertextLength);
            if (!MessageDigest.isEqual(AppUtils2.computeMac(macKey, macInput.array()), tag)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException from key derivation, MAC computation or the tag check
            // surfaces as AEADBadTagException, so no plaintext is produced for a bad tag.
            throw new AEADBadTagException(e.toString());
        }
        byteBuffer.position(position);
        ProtoReader cipher = (ProtoReader) this.primary;
        ByteBuffer output = ByteBuffer.allocate(byteBuffer.remaining());
        // The nonce length is checked against the primary cipher only after the MAC passes; the
        // StringBuilder is sized to the 36-character message prefix plus the digits.
        if (nonce.length != cipher.nonceLength()) {
            int nonceLength = cipher.nonceLength();
            int capacity = String.valueOf(nonceLength).length() + 36;
            String message = TextBuild.appendIndex(nonceLength, "The nonce length (in bytes) must be ", new StringBuilder(capacity));
            throw new GeneralSecurityException(message);
        }
        int ciphertextLength = byteBuffer.remaining();
        int fullBlocks = ciphertextLength / 64;
        // Runs one more pass than there are full 64-byte blocks, with counters from initialCounter
        // upward. For 70 bytes, block 0 XORs 64 bytes and block 1 the last 6; when the length is a
        // multiple of 64, the final pass is given a length of 0.
        for (int i = 0; i < fullBlocks + 1; i++) {
            ByteBuffer keyStream = cipher.chacha20Block(nonce, cipher.initialCounter + i);
            if (i == fullBlocks) {
                BufferXor.xor(output, byteBuffer, keyStream, ciphertextLength % 64);
            } else {
                BufferXor.xor(output, byteBuffer, keyStream, 64);
            }
        }
        return output.array();
    }

    public AbstractBridge(Object obj) {
        this.primary = obj;
    }

    public abstract int weightOf(int i);

    public AbstractBridge(ReferenceTracker referenceTracker, CancelSignal2 cancelSignal2) {
        this.primary = referenceTracker;
        this.secondary = cancelSignal2;
    }

    public AbstractBridge(BridgeFactory bridgeFactory, zzg zzg) {
        this.secondary = bridgeFactory;
        this.primary = zzg;
    }

    public AbstractBridge(ReceiverHost receiverHost) {
        this.secondary = receiverHost;
    }

    /** Number of chunks of capacity {@code i2} filled before item {@code i}. */
    public int countChunks(int i, int i2) {
        // Walks items 0 to i-1, adding weights. An exact fill closes the chunk and restarts at 0;
        // an overflow closes it and starts the next chunk with the overflowing item's weight. With
        // capacity 4 and weights 2, 3, 1, item 1 overflows to 5, so one chunk is counted and
        // weight restarts at 3. Item 2 then fits in 3 + 1 = 4, so the result is 1.
        int itemWeight = weightOf(i);
        int weight = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < i; i4++) {
            int weightOf2 = weightOf(i4);
            weight += weightOf2;
            if (weight == i2) {
                i3++;
                weight = 0;
            } else if (weight > i2) {
                i3++;
                weight = weightOf2;
            }
        }
        // Item i itself opens a new chunk when it does not fit in the space left.
        if (weight + itemWeight > i2) {
            return i3 + 1;
        }
        return i3;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not SupportMenuItems pass through unchanged.
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem menuItemKey = (SupportMenuItem) menuItem;
        // The map in secondary is created on first use and keeps one wrapper per support item, so
        // repeated calls return the same wrapper; primary must hold the Context given to new
        // wrappers.
        if (this.secondary == null) {
            this.secondary = new SimpleArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.secondary).get(menuItemKey);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS((Context) this.primary, menuItemKey);
            ((SimpleArrayMap) this.secondary).put(menuItemKey, menuItem2);
        }
        return menuItem2;
    }

    public abstract IntentFilter createIntentFilter();

    public void registerReceiver() {
        // Unregistering first keeps the receiver from being registered twice. Because that clears
        // primary, a fresh receiver is built for each registration, and none is registered when
        // the filter has no actions.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() != 0) {
            if (this.primary == null) {
                this.primary = new ScreenStateReceiver(0, this);
            }
            ((ReceiverHost) this.secondary).context.registerReceiver((ScreenStateReceiver) this.primary, createIntentFilter);
        }
    }

    public void unregisterReceiver() {
        if (this.primary != null) {
            try {
                ((ReceiverHost) this.secondary).context.unregisterReceiver((ScreenStateReceiver) this.primary);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
            this.primary = null;
        }
    }

    public Object getRemoteInstance(Context context) throws RemoteCreator.RemoteCreatorException {
        // secondary caches the wrapped instance, so the class named in primary is loaded and
        // instantiated only until one call succeeds.
        Object obj = this.secondary;
        if (obj != null) {
            return obj;
        }
        ByteEncoder.ensureInitialized(context);
        Context resolve = GooglePlayServicesUtilLight.getRemoteContext(context);
        if (resolve != null) {
            ClassLoader classLoader = resolve.getClassLoader();
            try {
                this.secondary = wrapBinder((IBinder) classLoader.loadClass((String) this.primary).newInstance());
                return this.secondary;
            } catch (ClassNotFoundException e) {
                throw new RemoteCreator.RemoteCreatorException("Could not load creator class.", e);
            } catch (InstantiationException e2) {
                throw new RemoteCreator.RemoteCreatorException("Could not instantiate creator.", e2);
            } catch (IllegalAccessException e3) {
                throw new RemoteCreator.RemoteCreatorException("Could not access creator.", e3);
            }
        } else {
            throw new RemoteCreator.RemoteCreatorException("Could not get remote context.");
        }
    }

    public void postTask(TaskInput taskInput, TaskOutput taskOutput) {
        // Needs the mode-6 layout: the task is registered on the ResponseSink in primary with the
        // same callback type and CacheConstants.DEFAULT the constructor uses.
        PendingTask pendingTask = new PendingTask(26, this, taskInput, taskOutput);
        ResponseSink responseSink = (ResponseSink) this.primary;
        responseSink.register(new AdResponseCallback(responseSink, 0, pendingTask), CacheConstants.DEFAULT);
    }

    /** Offset of item {@code i} within its chunk of capacity {@code i2}. */
    public int remainderOf(int i, int i2) {
        int itemWeight = weightOf(i);
        // An item that fills a whole chunk always sits at offset 0.
        if (itemWeight == i2) {
            return 0;
        }
        int weight = 0;
        // Same walk as countChunks but tracking only the current chunk's fill; with capacity 4 and
        // weights 2, 3, 1, item 2 starts at offset 3.
        for (int i4 = 0; i4 < i; i4++) {
            int weightOf2 = weightOf(i4);
            weight += weightOf2;
            if (weight == i2) {
                weight = 0;
            } else if (weight > i2) {
                weight = weightOf2;
            }
        }
        // An item that does not fit in what is left opens a new chunk at offset 0.
        if (itemWeight + weight <= i2) {
            return weight;
        }
        return 0;
    }

    public void removeFromSet() {
        ReferenceTracker referenceTracker = (ReferenceTracker) this.primary;
        CancelSignal2 cancelSignal2 = (CancelSignal2) this.secondary;
        // onEmpty runs only when this call actually removed the signal and left the set empty, so
        // removing a signal that is already gone never triggers it.
        if (referenceTracker.signals.remove(cancelSignal2) && referenceTracker.signals.isEmpty()) {
            referenceTracker.onEmpty();
        }
    }

    public void reportException() {
        ((ResponseSink) this.primary).setException(new Exception());
    }

    public void reportError(String str, Throwable th) {
        ((ResponseSink) this.primary).setException(th);
        // The exception is always recorded on the sink; the Flags.REPORT_ERRORS value read through
        // zzba decides whether str and th are also passed on.
        if (((Boolean) zzba.zzc().get(Flags.REPORT_ERRORS)).booleanValue()) {
            zzt.zzh().ll(str, th);
        }
    }

    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }
}
