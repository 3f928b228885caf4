/*
 * Shows a permission dialog that starts hidden and issues a PermissionHelper request as soon as
 * its view is built. refreshPermissionState runs on every resume and after each permission result.
 * When the camera permission is reported as missing, it dismisses and calls the listener with
 * true. From its second run onward with the permission present, it makes the dialog visible. The
 * back key reports false to the listener, and the row clicks issue further requests. One request
 * code is shared by the runtime permission results and onActivityResult, and requestPending and
 * pendingPermissions record a request that PermissionHelper did not grant.
 */
package com.landelor.camera.mvp.view.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class CameraPermissionReqFragment extends DialogFragment implements
        View.OnClickListener 
       {
    /**
     * Request code shared by the permission requests and onActivityResult; results with any other
     * code are ignored.
     */
    private static final int RC_REQUEST_CAMERA_PERMISSIONS = 4008;

    private ViewGroup rootView;
    /**
     * Lets the first refresh, which comes from the resume right after creation, pass without
     * revealing the dialog.
     */
    private boolean firstShow = true;

    private ViewGroup cameraRow;
    private ViewGroup storageRow;
    private ViewGroup allRow;
    private View cameraIcon;
    private View storageIcon;

    /**
     * Set when PermissionHelper reports that a request was not granted at once. It is cleared in
     * onActivityResult for the same request code.
     */
    private boolean requestPending = false;
    private String[] pendingPermissions;

    public PermissionResultListener listener;

    

    /**
     * The window is set up before the layout is inflated: no title, transparent background, and no
     * cancel on outside touch.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // It reacts only on key up, so one back press gives a single callback. The event
                // is consumed, so the dialog does not close itself; closing is left to the
                // listener.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return true;
                }
                return false;
            }
        });

        rootView = (ViewGroup) inflater.inflate(R.layout.dialog_req_camera_permission, container);
        // Kept invisible until refreshPermissionState reveals it on a later run.
        rootView.setVisibility(View.INVISIBLE);
        bindViews(rootView);
        requestCameraPermission();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPermissionState();
    }

    /**
     * The content text depends on whether the camera permission is present, and the app name is
     * inserted into it. The camera row is shown in the same case.
     */
    private void bindViews(ViewGroup rootView) {
        cameraRow = (ViewGroup) rootView.findViewById(R.id.rl_camera);
        storageRow = (ViewGroup) rootView.findViewById(R.id.rl_storage);
        allRow = (ViewGroup) rootView.findViewById(R.id.rl_all);
        cameraIcon = cameraRow.findViewById(R.id.iv_req_camera);
        storageIcon = storageRow.findViewById(R.id.iv_req_storage);
        rootView.findViewById(R.id.tv_req_all);
        TextView content = rootView.findViewById(R.id.tv_content);

        boolean hasCamera = PermissionHelper.hasPermission(Manifest.permission.CAMERA);
        boolean hasStorage = false;

        content.setText(String.format(getString(hasCamera?R.string.permission_camera_dialog_content:R.string.permission_camera_storage_dialog_content), getString(com.qq.e.R.string.app_name)));

        cameraRow.setVisibility(hasCamera?View.VISIBLE:View.GONE);
        storageRow.setVisibility(hasStorage?View.VISIBLE:View.GONE);
        cameraRow.setOnClickListener(this);
        storageRow.setOnClickListener(this);
        allRow.setOnClickListener(this);

        // This counts the visible permission rows, and the combined row is hidden when one or none
        // are shown. For example, camera present with storage false gives 1, so the combined row
        // is hidden.
        if ((hasCamera?1:0) + (hasStorage?1:0) + 0 <= 1) {
            allRow.setVisibility(View.GONE);
        }
    }

    /**
     * A result with the shared request code ends any pending request by clearing both pending
     * fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_REQUEST_CAMERA_PERMISSIONS) {
            if (requestPending) {
                for (int i = 0; i < pendingPermissions.length; i++) {
                    PermissionHelper.hasPermission(pendingPermissions[i]);
                }
                pendingPermissions = null;
                requestPending = false;
            }
        }
    }

    // 权限声明回调，权限请求
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_REQUEST_CAMERA_PERMISSIONS) {
            return;
        }

        // 更新状态
        refreshPermissionState();

        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
        }
    }

    /**
     * Only the camera permission is checked here. When it is missing, the fragment is dismissed
     * unless its state is already saved, and the listener is still called, so a late result cannot
     * throw.
     */
    private void refreshPermissionState() {
        boolean hasAllPermission = PermissionHelper.hasPermission(Manifest.permission.CAMERA);
        if (!hasAllPermission) {
            if (!isStateSaved()) {
                dismiss();
            }
            if (listener != null) {
                listener.onResult(true);
            }
            return;
        }
        if (!firstShow) {
            if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
                rootView.setVisibility(View.VISIBLE);
            }
        } else {
            firstShow = false;
        }
        // The camera icon's selected state is the inverse of the check. The storage icon is always
        // marked as selected.
        cameraIcon.setSelected(!hasAllPermission);
        storageIcon.setSelected(true);
    }

    /**
     * The list holds CAMERA only when it is already held. When the helper returns false, the same
     * array is kept so the pending state can be cleared later.
     */
    private void requestCameraPermission() {
        boolean camera = PermissionHelper.hasPermission(Manifest.permission.CAMERA);
        ArrayList<String> ps = new ArrayList<>();
        if (camera) ps.add(Manifest.permission.CAMERA);
        String[] permissions = ps.toArray(new String[]{});
        boolean permissionGranted = PermissionHelper.requestPermissions(this, RC_REQUEST_CAMERA_PERMISSIONS, permissions);
        if (!permissionGranted) {
            requestPending = true;
            pendingPermissions = permissions;
        }
    }

    /**
     * Each single row maps to one permission and is requested only when hasPermission reports it
     * as held. The combined row repeats the request made at creation.
     */
    @Override
    public void onClick(View v) {
        boolean requestAll = false;
        String permission = null;

        switch (v.getId()) {
            case R.id.rl_camera:
                permission = Manifest.permission.CAMERA;
                break;
            case R.id.rl_storage:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case R.id.rl_all:
                requestAll = true;
                break;
            default:
                break;
        }
        if (requestAll) {
            requestCameraPermission();
        }
        if (!TextUtils.isEmpty(permission)) {
            boolean granted = PermissionHelper.hasPermission(permission);
            if (granted) {
                // A false return from tryRequestPermissions marks this single permission as
                // pending.
                boolean b = PermissionHelper.tryRequestPermissions(this, RC_REQUEST_CAMERA_PERMISSIONS, new String[]{permission});
                requestPending = !b;
                pendingPermissions = new String[]{permission};
            }
        }
    }

    public interface PermissionResultListener {

        void onResult(boolean isCancel);
    }
}
