package com.telderix.show;

/**
 * Android string resource IDs. Each field is a static final int with a literal initializer, so it
 * is a compile-time constant. Java copies the literal into every class that reads it. Editing a
 * value here does not change callers that are already compiled; they must be rebuilt too. The
 * final class has no declared constructor, so its only use is these static fields.
 */
public final class R$string {
    /**
     * IDs use Android's 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. For
     * example, 2131755012 = 0x7F100004, which is package 0x7F, type 0x10 and entry 4. Every string
     * field here has the same high half, 0x7F10, so (id >>> 16) == 0x7F10 holds throughout this
     * class.
     */
    public static final int a_cache = 2131755012;
    public static final int a_delay = 2131755013;
    /**
     * Values rise in step with the alphabetical order of the names. Adding or removing a string
     * can therefore move the IDs that sort after it. Treat each ID as valid only for the build
     * that produced it, and do not store it in preferences, files or messages that outlive the
     * build.
     */
    public static final int abc_action_bar_home_description = 2131755014;
    public static final int abc_action_bar_up_description = 2131755015;
    public static final int abc_action_menu_overflow_description = 2131755016;
    public static final int abc_action_mode_done = 2131755017;
    public static final int abc_activity_chooser_view_see_all = 2131755018;
    public static final int abc_activitychooserview_choose_application = 2131755019;
    public static final int abc_capital_off = 2131755020;
    public static final int abc_capital_on = 2131755021;
    public static final int abc_font_family_body_1_material = 2131755022;
    public static final int abc_font_family_body_2_material = 2131755023;
    public static final int abc_font_family_button_material = 2131755024;
    public static final int abc_font_family_caption_material = 2131755025;
    public static final int abc_font_family_display_1_material = 2131755026;
    public static final int abc_font_family_display_2_material = 2131755027;
    public static final int abc_font_family_display_3_material = 2131755028;
    public static final int abc_font_family_display_4_material = 2131755029;
    public static final int abc_font_family_headline_material = 2131755030;
    public static final int abc_font_family_menu_material = 2131755031;
    public static final int abc_font_family_subhead_material = 2131755032;
    public static final int abc_font_family_title_material = 2131755033;
    public static final int abc_menu_alt_shortcut_label = 2131755034;
    public static final int abc_menu_ctrl_shortcut_label = 2131755035;
    public static final int abc_menu_delete_shortcut_label = 2131755036;
    public static final int abc_menu_enter_shortcut_label = 2131755037;
    public static final int abc_menu_function_shortcut_label = 2131755038;
    public static final int abc_menu_meta_shortcut_label = 2131755039;
    public static final int abc_menu_shift_shortcut_label = 2131755040;
    public static final int abc_menu_space_shortcut_label = 2131755041;
    public static final int abc_menu_sym_shortcut_label = 2131755042;
    public static final int abc_prepend_shortcut_label = 2131755043;
    public static final int abc_search_hint = 2131755044;
    public static final int abc_searchview_description_clear = 2131755045;
    public static final int abc_searchview_description_query = 2131755046;
    public static final int abc_searchview_description_search = 2131755047;
    public static final int abc_searchview_description_submit = 2131755048;
    public static final int abc_searchview_description_voice = 2131755049;
    public static final int abc_shareactionprovider_share_with = 2131755050;
    public static final int abc_shareactionprovider_share_with_application = 2131755051;
    public static final int abc_toolbar_collapse_description = 2131755052;
    /**
     * Neighbouring names are not always one entry apart. about is 0x7F10002D and aenc_init is
     * 0x7F100036, a step of 9. Never find one string's ID by adding an offset to another's; always
     * go through the named field.
     */
    public static final int about = 2131755053;
    public static final int aenc_init = 2131755062;
    public static final int after_first_frame_decode = 2131755063;
    public static final int aout_info = 2131755098;
    public static final int app_name = 2131755099;
    public static final int appbar_scrolling_view_behavior = 2131755100;
    public static final int audio_codec = 2131755103;
    public static final int basic_info = 2131755110;
    public static final int bottom_sheet_behavior = 2131755121;
    public static final int brvah_app_name = 2131755123;
    public static final int brvah_load_end = 2131755124;
    public static final int brvah_load_failed = 2131755125;
    public static final int brvah_loading = 2131755126;
    public static final int cache_buffer_ds_info = 2131755128;
    public static final int cache_enabled = 2131755129;
    public static final int cache_http_connect_ms = 2131755130;
    public static final int cache_total_room = 2131755131;
    public static final int cache_type_info = 2131755132;
    public static final int cached_total = 2131755133;
    public static final int call_show_settings = 2131755134;
    public static final int character_counter_content_description = 2131755148;
    public static final int character_counter_pattern = 2131755149;
    public static final int clea_cache_title = 2131755158;
    public static final int comment = 2131755160;
    public static final int commercialize_fl_chooser = 2131755161;
    public static final int current_call_show = 2131755194;
    public static final int current_read_uri = 2131755195;
    public static final int current_state = 2131755196;
    public static final int current_theme = 2131755197;
    public static final int current_version = 2131755198;
    public static final int default_na_value = 2131755204;
    public static final int dialog_cancel = 2131755216;
    public static final int dialog_close_call_show = 2131755217;
    public static final int dialog_sure = 2131755220;
    public static final int dns_analyze_time = 2131755223;
    public static final int dropped_duration = 2131755228;
    public static final int fab_transformation_scrim_behavior = 2131755238;
    public static final int fab_transformation_sheet_behavior = 2131755239;
    public static final int feedback = 2131755244;
    public static final int find_stream_info = 2131755250;
    public static final int first_frame_render = 2131755251;
    public static final int first_screen_time = 2131755252;
    public static final int fl_chooser = 2131755253;
    public static final int fps = 2131755255;
    public static final int guess_your_like = 2131755289;
    public static final int guide_3d = 2131755290;
    public static final int guide_animal = 2131755291;
    public static final int guide_cartoon = 2131755292;
    public static final int guide_funny = 2131755293;
    public static final int guide_hot = 2131755294;
    public static final int guide_lady = 2131755295;
    public static final int guide_latest = 2131755296;
    public static final int guide_music = 2131755297;
    public static final int guide_set = 2131755298;
    public static final int guide_set2 = 2131755299;
    public static final int guide_udance = 2131755300;
    public static final int guide_view = 2131755301;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755305;
    public static final int host = 2131755328;
    public static final int host_info = 2131755329;
    public static final int hours_ago = 2131755333;
    public static final int http_1st_pkt_time = 2131755334;
    public static final int ijkplayer_dummy = 2131755337;
    public static final int internet_no = 2131755357;
    public static final int isLiveAdaptive = 2131755358;
    public static final int is_playing = 2131755359;
    public static final int just_now = 2131755362;
    /**
     * Each field name is the only link from code to its text. Renaming a field without renaming
     * the resource breaks every lookup by that name, including reflective or name-based lookups
     * that the compiler cannot check.
     */
    public static final int ksad_ad_default_adDescription_normal = 2131755363;
    public static final int ksad_ad_default_author = 2131755364;
    public static final int ksad_ad_default_username = 2131755365;
    public static final int ksad_ad_default_username_normal = 2131755366;
    public static final int ksad_ad_function_disable = 2131755367;
    public static final int ksad_buy_good = 2131755368;
    public static final int ksad_card_tips_interested = 2131755369;
    public static final int ksad_card_tips_pre = 2131755370;
    public static final int ksad_click_immediate = 2131755371;
    public static final int ksad_click_to_next_video = 2131755372;
    public static final int ksad_data_error_toast = 2131755373;
    public static final int ksad_deep_link_dialog_content = 2131755374;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131755375;
    public static final int ksad_download_kwai_waiting = 2131755376;
    public static final int ksad_draw_ad_force_look_count_down_format = 2131755377;
    public static final int ksad_entry_tab_like_format = 2131755378;
    public static final int ksad_half_page_loading_error_tip = 2131755379;
    public static final int ksad_half_page_loading_no_comment_tip = 2131755380;
    public static final int ksad_half_page_loading_no_related_tip = 2131755381;
    public static final int ksad_has_joined_blacklist = 2131755382;
    public static final int ksad_has_removed_blacklist = 2131755383;
    public static final int ksad_home_banner_installed_format = 2131755384;
    public static final int ksad_home_banner_uninstalled_format = 2131755385;
    public static final int ksad_in_blacklist = 2131755386;
    public static final int ksad_install_tips = 2131755387;
    public static final int ksad_launch_tips = 2131755388;
    public static final int ksad_leave_persist = 2131755389;
    public static final int ksad_left_slide_to_next = 2131755390;
    public static final int ksad_live_end = 2131755391;
    public static final int ksad_look_related_button = 2131755392;
    public static final int ksad_look_related_title = 2131755393;
    public static final int ksad_network_dataFlow_tip = 2131755394;
    public static final int ksad_network_error_toast = 2131755395;
    public static final int ksad_news_expand_tip = 2131755396;
    public static final int ksad_news_feed_title = 2131755397;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131755398;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131755399;
    public static final int ksad_operation_failed_tips = 2131755400;
    public static final int ksad_out_blacklist = 2131755401;
    public static final int ksad_page_load_more_tip = 2131755402;
    public static final int ksad_page_load_no_more_tip = 2131755403;
    public static final int ksad_page_loading_data_error_sub_title = 2131755404;
    public static final int ksad_page_loading_data_error_title = 2131755405;
    public static final int ksad_page_loading_data_limit_error_title = 2131755406;
    public static final int ksad_page_loading_error_retry = 2131755407;
    public static final int ksad_page_loading_network_error_sub_title = 2131755408;
    public static final int ksad_page_loading_network_error_title = 2131755409;
    public static final int ksad_page_loading_no_more_data_error_title = 2131755410;
    public static final int ksad_photo_hot_enter_watch_count_format = 2131755411;
    public static final int ksad_photo_hot_scroll_more_hot_label = 2131755412;
    public static final int ksad_progress_panel_text_format = 2131755413;
    public static final int ksad_request_install_content = 2131755414;
    public static final int ksad_request_install_nagative = 2131755415;
    public static final int ksad_request_install_positive = 2131755416;
    public static final int ksad_request_install_title = 2131755417;
    public static final int ksad_reward_playable_load_error_toast = 2131755418;
    public static final int ksad_reward_success_tip = 2131755419;
    public static final int ksad_right_slide_to_return = 2131755420;
    public static final int ksad_see_detail = 2131755421;
    public static final int ksad_shield_relief = 2131755422;
    public static final int ksad_shield_tip = 2131755423;
    public static final int ksad_skip_text = 2131755424;
    public static final int ksad_slide_left_tips = 2131755425;
    public static final int ksad_slide_up_tips = 2131755426;
    public static final int ksad_splash_preload_tips_text = 2131755427;
    public static final int ksad_trend_list_item_photo_count_format = 2131755428;
    public static final int ksad_trend_list_panel_title = 2131755429;
    public static final int ksad_trend_title_info_format = 2131755430;
    public static final int ksad_tube_enter_title = 2131755431;
    public static final int ksad_tube_no_more_tip = 2131755432;
    public static final int ksad_tube_recommend_title = 2131755433;
    public static final int ksad_video_no_found = 2131755434;
    public static final int ksad_watch_continue = 2131755435;
    public static final int ksad_watch_next_video = 2131755436;
    public static final int last_error = 2131755437;
    /**
     * likeCount and the other camel-case names keep their case exactly as written. Resource names
     * are case-sensitive, so likeCount and a like_count would be different entries.
     */
    public static final int likeCount = 2131755439;
    public static final int like_call_show = 2131755440;
    public static final int like_tip = 2131755441;
    public static final int like_wallpaper = 2131755442;
    public static final int liveAEncInit = 2131755443;
    public static final int liveAudioBufLen = 2131755444;
    public static final int liveAudioBufTime = 2131755445;
    public static final int liveAudioTotalBytes = 2131755446;
    public static final int liveBandwidth = 2131755447;
    public static final int liveComment = 2131755448;
    public static final int liveDroppedTotal = 2131755449;
    public static final int liveE2EDelay = 2131755450;
    public static final int liveFirstScreenTimeCodecOpen = 2131755451;
    public static final int liveFirstScreenTimeDecode = 2131755452;
    public static final int liveFirstScreenTimeDnsAnalyze = 2131755453;
    public static final int liveFirstScreenTimeDroppedDuration = 2131755454;
    public static final int liveFirstScreenTimeHttpConnect = 2131755455;
    public static final int liveFirstScreenTimeInputOpen = 2131755456;
    public static final int liveFirstScreenTimePktRecv = 2131755457;
    public static final int liveFirstScreenTimePreDecode = 2131755458;
    public static final int liveFirstScreenTimeRender = 2131755459;
    public static final int liveFirstScreenTimeStreamFind = 2131755460;
    public static final int liveFirstScreenTimeTotal = 2131755461;
    public static final int liveFirstScreenTimeWaitForPlay = 2131755462;
    public static final int liveHostInfo = 2131755463;
    public static final int livePlayingBitrate = 2131755464;
    public static final int liveVEncDynamic = 2131755465;
    public static final int liveVEncInit = 2131755466;
    public static final int liveVideoBufLen = 2131755467;
    public static final int liveVideoBufTime = 2131755468;
    public static final int liveVideoTotalBytes = 2131755469;
    public static final int minutes_ago = 2131755494;
    public static final int more = 2131755498;
    public static final int mtrl_chip_close_icon_content_description = 2131755500;
    public static final int no_data_tv = 2131755511;
    public static final int open_decoder = 2131755522;
    public static final int open_input = 2131755523;
    public static final int password_toggle_content_description = 2131755544;
    public static final int path_password_eye = 2131755546;
    public static final int path_password_eye_mask_strike_through = 2131755547;
    public static final int path_password_eye_mask_visible = 2131755548;
    public static final int path_password_strike_through = 2131755549;
    public static final int player_config_info = 2131755563;
    public static final int pre_first_frame_decode = 2131755564;
    public static final int pre_load_finish = 2131755565;
    public static final int preview = 2131755566;
    public static final int reopen_count = 2131755598;
    public static final int search_menu_title = 2131755621;
    public static final int section_cache_not_used = 2131755622;
    public static final int section_cache_used = 2131755623;
    public static final int server_ip = 2131755632;
    public static final int set_call_show = 2131755633;
    public static final int set_success = 2131755636;
    public static final int set_wallpaper = 2131755637;
    public static final int setting_about = 2131755640;
    public static final int setting_callshow_switch = 2131755641;
    public static final int setting_clear_cache = 2131755642;
    public static final int setting_my_callshow = 2131755643;
    public static final int setting_my_like = 2131755644;
    public static final int setting_security_privacy = 2131755645;
    public static final int setting_user_privacy = 2131755646;
    public static final int srl_component_falsify = 2131755654;
    public static final int srl_content_empty = 2131755655;
    public static final int srl_footer_failed = 2131755656;
    public static final int srl_footer_finish = 2131755657;
    public static final int srl_footer_loading = 2131755658;
    public static final int srl_footer_nothing = 2131755659;
    public static final int srl_footer_pulling = 2131755660;
    public static final int srl_footer_refreshing = 2131755661;
    public static final int srl_footer_release = 2131755662;
    public static final int srl_header_failed = 2131755663;
    public static final int srl_header_finish = 2131755664;
    public static final int srl_header_loading = 2131755665;
    public static final int srl_header_pulling = 2131755666;
    public static final int srl_header_refreshing = 2131755667;
    public static final int srl_header_release = 2131755668;
    public static final int srl_header_secondary = 2131755669;
    public static final int srl_header_update = 2131755670;
    public static final int status_bar_notification_info_overflow = 2131755673;
    public static final int text_guide_up = 2131755701;
    public static final int this_month = 2131755706;
    public static final int toast_api_error = 2131755720;
    public static final int toast_delay_task = 2131755722;
    public static final int toast_reward_ad = 2131755726;
    public static final int today = 2131755729;
    /**
     * This block's IDs run contiguously from 0x7F1002ED (2131755733) to 0x7F10030D (2131755781),
     * 33 entries with no gaps. Even so, the offset rule above still applies, because the order
     * comes from the names and not from any grouping.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131755733;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131755734;
    public static final int tt_appdownloader_button_start_now = 2131755735;
    public static final int tt_appdownloader_download_percent = 2131755736;
    public static final int tt_appdownloader_download_remaining = 2131755737;
    public static final int tt_appdownloader_download_unknown_title = 2131755738;
    public static final int tt_appdownloader_duration_hours = 2131755739;
    public static final int tt_appdownloader_duration_minutes = 2131755740;
    public static final int tt_appdownloader_duration_seconds = 2131755741;
    public static final int tt_appdownloader_jump_unknown_source = 2131755742;
    public static final int tt_appdownloader_label_cancel = 2131755743;
    public static final int tt_appdownloader_label_cancel_directly = 2131755744;
    public static final int tt_appdownloader_label_ok = 2131755745;
    public static final int tt_appdownloader_label_reserve_wifi = 2131755746;
    public static final int tt_appdownloader_notification_download = 2131755747;
    public static final int tt_appdownloader_notification_download_complete_open = 2131755748;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131755749;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131755750;
    public static final int tt_appdownloader_notification_download_continue = 2131755751;
    public static final int tt_appdownloader_notification_download_delete = 2131755752;
    public static final int tt_appdownloader_notification_download_failed = 2131755753;
    public static final int tt_appdownloader_notification_download_install = 2131755754;
    public static final int tt_appdownloader_notification_download_open = 2131755755;
    public static final int tt_appdownloader_notification_download_pause = 2131755756;
    public static final int tt_appdownloader_notification_download_restart = 2131755757;
    public static final int tt_appdownloader_notification_download_resume = 2131755758;
    public static final int tt_appdownloader_notification_download_space_failed = 2131755759;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131755760;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131755761;
    public static final int tt_appdownloader_notification_downloading = 2131755762;
    public static final int tt_appdownloader_notification_install_finished_open = 2131755763;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131755764;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131755765;
    public static final int tt_appdownloader_notification_no_internet_error = 2131755766;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131755767;
    public static final int tt_appdownloader_notification_paused_in_background = 2131755768;
    public static final int tt_appdownloader_notification_pausing = 2131755769;
    public static final int tt_appdownloader_notification_prepare = 2131755770;
    public static final int tt_appdownloader_notification_request_btn_no = 2131755771;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131755772;
    public static final int tt_appdownloader_notification_request_message = 2131755773;
    public static final int tt_appdownloader_notification_request_title = 2131755774;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131755775;
    public static final int tt_appdownloader_resume_in_wifi = 2131755776;
    public static final int tt_appdownloader_tip = 2131755777;
    public static final int tt_appdownloader_wifi_recommended_body = 2131755778;
    public static final int tt_appdownloader_wifi_recommended_title = 2131755779;
    public static final int tt_appdownloader_wifi_required_body = 2131755780;
    public static final int tt_appdownloader_wifi_required_title = 2131755781;
    public static final int upload = 2131755787;
    public static final int upload_success = 2131755788;
    public static final int uploading = 2131755789;
    public static final int use_pre_load = 2131755790;
    public static final int v_cache = 2131755791;
    public static final int v_delay = 2131755792;
    public static final int vdec = 2131755793;
    public static final int venc_dynamic = 2131755794;
    public static final int venc_init = 2131755795;
    public static final int video_codec = 2131755797;
    /**
     * This is the highest string ID here, 0x7F100321, which is entry 801. The entry index stays
     * far below the 16-bit limit of 0xFFFF, so the type byte 0x10 cannot overflow into the next
     * type's range.
     */
    public static final int yesterday = 2131755809;
}
