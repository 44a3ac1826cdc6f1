package BriveVo;

/** Modulo arithmetic: the remainder is Java's `%` and every weight is 1. */
public final class ModuloOp extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {

    public ModuloOp(int numSamples) {
        super();
    }

    @Override
    public final int getSpanIndex(int a, int b) {
        // Sign follows the dividend: -7 % 3 is -1. b of 0 throws ArithmeticException.
        return a % b;
    }

    @Override
    public final int getSpanSize(int sampleIndex) {
        return 1;
    }
}
