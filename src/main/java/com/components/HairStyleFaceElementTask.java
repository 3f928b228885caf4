package com.components;

import android.graphics.Bitmap;

import java.util.ArrayList;

import defaultpackage.FaceDataHolder;
import defaultpackage.FaceElement;

/** Puts the chosen hair picture on the face, centred between the eyebrows, as the one element of the screen. */
public class HairStyleFaceElementTask implements Runnable {
    public final HairStyleReportActivity activity;
    public final Bitmap bitmap;

    public HairStyleFaceElementTask(HairStyleReportActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        FaceDataHolder face = FaceDataHolder.getInstance();
        if (activity.elementList == null) {
            activity.elementList = new ArrayList<>();
        }
        activity.elementList.clear();
        activity.elementList.add(new FaceElement(bitmap, (face.leftEyebrowX + face.rightEyebrowX) / 2f,
                (face.leftEyebrowY + face.rightEyebrowY) / 2f));
        if (activity.mTrashElementContainerView != null) {
            activity.mTrashElementContainerView.invalidate();
        }
    }
}
