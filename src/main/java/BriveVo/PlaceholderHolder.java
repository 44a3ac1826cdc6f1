package BriveVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Empty final class with no fields or methods; it carries no state.
 * The ad runtime registers it as its Gson adapter for double and float: a whole value is written
 * without a fraction (6.0 as 6), any other value as it is.
 */
public final class PlaceholderHolder implements JsonSerializer<Number> {
    @Override
    public JsonElement serialize(Number value, Type type, JsonSerializationContext context) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        double d = value.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
            return new JsonPrimitive((long) d);
        }
        return new JsonPrimitive(value);
    }
}
