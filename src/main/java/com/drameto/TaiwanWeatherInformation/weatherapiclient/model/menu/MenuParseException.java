package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.StringUtils;

/**
 * Thrown by {@link MenuManifestParser} for malformed JSON or a contract
 * violation (empty input, missing {@code pages}, or a schema version newer
 * than this client understands).
 */
public class MenuParseException extends Exception {
    /**
     * Checked exception, so every caller of parse must handle contract failures.
     */
    public MenuParseException(String message) { super(message); }
    public MenuParseException(String message, Throwable cause) { super(message, cause); }

    /** Manifest schema version is newer than the supported one. */
    public static class UnsupportedSchemaException extends MenuParseException {
        /**
         * Both versions are exposed as fields, so they can be compared without reading the
         * message.
         */
        public final int received;
        public final int supported;
        /**
         * A subclass, so catching MenuParseException also catches this.
         */
        public UnsupportedSchemaException(int received, int supported) {
            super(StringUtils.join("schemaVersion ", received, supported, " > supported "));
            this.received = received;
            this.supported = supported;
        }
    }
}
