package com.landelor.camera.mvp.gallery;

public class GalleryActivity {
}
