package defaultpackage;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * rom相关工具类
 */
public class RomUtils {

    public static String romName = null;
    public static String romVersion = null;

    static {
        // result unused
        StringLookup.decode("");
    }

    public final static String romCheck1 = StringLookup.decode("");
    public final static String romCheck2 = StringLookup.decode("");
    public final static String romDisplayKeyword = StringLookup.decode("");
    public final static String romCheck4 = StringLookup.decode("");
    public final static String romCheck5 = StringLookup.decode("");
    public final static String romCheck6 = StringLookup.decode("");

    static {
        // result unused
        StringLookup.decode("");
    }

    public final static String romCheck7 = StringLookup.decode("");
    public final static String romCheck8 = StringLookup.decode("");
    public final static String romCheck9 = StringLookup.decode("");
    public final static String romCheck10 = StringLookup.decode("");
    public final static String romCheck11 = StringLookup.decode("");

    /**
     * Runs a command built from a fixed prefix and the given argument.
     *
     * @param command argument appended to the command prefix
     * @return the first line of the command output, or null on an I/O failure
     */
    public static String runShellCommand(String command) {
        String value = null;
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringLookup.decode("") + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Detects the ROM name once, caches it and compares it with the given name.
     *
     * @param name rom名
     * @return 是否是此系统
     */
    public static boolean isRom(String name) {
        if (romName != null) {
            return romName.equals(name);
        }

        romVersion = runShellCommand(romCheck7);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = romCheck1;
            return romName.equals(name);
        }

        romVersion = runShellCommand(romCheck8);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = romCheck2;
            return romName.equals(name);
        }

        romVersion = runShellCommand(romCheck9);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = romCheck4;
            return romName.equals(name);
        }

        romVersion = runShellCommand(romCheck11);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = romCheck6;
            return romName.equals(name);
        }

        romVersion = runShellCommand(romCheck10);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = romCheck5;
            return romName.equals(name);
        }

        romVersion = Build.DISPLAY;
        if (romVersion.toUpperCase().contains(romDisplayKeyword)) {
            romName = romDisplayKeyword;
            return romName.equals(name);
        }

        romVersion = StringLookup.decode("");
        romName = Build.MANUFACTURER.toUpperCase();
        return romName.equals(name);
    }

    /**
     * Returns whether the detected ROM is {@link #romCheck6}.
     */
    public static boolean isCurrentRom() {

        return isRom(romCheck6);
    }
}
