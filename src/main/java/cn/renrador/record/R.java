package cn.renrador.record;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int renrador_bg_note = 2131100325;

        private color() {
        }
    }

    public static final class id {
        public static final int editText = 2131296626;
        public static final int msgText = 2131297066;
        public static final int suffixText = 2131297436;

        private id() {
        }
    }

    public static final class layout {
        public static final int renrador_alert_rename = 2131493347;

        private layout() {
        }
    }

    public static final class string {
        public static final int renrador_but_confirm = 2131820913;
        public static final int renrador_but_confirm_ext = 2131820914;
        public static final int renrador_cancelling = 2131820915;
        public static final int renrador_permission_request = 2131820917;
        public static final int renrador_record_coding = 2131820918;
        public static final int renrador_record_complete = 2131820919;
        public static final int renrador_record_resistance = 2131820920;
        public static final int renrador_record_saving = 2131820921;
        public static final int renrador_record_start_error = 2131820922;

        private string() {
        }
    }
}
