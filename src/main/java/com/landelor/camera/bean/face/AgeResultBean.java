/*
 * Maps the JSON reply of an aging effect request and turns its base64 image into a file. savePic
 * decodes data, picks a path from age through getEffectSavePath and saves the bitmap; on success
 * it swaps the base64 text for the file path. For age 0 the path is originalPath, which the caller
 * sets to the face image it cropped.
 */
package com.landelor.camera.bean.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import defaultpackage.NetworkUtils;
import defaultpackage.FileUtils;
import defaultpackage.StringUtils;
import defaultpackage.AppContextHolder;

import java.io.File;

/**
 * <p/>
 * Description: 该bean就是对应着json的返回数据bean
 */
public class AgeResultBean {
    /**
     * These are the target ages getEffectSavePath accepts; NONE (0) stands for the unchanged
     * original.
     */
    public static final int OLDIFY_TYPE_NONE = 0;
    public static final int OLDIFY_TYPE_50 = 50;
    public static final int OLDIFY_TYPE_70 = 70;
    public static final int OLDIFY_TYPE_90 = 90;
    public boolean success;
    public String code;
    public String message;
    //显示效果图的base64字符串
    public String data;
    public int age;

    public String picFilePath;//保存到本地的效果路径
    //渐老渐年轻中，手动截取的人脸图片的路径
    public String originalPath;
    /**
     * Computed once, when the class is first loaded, from whatever context the holder returns at
     * that moment.
     */
    public final static String IMG_TMP_FLODER = StringUtils.createFolderPath(AppContextHolder.getContext(), ".age", false);  //接口图片临时存储路径

    //根据年龄返回相应效果的本地文件存储地址
    private String getEffectSavePath(int age) {
        // Stays null for any age other than 0, 50, 70 or 90, so savePic then has no destination.
        String filePath = null;
        switch (age) {
            case OLDIFY_TYPE_NONE:
                //原图是单独存储的
                filePath = originalPath;
                break;
            case OLDIFY_TYPE_50:
                // Each age has a fixed file name, so repeated saves for age 50 reuse one path,
                // e.g. folderPath + "/effect_50.jpg" where the separator is "/".
                filePath = FileUtils.folderPath + File.separator + "effect_50.jpg";
                break;
            case OLDIFY_TYPE_70:
                filePath = FileUtils.folderPath + File.separator + "effect_70.jpg";
                break;
            case OLDIFY_TYPE_90:
                filePath = FileUtils.folderPath + File.separator + "effect_90.jpg";
                break;
        }
        return filePath;
    }

    public int getAge() {
        return age;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public boolean isSuccess() {
        return success;
    }

    //保存图片在base64字段，不为空，则保存在本地
    public String savePic() {
        if (TextUtils.isEmpty(data))
            return null;
        // Base64.DEFAULT accepts line breaks inside the string; decodeByteArray returns null when
        // the bytes are not an image.
        byte[] by = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(by, 0, by.length);
        String dstPath = getEffectSavePath(getAge());
        // For age 0 the target is originalPath itself, not a separate effect file.
        if (NetworkUtils.saveBitmap(bitmap, dstPath)) {
            picFilePath = dstPath;
            // Clearing data drops the large string once the file exists. If saving fails, data is
            // kept and the earlier picFilePath, null if never set, is returned.
            data = "";
        }
        return picFilePath;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginalPath(String path) {
        this.originalPath = path;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
