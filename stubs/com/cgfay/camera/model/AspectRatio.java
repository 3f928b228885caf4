// Stand-in for CainCamera's com.cgfay.camera.model.AspectRatio: the preview ratios the code names.
package com.cgfay.camera.model;

public enum AspectRatio {
    RATIO_4_3,
    Ratio_16_9
}
