package defaultpackage;

/** Whether the fast memory access (sun.misc.Unsafe) the UTF-8 encoder can use is there. */
public class CpuFeatures {

    public static boolean isSupported() {
        try {
            Class.forName("sun.misc.Unsafe");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAvailable() {
        try {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field field = unsafe.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
