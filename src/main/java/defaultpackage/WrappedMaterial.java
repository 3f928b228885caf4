/*
 * Material subclass whose createWrapper throws a NullPointerException on every call.
 */
package defaultpackage;

import com.ox.gl.materials.Material;

public class WrappedMaterial extends Material {
    public MaterialWrapper createWrapper() {
        throw null;
    }
}
