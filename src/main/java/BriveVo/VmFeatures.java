package BriveVo;

import java.lang.reflect.Field;

/**
 * What the running VM offers to the UTF-8 encoders: sun.misc.Unsafe, unaligned memory access
 * (from the CPU architecture) and whether it is Android (libcore.io.Memory is present).
 */
public final class VmFeatures {
    public static final boolean unsafeAvailable = hasUnsafe();
    public static final boolean unalignedAccess = hasUnalignedAccess();

    private VmFeatures() {
    }

    public static boolean isAndroid() {
        try {
            Class.forName("libcore.io.Memory");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean hasUnsafe() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** x86 and 64-bit ARM read words at any address; other architectures are not trusted to. */
    private static boolean hasUnalignedAccess() {
        String arch = System.getProperty("os.arch", "");
        return arch.equals("x86") || arch.equals("i386") || arch.equals("i686") || arch.equals("amd64")
                || arch.equals("x86_64") || arch.equals("aarch64") || arch.equals("arm64");
    }
}
