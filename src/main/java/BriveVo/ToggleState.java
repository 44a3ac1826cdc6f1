package BriveVo;

/**
 * A pair of visible and selected flags that clone copies field by field.
 */
public final class ToggleState implements Cloneable {

    public boolean visible;
    public boolean selected;

    @Override
    public final ToggleState clone() {
        try {
            return (ToggleState) super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError();
        }
    }

}
