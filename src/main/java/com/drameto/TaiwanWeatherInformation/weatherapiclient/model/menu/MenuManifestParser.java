package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.GsonProvider;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

/**
 * Parses + contract-validates the SDUI manifest.
 *
 * <p>A malformed or contract-violating manifest throws {@link MenuParseException}.
 */
public final class MenuManifestParser {

    /** Highest schema version this client understands. */
    public static final int SUPPORTED_SCHEMA_VERSION = 1;

    private final Gson gson;

    public MenuManifestParser() { this(GsonProvider.defaultGson); }
    /**
     * The same instance serves both parse and toJson.
     */
    public MenuManifestParser(Gson gson) { this.gson = gson; }

    /**
     * @param json the raw manifest body
     * @return the parsed, validated manifest
     * @throws MenuParseException on null/empty input, malformed JSON, a null root,
     *                            a missing {@code pages} array, or a {@code meta.schemaVersion}
     *                            newer than {@link #SUPPORTED_SCHEMA_VERSION}
     */
    public MenuManifest parse(String json) throws MenuParseException {
        // Whitespace-only bodies are rejected here, before any JSON parsing.
        if (json == null || json.trim().isEmpty()) {
            throw new MenuParseException("empty manifest json");
        }
        MenuManifest m;
        try {
            m = gson.fromJson(json, MenuManifest.class);
        } catch (JsonSyntaxException e) {
            throw new MenuParseException("malformed manifest json", e);
        }
        if (m == null) {
            throw new MenuParseException("manifest json parsed to null");
        }
        // A missing meta or schemaVersion is accepted. With the supported version at 1, a value of
        // 2 throws, and 1 or lower passes.
        if (m.meta != null && m.meta.schemaVersion != null
                && m.meta.schemaVersion > SUPPORTED_SCHEMA_VERSION) {
            throw new MenuParseException.UnsupportedSchemaException(
                    m.meta.schemaVersion, SUPPORTED_SCHEMA_VERSION);
        }
        // Checked after the schema gate, so a newer schema reports UnsupportedSchemaException even
        // when pages is missing. An empty pages list passes.
        if (m.pages == null) {
            throw new MenuParseException("manifest has no pages");
        }
        return m;
    }

    /**
     * No validation is done here.
     */
    public String toJson(MenuManifest manifest) {
        return gson.toJson(manifest);
    }
}
