// Stand-in for the ox GL engine's Material: a 3D material is not rebuilt; only where a shader plugin goes.
package com.ox.gl.materials;

public class Material {
    public enum PluginInsertLocation {
        IGNORE
    }
}
