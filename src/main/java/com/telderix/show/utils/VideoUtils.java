/*
 * Video helpers: loading the native player libraries, handing out caching proxy URLs from a lazily
 * built proxy server, and sizing video to a container's aspect ratio.
 */
package com.telderix.show.utils;

import android.util.Pair;

import defaultpackage.AppContextHolder;
import defaultpackage.ProxyCacheServer;
import defaultpackage.StringUtils;

import java.io.File;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoUtils {

    /**
     * Computed once when the class loads, from the app context, so that context must be available
     * before this class is first used.
     */
    public static String cacheDirectory = StringUtils.buildPath(AppContextHolder.getContext(), "video-cache");
    public static ProxyCacheServer proxyServer;

    public static void loadNativeLibrary() {
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            // A missing native library is only logged, and the caller continues.
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static String getProxyUrl(String url) {
        // The proxy server is built on first use with the cache directory, then reused for every
        // later URL.
        if (proxyServer == null) {
            ProxyCacheServer.Builder builder = new ProxyCacheServer.Builder(AppContextHolder.getContext());
            builder.setCacheDirectory(new File(cacheDirectory));
            proxyServer = builder.build();
        }
        return proxyServer.getProxyUrl(url);
    }

    public static String getCacheDirectory() {
        return cacheDirectory;
    }

    /**
     *
     * @param videoSize Video Size, Pair<Width, Height>
     * @param containerSize Container Size, Pair<Width, Height>
     * @return Video Fix Size, Pair<Width, Height>
     */
    public static Pair<Integer, Integer> calculateFitSize(Pair<Integer, Integer> videoSize, Pair<Integer, Integer> containerSize) {
        final int videoWidth = videoSize.first;
        final int videoHeight = videoSize.second;
        final int containerWidth = containerSize.first;
        final int containerHeight = containerSize.second;
        float videoRatio =  (float)videoHeight/videoWidth;
        float containerRatio = (float)containerHeight/containerWidth;
        int fixWidth;
        int fixHeight;
        // Fits by height only when the video is taller than the container by a factor under 1.6.
        // For example, a 1000x2000 video in a 1000x1500 container gives 2.0/1.5 = 1.33, so height
        // 2000 and width (int)(2000/1.5) = 1333. Otherwise the width is kept: a 1080x1920 video in
        // a 1080x2340 container gives 1080x2340.
        if(videoRatio>=containerRatio && videoRatio/containerRatio<1.6f){
            fixHeight = videoHeight;
            fixWidth = (int) (fixHeight/containerRatio);
        }else{
            fixWidth = videoWidth;
            fixHeight = (int) (videoWidth * containerRatio);
        }
        return new Pair<>(fixWidth, fixHeight);
    }

    public enum ScaleType {
        FIT_CENTER,
        CENTER_CROP,
    }

}
