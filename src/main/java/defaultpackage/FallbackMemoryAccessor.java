package defaultpackage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sun.misc.Unsafe;

/** List fields read and written at raw offsets through Unsafe: the plain java.util.List case. */
public class FallbackMemoryAccessor extends MemoryAccessor {
    public static final Unsafe UNSAFE = unsafe();

    public static Unsafe unsafe() {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (Unsafe) f.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void resetField(Object target, long offset) {
        Object list = UNSAFE.getObject(target, offset);
        if (list instanceof List) {
            UNSAFE.putObject(target, offset, Collections.unmodifiableList((List<?>) list));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> List<L> getList(Object target, long offset) {
        Object list = UNSAFE.getObject(target, offset);
        if (list == null) {
            list = new ArrayList<L>();
            UNSAFE.putObject(target, offset, list);
        }
        return (List<L>) list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void putList(Object target, Object value, long offset) {
        List<L> other = (List<L>) UNSAFE.getObject(value, offset);
        List<L> mine = getList(target, offset);
        if (other == null || other.isEmpty()) {
            return;
        }
        if (mine instanceof ArrayList) {
            mine.addAll(other);
        } else {
            List<L> merged = new ArrayList<>(mine);
            merged.addAll(other);
            UNSAFE.putObject(target, offset, merged);
        }
    }
}
