package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/** The retain dialog of a result page (FilterResultRetainFragment), with continue and quit choices. */
public class ResultPageRetainFragment extends FilterResultRetainFragment {

    public interface ResultActionListener {
        void onContinueClicked();

        void onQuitClicked();
    }

    public static ResultPageRetainFragment newInstance(FragmentManager fm, String functionItem, String pageEntrance) {
        ResultPageRetainFragment fragment = new ResultPageRetainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FUNCTION_ITEM", functionItem);
        bundle.putString("EXTRA_PAGE_ENTRANCE", pageEntrance);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        fragment.show(fm, "ResultPageRetainFragment");
        return fragment;
    }

    public ResultPageRetainFragment setListener(final ResultActionListener listener) {
        setListener(new RetainListener() {
            @Override
            public void onContinue() {
                listener.onContinueClicked();
            }

            @Override
            public void onQuit() {
                listener.onQuitClicked();
            }
        });
        return this;
    }
}
