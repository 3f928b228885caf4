/*
 * Shows the in-call action menu as a three-column grid of six items and routes taps on them.
 * initView2 builds the MenuAdapter, attaches it with its layout manager, supplies the item list
 * and installs a click listener. For the toggle items, the listener reads a Boolean the adapter
 * keeps as a view tag and forwards it to CallShowManager. For the keypad item, it posts a
 * CallEvent on the event bus instead.
 */
package com.telderix.show.mvp.view.fragment;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.landelor.base.framework.BaseFragment;
import com.telderix.show.R;
import com.telderix.show.bean.event.CallEvent;

import defaultpackage.CallEventBus;
import defaultpackage.CallShowManager;
import defaultpackage.InCallMenuItem;
import defaultpackage.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class InCallMenuFragment extends BaseFragment {

    @BindView(R.id.incallMenuRv)
    public RecyclerView mRecyclerView;
    /**
     * Created in initView2; the click listener also uses it to look up the tag key for each
     * toggled item.
     */
    public MenuAdapter menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_incall_menu;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView2(View view) {
        menuAdapter = new MenuAdapter(getActivity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(menuAdapter);

        // Each item's first argument is the id the click switch below dispatches on, so the ids
        // and the cases must stay in step.
        List<InCallMenuItem> data = new ArrayList<>();
        data.add(new InCallMenuItem(0, R.drawable.ic_incall_silence_close, "静音", ""));
        data.add(new InCallMenuItem(1, R.drawable.ic_incall_keybord, "拨号键盘", ""));
        data.add(new InCallMenuItem(2, R.drawable.ic_incall_voice_close, "免提", ""));
        data.add(new InCallMenuItem(3, R.drawable.ic_incall_add, "添加通话", ""));
        data.add(new InCallMenuItem(4, R.drawable.ic_incall_hold, "保持", ""));
        data.add(new InCallMenuItem(5, R.drawable.ic_incall_record, "录音", ""));
        menuAdapter.setData(data);
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InCallMenuItem data, View view) {
                switch (data.getId()) {
                    case 0:
                        // The CallShowManager toggles are called only on API 23 (M) and above; on
                        // older releases these taps do nothing. The cast unboxes the tag, so the
                        // adapter must have stored a Boolean under getTagKey(id) on the clicked
                        // view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            CallShowManager.getInstance().setSilence((boolean) view.getTag(menuAdapter.getTagKey(data.getId())));
                        break;
                    case 1:
                        // The keypad item does not touch the call itself; it posts CallEvent(5) on
                        // the shared CallEventBus so a subscriber elsewhere can react.
                        CallEventBus.getDefault().post(new CallEvent(5));
                        break;
                    case 2:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            CallShowManager.getInstance().setMute((boolean) view.getTag(menuAdapter.getTagKey(data.getId())));
                        break;
                    case 3:
                        break;
                    case 4:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            CallShowManager.getInstance().setHold((boolean) view.getTag(menuAdapter.getTagKey(data.getId())));
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
