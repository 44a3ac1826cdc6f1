package BriveVo;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.List;

/**
 * Receives the checksums of a package. Kind 1 (the certificate digest of CommonUtils): completes
 * the future with the lowercase hex of the whole-APK SHA-256, or null when none came back.
 */
public final class DigestCallback implements PackageManager.OnChecksumsReadyListener {
    public final int kind;
    public final ResolvableFuture future;

    public DigestCallback(int kind, ResolvableFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void onChecksumsReady(List<ApkChecksum> checksums) {
        for (ApkChecksum checksum : checksums) {
            if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                StringBuilder hex = new StringBuilder();
                for (byte b : checksum.getValue()) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                this.future.set(hex.toString());
                return;
            }
        }
        this.future.set(null);
    }
}
