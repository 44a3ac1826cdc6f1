/*
 * Gson model of one list chunk: metadata with type, sequence range seqLo to seqHi, item count and
 * schema version, with items kept as raw JSON.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListChunk implements Serializable {

    @SerializedName("meta")
    public ChunkMeta meta;

    @SerializedName("items")
    public JsonElement items;

    public static class ChunkMeta implements Serializable {
        @SerializedName("type") public String type;
        @SerializedName("seqLo") public long seqLo;
        @SerializedName("seqHi") public long seqHi;
        @SerializedName("count") public int count;
        @SerializedName("schemaVersion") public int schemaVersion;
    }

    /**
     * Returns null both when items is absent and when it is any non-array element, such as a JSON
     * object or JSON null.
     */
    public JsonArray itemsArray() {
        if (items == null) return null;
        return items.isJsonArray() ? items.getAsJsonArray() : null;
    }
}
