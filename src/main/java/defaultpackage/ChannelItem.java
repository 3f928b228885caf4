/*
 * Holds a code and message pair; getId and getName return the same two values under other names.
 */
package defaultpackage;

public class ChannelItem{
    public int code;
    public String message;

    public ChannelItem(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return code;
    }

    public String getName() {
        return message;
    }
}
