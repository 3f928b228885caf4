package defaultpackage;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields by their offset (sun.misc.Unsafe). */
public final class UnsafeUtil {

    public static final Unsafe UNSAFE = loadUnsafe();

    public static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
