/*
 * Exposes two shared accessor instances, created once in a static initializer. It declares
 * abstract operations that clear a field or read and write a list at a given offset inside a
 * target object.
 */
package defaultpackage;

import java.util.List;

/**
 * Abstract class for memory access.
 * 抽象内存访问类
 */
public abstract class MemoryAccessor {
    /**
     * 主内存访问器
     */
    public static final MemoryAccessor primary;

    /**
     * 后备内存访问器
     */
    public static final MemoryAccessor fallback;

    static {
        primary = new PrimaryMemoryAccessor();
        fallback = new FallbackMemoryAccessor();
    }

    /**
     * 获取后备访问器的方法
     */
    public static MemoryAccessor getFallback() {
        return fallback;
    }

    /**
     * 获取主访问器
     */
    public static MemoryAccessor getPrimary() {
        return primary;
    }

    public abstract void resetField(Object target, long offset);

    public abstract <L> List<L> getList(Object target, long offset);

    public abstract <L> void putList(Object target, Object value, long offset);
}
