/*
 * Generic event pairing an int type code with an optional payload of type T. The no-argument
 * constructor leaves the type at 0 and the data null.
 */
package com.telderix.show.bean.event;

public class BaseEvent<T> {
    public int type;
    public T data;

    public BaseEvent() {}

    /**
     * Delegates with a null payload, so getData returns null for events built this way.
     */
    public BaseEvent(int type) {
        this(type, null);
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
