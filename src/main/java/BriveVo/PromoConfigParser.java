/*
 * Parses one promotion entry from a Gson tree into an immutable object. Validation runs field by
 * field into one flag that starts false and can only become true through a matching id. Every
 * later check can only clear it, and the result is stored as active. A bad field never aborts
 * parsing: the object is still returned with fallback values. Only a null or non-object input
 * returns null.
 */
package BriveVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.regex.Pattern;

public final class PromoConfigParser {

    /**
     * One to 64 characters from letters, digits, underscore, dot and hyphen; matches() requires
     * the whole id to fit.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("[A-Za-z0-9_.-]{1,64}");

    public final String id;             
    public final boolean enabled;
    public final boolean active;
    public final Long validFrom;        
    public final Long validTo;          
    public final String phase;           
    public final int intensityFrom;     
    public final int intensityTo;       
    public final boolean show;
    public final String level;           
    public final String bannerHtml;     
    public final int bannerHeightDp;    
    public final String popupHtml;      
    public final String popupUrl;        
    
    public PromoConfigParser(String id, boolean enabled, boolean active, Long validFrom, Long validTo, String phase, int intensityFrom, int intensityTo, boolean show, String level, String bannerHtml, int bannerHeightDp, String popupHtml, String popupUrl) {
        this.id = id;
        this.enabled = enabled;
        this.active  = active;
        this.validFrom = validFrom;
        this.validTo   = validTo;
        this.phase = phase;
        this.intensityFrom = intensityFrom;
        this.intensityTo   = intensityTo;
        this.show = show;
        this.level     = level;
        this.bannerHtml   = bannerHtml;
        this.bannerHeightDp = bannerHeightDp;
        this.popupHtml = popupHtml;
        this.popupUrl  = popupUrl;
    }

    
    /**
     * Optional keys are checked with has() and read with get(). A key present with JSON null
     * yields JsonNull, which both helpers treat as invalid.
     */
    public static PromoConfigParser parse(JsonElement jsonObject) {
        if (jsonObject == null || !(jsonObject instanceof JsonObject)) return null;
        JsonObject obj = jsonObject.getAsJsonObject();
        JsonObject fields  = obj;

        // ID (must match ID_PATTERN)
        String id = getString(obj.get("id"));
        boolean ok = false;
        // A missing or non-string id becomes the empty string and leaves the flag false, so such
        // an entry is never active.
        if (id != null) { ok = ID_PATTERN.matcher(id).matches(); }
        else id = "";

        // Enable
        JsonElement enableJson = obj.get("enable");
        // Only a JSON boolean counts; "true" as a string or 1 gives null, so enabled is false.
        // Enabled never affects the active flag.
        Boolean enable = enableJson != null && enableJson instanceof JsonPrimitive && ((JsonPrimitive) enableJson).isBoolean() ? enableJson.getAsBoolean() : null;
        boolean enabled = enable != null && enable;

        // ValidFrom
        Long validFrom = null;
        // Optional: absent keeps null without penalty, but a present value must be a whole number;
        // for example 1.5 or "100" clears the flag.
        if (fields.has("validFrom")) {
            validFrom = getLong(obj.get("validFrom"));
            ok &= (validFrom != null);
        }

        // ValidTo
        Long validTo = null;
        if (fields.has("validTo")) {
            validTo = getLong(obj.get("validTo"));
            ok &= (validTo != null);
        }

        // Phase
        String phaseRaw = getString(obj.get("phase"));
        String phase;
        // Required; any value other than these two, including absence, stores an empty phase and
        // clears the flag.
        if ("countdown".equals(phaseRaw) || "arrived".equals(phaseRaw)) { phase = phaseRaw; }
        else { phase = ""; ok = false; }

        // Intensitas 
        int intensityFrom = -1, intensityTo = -1;
        JsonElement intensityJson = obj.get("intensity");
        if (intensityJson != null && intensityJson instanceof JsonObject) {
            JsonElement fromStr = intensityJson.getAsJsonObject().get("from");
            JsonElement   toStr = intensityJson.getAsJsonObject().get("to");
            // Each name is looked up among the first ten entries of IntensityLevels.LEVELS, and
            // its index is kept. An unknown or non-string name stays -1. The loop indexes ten
            // entries, so a shorter array throws.
            if (fromStr != null) { String s = getString(fromStr); for (int i = 0; i < 10; i++) { if (IntensityLevels.LEVELS[i].equals(s)) { intensityFrom = i; break; } } }
            if (toStr != null)   { String s = getString(toStr); for (int i = 0; i < 10; i++) { if (IntensityLevels.LEVELS[i].equals(s)) { intensityTo = i; break; } } }
        }
        // Both ends must resolve and must not be reversed: indexes 2 to 5 or 3 to 3 pass, while 5
        // to 2 fails. A missing intensity object leaves both at -1 and fails.
        ok &= (intensityFrom >= 0 && intensityTo >= 0 && intensityFrom <= intensityTo);

        // Toggle show 
        JsonElement showJson = obj.get("show");
        Boolean showParsed = showJson != null && showJson instanceof JsonPrimitive && ((JsonPrimitive) showJson).isBoolean() ? showJson.getAsBoolean() : null;
        boolean show = showParsed != null && showParsed;
        // Show must be present as a real boolean, unlike enable, which is optional.
        ok &= (showParsed != null);

        // Level
        String level = "important";
        // An absent level defaults to "important"; one that is present but unknown stores an empty
        // level and clears the flag.
        if (fields.has("level")) {
            String levelRaw = getString(obj.get("level"));
            if ("important".equals(levelRaw) || "general".equals(levelRaw) || "ad".equals(levelRaw)) { level = levelRaw; }
            else { level = ""; ok = false; }
        }

        // Banner
        String bannerHtml = null;
        // Default height, kept when heightDp is missing, fractional or outside 32 to 120
        // inclusive. For example, 20 or 48.5 keep 56 and 80 gives 80, and none of these affect the
        // flag.
        int bannerHeightDp = 56;
        JsonElement bannerJson = obj.get("banner");
        if (bannerJson != null && bannerJson instanceof JsonObject) {
            bannerHtml = getString(bannerJson.getAsJsonObject().get("html"));
            // Whitespace-only HTML counts as missing, so it cannot satisfy the banner requirement
            // that applies when show is true.
            if (bannerHtml != null && bannerHtml.trim().isEmpty()) bannerHtml = null;
            Long h = getLong(bannerJson.getAsJsonObject().get("heightDp"));
            if (h != null && h >= 32 && h <= 120) bannerHeightDp = h.intValue();
        }
        // Banner wajib ada tika show==true
        ok &= !(show && bannerHtml == null);

        // Popup
        String popupHtml = null;
        String popupUrl = null;
        JsonElement popupJson = obj.get("popup");
        // The popup is fully optional and never touches the flag; the URL is trimmed, and an empty
        // result becomes null like blank HTML.
        if (popupJson != null && popupJson instanceof JsonObject) {
            popupHtml = getString(popupJson.getAsJsonObject().get("html"));
            if (popupHtml != null && popupHtml.trim().isEmpty()) popupHtml = null;
            popupUrl = getString(popupJson.getAsJsonObject().get("url"));
            if (popupUrl != null) popupUrl = popupUrl.trim();
            if (popupUrl != null && popupUrl.isEmpty()) popupUrl = null;
        }

        return new PromoConfigParser(id, enabled, ok, validFrom, validTo, phase, intensityFrom, intensityTo, show, level, bannerHtml, bannerHeightDp, popupHtml, popupUrl);
    }

    /**
     * Returns a value only for JSON string primitives; numbers and booleans are not coerced to
     * text.
     */
    public static String getString(JsonElement value) { return value != null && value instanceof JsonPrimitive && ((JsonPrimitive) value).isString() ? value.getAsString() : null; }

    public static Long getLong(JsonElement value) {
        if (value == null || !(value instanceof JsonPrimitive) || !(((JsonPrimitive) value).isNumber())) return null;
        double d = ((JsonPrimitive) value).getAsDouble();
        // Accepts any JSON number whose double value is whole: 3.0 gives 3, while 3.5, NaN or
        // infinity give null. The value passes through double, so integers beyond 2^53 may be
        // rounded.
        return (Double.isNaN(d) || Double.isInfinite(d) || d != Math.rint(d)) ? null : (long) d;
    }
}
