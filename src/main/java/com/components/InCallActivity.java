package com.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.telderix.show.bean.event.CallEvent;
import com.telderix.show.mvp.view.fragment.InCallMenuFragment;
import com.telderix.show.mvp.view.fragment.KeyboardFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import defaultpackage.ApplySettingStore;
import defaultpackage.CallEventBus;
import defaultpackage.ShowCache;
import defaultpackage.TelecomCallManager;

/**
 * The call screen that CallService opens: a ringing call shows the applied call show in CallView while settings keep it on; once
 * the call is on, its number, the in-call menu or the keypad, and hang-up. It closes when the call ends.
 */
public class InCallActivity extends FragmentActivity implements CallView.UserActionListener {

    public Call call;
    public CallView callView;
    public View inCallContainer;

    public final Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            if (state == Call.STATE_DISCONNECTED) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_call);
        call = TelecomCallManager.getInstance().getCurrentCall();
        if (call == null) {
            finish();
            return;
        }
        call.registerCallback(callback);
        CallEventBus.getDefault().register(this);
        String number = call.getDetails().getHandle() == null ? "" : call.getDetails().getHandle().getSchemeSpecificPart();
        ShowCache show = ApplySettingStore.isEnabled() ? ApplySettingStore.getShowCache() : null;
        callView = findViewById(R.id.call_view);
        // With the call show off in settings, or no show applied, CallView's wallpaper type shows its default background.
        callView.setType(show == null ? 1 : 0);
        callView.setResourceUrl(show == null ? null : show.path);
        callView.setPhoneNumber(number);
        callView.setOnUserActionListener(this);
        inCallContainer = findViewById(R.id.inCallContainer);
        ((TextView) findViewById(R.id.inCallPhoneNumberTv)).setText(number);
        findViewById(R.id.incall_handup_tv).setOnClickListener(v -> TelecomCallManager.getInstance().hangupCall());
        if (call.getState() != Call.STATE_RINGING) {
            showCall();
        }
    }

    @Override
    public void onAccept() {
        call.answer(VideoProfile.STATE_AUDIO_ONLY);
        showCall();
    }

    @Override
    public void onReject() {
        call.reject(false, null);
    }

    public void showCall() {
        callView.setVisibility(View.GONE);
        inCallContainer.setVisibility(View.VISIBLE);
        showPart(new InCallMenuFragment());
    }

    /** The menu's keypad item posts 5, the keypad's close button 4. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(CallEvent event) {
        if (event.getType() == 5) {
            showPart(new KeyboardFragment());
        } else if (event.getType() == 4) {
            showPart(new InCallMenuFragment());
        }
    }

    public void showPart(Fragment part) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_call_container, part).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        CallEventBus.getDefault().unregister(this);
        if (call != null) {
            call.unregisterCallback(callback);
        }
        super.onDestroy();
    }
}
