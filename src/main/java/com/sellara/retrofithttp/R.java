package com.sellara.retrofithttp;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f06002f;
        public static final int colorPrimary = 0x7f060030;
        public static final int colorPrimaryDark = 0x7f060031;
        public static final int line = 0x7f060069;
        public static final int tv_3 = 0x7f06025e;
        public static final int tv_a = 0x7f06025f;
        public static final int white = 0x7f060260;

        private color() {}
    }

    public static final class drawable {
        public static final int back_pic = 0x7f080058;
        public static final int dialog_bg = 0x7f080066;
        public static final int ic_launcher_background = 0x7f08006c;
        public static final int ic_launcher_foreground = 0x7f08006d;
        public static final int loading = 0x7f080076;
        public static final int loading_anim = 0x7f080077;
        public static final int net = 0x7f080095;

        private drawable() {}
    }

    public static final class id {
        public static final int iv_back = 0x7f090112;
        public static final int progressbar = 0x7f0901a4;
        public static final int tv_info = 0x7f09025e;
        public static final int tv_refresh = 0x7f09026c;
        public static final int tv_title = 0x7f090276;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_non_network = 0x7f0c003d;
        public static final int proccess = 0x7f0c0096;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0003;
        public static final int ic_launcher_round = 0x7f0e0004;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f110023;
        public static final int str_loading = 0x7f1100c7;
        public static final int str_net_warning = 0x7f1100c8;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f120008;
        public static final int NetDialog = 0x7f120129;

        private style() {}
    }
}
