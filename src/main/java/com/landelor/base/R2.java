package com.landelor.base;

/** ButterKnife's R2: constant copies of R for annotations. */
public final class R2 {
    public static final class id {
        public static final int container_security_privacy = R.id.container_security_privacy;
        public static final int container_user_privacy = R.id.container_user_privacy;
        public static final int img_back = R.id.img_back;
    }
}
