package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * Remote dynamic-menu manifest: {@code meta} (schema and source metadata),
 * {@code tabs} and {@code pages} of widget blocks.
 */
public class MenuManifest implements Serializable {

    /**
     * May be absent; the parser then skips the schema-version check.
     */
    @JsonField("meta")  public Meta meta;
    @JsonField("tabs")  public List<MenuTab> tabs;
    @JsonField("pages") public List<MenuPage> pages;

    /**
     * Linear scan that returns the first page whose id matches exactly, so later duplicates are
     * never found. A null pages list, a null id or no match gives null, and null entries are
     * skipped.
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
        @JsonField("schemaVersion")      public Integer schemaVersion;
        @JsonField("source")             public String source;
        @JsonField("generatedAt")        public String generatedAt;
        @JsonField("defaultTab")         public String defaultTab;
        @JsonField("defaultTabSub")      public String defaultTabSub;
        @JsonField("refreshIntervalSec") public Integer refreshIntervalSec;
    }
}
