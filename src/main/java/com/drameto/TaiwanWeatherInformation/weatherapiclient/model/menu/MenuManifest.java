/*
 * Gson-mapped root of the remote menu manifest, holding metadata, tabs and pages.
 * MenuManifestParser rejects a manifest whose pages list is null, but entries inside it may still
 * be null. findPage resolves a page by its id.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Remote dynamic-menu manifest: {@code meta} (schema and source metadata),
 * {@code tabs} and {@code pages} of widget blocks.
 */
public class MenuManifest implements Serializable {

    @SerializedName("meta")  public Meta meta;
    @SerializedName("tabs")  public List<MenuTab> tabs;
    @SerializedName("pages") public List<MenuPage> pages;

    /**
     * Linear scan that returns the first page whose id equals pageId and skips null entries, so
     * duplicate ids resolve to the earliest. Returns null for a null list, a null id or no match.
     */
    public MenuPage findPage(String pageId) {
        if (pages == null || pageId == null) return null;
        for (MenuPage p : pages) {
            if (p != null && pageId.equals(p.page)) return p;
        }
        return null;
    }

    /** Manifest-level metadata. The parser rejects
     *  {@code schemaVersion > MenuManifestParser.SUPPORTED_SCHEMA_VERSION}. */
    public static class Meta implements Serializable {
        @SerializedName("schemaVersion")      public Integer schemaVersion;
        @SerializedName("source")             public String source;
        @SerializedName("generatedAt")        public String generatedAt;
        @SerializedName("defaultTab")         public String defaultTab;
        @SerializedName("defaultTabSub")      public String defaultTabSub;
        @SerializedName("refreshIntervalSec") public Integer refreshIntervalSec;
    }
}
