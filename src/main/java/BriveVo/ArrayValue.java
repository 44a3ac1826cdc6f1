package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A script array; as text its elements are joined with commas, as a number it follows its text. */
public final class ArrayValue extends ScriptValue {
    private final List<ScriptValue> elements;

    public ArrayValue(List<ScriptValue> elements) {
        this.elements = new ArrayList<>(elements);
    }

    // An empty array; set fills it, leaving holes (null) below an index set past the end.
    public ArrayValue() {
        this.elements = new ArrayList<>();
    }

    public int length() {
        return elements.size();
    }

    public ScriptValue elementAt(int index) {
        return elements.get(index);
    }

    public boolean has(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) != null;
    }

    // A hole or an index past the end reads as undefined.
    public ScriptValue get(int index) {
        return has(index) ? elements.get(index) : new UndefinedValue();
    }

    public void set(int index, ScriptValue value) {
        while (elements.size() <= index) elements.add(null);
        elements.set(index, value);
    }

    // The indexes that hold an element, in ascending order; holes are left out.
    public Iterator<Integer> keys() {
        ArrayList<Integer> keys = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) if (elements.get(i) != null) keys.add(i);
        return keys.iterator();
    }

    // [] is 0, [5] is 5, and anything else that is no number is NaN.
    @Override public Double numberValue() { return new StringValue(stringValue()).numberValue(); }

    @Override
    public String stringValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) sb.append(',');
            ScriptValue element = elements.get(i);
            // holes, null and undefined elements print as empty.
            if (element != null && !(element instanceof NullValue) && !(element instanceof UndefinedValue)) sb.append(element.stringValue());
        }
        return sb.toString();
    }

    @Override public Boolean booleanValue() { return true; }
}
