// Stand-in for the ox GPUImage library's Rotation: the quarter turns of a texture.
package com.ox.gpuimage;

public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
