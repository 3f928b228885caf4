// Stand-in for Kuaishou's ad SDK KsImage: an ad picture's address (none in the stand-in).
package com.kwad.sdk.api;

public class KsImage {

    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && !imageUrl.isEmpty();
    }
}
