package BriveVo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The parsed response guide (eew-guide.json): its version, how long a guide popup stays open and
 * the guide rules in file order (the first rule that matches an alert wins).
 */
public final class EewGuideDocument {
    public final String version;
    public final long timeoutMillis;
    public final List<PromoConfigParser> rules;

    public EewGuideDocument(String version, long timeoutMillis, List<PromoConfigParser> rules) {
        this.version = version;
        this.timeoutMillis = timeoutMillis;
        this.rules = rules;
    }

    /**
     * Returns null unless the text is a JSON object with a "rules" array. Rules that are not
     * objects are skipped; invalid ones are kept but never match (their active flag is false).
     * "popupTimeoutSec" defaults to 30 seconds.
     */
    public static EewGuideDocument parse(String text) {
        try {
            JsonElement root = com.google.gson.JsonParser.parseString(text);
            if (!(root instanceof JsonObject)) {
                return null;
            }
            JsonObject obj = root.getAsJsonObject();
            JsonElement rulesJson = obj.get("rules");
            if (!(rulesJson instanceof JsonArray)) {
                return null;
            }
            List<PromoConfigParser> rules = new ArrayList<>();
            for (JsonElement item : rulesJson.getAsJsonArray()) {
                PromoConfigParser rule = PromoConfigParser.parse(item);
                if (rule != null) {
                    rules.add(rule);
                }
            }
            String version = PromoConfigParser.getString(obj.get("version"));
            Long timeoutSec = PromoConfigParser.getLong(obj.get("popupTimeoutSec"));
            long timeoutMillis = timeoutSec != null && timeoutSec > 0 ? timeoutSec * 1000L : 30000L;
            return new EewGuideDocument(version, timeoutMillis, rules);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
