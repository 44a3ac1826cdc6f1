/*
 * Applies a delegate notifier to each element of a value: mode 0 walks an Iterable and any other
 * mode walks an array. A null value does nothing.
 */
package BriveVo;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementwiseVisitor extends ErrorNotifier {
    public final int mode;
    public final ErrorNotifier delegate;

    public ElementwiseVisitor(ErrorNotifier delegate, int i) {
        this.mode = i;
        this.delegate = delegate;
    }

    @Override
    public final void apply(RequestAssembler builder, Object obj) throws IOException {
        int i = mode;
        ErrorNotifier errorNotifier = this.delegate;
        switch (i) {
            case 0:
                Iterable iterable = (Iterable) obj;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                errorNotifier.apply(builder, it.next());
            }
        }
                return;
            default:
                if (obj != null) {
            // Reflection handles primitive arrays too, boxing each element, so an int[] {1, 2}
            // calls the delegate with 1 then 2; a non-array throws IllegalArgumentException.
            int length = Array.getLength(obj);
            for (int i2 = 0; i2 < length; i2++) {
                errorNotifier.apply(builder, Array.get(obj, i2));
            }
        }
                return;
        }
    }
}
