package com.zentetec.common.app;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
