package BriveVo;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads a SharedPreferences file of the legacy app directly from disk, so its values can be
 * migrated without opening it as live preferences.
 */
public abstract class PrefsXmlReader {

    /** The preference file for a base path with or without ".xml", or null when neither exists. */
    public static File resolve(File base) {
        if (base == null) return null;
        if (base.isFile()) return base;
        File withSuffix = new File(base.getPath() + ".xml");
        return withSuffix.isFile() ? withSuffix : null;
    }

    /**
     * The entries of a SharedPreferences XML file: string, boolean, int, long, float and
     * string-set elements become String, Boolean, Integer, Long, Float and Set values.
     */
    public static Map<String, Object> parse(File file) throws Exception {
        Map<String, Object> map = new HashMap<>();
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, StandardCharsets.UTF_8.name());
            String setName = null;
            Set<String> set = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.getAttributeValue(null, "value");
                    switch (tag) {
                        case "string":
                            if (set != null && name == null) {
                                set.add(parser.nextText());
                            } else if (name != null) {
                                map.put(name, parser.nextText());
                            }
                            break;
                        case "boolean":
                            if (name != null && value != null) map.put(name, Boolean.parseBoolean(value));
                            break;
                        case "int":
                            if (name != null && value != null) map.put(name, Integer.parseInt(value));
                            break;
                        case "long":
                            if (name != null && value != null) map.put(name, Long.parseLong(value));
                            break;
                        case "float":
                            if (name != null && value != null) map.put(name, Float.parseFloat(value));
                            break;
                        case "set":
                            setName = name;
                            set = new LinkedHashSet<>();
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG && "set".equals(parser.getName())) {
                    if (setName != null) map.put(setName, set);
                    setName = null;
                    set = null;
                }
                event = parser.next();
            }
        }
        return map;
    }
}
