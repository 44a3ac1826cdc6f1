package BriveVo;

/** Modulo arithmetic: the remainder is Java's `%` and every weight is 1. */
public final class ModuloOp extends AbstractBridge {

    public ModuloOp(int numSamples) {
        super(numSamples);
    }

    @Override
    public final int remainder(int a, int b) {
        // Sign follows the dividend: -7 % 3 is -1. b of 0 throws ArithmeticException.
        return a % b;
    }

    @Override
    public final int weight(int sampleIndex) {
        return 1;
    }
}
