package com.camera.allentertain;

/** ButterKnife's R2: constant copies of R for annotations. */
public final class R2 {
    public static final class id {
        public static final int common_back = R.id.common_back;
    }
}
