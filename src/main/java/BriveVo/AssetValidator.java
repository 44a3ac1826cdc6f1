package BriveVo;

import java.io.File;
import java.util.Locale;

/**
 * Checks a downloaded ad asset before AdAssetCache moves it under its cache name. An image asset
 * (validateImage) must decode as an image. Any other asset is refused only when the server
 * answered with an HTML page (an error or login page) instead of the file.
 */
public final class AssetValidator {
    public final String url;
    public final boolean validateImage;

    public AssetValidator(String url, boolean validateImage) {
        this.url = url;
        this.validateImage = validateImage;
    }

    /** contentType is the response's Content-Type header, null when it had none. */
    public final boolean accepts(File file, String contentType) {
        if (this.validateImage) {
            return AdAssetCache.isValidImage(file);
        }
        return contentType == null || !contentType.trim().toLowerCase(Locale.ROOT).startsWith("text/html");
    }
}
