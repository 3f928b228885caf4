/*
 * Static native methods, so callers use the class directly while the bodies run outside Java.
 */
package com.cs.bd.effect.portrait;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;

/**
 * 写入rgb数据，解密模型
 */
public class FaceApp {
    
    public static native void writeFrameInputBuffer(ByteBuffer inBuff, byte[] data, int width, int height);
    
    public static native byte[] decryptModel(String basePath, String modelFile, AssetManager assetManager);
}
