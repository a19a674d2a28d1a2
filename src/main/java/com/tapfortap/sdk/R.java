package com.tapfortap.sdk;

public final class R {

    public static final class color {
        public static final int black_background;
        public static final int clear_background = 2131165195;
        public static final int common_action_bar_splitter = 2131165193;
        public static final int common_signin_btn_dark_text_default = 2131165184;
        public static final int common_signin_btn_dark_text_disabled = 2131165186;
        public static final int common_signin_btn_dark_text_focused = 2131165187;
        public static final int common_signin_btn_dark_text_pressed = 2131165185;
        public static final int common_signin_btn_default_background = 2131165192;
        public static final int common_signin_btn_light_text_default = 2131165188;
        public static final int common_signin_btn_light_text_disabled = 2131165190;
        public static final int common_signin_btn_light_text_focused = 2131165191;
        public static final int common_signin_btn_light_text_pressed = 2131165189;
        public static final int common_signin_btn_text_dark = 2131165196;
        public static final int common_signin_btn_text_light = 2131165197;

        static {
            black_background = 2131165194;
        }
    }

    public static final class drawable {
        public static final int close_button;
        public static final int common_full_open_on_phone = 2130837505;
        public static final int common_ic_googleplayservices = 2130837506;
        public static final int common_signin_btn_icon_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837510;
        public static final int common_signin_btn_icon_disabled_light = 2130837511;
        public static final int common_signin_btn_icon_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_focus_light = 2130837513;
        public static final int common_signin_btn_icon_light = 2130837514;
        public static final int common_signin_btn_icon_normal_dark = 2130837515;
        public static final int common_signin_btn_icon_normal_light = 2130837516;
        public static final int common_signin_btn_icon_pressed_dark = 2130837517;
        public static final int common_signin_btn_icon_pressed_light = 2130837518;
        public static final int common_signin_btn_text_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837522;
        public static final int common_signin_btn_text_disabled_light = 2130837523;
        public static final int common_signin_btn_text_focus_dark = 2130837524;
        public static final int common_signin_btn_text_focus_light = 2130837525;
        public static final int common_signin_btn_text_light = 2130837526;
        public static final int common_signin_btn_text_normal_dark = 2130837527;
        public static final int common_signin_btn_text_normal_light = 2130837528;
        public static final int common_signin_btn_text_pressed_dark = 2130837529;
        public static final int common_signin_btn_text_pressed_light = 2130837530;
        public static final int ic_plusone_medium_off_client = 2130837531;
        public static final int ic_plusone_small_off_client = 2130837532;
        public static final int ic_plusone_standard_off_client = 2130837533;
        public static final int ic_plusone_tall_off_client = 2130837534;
        public static final int icon = 2130837535;
        public static final int kp_activity_indicator = 2130837536;
        public static final int kp_cancel_video = 2130837537;
        public static final int kp_play_video = 2130837538;
        public static final int splash = 2130837539;
        public static final int splashscreen = 2130837540;

        static {
            close_button = 2130837504;
        }
    }

    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int loadingSpinner;
        public static final int none = 2131361794;
        public static final int videoView;

        static {
            loadingSpinner = 2131361795;
            videoView = 2131361796;
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int activity_video_ad;
        public static final int webview_modal;

        static {
            activity_video_ad = 2130903040;
            webview_modal = 2130903041;
        }
    }

    public static final class raw {
        public static final int mraid;

        static {
            mraid = 2131034112;
        }
    }

    public static final class string {
        public static final int app_id = 2131099689;
        public static final int app_name = 2131099682;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099649;
        public static final int auth_google_play_services_client_google_display_name = 2131099648;
        public static final int common_android_wear_notification_needs_update_text = 2131099652;
        public static final int common_android_wear_update_text = 2131099665;
        public static final int common_android_wear_update_title = 2131099663;
        public static final int common_google_play_services_api_unavailable_text = 2131099679;
        public static final int common_google_play_services_enable_button = 2131099661;
        public static final int common_google_play_services_enable_text = 2131099660;
        public static final int common_google_play_services_enable_title = 2131099659;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099654;
        public static final int common_google_play_services_install_button = 2131099658;
        public static final int common_google_play_services_install_text_phone = 2131099656;
        public static final int common_google_play_services_install_text_tablet = 2131099657;
        public static final int common_google_play_services_install_title = 2131099655;
        public static final int common_google_play_services_invalid_account_text = 2131099671;
        public static final int common_google_play_services_invalid_account_title = 2131099670;
        public static final int common_google_play_services_needs_enabling_title = 2131099653;
        public static final int common_google_play_services_network_error_text = 2131099669;
        public static final int common_google_play_services_network_error_title = 2131099668;
        public static final int common_google_play_services_notification_needs_update_title = 2131099651;
        public static final int common_google_play_services_notification_ticker = 2131099650;
        public static final int common_google_play_services_sign_in_failed_text = 2131099681;
        public static final int common_google_play_services_sign_in_failed_title = 2131099680;
        public static final int common_google_play_services_unknown_issue = 2131099672;
        public static final int common_google_play_services_unsupported_text = 2131099674;
        public static final int common_google_play_services_unsupported_title = 2131099673;
        public static final int common_google_play_services_update_button = 2131099675;
        public static final int common_google_play_services_update_text = 2131099664;
        public static final int common_google_play_services_update_title = 2131099662;
        public static final int common_google_play_services_updating_text = 2131099667;
        public static final int common_google_play_services_updating_title = 2131099666;
        public static final int common_open_on_phone = 2131099678;
        public static final int common_signin_button_text = 2131099676;
        public static final int common_signin_button_text_long = 2131099677;
        public static final int save_picture_confirmation_toast;
        public static final int save_picture_permission_message;
        public static final int save_picture_permission_negative;
        public static final int save_picture_permission_positive;
        public static final int save_picture_permission_title;
        public static final int tapfortap_id = 2131099688;

        static {
            save_picture_confirmation_toast = 2131099683;
            save_picture_permission_message = 2131099684;
            save_picture_permission_negative = 2131099685;
            save_picture_permission_positive = 2131099686;
            save_picture_permission_title = 2131099687;
        }
    }

    public static final class style {
        public static final int Theme_Splash = 2131296256;
    }

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = {2130771968, 2130771969, 2130771970};
    }

}
