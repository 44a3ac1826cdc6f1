/*
 * Describes one menu row and derives a string identity for it. getKey prefers the item's id, or
 * the section's id when there is no item; only when that id is null or empty does it fall back to
 * a composite key built from the row's type, position, section key and serialized content. The
 * composite key is built once and kept in cachedKey.
 */
package BriveVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuSection;

public final class MenuRow {
    public String cachedKey;
    public final int menuType;
    public final MenuItem item;
    public final int position;
    public final MenuSection section;
    public final String sectionKey;

    public MenuRow(int menuType, int position, MenuSection section, MenuItem item, String sectionKey) {
        this.menuType = menuType;
        this.position = position;
        this.section = section;
        this.item = item;
        this.sectionKey = sectionKey;
    }

    /**
     * Serializes an action to JSON with the shared Gson; if that throws, it joins the action's
     * fields with "|" instead, so a key can still be formed. A null action gives null, which
     * concatenation prints as "null".
     */
    public static String actionToString(MenuAction action) {
        String actionJson;
        if (action == null) {
            return null;
        }
        try {
            actionJson = GsonProvider.defaultGson.toJson(action);
        } catch (Exception e) {
            actionJson = action.kind + "|" + action.url + "|" + action.open + "|" + action.adSlot + "|" + action.showAd + "|" + action.source + "|" + action.intent + "|" + action.route + "|" + action.params;
        }
        return actionJson;
    }

    public final String buildKey() {
        String key;
        if (this.cachedKey == null) {
            StringBuilder sb = new StringBuilder();
            // Key layout is menuType|position|sectionKey|i:<item>|b:<section>; for example,
            // menuType 1, position 3, sectionKey "top" and no item give "1|3|top|i:null|b:"
            // followed by the section JSON.
            sb.append(this.menuType).append("|").append(this.position).append("|").append(this.sectionKey).append("|i:");

            MenuItem menuItem = this.item;
            String itemString = null;
            if (menuItem != null) {
                try {
                    itemString = GsonProvider.defaultGson.toJson(menuItem);
                } catch (Exception e) {
                    itemString = menuItem.id + "|" + menuItem.title + "|" + menuItem.subtitle + "|" + menuItem.icon + "|" + menuItem.enabled + "|" + actionToString(menuItem.action);
                }
            }
            sb.append(itemString).append("|b:");

            // The section's nested items are left out of the key
            MenuSection menuSection = this.section;
            String sectionString;
            try {
                JsonElement sectionJson = GsonProvider.defaultGson.toJsonTree(menuSection);
                sectionJson.getClass();
                if (sectionJson instanceof JsonObject) {
                    // If props is present but is not a JSON object, the cast throws and the catch
                    // falls back to the joined section fields.
                    JsonObject props = (JsonObject) sectionJson.getAsJsonObject().get("props");
                    if (props != null) {
                        props.remove("items");
                    }
                }
                sectionString = sectionJson.toString();
            } catch (Exception ex) {
                sectionString = menuSection.id + "|" + menuSection.component + "|" + menuSection.enabled + "|" + actionToString(menuSection.action);
            }
            key = sb.append(sectionString).toString();
            this.cachedKey = key;
        } else {
            key = this.cachedKey;
        }
        return key;
    }

    public final String getKey() {
        String id;
        MenuItem menuItem = this.item;
        if (menuItem != null) {
            id = menuItem.id;
        } else {
            id = this.section.id;
        }
        // With no item, section must be non-null here. The fallback prefixes menuType onto a key
        // that already starts with it, so type 2 at position 0 yields "2|2|0|...".
        return (id == null || id.isEmpty()) ? this.menuType + "|" + buildKey() : id;
    }
}
