// Stand-in for VasDolly's com.leon.channel.common.V1SchemeUtil: reads the channel written in the APK's zip comment.
package com.leon.channel.common;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class V1SchemeUtil {
    public static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    // The comment ends with: channel bytes, a 2-byte little-endian channel length, the magic.
    public static String readChannel(File file) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            int tail = V1_MAGIC.length;
            if (length < tail + 2) {
                throw new Exception("zip comment has no channel: " + file);
            }
            byte[] magic = new byte[tail];
            raf.seek(length - tail);
            raf.readFully(magic);
            if (!java.util.Arrays.equals(magic, V1_MAGIC)) {
                throw new Exception("zip comment has no channel: " + file);
            }
            raf.seek(length - tail - 2);
            int channelLength = (raf.read() & 0xff) | ((raf.read() & 0xff) << 8);
            if (channelLength <= 0 || channelLength > length - tail - 2) {
                throw new Exception("zip comment channel length is wrong: " + channelLength);
            }
            byte[] channel = new byte[channelLength];
            raf.seek(length - tail - 2 - channelLength);
            raf.readFully(channel);
            return new String(channel, StandardCharsets.UTF_8);
        }
    }
}
