// Stand-in for Kuaishou's content SDK PhotoInfoExtractor: a video's preferred cover and episode number.
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.CtPhotoInfo;

public class PhotoInfoExtractor {

    public static String getPreferredCoverUrl(CtPhotoInfo info) {
        return info.webpCoverUrl;
    }

    public static int getEpisodeNumber(CtPhotoInfo info) {
        return info.episodeNumber;
    }
}
