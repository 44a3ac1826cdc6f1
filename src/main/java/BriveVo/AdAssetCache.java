/*
 * Maps an http(s) ad asset address to a file under the app's files directory in kny_ads/assets,
 * and serves it from disk or downloads it there. fetchAssetFile resolves the file with
 * toAssetFile, reuses it when present (optionally checking that it decodes as an image), and
 * otherwise streams the body to a temporary part file. The part file is renamed into place only
 * after it passes the size limit and the AssetValidator check. Each successful download then trims
 * the directory with pickEvictionIndices under LOCK. getWebResource serves cached files to a
 * WebView with a MIME type from mimeTypeOf, and never downloads.
 */
package BriveVo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.webkit.WebResourceResponse;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.drameto.ads.AdContentManifest;
import com.drameto.ads.AdUnitParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 廣告素材的磁碟快取:網址 → 檔名用網址雜湊前 32 碼 + 副檔名(白名單內才用,否則 img)。
 * 沒有快取時先下載到暫存檔,通過大小上限與內容驗證才換上;總量超過 {@link #MAX_BYTES}
 * 時淘汰最久沒用的檔案。
 */
public abstract class AdAssetCache {
    // 快取總量上限 200 MB
    private static final long MAX_BYTES = 200L * 1024 * 1024;
    // 單一素材下載上限 20 MB
    private static final long MAX_DOWNLOAD_BYTES = 20L * 1024 * 1024;
    /**
     * Extensions kept in cached file names; anything else becomes "img", for which mimeTypeOf
     * returns null.
     */
    public static final List<String> IMAGE_EXTENSIONS = Arrays.asList(
            "png", "jpg", "jpeg", "gif", "webp", "svg", "bmp", "avif");
    /**
     * Guards listing and deleting the assets directory so concurrent evictions do not act on the
     * same snapshot.
     */
    public static final Object LOCK = new Object();

    /** 有快取回本機檔(順手刷新淘汰用的時間戳);沒有就下載,成功回本機檔,失敗回 null。 */
    public static File fetchAssetFile(Context context, String urlOrPath, boolean validateImage) {
        // Non-http input yields null here, so it is rejected before any network work.
        File target = toAssetFile(context, urlOrPath);
        if (target == null) {
            return null;
        }
        // A zero-length file is treated as missing and is downloaded again.
        if (target.isFile() && target.length() > 0) {
            // A cached file that no longer decodes is deleted and fetched anew instead of being
            // returned.
            if (validateImage && !isValidImage(target)) {
                target.delete();
            } else {
                target.setLastModified(System.currentTimeMillis()); // 刷新 LRU 時間戳
                return target;
            }
        }
        // The same trimmed address is used for the request; the validator gets the part file and
        // the Content-Type header after download.
        AssetValidator validator = new AssetValidator(urlOrPath.trim(), validateImage);
        OkHttpClient.Builder clientBuilder = ApiClient3.getClient().newBuilder();
        // Evaluates to a 30000 ms limit for the whole call, covering the body read as well as the
        // connection.
        clientBuilder.callTimeout(Math.max(500L, 30000L), TimeUnit.MILLISECONDS);
        OkHttpClient client = clientBuilder.build();
        boolean downloaded = false;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlOrPath.trim());
            requestBuilder.method("GET", null);
            // no-store keeps OkHttp's own HTTP cache out of the way, since this file store is the
            // cache.
            requestBuilder.cacheControl(new CacheControl.Builder().noStore()
                    .build());
            Request request = requestBuilder.build();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            File part = null;
            try {
                ResponseBody responseBody = response.body();
                if (response.isSuccessful() && responseBody != null
                        && responseBody.contentLength() <= MAX_DOWNLOAD_BYTES) {
                    File parent = target.getParentFile();
                    if (parent == null || parent.isDirectory() || parent.mkdirs()) {
                        // The part file sits in the same directory as the target, so a finished
                        // download is moved in by rename and readers never see a half-written
                        // target.
                        part = File.createTempFile(target.getName() + ".", ".part", parent);
                        InputStream in = responseBody.byteStream();
                        long total = 0;
                        try (FileOutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[16 * 1024];
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                total += read;
                                if (total > MAX_DOWNLOAD_BYTES) {
                                    // Returning here still runs the finally blocks, which close
                                    // the stream and response and delete the partial file.
                                    return null;
                                }
                                out.write(buffer, 0, read);
                            }
                        } finally {
                            in.close();
                        }
                        long downloadedBytes = total;
                        // An empty body is rejected even when the server reports success.
                        boolean typeLooksRight = downloadedBytes > 0
                                && validator.accepts(part, response.header("Content-Type"));
                        if (typeLooksRight) {
                            // After a successful rename the part file no longer exists, so the
                            // cleanup below skips it; a failed rename leaves downloaded false.
                            downloaded = part.renameTo(target);
                        }
                    }
                }
            } finally {
                try {
                    if (response != null) {
                        response.close();
                    }
                } finally {
                    if (part != null && part.exists()) {
                        part.delete();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // 下載或關閉連線失敗:當作沒有下載成功
            downloaded = false;
        }
        if (!downloaded) {
            return null;
        }
        // 抓滿就淘汰最舊的廣告素材(上限見 MAX_BYTES)。
        File[] candidates;
        // Every file in the directory is a candidate, including the target just written.
        synchronized (LOCK) {
            File cacheDirectory = new File(new File(context.getApplicationContext().getFilesDir(),
                    "kny_ads"), "assets");
            candidates = cacheDirectory.listFiles();
            if (candidates != null) {
                long[] sizes = new long[candidates.length];
                long[] lastTouched = new long[candidates.length];
                for (int i = 0; i < candidates.length; i++) {
                    sizes[i] = candidates[i].length();
                    lastTouched[i] = candidates[i].lastModified();
                }
                // The indices refer to the sizes and times captured in this snapshot, so the same
                // candidates array must be used for deletion.
                ArrayList<Integer> oldestFirst = pickEvictionIndices(sizes, lastTouched);
                for (int candidate : oldestFirst) {
                    candidates[candidate].delete();
                }
                if (!oldestFirst.isEmpty()) {
                    oldestFirst.size();
                }
            }
        }
        // The new file may itself have been evicted, so its presence is checked again rather than
        // assumed.
        return target.isFile() ? target : null;
    }

    /**
     * 要淘汰的廣告素材編號,依最舊到最新,配額內則不淘汰。
     */
    public static ArrayList<Integer> pickEvictionIndices(long[] sizeList, long[] modifiedList) {
        // Sorts indices rather than files so the result points back into the caller's arrays.
        Integer[] ordering = new Integer[sizeList.length];
        long totalSize = 0;
        for (int index = 0; index < sizeList.length; index++) {
            ordering[index] = index;
            totalSize += sizeList[index];
        }
        // The order comes from SectionComparator over the modification times, and eviction follows
        // that order.
        Arrays.sort(ordering, new SectionComparator(0, modifiedList));

        ArrayList<Integer> evicted = new ArrayList<>();
        for (int index : ordering) {
            // Stops as soon as the remaining total fits. Example: sizes 150, 80 and 10 MB total
            // 240 MB; if index 0 comes first, removing it leaves 90 MB, so the result is [0].
            // Empty input returns an empty list.
            if (totalSize <= MAX_BYTES) {
                break;
            }
            evicted.add(index);
            totalSize -= sizeList[index];
        }
        return evicted;
    }

    /**
     * Returns null for anything AdUnitParser does not treat as an http address, so callers must
     * handle null.
     */
    public static File toAssetFile(Context context, String urlOrPath) {
        String fileName = null;
        if (AdUnitParser.isHttpUrl(urlOrPath)) {
            // 檔名用網址雜湊前 32 碼 + 去掉查詢字串與錨點後路徑的副檔名(有才要)
            String url = urlOrPath.trim();
            StringBuilder builder = new StringBuilder(AdContentManifest.sha256Hex(url.getBytes(StandardCharsets.UTF_8))
                    .substring(0, 32)).append(".");
            // The query and fragment are cut off before looking for an extension, whichever of ?
            // or # comes first.
            int end = url.length();
            int question = url.indexOf('?');
            int hash = url.indexOf('#');
            if (question >= 0) {
                end = Math.min(end, question);
            }
            if (hash >= 0) {
                end = Math.min(end, hash);
            }
            String path = url.substring(0, end);
            int lastSlash = path.lastIndexOf('/');
            int lastDot = path.lastIndexOf('.');
            // The dot must follow the last slash and must not be the final character. A path
            // ending in /banner.WEBP with ?v=2 gives webp, while a trailing dot or a dot only in
            // the host gives img.
            String extension = (lastDot > lastSlash && lastDot < path.length() - 1)
                    ? path.substring(lastDot + 1).toLowerCase(Locale.ROOT) : "img";
            if (!IMAGE_EXTENSIONS.contains(extension)) {
                extension = "img"; // 沒有可辨識的副檔名
            }
            fileName = builder.append(extension).toString();
        }
        // The directory here must match the one scanned for eviction in fetchAssetFile.
        return fileName == null ? null : new File(new File(new File(
                context.getApplicationContext().getFilesDir(), "kny_ads"), "assets"), fileName);
    }

    /** 檔案真的解得出圖片(只讀尺寸,不解整張)。 */
    public static boolean isValidImage(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is parsed, so no pixel memory is allocated even for large images.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // When decoding fails the reported dimensions are not positive, so this returns false.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Exception | Error e) {
            return false;
        }
    }

    /** 檔名副檔名對應的 MIME 類型;表裡沒有的副檔名回 null。 */
    public static String mimeTypeOf(String fileName) {
        // Matching is case-sensitive, which works with toAssetFile because it lowercases
        // extensions.
        if (fileName.endsWith(".png")) {
            return "image/png";
        }
        if (fileName.endsWith(".gif")) {
            return "image/gif";
        }
        if (fileName.endsWith(".webp")) {
            return "image/webp";
        }
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (fileName.endsWith(".svg")) {
            return "image/svg+xml";
        }
        if (fileName.endsWith(".bmp")) {
            return "image/bmp";
        }
        if (fileName.endsWith(".avif")) {
            return "image/avif";
        }
        return null;
    }

    /**
     * 給網頁 WebView 的攔截：快取在就回（順手刷新 LRU 時間戳）；不在回 null，網頁照常自己載。
     */
    public static WebResourceResponse getWebResource(Context context, String absoluteUrl) {
        File target = toAssetFile(context, absoluteUrl);
        // Cache misses return null so the WebView loads the address itself; nothing is downloaded
        // here.
        if (target == null || !target.isFile()) {
            return null;
        }
        try {
            target.setLastModified(System.currentTimeMillis()); // 刷新 LRU 時間戳
            // The WebView reads and closes this stream; the encoding is left null.
            return new WebResourceResponse(mimeTypeOf(target.getName()), null,
                    new FileInputStream(target));
        } catch (Exception | Error e) {
            AdRuntime.logAdError("讀不到 " + target.getName(), e);
            return null;
        }
    }
}
