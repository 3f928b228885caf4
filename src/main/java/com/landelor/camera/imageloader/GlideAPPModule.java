/*
 * Declares an empty final subclass of GlideModuleBase that adds no behaviour of its own.
 */
package com.landelor.camera.imageloader;

import defaultpackage.GlideModuleBase;

public final class GlideAPPModule extends GlideModuleBase {
}
