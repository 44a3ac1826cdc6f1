/*
 * One mapper class whose kind field, fixed for each constant, chooses what apply does with the
 * payload. Each branch casts the payload to the type it expects, so a payload of any other type
 * throws ClassCastException.
 */
package BriveVo;

public final class ResultFunction implements ValueMapper {

    public static final ResultFunction IGNORE_BOOLEAN = new ResultFunction(0);
    public static final ResultFunction IGNORE_THROWABLE = new ResultFunction(1);
    public static final ResultFunction IGNORE_THROWABLE_ALT = new ResultFunction(2);
    public static final ResultFunction ARG_FIVE_FACTORY = new ResultFunction(3);
    public static final ResultFunction FORMAT_PAIR = new ResultFunction(4);
    public static final ResultFunction SIMPLE_CLASS_NAME = new ResultFunction(5);
    public static final ResultFunction EXTRACT_ZZN_FUNCTION = new ResultFunction(6);
    public static final ResultFunction EXTRACT_ACTION_FUNCTION = new ResultFunction(7);
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object payload) {
        // Kind 7, and any kind not listed, reaches default, which returns the message's action
        // field.
        switch (kind) {
            default:
                ActionMessage msg = (ActionMessage) payload;
                ActionFlag flag = ActionFlag.DEFAULT;
                return msg.action;
            // Kinds 0 to 2 only check the payload type, then return null.
            case 0:
                Boolean it = (Boolean) payload;
                return null;
            case 1:
                Throwable t1 = (Throwable) payload;
                return null;
            case 2:
                Throwable t2 = (Throwable) payload;
                return null;
            case 3:
                Stamp stamp = (Stamp) payload;
                return StatusFactory.create(5);
            case 4:
                LabelledEntry entry = (LabelledEntry) payload;
                // String.valueOf prints a null part as the text null, so label Wind with a null
                // detail gives Wind: null.
                return String.valueOf(entry.label) + ": " + String.valueOf(
                    entry.detail);
            case 5:
                NamedComponent it1 = (NamedComponent) payload;
                return it1.getClass().getSimpleName();
            case 6:
                ComponentHolder holder = (ComponentHolder) payload;
                // Maps each item through kind 7 to its action, then copies the results with
                // CollectionUtils4.copyOf.
                return CollectionUtils4.copyOf(MiscUtils.map(
                    holder.zzn().items, EXTRACT_ACTION_FUNCTION));
        }
    }
}
