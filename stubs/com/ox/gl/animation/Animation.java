// Stand-in for the ox GL engine's Animation: a 3D animation is not rebuilt; the type only names what AnimationListener hears about.
package com.ox.gl.animation;

public abstract class Animation {
}
