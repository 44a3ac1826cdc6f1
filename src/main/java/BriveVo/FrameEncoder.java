package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes a frame's pc, symbol, file, offset and importance under fixed field names. It holds no
 * state, so one INSTANCE is shared. A non-frame argument fails the casts.
 */
public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldDescriptor PC_KEY = FieldDescriptor.l("pc");
    public static final FieldDescriptor SYMBOL_KEY = FieldDescriptor.l("symbol");
    public static final FieldDescriptor FILE_KEY = FieldDescriptor.l("file");
    public static final FieldDescriptor OFFSET_KEY = FieldDescriptor.l("offset");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.l("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        IIllllllII frame = (IIllllllII) obj;
        lIIIlIlIlIl context = (lIIIlIlIlIl) obj2;
        context.II(PC_KEY, ((IIlIllIll) frame).l);
        context.III(SYMBOL_KEY, ((IIlIllIll) frame).II);
        context.III(FILE_KEY, ((IIlIllIll) frame).Il);
        context.II(OFFSET_KEY, ((IIlIllIll) frame).lI);
        context.Il(IMPORTANCE_KEY, ((IIlIllIll) frame).ll);
    }
}
