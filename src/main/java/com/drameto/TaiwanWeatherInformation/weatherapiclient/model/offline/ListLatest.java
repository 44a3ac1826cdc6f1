/*
 * Gson model of the latest list snapshot: metadata, inline items kept as raw JSON, pinned items by
 * slot, and references to chunks covering sequence ranges. The accessors read through a possibly
 * missing meta and return null, an empty list or defaults instead of throwing, and resolvePolicy
 * turns the optional resolve settings into a fixed ResolvePolicy.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListLatest implements Serializable {

    @SerializedName("meta")
    public Meta meta;

    @SerializedName("items")
    public JsonElement items;

    @SerializedName("pins")
    public List<PinRef> pins;

    @SerializedName("chunks")
    public List<ChunkRef> chunks;

    public static class Meta implements Serializable {
        @SerializedName("type") public String type;
        @SerializedName("schemaVersion") public int schemaVersion;

        /**
         * Boxed, unlike ChunkMeta.seqLo, so a missing value stays null and seqLo() passes it on.
         */
        @SerializedName("seqLo") public Long seqLo;
        @SerializedName("generatedAt") public String generatedAt;
        @SerializedName("count") public int count;

        @SerializedName("op") public Op op;

        @SerializedName("resolve") public Resolve resolve;

        @SerializedName("appRetentionDays") public Integer appRetentionDays;

        @SerializedName("observedAt")
        public String observedAt;

        /**
         * Null, zero or negative days give 0; 24L makes the product long, so 30 days gives 30 ×
         * 86,400,000 = 2,592,000,000 ms, which would overflow an int.
         */
        public long retentionMs() {
            return (appRetentionDays != null && appRetentionDays > 0) ? (appRetentionDays * 24L * 60L * 60L * 1000L) : 0L;
        }
    }

    /** op payload. */
    public static class Op implements Serializable {
        public static final String ACTION_REBUILD = "rebuild";

        @SerializedName("action")
        public String action;

        @SerializedName("id")
        public String id;

        /**
         * Calling equals on the constant makes a null action return false; the match is
         * case-sensitive.
         */
        public boolean isRebuild() {
            return ACTION_REBUILD.equals(action);
        }
    }

    public static class Resolve implements Serializable {
        /**
         * Boxed so an absent flag or timeout can be told apart from false or zero and replaced by
         * a default in resolvePolicy.
         */
        @SerializedName("url") public Boolean url;
        @SerializedName("thumbnail") public Boolean thumbnail;
        @SerializedName("urlTimeoutSec") public Integer urlTimeoutSec;
        @SerializedName("thumbnailTimeoutSec") public Integer thumbnailTimeoutSec;
    }

    /** Resolve settings with defaults filled in for missing values. */
    public static final class ResolvePolicy {
        public final boolean url;
        public final boolean thumbnail;
        public final int urlTimeoutSec;
        public final int thumbnailTimeoutSec;

        public ResolvePolicy(boolean url, boolean thumbnail, int urlTimeoutSec, int thumbnailTimeoutSec) {
            this.url = url;
            this.thumbnail = thumbnail;
            this.urlTimeoutSec = urlTimeoutSec;
            this.thumbnailTimeoutSec = thumbnailTimeoutSec;
        }
    }

    public static class PinRef implements Serializable {
        @SerializedName("slot") public int slot;
        @SerializedName("item") public JsonElement item;
    }

    public static class ChunkRef implements Serializable {
        @SerializedName("url") public String url;
        @SerializedName("seqLo") public long seqLo;
        @SerializedName("seqHi") public long seqHi;
        /**
         * Boxed, so tsHi is null when the chunk reference omits it, while the other numbers
         * default to 0.
         */
        @SerializedName("tsHi") public Long tsHi;
        @SerializedName("itemCount") public int itemCount;
    }

    public JsonArray itemsArray() {
        if (items == null) return null;
        return items.isJsonArray() ? items.getAsJsonArray() : null;
    }

    // -------- Null-safe accessors --------

    public ResolvePolicy resolvePolicy() {
        // Starts from url and thumbnail on with 8-second timeouts and overrides each field only if
        // present, so resolve {"url": false} yields false, true, 8, 8; timeouts are taken as
        // given, including zero or negative.
        Resolve r = (meta != null) ? meta.resolve : null;
        boolean url = true;
        boolean thumb = true;
        int urlTimeout = 8;
        int thumbTimeout = 8;

        if (r != null) {
            if (r.url != null) url = r.url;
            if (r.thumbnail != null) thumb = r.thumbnail;
            if (r.urlTimeoutSec != null) urlTimeout = r.urlTimeoutSec;
            if (r.thumbnailTimeoutSec != null) thumbTimeout = r.thumbnailTimeoutSec;
        }
        return new ResolvePolicy(url, thumb, urlTimeout, thumbTimeout);
    }

    public Op op() {
        return (meta != null) ? meta.op : null;
    }

    /**
     * Both branches are reference types, so the conditional yields Long and a null meta gives null
     * without any unboxing error.
     */
    public Long seqLo() {
        return (meta != null) ? meta.seqLo : null;
    }

    public String generatedAt() {
        return (meta != null) ? meta.generatedAt : null;
    }

    /**
     * Returns the decoded list itself when present, otherwise an immutable empty list, so callers
     * must not add to the result.
     */
    public List<ChunkRef> chunksOrEmpty() {
        return (chunks != null) ? chunks : java.util.Collections.emptyList();
    }

    public List<PinRef> pinsOrEmpty() {
        return (pins != null) ? pins : java.util.Collections.emptyList();
    }
}
