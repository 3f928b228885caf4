package com.components;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/** The phone's photo list (MediaStore's images, also listed among its files), here a table of the JPEG photos a run makes, each readable by its content uri; videos that the app adds go in a table of their own. */
public class MediaStoreImages extends ContentProvider {
    public final SQLiteDatabase db = SQLiteDatabase.create(null);

    public MediaStoreImages() {
        db.execSQL("create table images (_id integer primary key, _data text, _size integer,"
                + " date_modified integer, bucket_id text, bucket_display_name text)");
        db.execSQL("create table video (_id integer primary key, title text, mime_type text, _data text)");
        ShadowContentResolver.registerProviderInternal("media", this);
    }

    /** Writes a plain JPEG of one colour and lists it, newest first by its index. */
    public File add(String name, int rgb, int index) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 60, 80, new int[60 * 80], 0, 0);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "jpg", f);
        ContentValues row = new ContentValues();
        row.put("_data", f.getAbsolutePath());
        row.put("_size", f.length());
        row.put("date_modified", System.currentTimeMillis() / 1000L - index);
        row.put("bucket_id", "1");
        row.put("bucket_display_name", "Camera");
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(db.insert("images", null, row)));
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(f);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return f;
    }

    public int count() {
        return (int) android.database.DatabaseUtils.queryNumEntries(db, "images");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.equals(MediaStore.Files.getContentUri("external"))
                ? db.query("images", projection, selection, args, null, null, order) : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", selection, args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                ? ContentUris.withAppendedId(uri, db.insert("video", null, values)) : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
