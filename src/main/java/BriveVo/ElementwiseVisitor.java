package BriveVo;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementwiseVisitor extends ErrorNotifier {
    public final int mode;
    public final ErrorNotifier delegate;

    public ElementwiseVisitor(ErrorNotifier delegate, int i) {
        this.mode = i;
        this.delegate = delegate;
        super();
    }

    @Override
    public final void visitValue(RequestAssembler builder, Object obj) {
        int i = mode;
        ErrorNotifier errorNotifier = this.delegate;
        switch (i) {
            case 0:
                Iterable iterable = (Iterable) obj;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                errorNotifier.visitValue(builder, it.next());
            }
        }
                return;
            default:
                if (obj != null) {
            int length = Array.getLength(obj);
            for (int i2 = 0; i2 < length; i2++) {
                errorNotifier.visitValue(builder, Array.get(obj, i2));
            }
        }
                return;
        }
    }
}
