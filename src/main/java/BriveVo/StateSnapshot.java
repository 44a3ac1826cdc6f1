package BriveVo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The check-in's device state as flat keys: nested objects become "parent.child" keys whose
 * values are the JSON leaves (arrays stay whole). The last sent state is kept in a file, so the
 * next check-in can list the keys that changed.
 */
public final class StateSnapshot {
    /** Turns the collected state into a JSON tree for flattening. */
    public static final Gson treeMapper = new Gson();

    /** Adds every leaf of tree to out under its dotted path below prefix ("" for the root). */
    public static void flattenInto(String prefix, JsonElement tree, Map out) {
        if (tree != null && tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                String key = prefix.isEmpty() ? entry.getKey() : prefix + "." + entry.getKey();
                flattenInto(key, entry.getValue(), out);
            }
            return;
        }
        out.put(prefix, tree);
    }

    /** The flat state saved by writeSnapshot, or null when there is none or it cannot be read. */
    public static LinkedHashMap<String, Object> readSnapshot(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the flat state; the folder is created when missing. A failed write is dropped. */
    public static void writeSnapshot(File file, Map state) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        JsonObject obj = new JsonObject();
        for (Object o : state.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            obj.add((String) entry.getKey(), treeMapper.toJsonTree(entry.getValue()));
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            treeMapper.toJson(obj, writer);
        } catch (Exception e) {
            // The next check-in then compares against the older file (or none).
        }
    }

    /**
     * Keys whose value differs between before and now, with their new value (null for a key that
     * is gone), in the order of now followed by the removed keys.
     */
    public static LinkedHashMap<String, Object> diffChanged(Map before, Map now) {
        LinkedHashMap<String, Object> changed = new LinkedHashMap<>();
        for (Object o : now.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object old = before.get(entry.getKey());
            if (!before.containsKey(entry.getKey()) || !Objects.equals(toTree(old), toTree(entry.getValue()))) {
                changed.put((String) entry.getKey(), entry.getValue());
            }
        }
        for (Object key : before.keySet()) {
            if (!now.containsKey(key)) {
                changed.put((String) key, null);
            }
        }
        return changed;
    }

    // Values read back from the file and fresh ones are compared in the same JSON form.
    private static JsonElement toTree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : treeMapper.toJsonTree(value);
    }
}
