/*
 * Shows a title-less, transparent dialog that explains the camera permission and requests it at
 * once. onCreateView inflates the layout, binds the rows and calls requestCameraPermission. Each
 * onResume and each REQUEST_CODE result runs refreshPermissionState, which dismisses the dialog
 * and reports true to listener once CAMERA is granted. Releasing the back key reports false
 * instead and leaves the dialog open. requestPending and pendingPermissions record a request call
 * that returned false, and onActivityResult clears them for REQUEST_CODE.
 */
package com.landelor.camera.mvp.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.camera.allentertain.R;

import defaultpackage.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机权限说明弹窗
 */

public class CameraPermissionReqFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Callers assign the public listener field directly. When it is null, results are dropped.
     */
    public interface PermissionResultListener{
        public void onResult(boolean granted);
    }
    public ViewGroup cameraRow ;
    public ViewGroup storageRow;
    public ViewGroup allRow;

    public View cameraIcon;
    public View storageIcon;
    public PermissionResultListener listener;
    public String[] pendingPermissions;
    /**
     * Starts true, so the first refreshPermissionState only clears the flag instead of forcing
     * rootView visible. Later calls make a hidden rootView visible again.
     */
    public boolean suppressRefresh = true;
    /**
     * True when a request call returned false; the pending permissions are then cleared in
     * onActivityResult with REQUEST_CODE.
     */
    public boolean requestPending = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These settings run before inflation and require the fragment to be shown as a dialog.
        // Outside taps are ignored, and the key listener handles back.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the back-key release is consumed, and it reports false to listener. Every
                // other key event returns false and keeps its default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener!=null){
                        listener.onResult(false);
                    }
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        rootView = inflater.inflate(R.layout.dialog_req_camera_permission, container);
        bindViews(rootView);
        requestCameraPermission();
        return rootView;
    }

    public View rootView;

    public final void bindViews(View view){
        cameraRow = view.findViewById(R.id.rl_camera);
        storageRow = view.findViewById(R.id.rl_storage);
        allRow = view.findViewById(R.id.rl_all);

        cameraIcon = cameraRow.findViewById(R.id.iv_req_camera);
        storageIcon = storageRow.findViewById(R.id.iv_req_storage);
        view.findViewById(R.id.tv_req_all);

        TextView content = view.findViewById(R.id.tv_content);

        // Only CAMERA is checked, so missingCount is 0 or 1 and allRow is always hidden. The
        // storage row is hidden regardless.
        boolean cameraMissing = PermissionHelper.lacksPermission(Manifest.permission.CAMERA);
        int missingCount = cameraMissing ? 1 : 0;


        // The camera-only text is used when the camera permission is missing, and the
        // camera-and-storage text otherwise. Either string takes the app name as its format
        // argument.
        content.setText(String.format(
                getString(cameraMissing ?  R.string.permission_camera_dialog_content :  R.string.permission_camera_storage_dialog_content ),
                getString(com.qq.e.R.string.app_name)
        ));


        cameraRow.setVisibility(cameraMissing ? View.VISIBLE : View.GONE);
        storageRow.setVisibility(View.GONE);

        cameraRow.setOnClickListener(this);
        storageRow.setOnClickListener(this);

        allRow.setOnClickListener(this);

        // 缺少的权限不超过一项时隐藏“全部开启”
        if(missingCount <= 1) allRow.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

        // rl_all leaves perm null and re-requests the camera permission. A camera or storage row
        // requests its single permission only while it is still missing.
        boolean clickAll = view.getId() == R.id.rl_all;

        String perm = null;
        switch (view.getId()){
            case R.id.rl_all:
                break;
            case R.id.rl_camera:
                perm = Manifest.permission.CAMERA;
                break;

            case R.id.rl_storage:
                perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
        }

        if(clickAll) requestCameraPermission();

        if(!TextUtils.isEmpty(perm) && PermissionHelper.lacksPermission(perm)){
            // A false return from request sets requestPending. pendingPermissions is overwritten
            // in either case.
            requestPending = !PermissionHelper.request(this, PermissionHelper.REQUEST_CODE, new String[]{perm});
            pendingPermissions = new String[]{perm};
        }
    }

    /**
     * Once CAMERA is granted, the dialog dismisses unless state is already saved, and listener
     * receives true in both cases. Otherwise the dialog stays open and the icons are refreshed.
     */
    public final void refreshPermissionState(){
        boolean cameraMissing = PermissionHelper.lacksPermission(Manifest.permission.CAMERA);
        if(!cameraMissing){
            //如果用户允许摄像头权限，则不再提示用户提供内存空间读写
            if(!isStateSaved()) dismissAllowingStateLoss();
            if(listener!=null) listener.onResult(true);
            return;
        }


        if(!suppressRefresh && rootView!=null && rootView.getVisibility()!=View.VISIBLE) rootView.setVisibility(View.VISIBLE);
        else suppressRefresh = false;

        // cameraMissing is true at this point, so the camera icon is always unselected and the
        // storage icon selected.
        cameraIcon.setSelected(!cameraMissing);
        storageIcon.setSelected(true);
    }

    public final void requestCameraPermission(){
        boolean cameraMissing = PermissionHelper.lacksPermission(Manifest.permission.CAMERA);
        List<String> reqPerms = new ArrayList<>();
        if(cameraMissing){
            reqPerms.add(Manifest.permission.CAMERA);
        }

        // When CAMERA is already granted, need is empty and requestAll is still called with it.
        String[] need = reqPerms.toArray(new String[0]);
        if(!PermissionHelper.requestAll(this, PermissionHelper.REQUEST_CODE,need)){
            requestPending = true;
            pendingPermissions = need;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for REQUEST_CODE go through refreshPermissionState, which checks the permission
        // again instead of reading grantResults.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            refreshPermissionState();
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionHelper.REQUEST_CODE){
            if(requestPending){
                for (int i = 0; i < pendingPermissions.length; i++) {
                    PermissionHelper.lacksPermission(pendingPermissions[i]);
                }
                pendingPermissions = null;
                requestPending = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up a permission granted while the dialog was in the background.
        refreshPermissionState();
    }

    /**
     * Static accessor for listener, which may be null.
     */
    public static PermissionResultListener getListener(CameraPermissionReqFragment cameraPermissionReqFragment) {
        return cameraPermissionReqFragment.listener;
    }
}
