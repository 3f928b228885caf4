package defaultpackage;

import org.apache.commons.math3.geometry.Space;

public interface SpaceConverter<S extends Space, T extends Space> {
}
