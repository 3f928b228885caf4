package com.components;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The phone's camera for a run: its shutter hands back the JPEG that the run set (Robolectric's camera gives an
 * empty picture). {@link Media} reads a photo's uri as the phone does (Robolectric's gives a blank 100-px picture).
 */
@Implements(Camera.class)
public class PhotoCamera extends ShadowCamera {
    public static Path photo;

    /** One back camera, as a phone has. */
    public static void install(Path jpeg) {
        photo = jpeg;
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        try {
            jpeg.onPictureTaken(photo == null ? new byte[0] : Files.readAllBytes(photo), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
