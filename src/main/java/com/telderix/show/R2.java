package com.telderix.show;

/** ButterKnife's R2: constant copies of R for annotations. */
public final class R2 {
    public static final class id {
        public static final int iv_voice_switch = R.id.iv_voice_switch;
        public static final int layout_empty = R.id.layout_empty;
        public static final int layout_guide_set = R.id.layout_guide_set;
        public static final int layout_loading = R.id.layout_loading;
        public static final int layout_upload = R.id.layout_upload;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int rl_more = R.id.rl_more;
        public static final int rv = R.id.rv;
        public static final int rv_review = R.id.rv_review;
        public static final int rv_tab = R.id.rv_tab;
        public static final int view_back = R.id.view_back;
    }
}
