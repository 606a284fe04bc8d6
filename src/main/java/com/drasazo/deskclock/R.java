package com.drasazo.deskclock;

/**
 * Wrapper class for the resources.
 */
public final class R {
    public static final class xml {
        public static final int alarm_prefs = 2131755008;

        public static final int analog_appwidget = 2131755009;

        public static final int my_admin = 2131755010;

        public static final int settings = 2131755011;

        public static final int timezones = 2131755012;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f030000, 0x7f030001, 0x7f030002
        };

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] FontFamilyFont = {
            0x7f030007, 0x7f03000e, 0x7f03000f
        };

        public static final int FontFamilyFont_font = 0;

        public static final int FontFamilyFont_fontStyle = 1;

        public static final int FontFamilyFont_fontWeight = 2;

        public static final int[] FontFamily = {
            0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b,
            0x7f03000c, 0x7f03000d
        };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;
    }

    public static final class style {
        public static final int ButtonStripLeft = 2131623936;

        public static final int ButtonStripMiddle = 2131623937;

        public static final int ButtonStripRight = 2131623938;

        public static final int Empty_Text_Style = 2131623939;

        public static final int Header_TextView_Style = 2131623940;

        public static final int IPhone_Button_Add_Style = 2131623941;

        public static final int IPhone_Button_Left_DarkBLue_Style = 2131623942;

        public static final int IPhone_Button_Left_LightBlue_Style = 2131623943;

        public static final int IPhone_Button_Right_DarkBLue_Style = 2131623944;

        public static final int IPhone_Button_Right_LightBlue_Style = 2131623945;

        public static final int IPhone_Button_Style = 2131623946;

        public static final int IPhone_Left_Arrow_Shape_Button_Style = 2131623947;

        public static final int Iphone_BottomPopupWindow_Animation_Style = 2131623948;

        public static final int Iphone_DeskClock_Tab_Bar_Item_Style = 2131623949;

        public static final int Iphone_Tab_Bar_Item_Style = 2131623950;

        public static final int MinusButton = 2131623951;

        public static final int VellalinTransparent = 2131623952;

        public static final int RoundTouchButton = 2131623953;

        public static final int SplashTheme = 2131623954;

        public static final int TextAppearance_Compat_Notification = 2131623955;

        public static final int TextAppearance_Compat_Notification_Info = 2131623956;

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131623957;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131623958;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131623959;

        public static final int TextAppearance_Compat_Notification_Media = 2131623960;

        public static final int TextAppearance_Compat_Notification_Time = 2131623961;

        public static final int TextAppearance_Compat_Notification_Time_Media = 2131623962;

        public static final int TextAppearance_Compat_Notification_Title = 2131623963;

        public static final int TextAppearance_Compat_Notification_Title_Media = 2131623964;

        public static final int Theme_IAPTheme = 2131623965;

        public static final int Transparent = 2131623966;

        public static final int Widget_Compat_NotificationActionContainer = 2131623967;

        public static final int Widget_Compat_NotificationActionText = 2131623968;

        public static final int alarm_alert = 2131623969;

        public static final int alarm_list_left_column = 2131623970;

        public static final int clock = 2131623971;

        public static final int dialog = 2131623972;
    }

    public static final class string {
        public static final int add_alarm = 2131558400;

        public static final int alarm_alert_alert_silenced = 2131558401;

        public static final int alarm_alert_dismiss_text = 2131558402;

        public static final int alarm_alert_snooze_set = 2131558403;

        public static final int alarm_alert_snooze_text = 2131558404;

        public static final int alarm_button_description = 2131558405;

        public static final int alarm_clock_title = 2131558406;

        public static final int alarm_in_silent_mode_summary = 2131558407;

        public static final int alarm_in_silent_mode_title = 2131558408;

        public static final int alarm_klaxon_service_desc = 2131558409;

        public static final int alarm_list_title = 2131558410;

        public static final int alarm_notify_snooze_label = 2131558411;

        public static final int alarm_notify_snooze_text = 2131558412;

        public static final int alarm_notify_text = 2131558413;

        public static final int alarm_repeat = 2131558414;

        public static final int alarm_vibrate = 2131558415;

        public static final int alarm_volume_summary = 2131558416;

        public static final int alarm_volume_title = 2131558417;

        public static final int alert = 2131558418;

        public static final int analog_gadget = 2131558419;

        public static final int app_label = 2131558420;

        public static final int back = 2131558421;

        public static final int battery_charging_level = 2131558422;

        public static final int bed_btn_text = 2131558423;

        public static final int bed_time_title = 2131558424;

        public static final int bed_txt_answer = 2131558425;

        public static final int bed_txt_going = 2131558426;

        public static final int bed_txt_help = 2131558427;

        public static final int bed_txt_intro = 2131558428;

        public static final int beijing = 2131558429;

        public static final int btn_add = 2131558430;

        public static final int btn_cancel = 2131558431;

        public static final int btn_del = 2131558432;

        public static final int btn_done = 2131558433;

        public static final int btn_edit = 2131558434;

        public static final int clock_am_text = 2131558435;

        public static final int clock_instructions = 2131558436;

        public static final int clock_pm_text = 2131558437;

        public static final int clock_today_text = 2131558438;

        public static final int clock_tomorrow_text = 2131558439;

        public static final int clock_yesterday_text = 2131558440;

        public static final int common_google_play_services_unknown_issue = 2131558441;

        public static final int day = 2131558442;

        public static final int day_concat = 2131558443;

        public static final int days = 2131558444;

        public static final int default_label = 2131558445;

        public static final int default_labels = 2131558446;

        public static final int defualt_alert_voice = 2131558447;

        public static final int defualt_time_text = 2131558448;

        public static final int delete = 2131558449;

        public static final int delete_alarm = 2131558450;

        public static final int delete_alarm_confirm = 2131558451;

        public static final int desk_clock_button_description = 2131558452;

        public static final int device_administor_notify = 2131558453;

        public static final int disable_alarm = 2131558454;

        public static final int done = 2131558455;

        public static final int enable_alarm = 2131558456;

        public static final int every_day = 2131558457;

        public static final int every_friday = 2131558458;

        public static final int every_monday = 2131558459;

        public static final int every_saturday = 2131558460;

        public static final int every_sunday = 2131558461;

        public static final int every_thursday = 2131558462;

        public static final int every_tuesday = 2131558463;

        public static final int every_wednesday = 2131558464;

        public static final int full_wday_month_day_no_year = 2131558465;

        public static final int gallery_button_description = 2131558466;

        public static final int hide_clock = 2131558467;

        public static final int home_button_description = 2131558468;

        public static final int hour = 2131558469;

        public static final int hour_text = 2131558470;

        public static final int hours = 2131558471;

        public static final int iphone_timer_alert_voice_confirm = 2131558472;

        public static final int iphone_timer_alert_voice_title = 2131558473;

        public static final int iphone_timer_sleep_type_voice = 2131558474;

        public static final int iphone_tv_default = 2131558475;

        public static final int iphone_tv_standard = 2131558476;

        public static final int iphone_world_clock_title = 2131558477;

        public static final int label = 2131558478;

        public static final int menu_desk_clock = 2131558479;

        public static final int menu_edit_alarm = 2131558480;

        public static final int menu_item_dock_settings = 2131558481;

        public static final int minute = 2131558482;

        public static final int minute_text = 2131558483;

        public static final int minutes = 2131558484;

        public static final int music_button_description = 2131558485;

        public static final int never = 2131558486;

        public static final int nightmode_button_description = 2131558487;

        public static final int no_alarm_text = 2131558488;

        public static final int no_clock_text = 2131558489;

        public static final int no_result_text = 2131558490;

        public static final int no_sound = 2131558491;

        public static final int permission_notifymsg = 2131558492;

        public static final int permission_notifytitle = 2131558493;

        public static final int repeat = 2131558494;

        public static final int revert = 2131558495;

        public static final int ringtone_default = 2131558496;

        public static final int ringtone_silent = 2131558497;

        public static final int s1 = 2131558498;

        public static final int s2 = 2131558499;

        public static final int s3 = 2131558500;

        public static final int s4 = 2131558501;

        public static final int s5 = 2131558502;

        public static final int s6 = 2131558503;

        public static final int s7 = 2131558504;

        public static final int save_alarm = 2131558505;

        public static final int second_text = 2131558506;

        public static final int set_alarm = 2131558507;

        public static final int settings = 2131558508;

        public static final int show_clock = 2131558509;

        public static final int show_msg_ok = 2131558510;

        public static final int silent_alarm_summary = 2131558511;

        public static final int sleep = 2131558512;

        public static final int snooze = 2131558513;

        public static final int snooze_duration_title = 2131558514;

        public static final int status_bar_notification_info_overflow = 2131558515;

        public static final int stop_watch_title = 2131558516;

        public static final int stopwatch_reset_button_text = 2131558517;

        public static final int stopwatch_shot_button_text = 2131558518;

        public static final int stopwatch_start_button_text = 2131558519;

        public static final int stopwatch_stop_button_text = 2131558520;

        public static final int time = 2131558521;

        public static final int time_done = 2131558522;

        public static final int timer_alert_voice_text = 2131558523;

        public static final int timer_alert_voice_title = 2131558524;

        public static final int timer_cancel_button_text = 2131558525;

        public static final int timer_continue_button_text = 2131558526;

        public static final int timer_klaxon_service_desc = 2131558527;

        public static final int timer_pause_button_text = 2131558528;

        public static final int timer_selecotr_title = 2131558529;

        public static final int timer_start_button_text = 2131558530;

        public static final int timer_title = 2131558531;

        public static final int vibrate = 2131558532;

        public static final int volume_button_dialog_title = 2131558533;

        public static final int volume_button_setting_summary = 2131558534;

        public static final int volume_button_setting_title = 2131558535;

        public static final int weather_fetch_failure = 2131558536;

        public static final int weather_oc = 2131558537;

        public static final int weather_of = 2131558538;

        public static final int weather_refresh_failed = 2131558539;

        public static final int weather_set_location = 2131558540;

        public static final int well = 2131558541;

        public static final int world_clock_area_text = 2131558542;

        public static final int world_clock_title = 2131558543;

        public static final int zone_list_title = 2131558544;
    }

    public static final class raw {
        public static final int fallbackring = 2131492864;

        public static final int in_call_alarm = 2131492865;
    }

    public static final class menu {
        public static final int alarm_list_menu = 2131427328;

        public static final int context_menu = 2131427329;

        public static final int desk_clock_menu = 2131427330;
    }

    public static final class layout {
        public static final int activity_launch = 2131361792;

        public static final int alarm_alert = 2131361793;

        public static final int alarm_alert_keyguard = 2131361794;

        public static final int alarm_clock = 2131361795;

        public static final int alarm_clock_item = 2131361796;

        public static final int alarm_selector_minute_item = 2131361797;

        public static final int analog_appwidget = 2131361798;

        public static final int clock_basic_bw = 2131361799;

        public static final int clock_droid2 = 2131361800;

        public static final int clock_droids = 2131361801;

        public static final int clock_googly = 2131361802;

        public static final int clockpicker = 2131361803;

        public static final int context_menu_header = 2131361804;

        public static final int desk_clock = 2131361805;

        public static final int desk_clock_battery = 2131361806;

        public static final int desk_clock_buttons = 2131361807;

        public static final int desk_clock_saver = 2131361808;

        public static final int desk_clock_time_date = 2131361809;

        public static final int desk_clock_weather = 2131361810;

        public static final int deskclock_group_activity = 2131361811;

        public static final int digital_clock = 2131361812;

        public static final int iphone_alarm_clock = 2131361813;

        public static final int iphone_alarm_label_layout = 2131361814;

        public static final int iphone_alarm_repeat_item = 2131361815;

        public static final int iphone_alarm_repeat_layout = 2131361816;

        public static final int iphone_alarm_ring_item = 2131361817;

        public static final int iphone_alarm_ring_layout = 2131361818;

        public static final int iphone_alarm_set_layout = 2131361819;

        public static final int iphone_desk_clock = 2131361820;

        public static final int iphone_stop_watch = 2131361821;

        public static final int iphone_stop_watch_list_item = 2131361822;

        public static final int iphone_timer = 2131361823;

        public static final int iphone_timer_ring_layout = 2131361824;

        public static final int iphone_world_clock_edit_item = 2131361825;

        public static final int iphone_world_clock_edit_layout = 2131361826;

        public static final int iphone_world_clock_list_item = 2131361827;

        public static final int iphone_world_clock_list_layout = 2131361828;

        public static final int iphone_world_clock_zonelist_layout = 2131361829;

        public static final int main = 2131361830;

        public static final int vellalin_ring_item = 2131361831;

        public static final int vellalin_ring_layout = 2131361832;

        public static final int notification_action = 2131361833;

        public static final int notification_action_tombstone = 2131361834;

        public static final int notification_media_action = 2131361835;

        public static final int notification_media_cancel_action = 2131361836;

        public static final int notification_template_big_media = 2131361837;

        public static final int notification_template_big_media_custom = 2131361838;

        public static final int notification_template_big_media_narrow = 2131361839;

        public static final int notification_template_big_media_narrow_custom = 2131361840;

        public static final int notification_template_custom_big = 2131361841;

        public static final int notification_template_icon_group = 2131361842;

        public static final int notification_template_lines_media = 2131361843;

        public static final int notification_template_media = 2131361844;

        public static final int notification_template_media_custom = 2131361845;

        public static final int notification_template_part_chronometer = 2131361846;

        public static final int notification_template_part_time = 2131361847;

        public static final int save_cancel_alarm = 2131361848;

        public static final int search_bar = 2131361849;

        public static final int set_alarm = 2131361850;

        public static final int set_alarm_time_selector_item = 2131361851;

        public static final int timer_alert = 2131361852;

        public static final int timer_alert_keyguard = 2131361853;

        public static final int zone_list_item = 2131361854;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296256;

        public static final int circle_arc_center = 2131296257;

        public static final int circle_arc_width = 2131296258;

        public static final int google_play_services_version = 2131296259;

        public static final int status_bar_notification_info_maxnum = 2131296260;
    }

    public static final class id {
        public static final int action0 = 2131230720;

        public static final int action_container = 2131230721;

        public static final int action_divider = 2131230722;

        public static final int action_image = 2131230723;

        public static final int action_text = 2131230724;

        public static final int actions = 2131230725;

        public static final int adView = 2131230726;

        public static final int alarm_button = 2131230727;

        public static final int alarm_cancel = 2131230728;

        public static final int alarm_clock_delete_button = 2131230729;

        public static final int alarm_delete = 2131230730;

        public static final int alarm_item_bg = 2131230731;

        public static final int alarm_revert = 2131230732;

        public static final int alarm_save = 2131230733;

        public static final int alarm_time_del = 2131230734;

        public static final int alarm_time_del_parent = 2131230735;

        public static final int alarms_list = 2131230736;

        public static final int alert = 2131230737;

        public static final int alertTitle = 2131230738;

        public static final int alert_text_view = 2131230739;

        public static final int alert_voice_icon = 2131230740;

        public static final int alert_voice_text = 2131230741;

        public static final int alert_voice_title = 2131230742;

        public static final int am = 2131230743;

        public static final int am_pm = 2131230744;

        public static final int am_pm_right = 2131230745;

        public static final int am_pm_selector = 2131230746;

        public static final int am_pm_text_right = 2131230747;

        public static final int am_pm_text_view = 2131230748;

        public static final int analog_appwidget = 2131230749;

        public static final int async = 2131230750;

        public static final int bar_oc = 2131230751;

        public static final int bar_of = 2131230752;

        public static final int battery = 2131230753;

        public static final int bg_list_view = 2131230754;

        public static final int blocking = 2131230755;

        public static final int bt_eachtime00 = 2131230756;

        public static final int bt_eachtime01 = 2131230757;

        public static final int btn_add_parent = 2131230758;

        public static final int btn_back = 2131230759;

        public static final int btn_cancel = 2131230760;

        public static final int btn_clear = 2131230761;

        public static final int btn_iphone_add = 2131230762;

        public static final int btn_iphone_edit = 2131230763;

        public static final int btn_save = 2131230764;

        public static final int btn_set = 2131230765;

        public static final int button_alarmclock = 2131230766;

        public static final int button_stopwatch = 2131230767;

        public static final int button_timer = 2131230768;

        public static final int button_timeselector = 2131230769;

        public static final int button_worldclock = 2131230770;

        public static final int cancel_action = 2131230771;

        public static final int chronometer = 2131230772;

        public static final int city_and_day = 2131230773;

        public static final int city_zone = 2131230774;

        public static final int clock = 2131230775;

        public static final int clock_area = 2131230776;

        public static final int clock_bg = 2131230777;

        public static final int clock_grid = 2131230778;

        public static final int clock_layout = 2131230779;

        public static final int clock_list_view = 2131230780;

        public static final int clock_onoff = 2131230781;

        public static final int clock_scroll = 2131230782;

        public static final int clock_weather = 2131230783;

        public static final int comma = 2131230784;

        public static final int date = 2131230785;

        public static final int day_text_view = 2131230786;

        public static final int daysOfWeek = 2131230787;

        public static final int delete = 2131230788;

        public static final int delete_alarm = 2131230789;

        public static final int delete_layout = 2131230790;

        public static final int desk_clock = 2131230791;

        public static final int digitalClock = 2131230792;

        public static final int dismiss = 2131230793;

        public static final int edit_alarm = 2131230794;

        public static final int enable_alarm = 2131230795;

        public static final int end_padder = 2131230796;

        public static final int forever = 2131230797;

        public static final int gallery = 2131230798;

        public static final int gallery_button = 2131230799;

        public static final int header_label = 2131230800;

        public static final int header_layout = 2131230801;

        public static final int header_time = 2131230802;

        public static final int home_button = 2131230803;

        public static final int hour_minute_text = 2131230804;

        public static final int ib_each_time = 2131230805;

        public static final int ib_stopwatch = 2131230806;

        public static final int icon = 2131230807;

        public static final int icon_group = 2131230808;

        public static final int idContainer_clock = 2131230809;

        public static final int idToolBar_clock = 2131230810;

        public static final int info = 2131230811;

        public static final int instructions = 2131230812;

        public static final int iphoneTabsActivityContentLinearLayout = 2131230813;

        public static final int iphone_alarm_list = 2131230814;

        public static final int iphone_world_clock = 2131230815;

        public static final int iphone_world_clock_handle = 2131230816;

        public static final int iphone_world_clock_item_area = 2131230817;

        public static final int iphone_world_clock_list_view = 2131230818;

        public static final int iphone_world_clock_time_text_view = 2131230819;

        public static final int iphonephone_bottom_bar = 2131230820;

        public static final int italic = 2131230821;

        public static final int label = 2131230822;

        public static final int label_edit_text = 2131230823;

        public static final int label_text_view = 2131230824;

        public static final int layout_eachtime_list = 2131230825;

        public static final int line1 = 2131230826;

        public static final int line3 = 2131230827;

        public static final int list_view = 2131230828;

        public static final int media_actions = 2131230829;

        public static final int menu_item_add_alarm = 2131230830;

        public static final int menu_item_alarms = 2131230831;

        public static final int menu_item_desk_clock = 2131230832;

        public static final int menu_item_settings = 2131230833;

        public static final int vellalin_del = 2131230834;

        public static final int music_button = 2131230835;

        public static final int name_and_del_img = 2131230836;

        public static final int nextAlarm = 2131230837;

        public static final int nightmode_button = 2131230838;

        public static final int no_alarm = 2131230839;

        public static final int no_clock = 2131230840;

        public static final int no_result = 2131230841;

        public static final int normal = 2131230842;

        public static final int nothing_textview = 2131230843;

        public static final int nothing_textview_next = 2131230844;

        public static final int notification_background = 2131230845;

        public static final int notification_main_column = 2131230846;

        public static final int notification_main_column_container = 2131230847;

        public static final int page_num = 2131230848;

        public static final int phone_ring = 2131230849;

        public static final int pm = 2131230850;

        public static final int repeat_checkbox = 2131230851;

        public static final int repeat_text_view = 2131230852;

        public static final int right_arrow = 2131230853;

        public static final int right_icon = 2131230854;

        public static final int right_side = 2131230855;

        public static final int ring_box = 2131230856;

        public static final int ring_title = 2131230857;

        public static final int ringtone_item_layout = 2131230858;

        public static final int ringtone_list_view = 2131230859;

        public static final int saver_view = 2131230860;

        public static final int search_bar = 2131230861;

        public static final int search_clear_btn = 2131230862;

        public static final int search_edit_frame = 2131230863;

        public static final int search_go_btn = 2131230864;

        public static final int search_src_text = 2131230865;

        public static final int setRepeat = 2131230866;

        public static final int sleep = 2131230867;

        public static final int sleep_check_box = 2131230868;

        public static final int snooze = 2131230869;

        public static final int status_bar_latest_event_content = 2131230870;

        public static final int text = 2131230871;

        public static final int text2 = 2131230872;

        public static final int textview = 2131230873;

        public static final int textview_title = 2131230874;

        public static final int time = 2131230875;

        public static final int timeDisplay = 2131230876;

        public static final int time_bar = 2131230877;

        public static final int time_date = 2131230878;

        public static final int time_layout = 2131230879;

        public static final int time_relative_layout = 2131230880;

        public static final int time_selector_bg = 2131230881;

        public static final int time_selector_layout = 2131230882;

        public static final int timer_cancel_btn = 2131230883;

        public static final int timer_pause_or_continue = 2131230884;

        public static final int timer_progress = 2131230885;

        public static final int timer_select_alert_voice_layout = 2131230886;

        public static final int timer_start_or_stop = 2131230887;

        public static final int timer_text_view = 2131230888;

        public static final int timeselector_hour = 2131230889;

        public static final int timeselector_listview_hour = 2131230890;

        public static final int timeselector_listview_minute = 2131230891;

        public static final int timeselector_minute = 2131230892;

        public static final int timeselector_second = 2131230893;

        public static final int title = 2131230894;

        public static final int tv_each_time = 2131230895;

        public static final int tv_stopwatch_time = 2131230896;

        public static final int txt_title = 2131230897;

        public static final int weather = 2131230898;

        public static final int weather_high_temperature = 2131230899;

        public static final int weather_icon = 2131230900;

        public static final int weather_location = 2131230901;

        public static final int weather_low_temperature = 2131230902;

        public static final int weather_temp_icon_cluster = 2131230903;

        public static final int weather_temperature = 2131230904;

        public static final int week = 2131230905;

        public static final int week_list = 2131230906;

        public static final int wheel_layout = 2131230907;

        public static final int window_tint = 2131230908;

        public static final int world_clock_delete_button = 2131230909;

        public static final int x_text = 2131230910;
    }

    public static final class drawable {
        public static final int add_alarm = 2131165184;

        public static final int animate_circle = 2131165185;

        public static final int appwidget_clock_dial = 2131165186;

        public static final int appwidget_clock_hour = 2131165187;

        public static final int appwidget_clock_minute = 2131165188;

        public static final int back_icon = 2131165189;

        public static final int back_icon_press = 2131165190;

        public static final int bar_left_btn = 2131165191;

        public static final int bar_left_btn_normal = 2131165192;

        public static final int bar_left_btn_pressed = 2131165193;

        public static final int bar_right_btn = 2131165194;

        public static final int bar_right_btn_normal = 2131165195;

        public static final int bar_right_btn_pressed = 2131165196;

        public static final int btn_in_call_round_disable = 2131165197;

        public static final int btn_in_call_round_disable_focused = 2131165198;

        public static final int btn_in_call_round_normal = 2131165199;

        public static final int btn_in_call_round_pressed = 2131165200;

        public static final int btn_in_call_round_selected = 2131165201;

        public static final int btn_strip_trans_left = 2131165202;

        public static final int btn_strip_trans_left_normal = 2131165203;

        public static final int btn_strip_trans_left_pressed = 2131165204;

        public static final int btn_strip_trans_left_selected = 2131165205;

        public static final int btn_strip_trans_middle = 2131165206;

        public static final int btn_strip_trans_middle_normal = 2131165207;

        public static final int btn_strip_trans_middle_pressed = 2131165208;

        public static final int btn_strip_trans_middle_selected = 2131165209;

        public static final int btn_strip_trans_right = 2131165210;

        public static final int btn_strip_trans_right_normal = 2131165211;

        public static final int btn_strip_trans_right_pressed = 2131165212;

        public static final int btn_strip_trans_right_selected = 2131165213;

        public static final int btn_yellow_disable = 2131165214;

        public static final int btn_yellow_normal = 2131165215;

        public static final int btn_yellow_press = 2131165216;

        public static final int circle0 = 2131165217;

        public static final int circle0_drawable = 2131165218;

        public static final int circle1 = 2131165219;

        public static final int circle1_drawable = 2131165220;

        public static final int circle2 = 2131165221;

        public static final int circle2_drawable = 2131165222;

        public static final int circle3 = 2131165223;

        public static final int circle3_drawable = 2131165224;

        public static final int clock_dial = 2131165225;

        public static final int clock_hour = 2131165226;

        public static final int clock_minute = 2131165227;

        public static final int clockdroid2_dial = 2131165228;

        public static final int clockdroid2_hour = 2131165229;

        public static final int clockdroid2_minute = 2131165230;

        public static final int clockdroids_dial = 2131165231;

        public static final int clockdroids_hour = 2131165232;

        public static final int clockdroids_minute = 2131165233;

        public static final int clockgoog_dial = 2131165234;

        public static final int clockgoog_hour = 2131165235;

        public static final int clockgoog_minute = 2131165236;

        public static final int delete_normal_color = 2131165237;

        public static final int delete_pressed_color = 2131165238;

        public static final int dialog = 2131165239;

        public static final int dialog_divider_horizontal_light = 2131165240;

        public static final int header_bg = 2131165241;

        public static final int ic_clock_add_alarm = 2131165242;

        public static final int ic_clock_add_alarm_selected = 2131165243;

        public static final int ic_clock_alarm_on = 2131165244;

        public static final int ic_clock_alarm_selected = 2131165245;

        public static final int ic_clock_strip_alarm = 2131165246;

        public static final int ic_clock_strip_desk_clock = 2131165247;

        public static final int ic_clock_strip_gallery = 2131165248;

        public static final int ic_clock_strip_home = 2131165249;

        public static final int ic_clock_strip_music = 2131165250;

        public static final int ic_dialog_time = 2131165251;

        public static final int ic_lock_idle_alarm = 2131165252;

        public static final int ic_lock_idle_alarm_saver = 2131165253;

        public static final int ic_lock_idle_alarm_saver_dim = 2131165254;

        public static final int ic_menu_add = 2131165255;

        public static final int ic_menu_alarms = 2131165256;

        public static final int ic_menu_clock_face = 2131165257;

        public static final int ic_menu_desk_clock = 2131165258;

        public static final int ic_round_brightness = 2131165259;

        public static final int ic_widget_analog_clock = 2131165260;

        public static final int icon = 2131165261;

        public static final int incall_round_button = 2131165262;

        public static final int indicator_clock_onoff = 2131165263;

        public static final int iphone_activity_bg = 2131165264;

        public static final int iphone_alarm_clock_bg = 2131165265;

        public static final int iphone_alarm_clock_item_bg = 2131165266;

        public static final int iphone_alarm_clock_item_blue_bg = 2131165267;

        public static final int iphone_alarm_clock_item_gray_blue = 2131165268;

        public static final int iphone_alarm_clock_repeat = 2131165269;

        public static final int iphone_alarm_label_edit_text_bg = 2131165270;

        public static final int iphone_alarm_set_bottom_round = 2131165271;

        public static final int iphone_alarm_set_noround = 2131165272;

        public static final int iphone_alarmclock_bar_focus = 2131165273;

        public static final int iphone_alarmclock_bar_normal = 2131165274;

        public static final int iphone_analog_clock_black_bg = 2131165275;

        public static final int iphone_analog_clock_white_bg = 2131165276;

        public static final int iphone_btn_yellow = 2131165277;

        public static final int iphone_button_add_bg = 2131165278;

        public static final int iphone_button_add_bg_press = 2131165279;

        public static final int iphone_button_add_bg_unpress = 2131165280;

        public static final int iphone_clean_icon = 2131165281;

        public static final int iphone_clean_icon_press = 2131165282;

        public static final int iphone_clean_icon_unpress = 2131165283;

        public static final int iphone_clock_circle_black = 2131165284;

        public static final int iphone_clock_circle_white = 2131165285;

        public static final int iphone_clock_hour_black = 2131165286;

        public static final int iphone_clock_hour_white = 2131165287;

        public static final int iphone_clock_list_bg = 2131165288;

        public static final int iphone_clock_list_edit = 2131165289;

        public static final int iphone_clock_list_gray = 2131165290;

        public static final int iphone_clock_list_item_bg = 2131165291;

        public static final int iphone_clock_minute_black = 2131165292;

        public static final int iphone_clock_minute_white = 2131165293;

        public static final int iphone_clock_sendcod = 2131165294;

        public static final int iphone_delete_small = 2131165295;

        public static final int iphone_item_turnto_edit = 2131165296;

        public static final int iphone_right_arrow = 2131165297;

        public static final int iphone_right_arrow_press = 2131165298;

        public static final int iphone_right_arrow_unpress = 2131165299;

        public static final int iphone_stopwatch_bar_focus = 2131165300;

        public static final int iphone_stopwatch_bar_normal = 2131165301;

        public static final int iphone_stopwatch_bg = 2131165302;

        public static final int iphone_stopwatch_btn = 2131165303;

        public static final int iphone_stopwatch_button = 2131165304;

        public static final int iphone_stopwatch_disable = 2131165305;

        public static final int iphone_stopwatch_list_item_bg = 2131165306;

        public static final int iphone_stopwatch_press = 2131165307;

        public static final int iphone_timer_bar_focus = 2131165308;

        public static final int iphone_timer_bar_normal = 2131165309;

        public static final int iphone_timer_bg = 2131165310;

        public static final int iphone_timer_btn = 2131165311;

        public static final int iphone_timer_btn_disable = 2131165312;

        public static final int iphone_timer_btn_press = 2131165313;

        public static final int iphone_timer_button = 2131165314;

        public static final int iphone_timer_select_alert_button_press = 2131165315;

        public static final int iphone_timer_select_alert_button_unpress = 2131165316;

        public static final int iphone_timer_select_alert_voice_button = 2131165317;

        public static final int iphone_world_clock_bg = 2131165318;

        public static final int iphone_world_clock_item = 2131165319;

        public static final int iphone_worldclock_bar_focus = 2131165320;

        public static final int iphone_worldclock_bar_normal = 2131165321;

        public static final int iphonesettings_rectallround = 2131165322;

        public static final int iphonesettings_rectallround_blue = 2131165323;

        public static final int iphonesettings_rectallround_white = 2131165324;

        public static final int iphonesettings_rectbottomround = 2131165325;

        public static final int iphonesettings_rectbottomround_arrow = 2131165326;

        public static final int iphonesettings_rectbottomround_arrow_blue = 2131165327;

        public static final int iphonesettings_rectbottomround_arrow_white = 2131165328;

        public static final int iphonesettings_rectbottomround_blue = 2131165329;

        public static final int iphonesettings_rectbottomround_white = 2131165330;

        public static final int iphonesettings_rectnoround = 2131165331;

        public static final int iphonesettings_rectnoround_arrow = 2131165332;

        public static final int iphonesettings_rectnoround_arrow_blue = 2131165333;

        public static final int iphonesettings_rectnoround_arrow_white = 2131165334;

        public static final int iphonesettings_rectnoround_blue = 2131165335;

        public static final int iphonesettings_rectnoround_white = 2131165336;

        public static final int iphonesettings_recttopround = 2131165337;

        public static final int iphonesettings_recttopround_arrow = 2131165338;

        public static final int iphonesettings_recttopround_arrow_blue = 2131165339;

        public static final int iphonesettings_recttopround_arrow_white = 2131165340;

        public static final int iphonesettings_recttopround_blue = 2131165341;

        public static final int iphonesettings_recttopround_white = 2131165342;

        public static final int iphonesms_yuan_1_1 = 2131165343;

        public static final int iphonesms_yuan_1_bg = 2131165344;

        public static final int iphoneview_label_check_icon = 2131165345;

        public static final int iphoneview_label_check_icon_press = 2131165346;

        public static final int iphoneview_label_check_icon_unpress = 2131165347;

        public static final int left_back_icon = 2131165348;

        public static final int list_selector_bg = 2131165349;

        public static final int list_selector_pressed = 2131165350;

        public static final int vellalin_btn_track_bg_off = 2131165351;

        public static final int vellalin_btn_track_bg_on = 2131165352;

        public static final int vellalin_delete_h = 2131165353;

        public static final int vellalin_delete_v = 2131165354;

        public static final int vellalin_iphone_list_btn_checkbox = 2131165355;

        public static final int vellalin_iphone_preference_btn_checkbox = 2131165356;

        public static final int vellalin_iphone_preference_checkbox_off_unenable = 2131165357;

        public static final int vellalin_iphone_preference_checkbox_on_unenable = 2131165358;

        public static final int mt_search_bg = 2131165359;

        public static final int mt_search_btn = 2131165360;

        public static final int mt_search_clear_btn = 2131165361;

        public static final int notification_action_background = 2131165362;

        public static final int notification_bg = 2131165363;

        public static final int notification_bg_low = 2131165364;

        public static final int notification_bg_low_normal = 2131165365;

        public static final int notification_bg_low_pressed = 2131165366;

        public static final int notification_bg_normal = 2131165367;

        public static final int notification_bg_normal_pressed = 2131165368;

        public static final int notification_icon_background = 2131165369;

        public static final int notification_template_icon_bg = 2131165370;

        public static final int notification_template_icon_low_bg = 2131165371;

        public static final int notification_tile_bg = 2131165372;

        public static final int notify_panel_notification_icon_bg = 2131165373;

        public static final int page_ind = 2131165374;

        public static final int page_ind_down = 2131165375;

        public static final int popup_gray_title_bg = 2131165376;

        public static final int popup_title_bg = 2131165377;

        public static final int set_alarm_time_selector_bg = 2131165378;

        public static final int smooze_button_bg = 2131165379;

        public static final int smooze_button_normal = 2131165380;

        public static final int smooze_button_pressed = 2131165381;

        public static final int stat_notify_alarm = 2131165382;

        public static final int stopwatch_toolbar_bg = 2131165383;

        public static final int swell_button_bg = 2131165384;

        public static final int swell_button_normal = 2131165385;

        public static final int swell_button_pressed = 2131165386;

        public static final int text_cursor = 2131165387;

        public static final int timer_circle = 2131165388;

        public static final int timer_circle_count = 2131165389;

        public static final int timer_ring = 2131165390;

        public static final int timer_ring_normal = 2131165391;

        public static final int timer_ring_press = 2131165392;

        public static final int timer_selector_bg = 2131165393;

        public static final int translucent_bg = 2131165394;

        public static final int weather_pic = 2131165395;

        public static final int weather_pic_n = 2131165396;

        public static final int weather_pic_p = 2131165397;

        public static final int wheel_bg = 2131165398;

        public static final int wheel_timer_val = 2131165399;

        public static final int wheel_val = 2131165400;

        public static final int zone_list_search_bar_head_bg = 2131165401;
    }

    public static final class dimen {
        public static final int add_itional_item_h = 2131099648;

        public static final int add_itional_item_space = 2131099649;

        public static final int alarm_am_text_size = 2131099650;

        public static final int alarm_day_height = 2131099651;

        public static final int alarm_day_margin = 2131099652;

        public static final int alarm_day_width = 2131099653;

        public static final int alarm_list_text_size = 2131099654;

        public static final int alarm_time_height = 2131099655;

        public static final int alarm_time_label_padding_r = 2131099656;

        public static final int alarm_time_label_ts = 2131099657;

        public static final int alarm_time_text_size = 2131099658;

        public static final int all_xx_h = 2131099659;

        public static final int area_left_margin_delta = 2131099660;

        public static final int area_textview_left_margin_delta = 2131099661;

        public static final int btn_del_h = 2131099662;

        public static final int btn_del_mr = 2131099663;

        public static final int btn_del_ts = 2131099664;

        public static final int btn_del_w = 2131099665;

        public static final int btn_stopwatch_padding_top = 2131099666;

        public static final int btn_text_padding_t = 2131099667;

        public static final int btn_text_ts = 2131099668;

        public static final int btn_turnto_mr = 2131099669;

        public static final int btn_watch_start_h = 2131099670;

        public static final int btn_watch_start_w = 2131099671;

        public static final int btn_watch_start_w1 = 2131099672;

        public static final int check_box_alarm_mr = 2131099673;

        public static final int city_name_tv_ml = 2131099674;

        public static final int city_zone_tv_ml = 2131099675;

        public static final int clock_onoff_check_w = 2131099676;

        public static final int clock_size = 2131099677;

        public static final int clock_w = 2131099678;

        public static final int compat_button_inset_horizontal_material = 2131099679;

        public static final int compat_button_inset_vertical_material = 2131099680;

        public static final int compat_button_padding_horizontal_material = 2131099681;

        public static final int compat_button_padding_vertical_material = 2131099682;

        public static final int compat_control_corner_material = 2131099683;

        public static final int count_timer_layout_mt = 2131099684;

        public static final int count_timer_view_ts = 2131099685;

        public static final int dynamic_clock_layout_scroll_by = 2131099686;

        public static final int dynamic_clock_scroll_by = 2131099687;

        public static final int each_time_tv_mr = 2131099688;

        public static final int each_time_tv_mt = 2131099689;

        public static final int expanded_height = 2131099690;

        public static final int img_del_ml = 2131099691;

        public static final int iphone_list_height = 2131099692;

        public static final int iphone_list_text_ts = 2131099693;

        public static final int iphone_list_text_ts1 = 2131099694;

        public static final int label_clean_btn_mr = 2131099695;

        public static final int label_edit_ml = 2131099696;

        public static final int label_edit_mr = 2131099697;

        public static final int label_layout_m = 2131099698;

        public static final int label_layout_mt = 2131099699;

        public static final int land_screen_margin = 2131099700;

        public static final int layout_alarm_time_ml = 2131099701;

        public static final int layout_clock_area_ml = 2131099702;

        public static final int layout_name_area_ml = 2131099703;

        public static final int layout_name_area_w = 2131099704;

        public static final int layout_time_area_mr = 2131099705;

        public static final int layout_watch_h = 2131099706;

        public static final int layout_watch_item_h = 2131099707;

        public static final int no_alerm_tv_marginTop = 2131099708;

        public static final int no_clock_mt = 2131099709;

        public static final int no_result_tv_mt = 2131099710;

        public static final int no_result_tv_ts = 2131099711;

        public static final int normal_height = 2131099712;

        public static final int nothing_tv_h = 2131099713;

        public static final int notification_action_icon_size = 2131099714;

        public static final int notification_action_text_size = 2131099715;

        public static final int notification_big_circle_margin = 2131099716;

        public static final int notification_content_margin_start = 2131099717;

        public static final int notification_large_icon_height = 2131099718;

        public static final int notification_large_icon_width = 2131099719;

        public static final int notification_main_column_padding_top = 2131099720;

        public static final int notification_media_narrow_margin = 2131099721;

        public static final int notification_right_icon_size = 2131099722;

        public static final int notification_right_side_padding_top = 2131099723;

        public static final int notification_small_icon_background_padding = 2131099724;

        public static final int notification_small_icon_size_as_large = 2131099725;

        public static final int notification_subtext_size = 2131099726;

        public static final int notification_top_pad = 2131099727;

        public static final int notification_top_pad_large_text = 2131099728;

        public static final int phone_ring_h = 2131099729;

        public static final int phone_ring_padding_l = 2131099730;

        public static final int popup_top_margin = 2131099731;

        public static final int popup_view_width = 2131099732;

        public static final int screen_width = 2131099733;

        public static final int search_bar_EditText_h = 2131099734;

        public static final int search_bar_button_marginTop = 2131099735;

        public static final int search_bar_button_paddingLeft = 2131099736;

        public static final int search_bar_button_paddingRight = 2131099737;

        public static final int search_bar_cancel_marginTop = 2131099738;

        public static final int search_bar_clear_paddingRight = 2131099739;

        public static final int search_bar_h = 2131099740;

        public static final int search_bar_img_h = 2131099741;

        public static final int search_bar_img_w = 2131099742;

        public static final int search_bar_layout_mt = 2131099743;

        public static final int search_bar_text_paddingLeft = 2131099744;

        public static final int search_bar_text_paddingRight = 2131099745;

        public static final int second_hand_to_center_h = 2131099746;

        public static final int set_alarm_label_width = 2131099747;

        public static final int set_alarm_layout_m = 2131099748;

        public static final int set_alarm_left_tv_ml = 2131099749;

        public static final int set_alarm_right_tv_mr = 2131099750;

        public static final int set_alarm_scroll_view_h = 2131099751;

        public static final int set_alarm_week_mt = 2131099752;

        public static final int slide_bar_height = 2131099753;

        public static final int stop_watch_action_height = 2131099754;

        public static final int stop_watch_btn_m = 2131099755;

        public static final int stop_watch_btn_margin_top = 2131099756;

        public static final int stop_watch_btn_ts = 2131099757;

        public static final int stop_watch_button_height = 2131099758;

        public static final int stop_watch_time_height = 2131099759;

        public static final int stop_watch_time_tv_mt = 2131099760;

        public static final int stop_watch_time_tv_ts = 2131099761;

        public static final int task_padding = 2131099762;

        public static final int time_btn_layout_m = 2131099763;

        public static final int time_circle_listview_hour = 2131099764;

        public static final int time_circle_listview_minute = 2131099765;

        public static final int time_circle_listview_timer_minute = 2131099766;

        public static final int time_listview_timer_ampm = 2131099767;

        public static final int time_listview_timer_hour = 2131099768;

        public static final int time_selector_layout_left_margin = 2131099769;

        public static final int timer_alert_margin_top = 2131099770;

        public static final int timer_btn_layout_mb = 2131099771;

        public static final int timer_button_height = 2131099772;

        public static final int timer_button_hor_margin = 2131099773;

        public static final int timer_button_margin = 2131099774;

        public static final int timer_circle_width = 2131099775;

        public static final int timer_content_height = 2131099776;

        public static final int timer_content_width = 2131099777;

        public static final int timer_list_width = 2131099778;

        public static final int timer_slelect_voice_layout_h = 2131099779;

        public static final int timer_slelect_voice_layout_m = 2131099780;

        public static final int timer_slelect_voice_layout_mb = 2131099781;

        public static final int timer_slelect_voice_title_ml = 2131099782;

        public static final int timer_slelect_voice_tv_mr = 2131099783;

        public static final int timer_slelect_voice_tv_w = 2131099784;

        public static final int timer_slelect_voice_tv_xcmr = 2131099785;

        public static final int title_add_btn_mt = 2131099786;

        public static final int title_add_btn_ts = 2131099787;

        public static final int title_bar_h = 2131099788;

        public static final int title_btn_h = 2131099789;

        public static final int title_btn_ml = 2131099790;

        public static final int title_btn_mr = 2131099791;

        public static final int title_btn_ts = 2131099792;

        public static final int title_btn_w = 2131099793;

        public static final int title_right_btn_w = 2131099794;

        public static final int title_text_size = 2131099795;

        public static final int toolBar_h = 2131099796;

        public static final int tool_bar_height = 2131099797;

        public static final int toolbar_display_width = 2131099798;

        public static final int toolbar_icon_margin = 2131099799;

        public static final int toolbar_text_margin = 2131099800;

        public static final int toolbar_text_size = 2131099801;

        public static final int tv_alarm_time_ts = 2131099802;

        public static final int tv_alarm_time_tx = 2131099803;

        public static final int tv_am_pm_ts = 2131099804;

        public static final int tv_city_name_ml = 2131099805;

        public static final int tv_city_name_ts = 2131099806;

        public static final int tv_count_watch_ts = 2131099807;

        public static final int tv_watch_num_w = 2131099808;

        public static final int tv_world_time_ts = 2131099809;

        public static final int watch_shot_tv_paddingLeft = 2131099810;

        public static final int watch_shot_tv_w = 2131099811;

        public static final int week_listview_m = 2131099812;

        public static final int week_listview_ml = 2131099813;

        public static final int week_listview_mt = 2131099814;

        public static final int week_tv_ml = 2131099815;

        public static final int wheel_hour_tv_ml = 2131099816;

        public static final int wheel_hour_tv_mt = 2131099817;

        public static final int wheel_label_view_w = 2131099818;

        public static final int wheel_layout_bg_h = 2131099819;

        public static final int wheel_layout_h = 2131099820;

        public static final int wheel_layout_mb = 2131099821;

        public static final int wheel_min_tv_ml = 2131099822;

        public static final int wheel_sec_tv_ml = 2131099823;

        public static final int wheel_time_view_padding = 2131099824;

        public static final int wheel_timer_layout_mt = 2131099825;

        public static final int wheel_timer_view_h = 2131099826;

        public static final int wheel_timer_view_w = 2131099827;

        public static final int wheel_view_h = 2131099828;

        public static final int wheel_view_item_text_size = 2131099829;

        public static final int wheel_view_label_offset = 2131099830;

        public static final int wheel_view_padding = 2131099831;

        public static final int wheel_view_text_size = 2131099832;

        public static final int wheel_view_w = 2131099833;

        public static final int world_clock_item_width = 2131099834;

        public static final int world_time_tv_ml = 2131099835;

        public static final int worldclock_left_margin = 2131099836;

        public static final int zone_title_height = 2131099837;

        public static final int zone_title_tv_mt = 2131099838;
    }

    public static final class color {
        public static final int ampm_off = 2131034112;

        public static final int ampm_on = 2131034113;

        public static final int bar_btn_text_color = 2131034114;

        public static final int blue = 2131034115;

        public static final int clock_list_item_transparent = 2131034116;

        public static final int darkred = 2131034117;

        public static final int grey = 2131034118;

        public static final int iphone_button_text_color = 2131034119;

        public static final int iphone_gray_text_color = 2131034120;

        public static final int iphone_ring_color = 2131034121;

        public static final int iphone_text_color_black_white = 2131034122;

        public static final int iphone_timer_pause_color = 2131034123;

        public static final int launch_main_activity = 2131034124;

        public static final int lightblack = 2131034125;

        public static final int lightblue = 2131034126;

        public static final int lightgray = 2131034127;

        public static final int littleblue = 2131034128;

        public static final int notification_action_color_filter = 2131034129;

        public static final int notification_icon_bg_color = 2131034130;

        public static final int notification_material_background_media_default_color = 2131034131;

        public static final int primary_text_default_material_dark = 2131034132;

        public static final int red = 2131034133;

        public static final int ripple_material_light = 2131034134;

        public static final int royalblue = 2131034135;

        public static final int secondary_text_default_material_dark = 2131034136;

        public static final int secondary_text_default_material_light = 2131034137;

        public static final int statuscolor = 2131034138;

        public static final int themecolor = 2131034139;

        public static final int transparent_background = 2131034140;

        public static final int white = 2131034141;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class attr {
        public static final int adSize = 2130903040;

        public static final int adSizes = 2130903041;

        public static final int adUnitId = 2130903042;

        public static final int checkboxChecked = 2130903043;

        public static final int checkboxSrcPress = 2130903044;

        public static final int checkboxSrcUnpress = 2130903045;

        public static final int checkboxText = 2130903046;

        public static final int font = 2130903047;

        public static final int fontProviderAuthority = 2130903048;

        public static final int fontProviderCerts = 2130903049;

        public static final int fontProviderFetchStrategy = 2130903050;

        public static final int fontProviderFetchTimeout = 2130903051;

        public static final int fontProviderPackage = 2130903052;

        public static final int fontProviderQuery = 2130903053;

        public static final int fontStyle = 2130903054;

        public static final int fontWeight = 2130903055;

        public static final int iphoneLabelTextSize = 2130903056;

        public static final int labelCheckedTextColor = 2130903057;

        public static final int labelLeftSrc = 2130903058;

        public static final int labelMarginLeft = 2130903059;

        public static final int labelMarginRight = 2130903060;

        public static final int labelSrc = 2130903061;

        public static final int labelText = 2130903062;

        public static final int labelTextColor = 2130903063;

        public static final int onStatusOne = 2130903064;

        public static final int statusOneImage = 2130903065;

        public static final int statusTwoImage = 2130903066;

        public static final int tabItemMainImageViewBackgroundOff = 2130903067;

        public static final int tabItemMainImageViewBackgroundOn = 2130903068;

        public static final int tabItemMainImageViewHeight = 2130903069;

        public static final int tabItemMainImageViewWidth = 2130903070;

        public static final int tabItemSubTextViewBackgroundOff = 2130903071;

        public static final int tabItemSubTextViewBackgroundOn = 2130903072;

        public static final int tabItemSubTextViewHeight = 2130903073;

        public static final int tabItemSubTextViewWidth = 2130903074;
    }

    public static final class array {
        public static final int alarm_set = 2130837504;

        public static final int snooze_duration_entries = 2130837505;

        public static final int snooze_duration_values = 2130837506;

        public static final int volume_button_setting_entries = 2130837507;

        public static final int volume_button_setting_values = 2130837508;

        public static final int weeks = 2130837509;
    }

    public static final class anim {
        public static final int activity_popupwindow_anim_enter = 2130771968;

        public static final int activity_popupwindow_anim_exit = 2130771969;

        public static final int dim = 2130771970;

        public static final int dim_instant = 2130771971;

        public static final int iphonephone_popupwindow_anim_enter = 2130771972;

        public static final int iphonephone_popupwindow_anim_exit = 2130771973;

        public static final int transition_in = 2130771974;

        public static final int transition_out = 2130771975;

        public static final int undim = 2130771976;

        public static final int undim_instant = 2130771977;
    }
}
