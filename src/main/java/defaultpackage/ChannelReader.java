package defaultpackage;

import com.leon.channel.common.V1SchemeUtil;

import java.io.File;

/**
 * 读渠道信息
 * 提供了两种渠道读取方式，可以使用相应的静态方法来读取渠道。
 */
public class ChannelReader {

    /**
     * 按 ID 从 apk 中读取渠道信息。
     * @param apk 打包好的 apk
     * @return 渠道信息
     */
    public static String readChannelFromApk(File apk) {
        System.out.println("try to read channel info from apk : " + apk.getAbsolutePath());
        // The number is the ID of the block that holds the channel string; writer and reader must
        // use the same value.
        return ApkBlockReader.readStringById(apk, -2012129793);
    }

    /**
     * 从Zip Comment中读取渠道信息。
     * @param apk 打包好的 apk
     * @return 渠道信息，读取失败时为 null
     */
    public static String readChannelFromZipComment(File apk) {
        // Any failure, including a missing comment, is logged and turned into null instead of
        // being thrown.
        try {
            return V1SchemeUtil.readChannel(apk);
        } catch (Exception e) {
            System.out.println("APK : " + apk.getAbsolutePath() + " not have channel info from Zip Comment");
        }
        return null;
    }

}
