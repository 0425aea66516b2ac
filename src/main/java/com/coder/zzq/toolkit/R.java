package com.coder.zzq.toolkit;

public final class R {

    private R() {
        super();
    }

    public static final class string {

        public static final int app_name = 2131820601;

        private string() {
            super();
        }
    }
}
