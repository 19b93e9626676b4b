package com.brivanor.base.security;

public final class R {

    public R() {
    }

    public static final class raw {

        public static final int pc = 2131689472;

        public static final int pw = 2131689475;

        public static final int qc = 2131689476;

        public static final int qw = 2131689477;

        private raw() {
        }
    }

}
