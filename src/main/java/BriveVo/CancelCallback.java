/*
 * This is a one-argument function whose action depends on kind. Kind 0 marks the JournalCache in
 * payload as having journal errors. Any other kind cancels the TaskFuture in payload without
 * interrupting it. Both paths return the shared VoidResult instance, and the argument is otherwise
 * unused.
 */
package BriveVo;

import java.io.IOException;

public final class CancelCallback extends SupplierBase implements UnaryFunction {
    public final int kind;
    public final Object payload;

    public CancelCallback(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object transform(Object p1) {
        int kind = this.kind;
        VoidResult result = VoidResult.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                IOException it = (IOException)p1;
                byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                JournalCache writer = (JournalCache)payload;
                // Setting this flag is the only effect of kind 0; the cache itself is not closed
                // or rebuilt here.
                writer.hasJournalErrors = true;
                return result;
            }
            default:
                ((TaskFuture)payload).cancel(false);
                return result;
        }
    }

}
