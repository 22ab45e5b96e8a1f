package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int done = 2131689528;
        public static final int go = 2131689669;
        public static final int next = 2131689673;
        public static final int search = 2131689679;
        public static final int send = 2131689681;

        private string() {
        }
    }

}
