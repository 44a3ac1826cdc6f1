package BriveVo;

/**
 * A named property of one type (BooleanProperty, DoubleProperty): it parses its value from text
 * (fromString), checks a value's type (cast), and holds a current value (get/set) next to its
 * default. owner is what the property was declared with.
 */
public abstract class TypedProperty {
    public final String name;
    public final ArgumentErrors owner;

    public TypedProperty(String name, ArgumentErrors owner) {
        this.name = name;
        this.owner = owner;
    }

    public abstract Object fromString(String text);

    public abstract Object cast(Object value);

    public abstract Object getDefault();

    public abstract Object get();

    public abstract void set(Object value);
}
