// Stand-in for the ox GL engine's Animation: a 3D animation is not rebuilt; it only carries its listeners' subject.
package com.ox.gl.animation;

public abstract class Animation {
}
