package defaultpackage;

/**
 * Holds a stack of {@link StackEntry} objects.
 */
public class ObjectStack implements EntrySource {
    public StackEntry items[];
    /**
     * Index of the top item; -1 means the stack is empty.
     */
    public int top = -1;

    /**
     * Creates a <code>ObjectStack</code> instance.
     */
    public ObjectStack() {
        this (50);
    }

    /**
     * Creates a <code>ObjectStack</code> instance.
     *
     * @param size the size of the stack.
     */
    public ObjectStack(int size) {
        items = new StackEntry[size];
    }

    /**
     * <code>grow</code> increases the size of the stack.
     *
     * @param size a <code>int</code> value
     */
    public void grow(int size) {
        // size must be at least the current length, or the copy throws.
        StackEntry[] temp = items;
        items = new StackEntry[size];
        System.arraycopy(temp, 0, items, 0, temp.length);
    }

    /**
     * <code>push</code> pushes an item onto the top of the stack.
     *
     * @param v an <code>StackEntry</code> value
     */
    public void push(StackEntry v) {
        int len = items.length;
        top++;
        // Doubles the capacity when the stack is full.
        if (top >= len) {
            // grow stack
            grow (len * 2);
        }
        items[top] = v;
    }

    /**
     * <code>pop</code> removes the top item from the stack.
     *
     * @return an <code>StackEntry</code> value
     */
    public StackEntry pop() {
        if (top < 0) {
            // An empty stack gives null, which can't be told apart from a pushed null.
            return null;
        } else {
            StackEntry top_item = items[top];
            // The slot keeps its reference until a later push overwrites it.
            top--;
            return top_item;
        }
    }

    /**
     * <code>peekTop</code> returns the topmost item without changing the stack.
     *
     * @return an <code>StackEntry</code> value
     */
    @Override
    public StackEntry peekTop() {
        return peek();
    }

    /**
     * <code>peek</code> looks at the object at the top of the stack.
     *
     * @return an <code>StackEntry</code> value
     */
    public StackEntry peek() {
        if (top < 0) {
            return null;
        } else {
            return items[top];
        }
    }

    public void visit(EntryVisitor visitor) {}

    /**
     * <code>clear</code> empties the stack.
     */
    public void clear() {
        // Only resets the index; stored references stay in the array.
        top = -1;
    }
}// ObjectStack
