/*
 * Loads a guide document, preferring a copy saved in the app's files directory and falling back to
 * one bundled in the assets. resolveGuide tags the result "remote" or "builtin" to show where it
 * came from. Both loaders keep the parsed document in memory, and the file copy is parsed again
 * only when its modification time or length changes. writeFileAtomically stores new content by
 * writing a temporary sibling file and renaming it over the target. getInstance shares one
 * instance, built from the application context.
 */
package BriveVo;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

public final class EewGuideCache {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile EewGuideCache instance;
    public Object cachedGuide;
    public final Serializable file;
    public final Object context;
    public long lastLength;
    public long lastModified;
    public Object assetGuide;

    public EewGuideCache(int[] iArr, int[] iArr2, Date date, long j, Date date2, long j2) {
        this.context = iArr;
        this.file = iArr2;
        this.cachedGuide = date;
        this.lastModified = j;
        this.assetGuide = date2;
        this.lastLength = j2;
    }

    public EewGuideCache(Context context, File file) {
        // Starting at -1 means no stored stamp matches a file before the first successful read.
        this.lastModified = -1;
        this.lastLength = -1;
        this.context = context;
        this.file = file;
    }

    public static EewGuideCache getInstance(Context context) {
        if (instance == null) {
            synchronized (EewGuideCache.class) {
                if (instance == null) {
                    // Keeping the application context means the shared instance does not hold on
                    // to the caller's own context.
                    Context applicationContext = context.getApplicationContext();
                    instance = new EewGuideCache(applicationContext, new File(new File(applicationContext.getFilesDir(), "eewguide"), "eew-guide.json"));
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, which also covers the unsynchronized loadFileGuide when it is called from
     * here. The result holds null when neither source yields a document.
     */
    public final synchronized GuideResult resolveGuide() {
        EewGuideDocument loadFileGuide = loadFileGuide();
        if (loadFileGuide != null) {
            return new GuideResult(loadFileGuide, "remote");
        }
        return new GuideResult(loadAssetGuide(), "builtin");
    }

    public final synchronized EewGuideDocument loadAssetGuide() {
        // A failed or null parse leaves assetGuide null, so the asset is read again on the next
        // call.
        if (((EewGuideDocument) this.assetGuide) == null) {
            try (InputStream open = ((Context) this.context).getAssets().open("eew_guide/eew-guide.json")) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = open.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                this.assetGuide = EewGuideDocument.parse(new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception | Error e) {
                // An unreadable asset leaves the built-in guide unset
            }
        }
        return (EewGuideDocument) this.assetGuide;
    }

    public final EewGuideDocument loadFileGuide() {
        Object obj = this.file;
        try {
            if (((File) obj).isFile()) {
                long lastModified = ((File) obj).lastModified();
                long length = ((File) obj).length();
                Object obj2 = this.cachedGuide;
                // The cached document is reused only when it exists and both stamps match. For
                // example, a file rewritten with the same length but a newer time is parsed again.
                if (!(((EewGuideDocument) obj2) == null || lastModified != this.lastModified || length != this.lastLength)) {
                    return (EewGuideDocument) obj2;
                }
                byte[] readAllBytes = Files.readAllBytes(((File) obj).toPath());
                EewGuideDocument parse = EewGuideDocument.parse(new String(readAllBytes, StandardCharsets.UTF_8));
                this.cachedGuide = parse;
                this.lastModified = lastModified;
                this.lastLength = length;
                return parse;
            }
            // With no file present, the caller falls back to the bundled guide.
            return null;
        } catch (Exception | Error e) {
            return null;
        }
    }

    public static boolean writeFileAtomically(File file, String str) {
        // Content that does not parse is refused before anything touches the disk, so this method
        // never replaces the file with text that fails to parse.
        if (EewGuideDocument.parse(str) == null) {
            return false;
        }
        File parentFile = file.getParentFile();
        File file2 = new File(parentFile, file.getName() + ".tmp");
        try {
            // A null parent means the target path has no directory part. Otherwise the directory
            // must already exist or be created here.
            if (parentFile == null || parentFile.isDirectory() || parentFile.mkdirs()) {
                try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                    fileOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
                    fileOutputStream.flush();
                }
                if (file2.renameTo(file)) {
                    return true;
                }
                // After a failed rename, the temporary file is removed so no partial copy stays
                // beside the target.
                file2.delete();
                return false;
            } else {
                parentFile.toString();
                return false;
            }
        } catch (Exception | Error e) {
            file2.delete();
            return false;
        }
    }
}
