// Stand-in for CainCamera's com.cgfay.camera.model.GalleryType: the gallery kinds the code names.
package com.cgfay.camera.model;

public enum GalleryType {
    VIDEO_15S
}
