// Stand-in for Sketch's me.panpf.sketch.request.ImageFrom: where a shown image came from.
package me.panpf.sketch.request;

public enum ImageFrom {
    NETWORK,
    DISK_CACHE,
    LOCAL,
    MEMORY_CACHE,
    MEMORY
}
