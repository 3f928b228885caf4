package defaultpackage;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;

public class VideoCodecHelper {

    public static VideoCodecHelper sharedInstance;

    public MediaCodecInfo codecInfo;

    public static VideoCodecHelper getInstance() {
        if (sharedInstance == null) {
            synchronized (VideoCodecHelper.class) {
                if (sharedInstance == null) {
                    sharedInstance = new VideoCodecHelper();
                }
            }
        }

        return sharedInstance;
    }

    public boolean isSizeSupported2(int width, int height) {
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }

        return codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities().isSizeSupported(width, height);
    }

    public void loadCodecInfo() {

        try {
            MediaCodec codecEn = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codecInfo = codecEn.getCodecInfo();
            codecEn.release();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }


    public int findSupportedWidth(int width, int height) {

        int wret = width;
        if (Build.VERSION.SDK_INT < 21) {
            wret = SizeCalculator.defaultSize(height);
        } else {

            boolean yes = isSizeSupported2(width, height);

            int deta = 0;
            int maxDete = 50;
            while (!yes && deta < maxDete) {
                deta++;
                int nw = height - deta;
                yes = isSizeSupported2(width, nw);
                if (yes) {
                    height = nw;
                    break;
                }
                nw = height + deta;
                yes = isSizeSupported2(width, nw);
                if (yes) {
                    height = nw;
                    break;
                }
            }

            if (deta >= maxDete) {
                height = SizeCalculator.defaultSize(width);
            }

            wret = height;
        }
        return wret;
    }

    public int findSupportedHeight(int width, int height) {
        int hret = height;
        if (Build.VERSION.SDK_INT < 21) {
            hret = SizeCalculator.defaultSize(width);
        } else {

            boolean yes = isSizeSupported2(width, height);

            int deta = 0;
            int maxDete = 50;
            while (!yes && deta < maxDete) {
                deta++;
                int nw = width - deta;
                yes = isSizeSupported2(nw, height);
                if (yes) {
                    width = nw;
                    break;
                }
                nw = width + deta;
                yes = isSizeSupported2(nw, height);
                if (yes) {
                    width = nw;
                    break;
                }
            }

            if (deta >= maxDete) {
                width = SizeCalculator.defaultSize(width);
            }
            hret = width;
        }

        return hret;
    }
}
