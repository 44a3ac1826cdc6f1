/*
 * Holds the remote version details, which fetch builds from the version section of the
 * ConfigManager configuration and compares against this build's fixed version code. The public
 * fields are plain mutable state filled once by fetch, and getUpdateTags derives a single tag from
 * versionCode.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.Collections;
import java.util.List;

/**
 * 遠端版本資訊值物件。
 */
public final class AppUpdateInfo {

    /** 遠端最新版本之 versionCode。 */
    public long    versionCode;
    /** 是否存在高於目前版本之更新。 */
    public boolean updateAvailable;
    /** 是否為強制更新等級。 */
    public boolean required;
    /** 提醒內容文字。 */
    public String message;
    /** 更新入口（下載網址）。 */
    public String downloadUrl;

    /**
     * 取版本識別值清單。
     * <p>
     * 回傳非空單一元素清單。
     * </p>
     *
     * @return 版本識別值清單。
     */
    public List<String> getUpdateTags() {
        // Example: versionCode 2026110100 gives the one tag APP_UPDATE_2026110100, and the default
        // 0 gives APP_UPDATE_0.
        return Collections.singletonList("APP_UPDATE_" + versionCode);
    }

    /**
     * 從遠端設定取得目前版本資訊。
     *
     * <p>任何例外皆回傳預設以不阻擾呼叫方。
     *
     * @param context Context。
     * @return 版本資訊物件；資料不可取時 {@code updateAvailable=false}。
     */
    public static AppUpdateInfo fetch(Context context) {
        final AppUpdateInfo info = new AppUpdateInfo();
        try {
            final AppConfig.Version version =
                    ConfigManager.getInstance(context).config.version;
            final long remoteCode = (version.latestVersionCode != null)
                                    ? version.latestVersionCode
                                    : 0L;
            // A missing or non-positive remote code returns the object as created, so
            // updateAvailable and required stay false and the text fields stay null.
            if (remoteCode <= 0L) return info;
            // 本版本之 versionCode
            final long currentCode = 2026103121L;
            info.versionCode = remoteCode;
            // Example: a remote 2026110500 exceeds the fixed 2026103121, so an update is offered;
            // an equal or lower remote code offers none.
            info.updateAvailable = currentCode < remoteCode;
            final String level =
                    (version.updateLevel != null) ? version.updateLevel.trim().toLowerCase()
                    : "";
            // required comes from the level alone, so it can be true while updateAvailable is
            // false; spaces and case are ignored, so " Required " also counts.
            info.required = "required".equals(level);
            // none 等級強制關閉本次更新提醒（不論版本號高低）
            if ("none".equals(level)) info.updateAvailable = false;
            info.message = version.message;
            info.downloadUrl = version.downloadUrl;
        } catch (Exception ignore) {
            // 例外時傳回預設
        }
        return info;
    }

}
