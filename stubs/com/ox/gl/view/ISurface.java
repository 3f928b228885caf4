// Stand-in for the ox GL engine's ISurface: the surface a 3D renderer draws on.
package com.ox.gl.view;

public interface ISurface {
    void setSurfaceRenderer(Object renderer);
}
