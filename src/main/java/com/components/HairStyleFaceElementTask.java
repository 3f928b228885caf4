package com.components;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.landelor.camera.bean.face.FaceDetectBeanV4;

import java.util.ArrayList;

import defaultpackage.AbstractElement;
import defaultpackage.DecorationElement;
import defaultpackage.ElementPositionHelper;
import defaultpackage.FaceDataHolder;
import defaultpackage.FaceElement;

/** Puts the chosen hair picture on each face, its eyebrow anchor on the face's eyebrows, as the screen's elements. */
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
        ElementPositionHelper helper = ElementPositionHelper.getInstance();
        helper.setMale(face.male);
        helper.setElementBitmap(bitmap);
        helper.setUserBitmap(face.userBitmap);
        helper.setContainer(activity.mTrashElementContainerView);
        helper.setImageView(activity.mIvUser);
        helper.setEyebrows((int) face.leftEyebrowX, (int) face.leftEyebrowY, (int) face.rightEyebrowX, (int) face.rightEyebrowY);
        if (activity.elementList == null) {
            activity.elementList = new ArrayList<>();
        }
        activity.elementList.clear();
        for (AbstractElement old : activity.mTrashElementContainerView.getElements()) {
            activity.mTrashElementContainerView.removeElement(old);
        }
        for (FaceDetectBeanV4 faceBean : activity.faceBeans) {
            int[] position = helper.computePosition(faceBean);
            DecorationElement element = new DecorationElement(position[0], position[1]) {
                @Override
                public View createView() {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                    return imageView;
                }
            };
            element.setOffset(-position[2], -position[3]);
            activity.mTrashElementContainerView.addElement(element);
            activity.elementList.add(new FaceElement(bitmap, position[0], position[1]));
        }
    }
}
