// Stand-in for Kuaishou's SDK PhotoDataHelper: a video's size and cover.
package com.kwad.sdk.core.response.helper;

import com.kwad.components.ct.response.model.CtPhotoInfo;

public class PhotoDataHelper {

    public static int getVideoWidth(CtPhotoInfo info) {
        return info.videoWidth;
    }

    public static int getVideoHeight(CtPhotoInfo info) {
        return info.videoHeight;
    }

    public static String getCoverUrl(CtPhotoInfo info) {
        return info.coverUrl;
    }
}
