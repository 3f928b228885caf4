// Stand-in for the support library's fragment state: the platform fragment that hosts a support Fragment and hands it each lifecycle call.
package android.support.v4.app;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostFragment extends android.app.DialogFragment {
    private static final String OWNER_CLASS = "android:support:fragment";
    Fragment owner;

    public HostFragment() {
    }

    HostFragment(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (owner != null) {
            owner.onAttach(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (owner == null && savedInstanceState != null) {
            try {
                owner = (Fragment) Class.forName(savedInstanceState.getString(OWNER_CLASS)).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Unable to restore fragment", e);
            }
            owner.mHost = this;
            owner.onAttach(getContext());
        }
        if (!(owner instanceof DialogFragment)) {
            setShowsDialog(false);
        }
        owner.onCreate(savedInstanceState);
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return owner.onCreateHostDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return owner.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        owner.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (!(owner instanceof DialogFragment)) {
            super.onActivityCreated(savedInstanceState);
        }
        owner.onActivityCreated(savedInstanceState);
    }

    /** A support DialogFragment's super.onActivityCreated: sets the dialog's content, as the support library does there. */
    void dialogActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.onStart();
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        owner.onResume();
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(OWNER_CLASS, owner.getClass().getName());
        owner.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        owner.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        owner.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        owner.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        owner.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        owner.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        owner.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        owner.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        owner.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        owner.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        owner.onHostDialogCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        owner.onHostDialogDismiss(dialog);
    }
}
