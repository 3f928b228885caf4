package com.telderix.show;

/**
 * Holds Android resource IDs for dimension values, one int per name. Each ID follows the
 * platform's 0xPPTTEEEE layout (package, type, entry). For example, 2131165188 is 0x7F070004:
 * package 0x7F, type 0x07, entry 0x0004. Every field here shares the 0x7F07 prefix, so all of them
 * belong to one resource type of the app's own package.
 */
public final class R$dimen
{
    /**
     * Each value with an initializer is a compile-time constant, so javac copies the number into
     * every class that reads it. If an ID changes, every caller must be recompiled, or it keeps
     * using the old number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_alert_dialog_button_bar_height = 2131165204;
    public static final int abc_alert_dialog_button_dimen = 2131165205;
    public static final int abc_button_inset_horizontal_material = 2131165206;
    public static final int abc_button_inset_vertical_material = 2131165207;
    public static final int abc_button_padding_horizontal_material = 2131165208;
    public static final int abc_button_padding_vertical_material = 2131165209;
    public static final int abc_cascading_menus_min_smallest_width = 2131165210;
    public static final int abc_config_prefDialogWidth = 2131165211;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dialog_corner_radius_material = 2131165215;
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_progress_bar_height_material = 2131165238;
    public static final int abc_search_view_preferred_height = 2131165239;
    public static final int abc_search_view_preferred_width = 2131165240;
    public static final int abc_seekbar_track_background_height_material = 2131165241;
    public static final int abc_seekbar_track_progress_height_material = 2131165242;
    public static final int abc_select_dialog_padding_start_material = 2131165243;
    public static final int abc_switch_padding = 2131165244;
    public static final int abc_text_size_body_1_material = 2131165245;
    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_header_material = 2131165256;
    public static final int abc_text_size_menu_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165258;
    public static final int abc_text_size_subhead_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165262;
    /**
     * The IDs are not contiguous. 2131165263, 2131165264 and others are skipped, so a name cannot
     * be derived by adding an offset to a neighbouring ID. Look each one up by its field.
     */
    public static final int cardview_compat_inset_shadow = 2131165265;
    public static final int cardview_default_elevation = 2131165266;
    public static final int cardview_default_radius = 2131165267;

    /**
     * Unlike its neighbours, this field has no initializer and is set in the static block below.
     * That means it is not a compile-time constant: readers load it at run time instead of
     * inlining it. It also cannot be used as a case label in a switch statement, while the other
     * fields can.
     */
    public static final int circular_default_border_width;
    /**
     * The ordering stays alphabetical around the field above. Its value, 2131165268, fills the gap
     * between 2131165267 and 2131165269.
     */
    public static final int compat_button_inset_horizontal_material = 2131165269;
    public static final int compat_button_inset_vertical_material = 2131165270;
    public static final int compat_button_padding_horizontal_material = 2131165271;
    public static final int compat_button_padding_vertical_material = 2131165272;
    public static final int compat_control_corner_material = 2131165273;
    public static final int compat_notification_large_icon_max_height = 2131165274;
    public static final int compat_notification_large_icon_max_width = 2131165275;
    /**
     * Names such as def_height, dist_5, dp_10 and sp_14 use the same ID space as the library
     * entries. A lookup through Resources resolves them just like the others.
     */
    public static final int def_height = 2131165276;
    public static final int design_appbar_elevation = 2131165278;
    public static final int design_bottom_navigation_active_item_max_width = 2131165279;
    public static final int design_bottom_navigation_active_item_min_width = 2131165280;
    public static final int design_bottom_navigation_active_text_size = 2131165281;
    public static final int design_bottom_navigation_elevation = 2131165282;
    public static final int design_bottom_navigation_height = 2131165283;
    public static final int design_bottom_navigation_icon_size = 2131165284;
    public static final int design_bottom_navigation_item_max_width = 2131165285;
    public static final int design_bottom_navigation_item_min_width = 2131165286;
    public static final int design_bottom_navigation_margin = 2131165287;
    public static final int design_bottom_navigation_shadow_height = 2131165288;
    public static final int design_bottom_navigation_text_size = 2131165289;
    public static final int design_bottom_sheet_modal_elevation = 2131165290;
    public static final int design_bottom_sheet_peek_height_min = 2131165291;
    public static final int design_fab_border_width = 2131165292;
    public static final int design_fab_elevation = 2131165293;
    public static final int design_fab_image_size = 2131165294;
    public static final int design_fab_size_mini = 2131165295;
    public static final int design_fab_size_normal = 2131165296;
    public static final int design_fab_translation_z_hovered_focused = 2131165297;
    public static final int design_fab_translation_z_pressed = 2131165298;
    public static final int design_navigation_elevation = 2131165299;
    public static final int design_navigation_icon_padding = 2131165300;
    public static final int design_navigation_icon_size = 2131165301;
    public static final int design_navigation_item_horizontal_padding = 2131165302;
    public static final int design_navigation_item_icon_padding = 2131165303;
    public static final int design_navigation_max_width = 2131165304;
    public static final int design_navigation_padding_bottom = 2131165305;
    public static final int design_navigation_separator_vertical_padding = 2131165306;
    public static final int design_snackbar_action_inline_max_width = 2131165307;
    public static final int design_snackbar_background_corner_radius = 2131165308;
    public static final int design_snackbar_elevation = 2131165309;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165310;
    public static final int design_snackbar_max_width = 2131165311;
    public static final int design_snackbar_min_width = 2131165312;
    public static final int design_snackbar_padding_horizontal = 2131165313;
    public static final int design_snackbar_padding_vertical = 2131165314;
    public static final int design_snackbar_padding_vertical_2lines = 2131165315;
    public static final int design_snackbar_text_size = 2131165316;
    public static final int design_tab_max_width = 2131165317;
    public static final int design_tab_scrollable_min_width = 2131165318;
    public static final int design_tab_text_size = 2131165319;
    public static final int design_tab_text_size_2line = 2131165320;
    public static final int design_textinput_caption_translate_y = 2131165321;
    public static final int disabled_alpha_material_dark = 2131165322;
    public static final int disabled_alpha_material_light = 2131165323;
    /**
     * dp_4 comes after dp_10 and before dp_40. The fields are sorted by name as text, not by the
     * number in the name.
     */
    public static final int dist_5 = 2131165324;
    public static final int dp_10 = 2131165325;
    public static final int dp_4 = 2131165326;
    public static final int dp_40 = 2131165327;
    public static final int fastscroll_default_thickness = 2131165330;
    public static final int fastscroll_margin = 2131165331;
    public static final int fastscroll_minimum_range = 2131165332;
    public static final int fw_ad_top_line_offset = 2131165333;
    public static final int highlight_alpha_material_colored = 2131165349;
    public static final int highlight_alpha_material_dark = 2131165350;
    public static final int highlight_alpha_material_light = 2131165351;
    public static final int hint_alpha_material_dark = 2131165352;
    public static final int hint_alpha_material_light = 2131165353;
    public static final int hint_pressed_alpha_material_dark = 2131165354;
    public static final int hint_pressed_alpha_material_light = 2131165355;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165366;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165367;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165368;
    /**
     * A long run of ksad_ entries starts here. They sit in the same ID range as the support and
     * design library entries, so a clash in name or value would affect every group.
     */
    public static final int ksad_action_bar_height = 2131165369;
    public static final int ksad_activity_title_bar_height = 2131165370;
    public static final int ksad_auto_close_btn_size = 2131165371;
    public static final int ksad_content_actionbar_height = 2131165372;
    public static final int ksad_content_detail_ad_margin_top = 2131165373;
    public static final int ksad_content_feed_force_look_padding = 2131165374;
    public static final int ksad_content_feed_item_double_padding = 2131165375;
    public static final int ksad_content_feed_item_no_padding = 2131165376;
    public static final int ksad_content_feed_item_radius = 2131165377;
    public static final int ksad_content_feed_item_single_large_height = 2131165378;
    public static final int ksad_content_feed_item_single_large_width = 2131165379;
    public static final int ksad_content_feed_item_single_larger_horizontal_padding = 2131165380;
    public static final int ksad_content_feed_item_single_larger_vertical_padding = 2131165381;
    public static final int ksad_content_feed_item_single_small_horizontal_padding = 2131165382;
    public static final int ksad_content_feed_item_single_small_size = 2131165383;
    public static final int ksad_content_feed_item_single_small_vertical_padding = 2131165384;
    public static final int ksad_content_related_video_item_default_height = 2131165385;
    public static final int ksad_content_related_video_item_margin = 2131165386;
    public static final int ksad_content_related_video_item_padding = 2131165387;
    public static final int ksad_content_slide_profile_corner_size = 2131165388;
    public static final int ksad_content_slide_profile_item_height = 2131165389;
    public static final int ksad_content_slide_profile_margin = 2131165390;
    public static final int ksad_content_slide_profile_width = 2131165391;
    public static final int ksad_content_wallpaper_feed_item_double_h_padding = 2131165392;
    public static final int ksad_content_wallpaper_feed_item_double_v_padding = 2131165393;
    public static final int ksad_coupon_dialog_height = 2131165394;
    public static final int ksad_coupon_dialog_value_prefix_text_size = 2131165395;
    public static final int ksad_coupon_dialog_width = 2131165396;
    public static final int ksad_design_appbar_elevation = 2131165397;
    public static final int ksad_draw_ad_force_look_title_margin_top = 2131165398;
    public static final int ksad_fastscroll_default_thickness = 2131165399;
    public static final int ksad_fastscroll_margin = 2131165400;
    public static final int ksad_fastscroll_minimum_range = 2131165401;
    public static final int ksad_fullscreen_shake_center_hand_size = 2131165402;
    public static final int ksad_fullscreen_shake_center_icon_size = 2131165403;
    public static final int ksad_fullscreen_shake_center_tips_height = 2131165404;
    public static final int ksad_fullscreen_shake_center_tips_start_width = 2131165405;
    public static final int ksad_fullscreen_shake_center_tips_width = 2131165406;
    public static final int ksad_fullscreen_shake_tips_height = 2131165407;
    public static final int ksad_fullscreen_shake_tips_icon_marginBottom = 2131165408;
    public static final int ksad_fullscreen_shake_tips_icon_marginLeft = 2131165409;
    public static final int ksad_fullscreen_shake_tips_icon_padding = 2131165410;
    public static final int ksad_fullscreen_shake_tips_icon_size = 2131165411;
    public static final int ksad_fullscreen_shake_tips_icon_stroke_size = 2131165412;
    public static final int ksad_fullscreen_shake_tips_title_marginBottom = 2131165413;
    public static final int ksad_fullscreen_shake_tips_width = 2131165414;
    public static final int ksad_hand_slide_hand_height = 2131165415;
    public static final int ksad_hand_slide_height = 2131165416;
    public static final int ksad_hand_slide_tail_height_end = 2131165417;
    public static final int ksad_hand_slide_tail_height_start = 2131165418;
    public static final int ksad_hand_slide_tail_shadow_width = 2131165419;
    public static final int ksad_hand_slide_tail_width = 2131165420;
    public static final int ksad_hand_slide_up = 2131165421;
    public static final int ksad_hand_slide_width = 2131165422;
    public static final int ksad_home_banner_margin = 2131165423;
    public static final int ksad_home_detail_title_bar_height = 2131165424;
    public static final int ksad_horizontal_news_image_margin = 2131165425;
    public static final int ksad_horizontal_news_padding = 2131165426;
    public static final int ksad_hot_list_title_margin_top = 2131165427;
    public static final int ksad_image_player_sweep_wave_height_end = 2131165428;
    public static final int ksad_image_player_sweep_wave_height_start = 2131165429;
    public static final int ksad_image_player_sweep_wave_width_end = 2131165430;
    public static final int ksad_image_player_sweep_wave_width_start = 2131165431;
    public static final int ksad_install_tips_bottom_height = 2131165432;
    public static final int ksad_install_tips_bottom_margin_bottom = 2131165433;
    public static final int ksad_install_tips_bottom_margin_left = 2131165434;
    public static final int ksad_install_tips_card_elevation = 2131165435;
    public static final int ksad_install_tips_card_height = 2131165436;
    public static final int ksad_install_tips_card_margin = 2131165437;
    public static final int ksad_install_tips_card_padding_left = 2131165438;
    public static final int ksad_install_tips_card_padding_right = 2131165439;
    public static final int ksad_interstitial_card_radius = 2131165440;
    public static final int ksad_interstitial_download_bar_height = 2131165441;
    public static final int ksad_interstitial_icon_radius = 2131165442;
    public static final int ksad_item_touch_helper_max_drag_scroll_per_frame = 2131165443;
    public static final int ksad_item_touch_helper_swipe_escape_max_velocity = 2131165444;
    public static final int ksad_item_touch_helper_swipe_escape_velocity = 2131165445;
    public static final int ksad_jinniu_light_sweep_margin_left = 2131165446;
    public static final int ksad_jinniu_light_sweep_width = 2131165447;
    public static final int ksad_live_base_card_full_height = 2131165448;
    public static final int ksad_live_card_tips_animation_y = 2131165449;
    public static final int ksad_live_card_tips_height = 2131165450;
    public static final int ksad_live_card_tips_margin_bottom = 2131165451;
    public static final int ksad_live_card_tips_margin_left = 2131165452;
    public static final int ksad_live_origin_dialog_height = 2131165453;
    public static final int ksad_live_shop_card_full_height = 2131165454;
    public static final int ksad_live_subscribe_card_count_area_margin_top = 2131165455;
    public static final int ksad_live_subscribe_card_count_area_trans_y = 2131165456;
    public static final int ksad_live_subscribe_card_follower_avatar_size = 2131165457;
    public static final int ksad_live_subscribe_card_full_height = 2131165458;
    public static final int ksad_live_subscribe_card_height = 2131165459;
    public static final int ksad_live_subscribe_card_logo_margin_bottom = 2131165460;
    public static final int ksad_live_subscribe_card_margin = 2131165461;
    public static final int ksad_live_subscribe_card_width_horizontal = 2131165462;
    public static final int ksad_live_subscribe_dialog_height = 2131165463;
    public static final int ksad_live_subscribe_dialog_icon_size = 2131165464;
    public static final int ksad_live_subscribe_dialog_width = 2131165465;
    public static final int ksad_live_subscribe_end_dialog_height = 2131165466;
    public static final int ksad_live_subscribe_end_dialog_icon_size = 2131165467;
    public static final int ksad_live_subscribe_end_dialog_width = 2131165468;
    public static final int ksad_photo_hot_text_size = 2131165469;
    public static final int ksad_play_again_dialog_btn_height = 2131165470;
    public static final int ksad_play_again_end_icon_size = 2131165471;
    public static final int ksad_play_again_end_icon_size_horizontal = 2131165472;
    public static final int ksad_playable_action_btn_height = 2131165473;
    public static final int ksad_playable_end_btn_margin_top = 2131165474;
    public static final int ksad_playable_end_btn_margin_top_small = 2131165475;
    public static final int ksad_playable_end_content_width = 2131165476;
    public static final int ksad_playable_end_desc_margin_top = 2131165477;
    public static final int ksad_playable_end_desc_margin_top_small = 2131165478;
    public static final int ksad_reward_apk_info_card_actionbar_text_size = 2131165479;
    public static final int ksad_reward_apk_info_card_height = 2131165480;
    public static final int ksad_reward_apk_info_card_icon_size = 2131165481;
    public static final int ksad_reward_apk_info_card_margin = 2131165482;
    public static final int ksad_reward_apk_info_card_step_area_height = 2131165483;
    public static final int ksad_reward_apk_info_card_step_divider_height = 2131165484;
    public static final int ksad_reward_apk_info_card_step_icon_radius = 2131165485;
    public static final int ksad_reward_apk_info_card_step_icon_size = 2131165486;
    public static final int ksad_reward_apk_info_card_step_icon_text_size = 2131165487;
    public static final int ksad_reward_apk_info_card_tags_height = 2131165488;
    public static final int ksad_reward_apk_info_card_width = 2131165489;
    public static final int ksad_reward_author_height = 2131165490;
    public static final int ksad_reward_author_icon_anim_start = 2131165491;
    public static final int ksad_reward_author_icon_inner_width = 2131165492;
    public static final int ksad_reward_author_icon_stroke_width = 2131165493;
    public static final int ksad_reward_author_icon_width = 2131165494;
    public static final int ksad_reward_author_width = 2131165495;
    public static final int ksad_reward_follow_author_icon_margin_bottom = 2131165496;
    public static final int ksad_reward_follow_card_height = 2131165497;
    public static final int ksad_reward_follow_card_margin = 2131165498;
    public static final int ksad_reward_follow_card_width_horizontal = 2131165499;
    public static final int ksad_reward_follow_dialog_card_height = 2131165500;
    public static final int ksad_reward_follow_dialog_height = 2131165501;
    public static final int ksad_reward_follow_dialog_icon_size = 2131165502;
    public static final int ksad_reward_follow_dialog_width = 2131165503;
    public static final int ksad_reward_follow_end_card_height = 2131165504;
    public static final int ksad_reward_follow_end_height = 2131165505;
    public static final int ksad_reward_follow_end_width = 2131165506;
    public static final int ksad_reward_follow_logo_margin_bottom = 2131165507;
    public static final int ksad_reward_followed_card_height = 2131165508;
    public static final int ksad_reward_followed_card_width = 2131165509;
    public static final int ksad_reward_jinniu_card_btn_height = 2131165510;
    public static final int ksad_reward_jinniu_card_height = 2131165511;
    public static final int ksad_reward_jinniu_card_height_full = 2131165512;
    public static final int ksad_reward_jinniu_card_icon_size = 2131165513;
    public static final int ksad_reward_jinniu_card_margin = 2131165514;
    public static final int ksad_reward_jinniu_card_padding = 2131165515;
    public static final int ksad_reward_jinniu_dialog_close_size = 2131165516;
    public static final int ksad_reward_jinniu_dialog_height = 2131165517;
    public static final int ksad_reward_jinniu_dialog_icon_size = 2131165518;
    public static final int ksad_reward_jinniu_dialog_width = 2131165519;
    public static final int ksad_reward_jinniu_end_height = 2131165520;
    public static final int ksad_reward_jinniu_end_icon_size = 2131165521;
    public static final int ksad_reward_jinniu_end_max_width = 2131165522;
    public static final int ksad_reward_jinniu_end_origin_text_size = 2131165523;
    public static final int ksad_reward_jinniu_logo_margin_bottom = 2131165524;
    public static final int ksad_reward_js_actionbar_height = 2131165525;
    public static final int ksad_reward_middle_end_card_logo_view_height = 2131165526;
    public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 2131165527;
    public static final int ksad_reward_native_normal_actionbar_height = 2131165528;
    public static final int ksad_reward_order_card_coupon_height = 2131165529;
    public static final int ksad_reward_order_card_height = 2131165530;
    public static final int ksad_reward_order_card_icon_size = 2131165531;
    public static final int ksad_reward_order_card_margin = 2131165532;
    public static final int ksad_reward_order_card_padding = 2131165533;
    public static final int ksad_reward_order_coupon_divider = 2131165534;
    public static final int ksad_reward_order_dialog_height = 2131165535;
    public static final int ksad_reward_order_dialog_icon_size = 2131165536;
    public static final int ksad_reward_order_dialog_width = 2131165537;
    public static final int ksad_reward_order_end_dialog_height = 2131165538;
    public static final int ksad_reward_order_end_dialog_width = 2131165539;
    public static final int ksad_reward_order_logo_margin_bottom = 2131165540;
    public static final int ksad_reward_order_original_price_size = 2131165541;
    public static final int ksad_reward_order_price_size = 2131165542;
    public static final int ksad_reward_playable_pre_tips_default_margin_bottom = 2131165543;
    public static final int ksad_reward_playable_pre_tips_height = 2131165544;
    public static final int ksad_reward_playable_pre_tips_icon_padding = 2131165545;
    public static final int ksad_reward_playable_pre_tips_icon_size = 2131165546;
    public static final int ksad_reward_playable_pre_tips_margin_bottom = 2131165547;
    public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 2131165548;
    public static final int ksad_reward_playable_pre_tips_margin_right = 2131165549;
    public static final int ksad_reward_playable_pre_tips_transx = 2131165550;
    public static final int ksad_reward_playable_pre_tips_width = 2131165551;
    public static final int ksad_reward_shake_center_hand_size = 2131165552;
    public static final int ksad_reward_shake_center_icon_size = 2131165553;
    public static final int ksad_reward_shake_center_tips_height = 2131165554;
    public static final int ksad_reward_shake_center_tips_start_width = 2131165555;
    public static final int ksad_reward_shake_center_tips_width = 2131165556;
    public static final int ksad_reward_shake_tips_height = 2131165557;
    public static final int ksad_reward_shake_tips_icon_marginBottom = 2131165558;
    public static final int ksad_reward_shake_tips_icon_marginLeft = 2131165559;
    public static final int ksad_reward_shake_tips_icon_padding = 2131165560;
    public static final int ksad_reward_shake_tips_icon_size = 2131165561;
    public static final int ksad_reward_shake_tips_icon_stroke_size = 2131165562;
    public static final int ksad_reward_shake_tips_title_marginBottom = 2131165563;
    public static final int ksad_reward_shake_tips_width = 2131165564;
    public static final int ksad_reward_task_dialog_height = 2131165565;
    public static final int ksad_reward_task_dialog_width = 2131165566;
    public static final int ksad_seek_bar_progress_text_margin = 2131165567;
    public static final int ksad_skip_view_divider_height = 2131165568;
    public static final int ksad_skip_view_divider_margin_horizontal = 2131165569;
    public static final int ksad_skip_view_divider_margin_left = 2131165570;
    public static final int ksad_skip_view_divider_margin_vertical = 2131165571;
    public static final int ksad_skip_view_divider_width = 2131165572;
    public static final int ksad_skip_view_height = 2131165573;
    public static final int ksad_skip_view_padding_horizontal = 2131165574;
    public static final int ksad_skip_view_radius = 2131165575;
    public static final int ksad_skip_view_text_size = 2131165576;
    public static final int ksad_skip_view_width = 2131165577;
    public static final int ksad_slide_play_center_like_view_size = 2131165578;
    public static final int ksad_splash_actionbar_height = 2131165579;
    public static final int ksad_splash_actionbar_margin_bottom = 2131165580;
    public static final int ksad_splash_actionbar_width = 2131165581;
    public static final int ksad_splash_endcard_app_iconh = 2131165582;
    public static final int ksad_splash_endcard_app_iconw = 2131165583;
    public static final int ksad_splash_endcard_gift_iconh = 2131165584;
    public static final int ksad_splash_endcard_gift_iconw = 2131165585;
    public static final int ksad_splash_endcard_title_iconh = 2131165586;
    public static final int ksad_splash_endcard_title_iconw = 2131165587;
    public static final int ksad_splash_hand_bgh = 2131165588;
    public static final int ksad_splash_hand_bgw = 2131165589;
    public static final int ksad_splash_rotate_view_height = 2131165590;
    public static final int ksad_splash_rotate_view_margin_bottom = 2131165591;
    public static final int ksad_splash_rotate_view_margin_top = 2131165592;
    public static final int ksad_splash_rotate_view_width = 2131165593;
    public static final int ksad_splash_shake_animator_height = 2131165594;
    public static final int ksad_splash_shake_view_height = 2131165595;
    public static final int ksad_splash_shake_view_margin_bottom = 2131165596;
    public static final int ksad_splash_shake_view_margin_top = 2131165597;
    public static final int ksad_splash_shake_view_width = 2131165598;
    public static final int ksad_title_bar_height = 2131165599;
    public static final int ksad_tube_channel_padding = 2131165600;
    public static final int ksad_tube_enter_text_size = 2131165601;
    public static final int ksad_tube_entry_height = 2131165602;
    public static final int ksad_tube_history_end_padding = 2131165603;
    public static final int ksad_tube_title_bar_change_range = 2131165604;
    public static final int ksad_video_water_mark_margin_top = 2131165605;
    public static final int lock_ad_margin_bottom_one = 2131165607;
    public static final int lock_ad_margin_bottom_two = 2131165608;
    public static final int lock_ad_margin_internal = 2131165609;
    public static final int lock_ad_margin_left_one = 2131165610;
    public static final int lock_ad_margin_left_two = 2131165611;
    public static final int mohist_utility_large_pad_min_height = 2131165614;
    public static final int mohist_utility_large_pad_min_width = 2131165615;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165616;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165617;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165618;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165619;
    public static final int mtrl_bottomappbar_height = 2131165620;
    public static final int mtrl_btn_corner_radius = 2131165621;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165622;
    public static final int mtrl_btn_disabled_elevation = 2131165623;
    public static final int mtrl_btn_disabled_z = 2131165624;
    public static final int mtrl_btn_elevation = 2131165625;
    public static final int mtrl_btn_focused_z = 2131165626;
    public static final int mtrl_btn_hovered_z = 2131165627;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165628;
    public static final int mtrl_btn_icon_padding = 2131165629;
    public static final int mtrl_btn_inset = 2131165630;
    public static final int mtrl_btn_letter_spacing = 2131165631;
    public static final int mtrl_btn_padding_bottom = 2131165632;
    public static final int mtrl_btn_padding_left = 2131165633;
    public static final int mtrl_btn_padding_right = 2131165634;
    public static final int mtrl_btn_padding_top = 2131165635;
    public static final int mtrl_btn_pressed_z = 2131165636;
    public static final int mtrl_btn_stroke_size = 2131165637;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165638;
    public static final int mtrl_btn_text_btn_padding_left = 2131165639;
    public static final int mtrl_btn_text_btn_padding_right = 2131165640;
    public static final int mtrl_btn_text_size = 2131165641;
    public static final int mtrl_btn_z = 2131165642;
    public static final int mtrl_card_elevation = 2131165643;
    public static final int mtrl_card_spacing = 2131165644;
    public static final int mtrl_chip_pressed_translation_z = 2131165645;
    public static final int mtrl_chip_text_size = 2131165646;
    public static final int mtrl_fab_elevation = 2131165647;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165648;
    public static final int mtrl_fab_translation_z_pressed = 2131165649;
    public static final int mtrl_navigation_elevation = 2131165650;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165651;
    public static final int mtrl_navigation_item_icon_padding = 2131165652;
    public static final int mtrl_snackbar_background_corner_radius = 2131165653;
    public static final int mtrl_snackbar_margin = 2131165654;
    public static final int mtrl_textinput_box_bottom_offset = 2131165655;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165656;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165657;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165658;
    public static final int mtrl_textinput_box_padding_end = 2131165659;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165660;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165661;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165662;
    public static final int mtrl_toolbar_default_height = 2131165663;
    public static final int notification_action_icon_size = 2131165664;
    public static final int notification_action_text_size = 2131165665;
    public static final int notification_big_circle_margin = 2131165666;
    public static final int notification_content_margin_start = 2131165667;
    public static final int notification_large_icon_height = 2131165668;
    public static final int notification_large_icon_width = 2131165669;
    public static final int notification_main_column_padding_top = 2131165670;
    public static final int notification_media_narrow_margin = 2131165671;
    public static final int notification_right_icon_size = 2131165672;
    public static final int notification_right_side_padding_top = 2131165673;
    public static final int notification_small_icon_background_padding = 2131165674;
    public static final int notification_small_icon_size_as_large = 2131165675;
    public static final int notification_subtext_size = 2131165676;
    public static final int notification_top_pad = 2131165677;
    public static final int notification_top_pad_large_text = 2131165678;
    /**
     * sp_14 jumps from 2131165678 to 2131165690. IDs between those values are not named in this
     * class.
     */
    public static final int sp_14 = 2131165690;
    public static final int subtitle_corner_radius = 2131165693;
    public static final int subtitle_outline_width = 2131165694;
    public static final int subtitle_shadow_offset = 2131165695;
    public static final int subtitle_shadow_radius = 2131165696;
    public static final int tooltip_corner_radius = 2131165698;
    public static final int tooltip_horizontal_padding = 2131165699;
    public static final int tooltip_margin = 2131165700;
    public static final int tooltip_precise_anchor_extra_offset = 2131165701;
    public static final int tooltip_precise_anchor_threshold = 2131165702;
    public static final int tooltip_vertical_padding = 2131165703;
    public static final int tooltip_y_offset_non_touch = 2131165704;
    public static final int tooltip_y_offset_touch = 2131165705;

    /**
     * Runs once, when the class is first initialized. Until then, circular_default_border_width is
     * not readable; after that it keeps the assigned value. It is final, so nothing can reassign
     * it later.
     */
    static
    {
        // This must stay the only assignment. A final static field has to be set exactly once on
        // every path of class initialization, or compilation fails.
        circular_default_border_width = 2131165268;
    }

    /**
     * The class holds only static fields, so an instance carries no state. The constructor does
     * nothing.
     */
    public R$dimen()
    {
    }
}
