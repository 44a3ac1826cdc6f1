package BriveVo;

import java.util.ArrayList;
import java.util.List;

/** A script array; as text its elements are joined with commas, as a number it follows its text. */
public final class ArrayValue extends ScriptValue {
    private final List<ScriptValue> elements;

    public ArrayValue(List<ScriptValue> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public int length() {
        return elements.size();
    }

    public ScriptValue elementAt(int index) {
        return elements.get(index);
    }

    // [] is 0, [5] is 5, and anything else that is no number is NaN.
    @Override public Double numberValue() { return new StringValue(stringValue()).numberValue(); }

    @Override
    public String stringValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) sb.append(',');
            ScriptValue element = elements.get(i);
            // null and undefined elements print as empty.
            if (!(element instanceof NullValue) && !(element instanceof UndefinedValue)) sb.append(element.stringValue());
        }
        return sb.toString();
    }

    @Override public Boolean booleanValue() { return true; }
}
