package defaultpackage;

import org.apache.commons.math3.geometry.Space;

/** Embedding of a sub-space in a space; commons-math's Embedding. */
public interface Embedding<S extends Space, T extends Space> extends org.apache.commons.math3.geometry.partitioning.Embedding<S, T> {
}
