/*
 * Holds a channel's version code, flags and name, set once by the constructor and read back
 * through getters.
 */
package defaultpackage;

public class ChannelInfo {

    public int versionCode;

    public int flags;

    public String name;

    public ChannelInfo(int versionCode, int flags, String name, String extra) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getVersionCode() {
        return versionCode;
    }


    public int getFlags() {
        return flags;
    }

}
