/*
 * Holds the app's version-check settings, with each field mapped to a snake_case JSON key through
 * Gson's SerializedName annotation. Callers read the raw values through getters, and
 * getUpdateLevelEnum turns the stored update-level string into an UpdateLevel. Every field starts
 * with a default: empty strings, zero codes and "OPTIONAL". A payload that leaves out a key
 * therefore still produces a usable object. isValid is the gate that tells callers whether the
 * latest version code, version name and download URL were all actually filled in.
 */
package com.drameto.TaiwanWeatherInformation.core.version;

import BriveVo.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 統一版本設定模型
 *
 * <p>此 class 只是一個資料容器 (DTO)，不處理任何業務邏輯。
 */
public class AppVersionConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 最新版本名稱 */
    @SerializedName("latest_version")
    private String latestVersion = "";

    /** 最新版本碼 (versionCode) */
    @SerializedName("latest_version_code")
    private long latestVersionCode = 0;

    /** 最低支援版本碼（已棄用）。 */
    @SerializedName("min_supported_version_code")
    @Deprecated
    private long minSupportedVersionCode = 0;

    /**
     * 更新等級。
     * <ul>
     *   <li>REQUIRED — 強制更新，不可跳過</li>
     *   <li>RECOMMENDED — 建議更新</li>
     *   <li>OPTIONAL — 選擇性通知</li>
     *   <li>NONE — 不通知</li>
     * </ul>
     * 未設定時預設為 {@link UpdateLevel#OPTIONAL}。
     */
    @SerializedName("update_level")
    private String updateLevel = UpdateLevel.OPTIONAL.name();

    /** 更新訊息 */
    @SerializedName("update_message")
    private String updateMessage = "";

    /** 下載連結 */
    @SerializedName("download_url")
    private String downloadUrl = "";

    /**
     * Gson uses this no-argument constructor, so the field initializers run before the JSON values
     * are applied. A key that is absent keeps its declared default. A key sent explicitly as null
     * overwrites the default with null.
     */
    public AppVersionConfig() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public long getLatestVersionCode() {
        return latestVersionCode;
    }

    public long getMinSupportedVersionCode() {
        return minSupportedVersionCode;
    }

    /**
     * 取得原始更新等級字串。
     * 預設為 "OPTIONAL"。
     */
    public String getUpdateLevel() {
        return updateLevel;
    }

    /**
     * 取得解析後的更新等級列舉。
     * 無法識別的值會回傳 {@link UpdateLevel#OPTIONAL}。
     */
    public UpdateLevel getUpdateLevelEnum() {
        // The "OPTIONAL" default only covers a missing key. An explicit JSON null or
        // setUpdateLevel(null) still leaves null here, and this check maps that case to OPTIONAL
        // instead of throwing.
        if (updateLevel == null) {
            return UpdateLevel.OPTIONAL;
        }
        try {
            // The match ignores case, but anything that is not one of the four names falls back to
            // OPTIONAL. For example, "required" becomes REQUIRED, "Recommended" becomes
            // RECOMMENDED, and "urgent" or "" end up in the catch and return OPTIONAL.
            return UpdateLevel.valueOf(updateLevel.toUpperCase());
        } catch (IllegalArgumentException ignored) {
            return UpdateLevel.OPTIONAL;
        }
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * 此 config 是否有效（版本碼、版本名稱與下載連結皆已設定）
     */
    public boolean isValid() {
        // Only these three fields are checked; updateLevel, updateMessage and
        // minSupportedVersionCode can hold anything. For example, code 12 with name "1.2" and an
        // empty downloadUrl returns false, and code 0 with any name returns false.
        return latestVersionCode > 0
                && latestVersion != null && !latestVersion.isEmpty()
                && downloadUrl != null && !downloadUrl.isEmpty();
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLatestVersionCode(long latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setMinSupportedVersionCode(long minSupportedVersionCode) {
        this.minSupportedVersionCode = minSupportedVersionCode;
    }

    /**
     * 設定更新等級。
     *
     * @param updateLevel 更新等級字串，對應 {@link UpdateLevel} 的名稱。
     *                    無法解析的值在 {@link #getUpdateLevelEnum()} 中視為 {@link UpdateLevel#OPTIONAL}。
     */
    public void setUpdateLevel(String updateLevel) {
        // The raw string is stored unchanged, with no case folding or validation. Parsing is
        // deferred to getUpdateLevelEnum, so getUpdateLevel returns exactly what was set.
        this.updateLevel = updateLevel;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    @Override
    public String toString() {
        // Every field is written out, including the deprecated minimum code and the raw
        // update-level string. The download URL and the closing "'}" suffix are passed to
        // StringUtils.appendWithSuffix rather than appended directly.
        return StringUtils.appendWithSuffix(new StringBuilder("AppVersionConfig{latestVersion='").append(latestVersion)
                .append("', latestVersionCode=").append(latestVersionCode).append(", minSupportedVersionCode=")
                .append(minSupportedVersionCode).append(", updateLevel='").append(updateLevel)
                .append("', updateMessage='").append(updateMessage).append("', downloadUrl='"), downloadUrl, "'}");
    }

    /**
     * 更新等級列舉。
     *
     * <ul>
     *   <li>REQUIRED — 強制更新，不可跳過</li>
     *   <li>RECOMMENDED — 建議更新</li>
     *   <li>OPTIONAL — 選擇性通知</li>
     *   <li>NONE — 不通知</li>
     * </ul>
     */
    public enum UpdateLevel {
        REQUIRED,
        RECOMMENDED,
        OPTIONAL,
        NONE
    }
}
