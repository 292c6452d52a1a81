package net.jalvilio.sindhitipno;

/**
 * Holds the integer IDs of the string resources, one constant per key. Each value packs three
 * parts as 0xPPTTEEEE: package 0x7f, type 0x11 for strings, then a 16-bit entry index. Entries are
 * numbered by key in plain character-code order, so every name that starts with a capital letter
 * comes before any lowercase name. Each field is a static final int, so javac copies the number
 * into every class that reads it. If the numbering shifts, callers built against the old numbers
 * keep using the old IDs until they are rebuilt as well.
 */
public final class R$string {
    /**
     * Entry 0 of the string type. 0x7f110000 splits into package 0x7f, type 0x11 and index 0x0000.
     * Each following key adds one to the index.
     */
    public static final int Amavasya=0x7f110000;
    public static final int Ekadashi=0x7f110001;
    /**
     * The full weekday names are in alphabetical order, not calendar order. Friday is 0x7f110002,
     * Monday is 0x7f110003 and Wednesday comes last at 0x7f110009. Map a day number to its ID
     * through an explicit table, not by adding an offset to one of these.
     */
    public static final int Friday=0x7f110002;
    public static final int Monday=0x7f110003;
    public static final int Purnima=0x7f110004;
    public static final int Saturday=0x7f110005;
    public static final int Sunday=0x7f110006;
    public static final int Thursday=0x7f110007;
    public static final int Tuesday=0x7f110008;
    public static final int Wednesday=0x7f110009;
    /**
     * Keys prefixed abc_, m3_, material_ and mtrl_ are the ones the AppCompat and Material
     * Components libraries use. They share this ID range and this name ordering with the app's own
     * keys, so adding or removing any key can renumber entries on both sides.
     */
    public static final int abc_action_bar_home_description=0x7f11000a;
    public static final int abc_action_bar_up_description=0x7f11000b;
    public static final int abc_action_menu_overflow_description=0x7f11000c;
    public static final int abc_action_mode_done=0x7f11000d;
    public static final int abc_activity_chooser_view_see_all=0x7f11000e;
    public static final int abc_activitychooserview_choose_application=0x7f11000f;
    public static final int abc_capital_off=0x7f110010;
    public static final int abc_capital_on=0x7f110011;
    public static final int abc_menu_alt_shortcut_label=0x7f110012;
    public static final int abc_menu_ctrl_shortcut_label=0x7f110013;
    public static final int abc_menu_delete_shortcut_label=0x7f110014;
    public static final int abc_menu_enter_shortcut_label=0x7f110015;
    public static final int abc_menu_function_shortcut_label=0x7f110016;
    public static final int abc_menu_meta_shortcut_label=0x7f110017;
    public static final int abc_menu_shift_shortcut_label=0x7f110018;
    public static final int abc_menu_space_shortcut_label=0x7f110019;
    public static final int abc_menu_sym_shortcut_label=0x7f11001a;
    public static final int abc_prepend_shortcut_label=0x7f11001b;
    public static final int abc_search_hint=0x7f11001c;
    public static final int abc_searchview_description_clear=0x7f11001d;
    public static final int abc_searchview_description_query=0x7f11001e;
    public static final int abc_searchview_description_search=0x7f11001f;
    public static final int abc_searchview_description_submit=0x7f110020;
    public static final int abc_searchview_description_voice=0x7f110021;
    public static final int abc_shareactionprovider_share_with=0x7f110022;
    public static final int abc_shareactionprovider_share_with_application=0x7f110023;
    public static final int abc_toolbar_collapse_description=0x7f110024;
    public static final int action_settings=0x7f110025;
    /**
     * The am_, google_, gcm_ and firebase_ keys only identify resources. The configuration text
     * they refer to is not stored in this class, so changing that text needs no change here.
     */
    public static final int am_app_id=0x7f110026;
    public static final int am_app_open_ad_unit=0x7f110027;
    public static final int am_banner_ad_unit=0x7f110028;
    public static final int am_interstitial_ad_unit=0x7f110029;
    public static final int am_rewarded_ad_unit=0x7f11002a;
    public static final int amrut=0x7f11002b;
    public static final int androidx_startup=0x7f11002c;
    public static final int app_link=0x7f11002d;
    public static final int app_name=0x7f11002e;
    public static final int app_name_short=0x7f11002f;
    public static final int app_play_store=0x7f110030;
    public static final int app_share_body=0x7f110031;
    public static final int appbar_scrolling_view_behavior=0x7f110032;
    /**
     * Each sign's _hi key sits directly after its base key in this table, e.g. aquarius is
     * 0x7f110033 and aquarius_hi is 0x7f110034. That adjacency comes only from name order. A new
     * key that sorts between the two would separate them.
     */
    public static final int aquarius=0x7f110033;
    public static final int aquarius_hi=0x7f110034;
    public static final int aries=0x7f110035;
    public static final int aries_hi=0x7f110036;
    public static final int bottom_sheet_behavior=0x7f110037;
    public static final int bottomsheet_action_expand_halfway=0x7f110038;
    public static final int cancel=0x7f110039;
    public static final int cancer=0x7f11003a;
    public static final int cancer_hi=0x7f11003b;
    public static final int capricorn=0x7f11003c;
    public static final int capricorn_hi=0x7f11003d;
    public static final int chal=0x7f11003e;
    public static final int character_counter_content_description=0x7f11003f;
    public static final int character_counter_overflowed_content_description=0x7f110040;
    public static final int character_counter_pattern=0x7f110041;
    public static final int chip_text=0x7f110042;
    public static final int clear_text_end_icon_content_description=0x7f110043;
    public static final int color_picker_default_title=0x7f110044;
    public static final int color_swatch_desc=0x7f110045;
    public static final int color_swatch_description=0x7f110046;
    public static final int color_swatch_description_selected=0x7f110047;
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110048;
    public static final int common_google_play_services_enable_button=0x7f110049;
    public static final int common_google_play_services_enable_text=0x7f11004a;
    public static final int common_google_play_services_enable_title=0x7f11004b;
    public static final int common_google_play_services_install_button=0x7f11004c;
    public static final int common_google_play_services_install_text=0x7f11004d;
    public static final int common_google_play_services_install_title=0x7f11004e;
    public static final int common_google_play_services_notification_channel_name=0x7f11004f;
    public static final int common_google_play_services_notification_ticker=0x7f110050;
    public static final int common_google_play_services_unknown_issue=0x7f110051;
    public static final int common_google_play_services_unsupported_text=0x7f110052;
    public static final int common_google_play_services_update_button=0x7f110053;
    public static final int common_google_play_services_update_text=0x7f110054;
    public static final int common_google_play_services_update_title=0x7f110055;
    public static final int common_google_play_services_updating_text=0x7f110056;
    public static final int common_google_play_services_wear_update_text=0x7f110057;
    public static final int common_open_on_phone=0x7f110058;
    public static final int common_signin_button_text=0x7f110059;
    public static final int common_signin_button_text_long=0x7f11005a;
    public static final int company_name=0x7f11005b;
    public static final int continue1=0x7f11005c;
    public static final int copy=0x7f11005d;
    public static final int copy_toast_msg=0x7f11005e;
    public static final int current_date=0x7f11005f;
    public static final int day_choghadiya=0x7f110060;
    public static final int default_color=0x7f110061;
    public static final int default_web_client_id=0x7f110062;
    public static final int desc=0x7f110063;
    public static final int description=0x7f110064;
    /**
     * Month keys sort as text, so the suffixes run 1, 10, 11, 12, 2, 3 and on to 9.
     * english_month_1 is 0x7f110065. Adding 1 to it gives english_month_10 (0x7f110066), not
     * english_month_2 (0x7f110069). Month lookups must go by name or through a table, never by ID
     * arithmetic.
     */
    public static final int english_month_1=0x7f110065;
    public static final int english_month_10=0x7f110066;
    public static final int english_month_11=0x7f110067;
    public static final int english_month_12=0x7f110068;
    public static final int english_month_2=0x7f110069;
    public static final int english_month_3=0x7f11006a;
    public static final int english_month_4=0x7f11006b;
    public static final int english_month_5=0x7f11006c;
    public static final int english_month_6=0x7f11006d;
    public static final int english_month_7=0x7f11006e;
    public static final int english_month_8=0x7f11006f;
    public static final int english_month_9=0x7f110070;
    public static final int error_icon_content_description=0x7f110071;
    public static final int expand_button_title=0x7f110072;
    public static final int exposed_dropdown_menu_content_description=0x7f110073;
    public static final int fab_transformation_scrim_behavior=0x7f110074;
    public static final int fab_transformation_sheet_behavior=0x7f110075;
    public static final int fallback_menu_item_copy_link=0x7f110076;
    public static final int fallback_menu_item_open_in_browser=0x7f110077;
    public static final int fallback_menu_item_share_link=0x7f110078;
    public static final int fast=0x7f110079;
    public static final int fcm_fallback_notification_channel_label=0x7f11007a;
    public static final int feedback=0x7f11007b;
    public static final int firebase_database_url=0x7f11007c;
    /**
     * The short day names fri, mon, sat, sun, thu, tue and wed are scattered through the table by
     * name order. None of them sits at a fixed distance from its full-name key: fri is 0x7f11007d
     * while Friday is 0x7f110002, and mon is 0x7f1100d1 while Monday is 0x7f110003.
     */
    public static final int fri=0x7f11007d;
    public static final int gcm_defaultSenderId=0x7f11007e;
    public static final int gemini=0x7f11007f;
    public static final int gemini_hi=0x7f110080;
    public static final int google_api_key=0x7f110081;
    public static final int google_app_id=0x7f110082;
    public static final int google_crash_reporting_api_key=0x7f110083;
    public static final int google_storage_bucket=0x7f110084;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f110085;
    /**
     * The same text ordering applies here. hindi_month_1 is 0x7f110086, hindi_month_12 is
     * 0x7f110089 and hindi_month_2 is 0x7f11008a. The english_month_n and hindi_month_n keys for
     * one month are not a fixed distance apart either. english_month_1 to hindi_month_1 is 0x21,
     * and the same gap holds for the other months only while no key is added between the two
     * groups.
     */
    public static final int hindi_month_1=0x7f110086;
    public static final int hindi_month_10=0x7f110087;
    public static final int hindi_month_11=0x7f110088;
    public static final int hindi_month_12=0x7f110089;
    public static final int hindi_month_2=0x7f11008a;
    public static final int hindi_month_3=0x7f11008b;
    public static final int hindi_month_4=0x7f11008c;
    public static final int hindi_month_5=0x7f11008d;
    public static final int hindi_month_6=0x7f11008e;
    public static final int hindi_month_7=0x7f11008f;
    public static final int hindi_month_8=0x7f110090;
    public static final int hindi_month_9=0x7f110091;
    public static final int icon_content_description=0x7f110092;
    public static final int info_user_ad_free=0x7f110093;
    public static final int info_user_pro=0x7f110094;
    public static final int item_view_role_description=0x7f110095;
    public static final int kaal=0x7f110096;
    public static final int karna_title=0x7f110097;
    public static final int keyword=0x7f110098;
    public static final int krishna_paksha=0x7f110099;
    public static final int label=0x7f11009a;
    public static final int labh=0x7f11009b;
    public static final int last_date=0x7f11009c;
    public static final int leo=0x7f11009d;
    public static final int leo_hi=0x7f11009e;
    public static final int libra=0x7f11009f;
    public static final int libra_hi=0x7f1100a0;
    public static final int m3_ref_typeface_brand_medium=0x7f1100a1;
    public static final int m3_ref_typeface_brand_regular=0x7f1100a2;
    public static final int m3_ref_typeface_plain_medium=0x7f1100a3;
    public static final int m3_ref_typeface_plain_regular=0x7f1100a4;
    public static final int m3_sys_motion_easing_emphasized=0x7f1100a5;
    public static final int m3_sys_motion_easing_emphasized_accelerate=0x7f1100a6;
    public static final int m3_sys_motion_easing_emphasized_decelerate=0x7f1100a7;
    public static final int m3_sys_motion_easing_emphasized_path_data=0x7f1100a8;
    public static final int m3_sys_motion_easing_legacy=0x7f1100a9;
    public static final int m3_sys_motion_easing_legacy_accelerate=0x7f1100aa;
    public static final int m3_sys_motion_easing_legacy_decelerate=0x7f1100ab;
    public static final int m3_sys_motion_easing_linear=0x7f1100ac;
    public static final int m3_sys_motion_easing_standard=0x7f1100ad;
    public static final int m3_sys_motion_easing_standard_accelerate=0x7f1100ae;
    public static final int m3_sys_motion_easing_standard_decelerate=0x7f1100af;
    public static final int material_clock_display_divider=0x7f1100b0;
    public static final int material_clock_toggle_content_description=0x7f1100b1;
    public static final int material_hour_selection=0x7f1100b2;
    public static final int material_hour_suffix=0x7f1100b3;
    public static final int material_minute_selection=0x7f1100b4;
    public static final int material_minute_suffix=0x7f1100b5;
    public static final int material_motion_easing_accelerated=0x7f1100b6;
    public static final int material_motion_easing_decelerated=0x7f1100b7;
    public static final int material_motion_easing_emphasized=0x7f1100b8;
    public static final int material_motion_easing_linear=0x7f1100b9;
    public static final int material_motion_easing_standard=0x7f1100ba;
    public static final int material_slider_range_end=0x7f1100bb;
    public static final int material_slider_range_start=0x7f1100bc;
    public static final int material_timepicker_am=0x7f1100bd;
    public static final int material_timepicker_clock_mode_description=0x7f1100be;
    public static final int material_timepicker_hour=0x7f1100bf;
    public static final int material_timepicker_minute=0x7f1100c0;
    public static final int material_timepicker_pm=0x7f1100c1;
    public static final int material_timepicker_select_time=0x7f1100c2;
    public static final int material_timepicker_text_input_mode_description=0x7f1100c3;
    public static final int menu=0x7f1100c4;
    public static final int menu_bank_holiday=0x7f1100c5;
    public static final int menu_birthday=0x7f1100c6;
    public static final int menu_calendar_view=0x7f1100c7;
    public static final int menu_choghadiya=0x7f1100c8;
    public static final int menu_day_view=0x7f1100c9;
    public static final int menu_horoscope=0x7f1100ca;
    public static final int menu_list_view=0x7f1100cb;
    public static final int menu_month_view=0x7f1100cc;
    public static final int menu_public_holiday=0x7f1100cd;
    public static final int menu_reminder=0x7f1100ce;
    public static final int menu_sun_moon_timings=0x7f1100cf;
    public static final int menu_upcoming=0x7f1100d0;
    public static final int mon=0x7f1100d1;
    public static final int month=0x7f1100d2;
    public static final int monthly=0x7f1100d3;
    public static final int moon_title=0x7f1100d4;
    public static final int more=0x7f1100d5;
    public static final int mtrl_badge_numberless_content_description=0x7f1100d6;
    public static final int mtrl_chip_close_icon_content_description=0x7f1100d7;
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f1100d8;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f1100d9;
    public static final int mtrl_picker_a11y_next_month=0x7f1100da;
    public static final int mtrl_picker_a11y_prev_month=0x7f1100db;
    public static final int mtrl_picker_announce_current_selection=0x7f1100dc;
    public static final int mtrl_picker_cancel=0x7f1100dd;
    public static final int mtrl_picker_confirm=0x7f1100de;
    public static final int mtrl_picker_date_header_selected=0x7f1100df;
    public static final int mtrl_picker_date_header_title=0x7f1100e0;
    public static final int mtrl_picker_date_header_unselected=0x7f1100e1;
    public static final int mtrl_picker_day_of_week_column_header=0x7f1100e2;
    public static final int mtrl_picker_invalid_format=0x7f1100e3;
    public static final int mtrl_picker_invalid_format_example=0x7f1100e4;
    public static final int mtrl_picker_invalid_format_use=0x7f1100e5;
    public static final int mtrl_picker_invalid_range=0x7f1100e6;
    public static final int mtrl_picker_navigate_to_year_description=0x7f1100e7;
    public static final int mtrl_picker_out_of_range=0x7f1100e8;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f1100e9;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f1100ea;
    public static final int mtrl_picker_range_header_selected=0x7f1100eb;
    public static final int mtrl_picker_range_header_title=0x7f1100ec;
    public static final int mtrl_picker_range_header_unselected=0x7f1100ed;
    public static final int mtrl_picker_save=0x7f1100ee;
    public static final int mtrl_picker_text_input_date_hint=0x7f1100ef;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1100f0;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1100f1;
    public static final int mtrl_picker_text_input_day_abbr=0x7f1100f2;
    public static final int mtrl_picker_text_input_month_abbr=0x7f1100f3;
    public static final int mtrl_picker_text_input_year_abbr=0x7f1100f4;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f1100f5;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f1100f6;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1100f7;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f1100f8;
    public static final int mtrl_timepicker_confirm=0x7f1100f9;
    public static final int nakshatra_title=0x7f1100fa;
    public static final int native_body=0x7f1100fb;
    public static final int native_headline=0x7f1100fc;
    public static final int native_media_view=0x7f1100fd;
    public static final int navigation_drawer_close=0x7f1100fe;
    public static final int navigation_drawer_open=0x7f1100ff;
    public static final int negative=0x7f110100;
    public static final int night_choghadiya=0x7f110101;
    public static final int not_set=0x7f110102;
    public static final int offline_notification_text=0x7f110103;
    public static final int offline_notification_title=0x7f110104;
    public static final int offline_opt_in_confirm=0x7f110105;
    public static final int offline_opt_in_confirmation=0x7f110106;
    public static final int offline_opt_in_decline=0x7f110107;
    public static final int offline_opt_in_message=0x7f110108;
    public static final int offline_opt_in_title=0x7f110109;
    public static final int other_apps=0x7f11010a;
    public static final int password_toggle_content_description=0x7f11010b;
    public static final int path_password_eye=0x7f11010c;
    public static final int path_password_eye_mask_strike_through=0x7f11010d;
    public static final int path_password_eye_mask_visible=0x7f11010e;
    public static final int path_password_strike_through=0x7f11010f;
    public static final int pisces=0x7f110110;
    public static final int pisces_hi=0x7f110111;
    public static final int positive=0x7f110112;
    public static final int pref_english_numbers=0x7f110113;
    public static final int pref_time=0x7f110114;
    public static final int pref_time_format_title=0x7f110115;
    public static final int pref_time_title=0x7f110116;
    public static final int pref_title_language=0x7f110117;
    public static final int pref_title_view=0x7f110118;
    public static final int preference_copied=0x7f110119;
    public static final int privacy_policy=0x7f11011a;
    public static final int privacy_policy_title=0x7f11011b;
    public static final int project_id=0x7f11011c;
    public static final int quote_title=0x7f11011d;
    public static final int rashi_title=0x7f11011e;
    public static final int rate_us=0x7f11011f;
    public static final int rog=0x7f110120;
    public static final int s1=0x7f110121;
    public static final int s2=0x7f110122;
    public static final int s3=0x7f110123;
    public static final int s4=0x7f110124;
    public static final int s5=0x7f110125;
    public static final int s6=0x7f110126;
    public static final int s7=0x7f110127;
    public static final int sagittarius=0x7f110128;
    public static final int sagittarius_hi=0x7f110129;
    public static final int sat=0x7f11012a;
    public static final int save_button_text=0x7f11012b;
    public static final int scorpio=0x7f11012c;
    public static final int scorpio_hi=0x7f11012d;
    public static final int search_hint=0x7f11012e;
    public static final int search_menu_title=0x7f11012f;
    public static final int select_city=0x7f110130;
    public static final int select_country=0x7f110131;
    public static final int set=0x7f110132;
    public static final int setting_change=0x7f110133;
    public static final int share=0x7f110134;
    public static final int shubh=0x7f110135;
    public static final int shukla_paksha=0x7f110136;
    public static final int sindhi_tipno=0x7f110137;
    public static final int status_bar_notification_info_overflow=0x7f110138;
    public static final int summary_collapsed_preference_list=0x7f110139;
    public static final int sun=0x7f11013a;
    public static final int sun_title=0x7f11013b;
    public static final int sunrise_set=0x7f11013c;
    public static final int taurus=0x7f11013d;
    public static final int taurus_hi=0x7f11013e;
    public static final int thu=0x7f11013f;
    public static final int tithi_title=0x7f110140;
    public static final int title_activity_setting=0x7f110141;
    public static final int title_activity_settings=0x7f110142;
    public static final int to=0x7f110143;
    public static final int today=0x7f110144;
    public static final int tue=0x7f110145;
    public static final int txt_day_of_year=0x7f110146;
    public static final int txt_week_of_month=0x7f110147;
    public static final int txt_week_of_year=0x7f110148;
    public static final int udveg=0x7f110149;
    public static final int v7_preference_off=0x7f11014a;
    public static final int v7_preference_on=0x7f11014b;
    public static final int virgo=0x7f11014c;
    public static final int virgo_hi=0x7f11014d;
    public static final int wed=0x7f11014e;
    public static final int week=0x7f11014f;
    public static final int weekly=0x7f110150;
    public static final int year=0x7f110151;
    public static final int yog_title=0x7f110152;
    /**
     * Last entry: index 0x153 is 339, so the table holds 340 strings, from 0x7f110000 through
     * 0x7f110153. The index has 16 bits, so this type has room for up to 65536 entries before the
     * layout runs out.
     */
    public static final int zodiac=0x7f110153;

    /**
     * Private and empty, so the class only holds constants and cannot be instantiated.
     */
    private R$string() {}
}
