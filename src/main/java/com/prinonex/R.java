package com.prinonex;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int keeps_passkeys = 2130968579;

        private bool() {
        }
    }

    public static final class color {
        public static int page = 2131034180;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165295;
        public static int ic_launcher_foreground = 2131165296;
        public static int ic_launcher_monochrome = 2131165297;
        public static int prinonex_mark = 2131165313;

        private drawable() {
        }
    }

    public static final class font {
        public static int jetbrains_mono = 2131230720;
        public static int sora = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int icon = 2131296370;
        public static int subtitle = 2131296431;
        public static int title = 2131296454;

        private id() {
        }
    }

    public static final class layout {
        public static int autofill_row = 2131492893;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int privileged_browsers = 2131623936;

        private raw() {
        }
    }

    public static final class style {
        public static int Theme_Prinonex = 2131755279;
        public static int Theme_Prinonex_Sheet = 2131755280;

        private style() {
        }
    }

    public static final class xml {
        public static int autofill_service = 2131886080;
        public static int credential_provider = 2131886081;
        public static int data_extraction_rules = 2131886082;
        public static int file_paths = 2131886083;
        public static int network_security_config = 2131886084;

        private xml() {
        }
    }
}
