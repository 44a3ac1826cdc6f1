package BriveVo;

/**
 * The CPU architecture of the app's native libraries, as read from their ELF headers. number is
 * what a message stores; forNumber maps it back (null for a number no value has). Ordinals 1 to 5
 * are the architectures the app supports.
 */
public enum CpuArch {
    UNKNOWN(0),
    X86(1),
    ARM7(2),
    X86_64(3),
    ARM64(4),
    RISCV64(5),
    UNSUPPORTED(6);

    public final int number;

    CpuArch(int number) {
        this.number = number;
    }

    public static CpuArch forNumber(int number) {
        for (CpuArch arch : values()) {
            if (arch.number == number) {
                return arch;
            }
        }
        return null;
    }
}
