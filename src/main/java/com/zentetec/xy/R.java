package com.zentetec.xy;

public final class R {
/**
 * Each field holds an Android resource ID for a dimension value. Resolve it at runtime through the
 * Resources API, for example getDimensionPixelSize, rather than using the int as a size. The IDs
 * follow the standard 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index.
 */
public static final class dimen {
	/**
	 * Worked example: 0x7f070004 splits into package 0x7f, type 0x07 and entry 0x0004. Every field
	 * in this class shares the 0x7f07 prefix, so only the low 16 bits differ between entries.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070004;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
	public static final int abc_action_bar_default_height_material = 0x7f070006;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
	public static final int abc_action_bar_elevation_material = 0x7f070009;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
	public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
	public static final int abc_action_button_min_height_material = 0x7f070011;
	public static final int abc_action_button_min_width_material = 0x7f070012;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
	public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
	public static final int abc_alert_dialog_button_dimen = 0x7f070015;
	public static final int abc_button_inset_horizontal_material = 0x7f070016;
	public static final int abc_button_inset_vertical_material = 0x7f070017;
	public static final int abc_button_padding_horizontal_material = 0x7f070018;
	public static final int abc_button_padding_vertical_material = 0x7f070019;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
	public static final int abc_config_prefDialogWidth = 0x7f07001b;
	public static final int abc_control_corner_material = 0x7f07001c;
	public static final int abc_control_inset_material = 0x7f07001d;
	public static final int abc_control_padding_material = 0x7f07001e;
	public static final int abc_dialog_corner_radius_material = 0x7f07001f;
	public static final int abc_dialog_fixed_height_major = 0x7f070020;
	public static final int abc_dialog_fixed_height_minor = 0x7f070021;
	public static final int abc_dialog_fixed_width_major = 0x7f070022;
	public static final int abc_dialog_fixed_width_minor = 0x7f070023;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
	public static final int abc_dialog_min_width_major = 0x7f070026;
	public static final int abc_dialog_min_width_minor = 0x7f070027;
	public static final int abc_dialog_padding_material = 0x7f070028;
	public static final int abc_dialog_padding_top_material = 0x7f070029;
	public static final int abc_dialog_title_divider_material = 0x7f07002a;
	public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
	public static final int abc_disabled_alpha_material_light = 0x7f07002c;
	public static final int abc_dropdownitem_icon_width = 0x7f07002d;
	public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
	public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
	public static final int abc_edit_text_inset_top_material = 0x7f070032;
	public static final int abc_floating_window_z = 0x7f070033;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
	public static final int abc_panel_menu_list_width = 0x7f070035;
	public static final int abc_progress_bar_height_material = 0x7f070036;
	public static final int abc_search_view_preferred_height = 0x7f070037;
	public static final int abc_search_view_preferred_width = 0x7f070038;
	public static final int abc_seekbar_track_background_height_material = 0x7f070039;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
	public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
	public static final int abc_switch_padding = 0x7f07003c;
	public static final int abc_text_size_body_1_material = 0x7f07003d;
	public static final int abc_text_size_body_2_material = 0x7f07003e;
	public static final int abc_text_size_button_material = 0x7f07003f;
	public static final int abc_text_size_caption_material = 0x7f070040;
	public static final int abc_text_size_display_1_material = 0x7f070041;
	public static final int abc_text_size_display_2_material = 0x7f070042;
	public static final int abc_text_size_display_3_material = 0x7f070043;
	public static final int abc_text_size_display_4_material = 0x7f070044;
	public static final int abc_text_size_headline_material = 0x7f070045;
	public static final int abc_text_size_large_material = 0x7f070046;
	public static final int abc_text_size_medium_material = 0x7f070047;
	public static final int abc_text_size_menu_header_material = 0x7f070048;
	public static final int abc_text_size_menu_material = 0x7f070049;
	public static final int abc_text_size_small_material = 0x7f07004a;
	public static final int abc_text_size_subhead_material = 0x7f07004b;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
	public static final int abc_text_size_title_material = 0x7f07004d;
	public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
	/**
	 * The entry indices do not run in an unbroken sequence; this entry jumps from 0x004e to
	 * 0x0051. Never find a neighbouring resource by adding or subtracting from an ID. Always refer
	 * to the named field.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f070051;
	public static final int cardview_default_elevation = 0x7f070052;
	public static final int cardview_default_radius = 0x7f070053;
	public static final int compat_button_inset_horizontal_material = 0x7f070055;
	public static final int compat_button_inset_vertical_material = 0x7f070056;
	public static final int compat_button_padding_horizontal_material = 0x7f070057;
	public static final int compat_button_padding_vertical_material = 0x7f070058;
	public static final int compat_control_corner_material = 0x7f070059;
	public static final int compat_notification_large_icon_max_height = 0x7f07005a;
	public static final int compat_notification_large_icon_max_width = 0x7f07005b;
	/**
	 * This is a plain dimension name, not part of any library prefix group. It is referenced by
	 * name like the others, and its ID stays valid only for the build that produced this class.
	 */
	public static final int def_height = 0x7f07005c;
	public static final int design_appbar_elevation = 0x7f07005e;
	public static final int design_bottom_navigation_active_item_max_width = 0x7f07005f;
	public static final int design_bottom_navigation_active_item_min_width = 0x7f070060;
	public static final int design_bottom_navigation_active_text_size = 0x7f070061;
	public static final int design_bottom_navigation_elevation = 0x7f070062;
	public static final int design_bottom_navigation_height = 0x7f070063;
	public static final int design_bottom_navigation_icon_size = 0x7f070064;
	public static final int design_bottom_navigation_item_max_width = 0x7f070065;
	public static final int design_bottom_navigation_item_min_width = 0x7f070066;
	public static final int design_bottom_navigation_margin = 0x7f070067;
	public static final int design_bottom_navigation_shadow_height = 0x7f070068;
	public static final int design_bottom_navigation_text_size = 0x7f070069;
	public static final int design_bottom_sheet_modal_elevation = 0x7f07006a;
	public static final int design_bottom_sheet_peek_height_min = 0x7f07006b;
	public static final int design_fab_border_width = 0x7f07006c;
	public static final int design_fab_elevation = 0x7f07006d;
	public static final int design_fab_image_size = 0x7f07006e;
	public static final int design_fab_size_mini = 0x7f07006f;
	public static final int design_fab_size_normal = 0x7f070070;
	public static final int design_fab_translation_z_hovered_focused = 0x7f070071;
	public static final int design_fab_translation_z_pressed = 0x7f070072;
	public static final int design_navigation_elevation = 0x7f070073;
	public static final int design_navigation_icon_padding = 0x7f070074;
	public static final int design_navigation_icon_size = 0x7f070075;
	public static final int design_navigation_item_horizontal_padding = 0x7f070076;
	public static final int design_navigation_item_icon_padding = 0x7f070077;
	public static final int design_navigation_max_width = 0x7f070078;
	public static final int design_navigation_padding_bottom = 0x7f070079;
	public static final int design_navigation_separator_vertical_padding = 0x7f07007a;
	public static final int design_snackbar_action_inline_max_width = 0x7f07007b;
	public static final int design_snackbar_background_corner_radius = 0x7f07007c;
	public static final int design_snackbar_elevation = 0x7f07007d;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f07007e;
	public static final int design_snackbar_max_width = 0x7f07007f;
	public static final int design_snackbar_min_width = 0x7f070080;
	public static final int design_snackbar_padding_horizontal = 0x7f070081;
	public static final int design_snackbar_padding_vertical = 0x7f070082;
	public static final int design_snackbar_padding_vertical_2lines = 0x7f070083;
	public static final int design_snackbar_text_size = 0x7f070084;
	public static final int design_tab_max_width = 0x7f070085;
	public static final int design_tab_scrollable_min_width = 0x7f070086;
	public static final int design_tab_text_size = 0x7f070087;
	public static final int design_tab_text_size_2line = 0x7f070088;
	public static final int design_textinput_caption_translate_y = 0x7f070089;
	public static final int disabled_alpha_material_dark = 0x7f07008a;
	public static final int disabled_alpha_material_light = 0x7f07008b;
	/**
	 * The dp_ and sp_ names describe a unit and number, but the actual value lives in the resource
	 * table. Changing that value changes what the name says without touching this ID.
	 */
	public static final int dp_10 = 0x7f07008d;
	public static final int dp_4 = 0x7f07008e;
	public static final int dp_40 = 0x7f07008f;
	public static final int fastscroll_default_thickness = 0x7f070092;
	public static final int fastscroll_margin = 0x7f070093;
	public static final int fastscroll_minimum_range = 0x7f070094;
	/**
	 * The IDs are assigned in alphabetical order of the resource names. Renaming or adding a
	 * dimension can shift the index of every entry after it, so these constants must be
	 * regenerated together with the resources.
	 */
	public static final int fw_ad_top_line_offset = 0x7f070095;
	/**
	 * The entry index jumps from 0x0095 to 0x00a5 here. This shows that no field may be treated as
	 * a position in an array of dimensions.
	 */
	public static final int highlight_alpha_material_colored = 0x7f0700a5;
	public static final int highlight_alpha_material_dark = 0x7f0700a6;
	public static final int highlight_alpha_material_light = 0x7f0700a7;
	public static final int hint_alpha_material_dark = 0x7f0700a8;
	public static final int hint_alpha_material_light = 0x7f0700a9;
	public static final int hint_pressed_alpha_material_dark = 0x7f0700aa;
	public static final int hint_pressed_alpha_material_light = 0x7f0700ab;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b6;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700b7;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700b8;
	/**
	 * The ksad_ group is a long contiguous run of IDs, 0x00b9 through 0x01a5. Its values still
	 * shift whenever a name sorts before them, so code must not cache these ints across builds.
	 */
	public static final int ksad_action_bar_height = 0x7f0700b9;
	public static final int ksad_activity_title_bar_height = 0x7f0700ba;
	public static final int ksad_auto_close_btn_size = 0x7f0700bb;
	public static final int ksad_content_actionbar_height = 0x7f0700bc;
	public static final int ksad_content_detail_ad_margin_top = 0x7f0700bd;
	public static final int ksad_content_feed_force_look_padding = 0x7f0700be;
	public static final int ksad_content_feed_item_double_padding = 0x7f0700bf;
	public static final int ksad_content_feed_item_no_padding = 0x7f0700c0;
	public static final int ksad_content_feed_item_radius = 0x7f0700c1;
	public static final int ksad_content_feed_item_single_large_height = 0x7f0700c2;
	public static final int ksad_content_feed_item_single_large_width = 0x7f0700c3;
	public static final int ksad_content_feed_item_single_larger_horizontal_padding = 0x7f0700c4;
	public static final int ksad_content_feed_item_single_larger_vertical_padding = 0x7f0700c5;
	public static final int ksad_content_feed_item_single_small_horizontal_padding = 0x7f0700c6;
	public static final int ksad_content_feed_item_single_small_size = 0x7f0700c7;
	public static final int ksad_content_feed_item_single_small_vertical_padding = 0x7f0700c8;
	public static final int ksad_content_related_video_item_default_height = 0x7f0700c9;
	public static final int ksad_content_related_video_item_margin = 0x7f0700ca;
	public static final int ksad_content_related_video_item_padding = 0x7f0700cb;
	public static final int ksad_content_slide_profile_corner_size = 0x7f0700cc;
	public static final int ksad_content_slide_profile_item_height = 0x7f0700cd;
	public static final int ksad_content_slide_profile_margin = 0x7f0700ce;
	public static final int ksad_content_slide_profile_width = 0x7f0700cf;
	public static final int ksad_content_wallpaper_feed_item_double_h_padding = 0x7f0700d0;
	public static final int ksad_content_wallpaper_feed_item_double_v_padding = 0x7f0700d1;
	public static final int ksad_coupon_dialog_height = 0x7f0700d2;
	public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f0700d3;
	public static final int ksad_coupon_dialog_width = 0x7f0700d4;
	public static final int ksad_design_appbar_elevation = 0x7f0700d5;
	public static final int ksad_draw_ad_force_look_title_margin_top = 0x7f0700d6;
	/**
	 * These ksad_ entries share their suffixes with earlier unprefixed entries, such as
	 * fastscroll_ and item_touch_helper_. They are still distinct IDs, and swapping one for the
	 * other resolves a different resource.
	 */
	public static final int ksad_fastscroll_default_thickness = 0x7f0700d7;
	public static final int ksad_fastscroll_margin = 0x7f0700d8;
	public static final int ksad_fastscroll_minimum_range = 0x7f0700d9;
	public static final int ksad_fullscreen_shake_center_hand_size = 0x7f0700da;
	public static final int ksad_fullscreen_shake_center_icon_size = 0x7f0700db;
	public static final int ksad_fullscreen_shake_center_tips_height = 0x7f0700dc;
	public static final int ksad_fullscreen_shake_center_tips_start_width = 0x7f0700dd;
	public static final int ksad_fullscreen_shake_center_tips_width = 0x7f0700de;
	public static final int ksad_fullscreen_shake_tips_height = 0x7f0700df;
	public static final int ksad_fullscreen_shake_tips_icon_marginBottom = 0x7f0700e0;
	public static final int ksad_fullscreen_shake_tips_icon_marginLeft = 0x7f0700e1;
	public static final int ksad_fullscreen_shake_tips_icon_padding = 0x7f0700e2;
	public static final int ksad_fullscreen_shake_tips_icon_size = 0x7f0700e3;
	public static final int ksad_fullscreen_shake_tips_icon_stroke_size = 0x7f0700e4;
	public static final int ksad_fullscreen_shake_tips_title_marginBottom = 0x7f0700e5;
	public static final int ksad_fullscreen_shake_tips_width = 0x7f0700e6;
	public static final int ksad_hand_slide_hand_height = 0x7f0700e7;
	public static final int ksad_hand_slide_height = 0x7f0700e8;
	public static final int ksad_hand_slide_tail_height_end = 0x7f0700e9;
	public static final int ksad_hand_slide_tail_height_start = 0x7f0700ea;
	public static final int ksad_hand_slide_tail_shadow_width = 0x7f0700eb;
	public static final int ksad_hand_slide_tail_width = 0x7f0700ec;
	public static final int ksad_hand_slide_up = 0x7f0700ed;
	public static final int ksad_hand_slide_width = 0x7f0700ee;
	public static final int ksad_home_banner_margin = 0x7f0700ef;
	public static final int ksad_home_detail_title_bar_height = 0x7f0700f0;
	public static final int ksad_horizontal_news_image_margin = 0x7f0700f1;
	public static final int ksad_horizontal_news_padding = 0x7f0700f2;
	public static final int ksad_hot_list_title_margin_top = 0x7f0700f3;
	public static final int ksad_image_player_sweep_wave_height_end = 0x7f0700f4;
	public static final int ksad_image_player_sweep_wave_height_start = 0x7f0700f5;
	public static final int ksad_image_player_sweep_wave_width_end = 0x7f0700f6;
	public static final int ksad_image_player_sweep_wave_width_start = 0x7f0700f7;
	public static final int ksad_install_tips_bottom_height = 0x7f0700f8;
	public static final int ksad_install_tips_bottom_margin_bottom = 0x7f0700f9;
	public static final int ksad_install_tips_bottom_margin_left = 0x7f0700fa;
	public static final int ksad_install_tips_card_elevation = 0x7f0700fb;
	public static final int ksad_install_tips_card_height = 0x7f0700fc;
	public static final int ksad_install_tips_card_margin = 0x7f0700fd;
	public static final int ksad_install_tips_card_padding_left = 0x7f0700fe;
	public static final int ksad_install_tips_card_padding_right = 0x7f0700ff;
	public static final int ksad_interstitial_card_radius = 0x7f070100;
	public static final int ksad_interstitial_download_bar_height = 0x7f070101;
	public static final int ksad_interstitial_icon_radius = 0x7f070102;
	public static final int ksad_item_touch_helper_max_drag_scroll_per_frame = 0x7f070103;
	public static final int ksad_item_touch_helper_swipe_escape_max_velocity = 0x7f070104;
	public static final int ksad_item_touch_helper_swipe_escape_velocity = 0x7f070105;
	public static final int ksad_jinniu_light_sweep_margin_left = 0x7f070106;
	public static final int ksad_jinniu_light_sweep_width = 0x7f070107;
	public static final int ksad_live_base_card_full_height = 0x7f070108;
	public static final int ksad_live_card_tips_animation_y = 0x7f070109;
	public static final int ksad_live_card_tips_height = 0x7f07010a;
	public static final int ksad_live_card_tips_margin_bottom = 0x7f07010b;
	public static final int ksad_live_card_tips_margin_left = 0x7f07010c;
	public static final int ksad_live_origin_dialog_height = 0x7f07010d;
	public static final int ksad_live_shop_card_full_height = 0x7f07010e;
	public static final int ksad_live_subscribe_card_count_area_margin_top = 0x7f07010f;
	public static final int ksad_live_subscribe_card_count_area_trans_y = 0x7f070110;
	public static final int ksad_live_subscribe_card_follower_avatar_size = 0x7f070111;
	public static final int ksad_live_subscribe_card_full_height = 0x7f070112;
	public static final int ksad_live_subscribe_card_height = 0x7f070113;
	public static final int ksad_live_subscribe_card_logo_margin_bottom = 0x7f070114;
	public static final int ksad_live_subscribe_card_margin = 0x7f070115;
	public static final int ksad_live_subscribe_card_width_horizontal = 0x7f070116;
	public static final int ksad_live_subscribe_dialog_height = 0x7f070117;
	public static final int ksad_live_subscribe_dialog_icon_size = 0x7f070118;
	public static final int ksad_live_subscribe_dialog_width = 0x7f070119;
	public static final int ksad_live_subscribe_end_dialog_height = 0x7f07011a;
	public static final int ksad_live_subscribe_end_dialog_icon_size = 0x7f07011b;
	public static final int ksad_live_subscribe_end_dialog_width = 0x7f07011c;
	public static final int ksad_photo_hot_text_size = 0x7f07011d;
	public static final int ksad_play_again_dialog_btn_height = 0x7f07011e;
	public static final int ksad_play_again_end_icon_size = 0x7f07011f;
	public static final int ksad_play_again_end_icon_size_horizontal = 0x7f070120;
	public static final int ksad_playable_action_btn_height = 0x7f070121;
	public static final int ksad_playable_end_btn_margin_top = 0x7f070122;
	public static final int ksad_playable_end_btn_margin_top_small = 0x7f070123;
	public static final int ksad_playable_end_content_width = 0x7f070124;
	public static final int ksad_playable_end_desc_margin_top = 0x7f070125;
	public static final int ksad_playable_end_desc_margin_top_small = 0x7f070126;
	public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f070127;
	public static final int ksad_reward_apk_info_card_height = 0x7f070128;
	public static final int ksad_reward_apk_info_card_icon_size = 0x7f070129;
	public static final int ksad_reward_apk_info_card_margin = 0x7f07012a;
	public static final int ksad_reward_apk_info_card_step_area_height = 0x7f07012b;
	public static final int ksad_reward_apk_info_card_step_divider_height = 0x7f07012c;
	public static final int ksad_reward_apk_info_card_step_icon_radius = 0x7f07012d;
	public static final int ksad_reward_apk_info_card_step_icon_size = 0x7f07012e;
	public static final int ksad_reward_apk_info_card_step_icon_text_size = 0x7f07012f;
	public static final int ksad_reward_apk_info_card_tags_height = 0x7f070130;
	public static final int ksad_reward_apk_info_card_width = 0x7f070131;
	public static final int ksad_reward_author_height = 0x7f070132;
	public static final int ksad_reward_author_icon_anim_start = 0x7f070133;
	public static final int ksad_reward_author_icon_inner_width = 0x7f070134;
	public static final int ksad_reward_author_icon_stroke_width = 0x7f070135;
	public static final int ksad_reward_author_icon_width = 0x7f070136;
	public static final int ksad_reward_author_width = 0x7f070137;
	public static final int ksad_reward_follow_author_icon_margin_bottom = 0x7f070138;
	public static final int ksad_reward_follow_card_height = 0x7f070139;
	public static final int ksad_reward_follow_card_margin = 0x7f07013a;
	public static final int ksad_reward_follow_card_width_horizontal = 0x7f07013b;
	public static final int ksad_reward_follow_dialog_card_height = 0x7f07013c;
	public static final int ksad_reward_follow_dialog_height = 0x7f07013d;
	public static final int ksad_reward_follow_dialog_icon_size = 0x7f07013e;
	public static final int ksad_reward_follow_dialog_width = 0x7f07013f;
	public static final int ksad_reward_follow_end_card_height = 0x7f070140;
	public static final int ksad_reward_follow_end_height = 0x7f070141;
	public static final int ksad_reward_follow_end_width = 0x7f070142;
	public static final int ksad_reward_follow_logo_margin_bottom = 0x7f070143;
	public static final int ksad_reward_followed_card_height = 0x7f070144;
	public static final int ksad_reward_followed_card_width = 0x7f070145;
	public static final int ksad_reward_jinniu_card_btn_height = 0x7f070146;
	public static final int ksad_reward_jinniu_card_height = 0x7f070147;
	public static final int ksad_reward_jinniu_card_height_full = 0x7f070148;
	public static final int ksad_reward_jinniu_card_icon_size = 0x7f070149;
	public static final int ksad_reward_jinniu_card_margin = 0x7f07014a;
	public static final int ksad_reward_jinniu_card_padding = 0x7f07014b;
	public static final int ksad_reward_jinniu_dialog_close_size = 0x7f07014c;
	public static final int ksad_reward_jinniu_dialog_height = 0x7f07014d;
	public static final int ksad_reward_jinniu_dialog_icon_size = 0x7f07014e;
	public static final int ksad_reward_jinniu_dialog_width = 0x7f07014f;
	public static final int ksad_reward_jinniu_end_height = 0x7f070150;
	public static final int ksad_reward_jinniu_end_icon_size = 0x7f070151;
	public static final int ksad_reward_jinniu_end_max_width = 0x7f070152;
	public static final int ksad_reward_jinniu_end_origin_text_size = 0x7f070153;
	public static final int ksad_reward_jinniu_logo_margin_bottom = 0x7f070154;
	public static final int ksad_reward_js_actionbar_height = 0x7f070155;
	public static final int ksad_reward_middle_end_card_logo_view_height = 0x7f070156;
	public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 0x7f070157;
	public static final int ksad_reward_native_normal_actionbar_height = 0x7f070158;
	public static final int ksad_reward_order_card_coupon_height = 0x7f070159;
	public static final int ksad_reward_order_card_height = 0x7f07015a;
	public static final int ksad_reward_order_card_icon_size = 0x7f07015b;
	public static final int ksad_reward_order_card_margin = 0x7f07015c;
	public static final int ksad_reward_order_card_padding = 0x7f07015d;
	public static final int ksad_reward_order_coupon_divider = 0x7f07015e;
	public static final int ksad_reward_order_dialog_height = 0x7f07015f;
	public static final int ksad_reward_order_dialog_icon_size = 0x7f070160;
	public static final int ksad_reward_order_dialog_width = 0x7f070161;
	public static final int ksad_reward_order_end_dialog_height = 0x7f070162;
	public static final int ksad_reward_order_end_dialog_width = 0x7f070163;
	public static final int ksad_reward_order_logo_margin_bottom = 0x7f070164;
	public static final int ksad_reward_order_original_price_size = 0x7f070165;
	public static final int ksad_reward_order_price_size = 0x7f070166;
	public static final int ksad_reward_playable_pre_tips_default_margin_bottom = 0x7f070167;
	public static final int ksad_reward_playable_pre_tips_height = 0x7f070168;
	public static final int ksad_reward_playable_pre_tips_icon_padding = 0x7f070169;
	public static final int ksad_reward_playable_pre_tips_icon_size = 0x7f07016a;
	public static final int ksad_reward_playable_pre_tips_margin_bottom = 0x7f07016b;
	public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 0x7f07016c;
	public static final int ksad_reward_playable_pre_tips_margin_right = 0x7f07016d;
	public static final int ksad_reward_playable_pre_tips_transx = 0x7f07016e;
	public static final int ksad_reward_playable_pre_tips_width = 0x7f07016f;
	public static final int ksad_reward_shake_center_hand_size = 0x7f070170;
	public static final int ksad_reward_shake_center_icon_size = 0x7f070171;
	public static final int ksad_reward_shake_center_tips_height = 0x7f070172;
	public static final int ksad_reward_shake_center_tips_start_width = 0x7f070173;
	public static final int ksad_reward_shake_center_tips_width = 0x7f070174;
	public static final int ksad_reward_shake_tips_height = 0x7f070175;
	public static final int ksad_reward_shake_tips_icon_marginBottom = 0x7f070176;
	public static final int ksad_reward_shake_tips_icon_marginLeft = 0x7f070177;
	public static final int ksad_reward_shake_tips_icon_padding = 0x7f070178;
	public static final int ksad_reward_shake_tips_icon_size = 0x7f070179;
	public static final int ksad_reward_shake_tips_icon_stroke_size = 0x7f07017a;
	public static final int ksad_reward_shake_tips_title_marginBottom = 0x7f07017b;
	public static final int ksad_reward_shake_tips_width = 0x7f07017c;
	public static final int ksad_reward_task_dialog_height = 0x7f07017d;
	public static final int ksad_reward_task_dialog_width = 0x7f07017e;
	public static final int ksad_seek_bar_progress_text_margin = 0x7f07017f;
	public static final int ksad_skip_view_divider_height = 0x7f070180;
	public static final int ksad_skip_view_divider_margin_horizontal = 0x7f070181;
	public static final int ksad_skip_view_divider_margin_left = 0x7f070182;
	public static final int ksad_skip_view_divider_margin_vertical = 0x7f070183;
	public static final int ksad_skip_view_divider_width = 0x7f070184;
	public static final int ksad_skip_view_height = 0x7f070185;
	public static final int ksad_skip_view_padding_horizontal = 0x7f070186;
	public static final int ksad_skip_view_radius = 0x7f070187;
	public static final int ksad_skip_view_text_size = 0x7f070188;
	public static final int ksad_skip_view_width = 0x7f070189;
	public static final int ksad_slide_play_center_like_view_size = 0x7f07018a;
	public static final int ksad_splash_actionbar_height = 0x7f07018b;
	public static final int ksad_splash_actionbar_margin_bottom = 0x7f07018c;
	public static final int ksad_splash_actionbar_width = 0x7f07018d;
	public static final int ksad_splash_endcard_app_iconh = 0x7f07018e;
	public static final int ksad_splash_endcard_app_iconw = 0x7f07018f;
	public static final int ksad_splash_endcard_gift_iconh = 0x7f070190;
	public static final int ksad_splash_endcard_gift_iconw = 0x7f070191;
	public static final int ksad_splash_endcard_title_iconh = 0x7f070192;
	public static final int ksad_splash_endcard_title_iconw = 0x7f070193;
	public static final int ksad_splash_hand_bgh = 0x7f070194;
	public static final int ksad_splash_hand_bgw = 0x7f070195;
	public static final int ksad_splash_rotate_view_height = 0x7f070196;
	public static final int ksad_splash_rotate_view_margin_bottom = 0x7f070197;
	public static final int ksad_splash_rotate_view_margin_top = 0x7f070198;
	public static final int ksad_splash_rotate_view_width = 0x7f070199;
	public static final int ksad_splash_shake_animator_height = 0x7f07019a;
	public static final int ksad_splash_shake_view_height = 0x7f07019b;
	public static final int ksad_splash_shake_view_margin_bottom = 0x7f07019c;
	public static final int ksad_splash_shake_view_margin_top = 0x7f07019d;
	public static final int ksad_splash_shake_view_width = 0x7f07019e;
	public static final int ksad_title_bar_height = 0x7f07019f;
	public static final int ksad_tube_channel_padding = 0x7f0701a0;
	public static final int ksad_tube_enter_text_size = 0x7f0701a1;
	public static final int ksad_tube_entry_height = 0x7f0701a2;
	public static final int ksad_tube_history_end_padding = 0x7f0701a3;
	public static final int ksad_tube_title_bar_change_range = 0x7f0701a4;
	public static final int ksad_video_water_mark_margin_top = 0x7f0701a5;
	/**
	 * The index jumps from 0x01a5 to 0x01a7. Ordering within the class follows name order, not
	 * numeric continuity.
	 */
	public static final int lock_ad_margin_bottom_one = 0x7f0701a7;
	public static final int lock_ad_margin_bottom_two = 0x7f0701a8;
	public static final int lock_ad_margin_internal = 0x7f0701a9;
	public static final int lock_ad_margin_left_one = 0x7f0701aa;
	public static final int lock_ad_margin_left_two = 0x7f0701ab;
	/**
	 * The index jumps from 0x01ab to 0x01ae before this group.
	 */
	public static final int mohist_utility_large_pad_min_height = 0x7f0701ae;
	public static final int mohist_utility_large_pad_min_width = 0x7f0701af;
	/**
	 * The mtrl_ entries run contiguously from 0x01b0 to 0x01df.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701b0;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701b1;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701b2;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701b3;
	public static final int mtrl_bottomappbar_height = 0x7f0701b4;
	public static final int mtrl_btn_corner_radius = 0x7f0701b5;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701b6;
	public static final int mtrl_btn_disabled_elevation = 0x7f0701b7;
	public static final int mtrl_btn_disabled_z = 0x7f0701b8;
	public static final int mtrl_btn_elevation = 0x7f0701b9;
	public static final int mtrl_btn_focused_z = 0x7f0701ba;
	public static final int mtrl_btn_hovered_z = 0x7f0701bb;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701bc;
	public static final int mtrl_btn_icon_padding = 0x7f0701bd;
	public static final int mtrl_btn_inset = 0x7f0701be;
	public static final int mtrl_btn_letter_spacing = 0x7f0701bf;
	public static final int mtrl_btn_padding_bottom = 0x7f0701c0;
	public static final int mtrl_btn_padding_left = 0x7f0701c1;
	public static final int mtrl_btn_padding_right = 0x7f0701c2;
	public static final int mtrl_btn_padding_top = 0x7f0701c3;
	public static final int mtrl_btn_pressed_z = 0x7f0701c4;
	public static final int mtrl_btn_stroke_size = 0x7f0701c5;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701c6;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f0701c7;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f0701c8;
	public static final int mtrl_btn_text_size = 0x7f0701c9;
	public static final int mtrl_btn_z = 0x7f0701ca;
	public static final int mtrl_card_elevation = 0x7f0701cb;
	public static final int mtrl_card_spacing = 0x7f0701cc;
	public static final int mtrl_chip_pressed_translation_z = 0x7f0701cd;
	public static final int mtrl_chip_text_size = 0x7f0701ce;
	public static final int mtrl_fab_elevation = 0x7f0701cf;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701d0;
	public static final int mtrl_fab_translation_z_pressed = 0x7f0701d1;
	public static final int mtrl_navigation_elevation = 0x7f0701d2;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701d3;
	public static final int mtrl_navigation_item_icon_padding = 0x7f0701d4;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f0701d5;
	public static final int mtrl_snackbar_margin = 0x7f0701d6;
	public static final int mtrl_textinput_box_bottom_offset = 0x7f0701d7;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701d8;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701d9;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701da;
	public static final int mtrl_textinput_box_padding_end = 0x7f0701db;
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701dc;
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701dd;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701de;
	public static final int mtrl_toolbar_default_height = 0x7f0701df;
	/**
	 * The notification_ entries run contiguously from 0x01e0 to 0x01ee.
	 */
	public static final int notification_action_icon_size = 0x7f0701e0;
	public static final int notification_action_text_size = 0x7f0701e1;
	public static final int notification_big_circle_margin = 0x7f0701e2;
	public static final int notification_content_margin_start = 0x7f0701e3;
	public static final int notification_large_icon_height = 0x7f0701e4;
	public static final int notification_large_icon_width = 0x7f0701e5;
	public static final int notification_main_column_padding_top = 0x7f0701e6;
	public static final int notification_media_narrow_margin = 0x7f0701e7;
	public static final int notification_right_icon_size = 0x7f0701e8;
	public static final int notification_right_side_padding_top = 0x7f0701e9;
	public static final int notification_small_icon_background_padding = 0x7f0701ea;
	public static final int notification_small_icon_size_as_large = 0x7f0701eb;
	public static final int notification_subtext_size = 0x7f0701ec;
	public static final int notification_top_pad = 0x7f0701ed;
	public static final int notification_top_pad_large_text = 0x7f0701ee;
	/**
	 * The index jumps from 0x01ee to 0x01fa. The name sp_14 is a label only; the size it resolves
	 * to is defined in the resource table.
	 */
	public static final int sp_14 = 0x7f0701fa;
	/**
	 * These fields are static final compile-time constants, so the compiler inlines their values
	 * into any class that reads them. Code compiled against an older copy of this class keeps the
	 * old numbers until it is recompiled.
	 */
	public static final int subtitle_corner_radius = 0x7f0701fd;
	public static final int subtitle_outline_width = 0x7f0701fe;
	public static final int subtitle_shadow_offset = 0x7f0701ff;
	public static final int subtitle_shadow_radius = 0x7f070200;
	/**
	 * The tooltip_ entries run contiguously from 0x0202 to 0x0209 and end the dimension range
	 * shown here. All values stay within the 0x7f07 type block.
	 */
	public static final int tooltip_corner_radius = 0x7f070202;
	public static final int tooltip_horizontal_padding = 0x7f070203;
	public static final int tooltip_margin = 0x7f070204;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f070205;
	public static final int tooltip_precise_anchor_threshold = 0x7f070206;
	public static final int tooltip_vertical_padding = 0x7f070207;
	public static final int tooltip_y_offset_non_touch = 0x7f070208;
	public static final int tooltip_y_offset_touch = 0x7f070209;
}

/**
 * Each constant is an Android resource ID with the layout 0xPPTTEEEE: package byte, type byte,
 * then entry index. Every value here shares the prefix 0x7F08, so all of them sit in one type
 * block of the application package. They are final compile-time ints, so code that reads them gets
 * the number inlined at build time. If the IDs are regenerated, any code compiled separately keeps
 * the old numbers until it is rebuilt. Pass these values to resource lookups such as getDrawable
 * or setImageResource. Do not store them across builds, because the numbers are assigned per build
 * and can shift when resources are added or removed.
 */
public static final class drawable {
  /**
   * Worked example: 2131230726 is 0x7F080006, meaning package 0x7F, type 0x08 and entry index 6.
   * Subtracting the block base 0x7F080000 (2131230720) gives the index, here 6.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * From here on the numbers are not contiguous. Before this entry the next ID would be
   * 2131230810, but ad_black_bg_20 follows at 2131230813. An ID therefore cannot be computed from
   * a neighbour by adding one, and no code should iterate over a numeric range expecting every
   * value to be a valid constant of this class.
   */
  public static final int about_back_black = 2131230810;

  /**
   * This entry skips 2131230811 and 2131230812, so those indexes are not named in this class. A
   * lookup with such a number will not match any constant here.
   */
  public static final int ad_black_bg_20 = 2131230813;

  public static final int ad_btn_unlock = 2131230814;

  public static final int ad_button_screen_lock_2 = 2131230816;

  public static final int ad_gift_icon_bg = 2131230817;

  public static final int ad_ic_close_white = 2131230818;

  public static final int ad_ic_lock_button = 2131230819;

  public static final int ad_ic_unlock_close = 2131230820;

  public static final int ad_loading_black = 2131230822;

  public static final int ad_loading_black_bg_1 = 2131230823;

  public static final int ad_loading_black_bg_2 = 2131230824;

  public static final int ad_loading_black_bg_3 = 2131230825;

  public static final int ad_loading_white = 2131230826;

  public static final int ad_loading_white_bg_1 = 2131230827;

  public static final int ad_loading_white_bg_2 = 2131230828;

  public static final int ad_loading_white_bg_3 = 2131230829;

  /**
   * Jump from 2131230829 to 2131230844: fifteen indexes are passed over between the ad_loading
   * group and this entry. This is consistent with entries being sorted by name rather than
   * numbered densely within this class.
   */
  public static final int app_test_icon = 2131230844;

  public static final int avd_hide_password = 2131230845;

  public static final int avd_show_password = 2131230846;

  /**
   * The bd_ prefixed entries run 2131230848 through 2131230853 consecutively, so within a name
   * group the indexes step by one. Across groups they do not.
   */
  public static final int bd_bg_blur_white = 2131230848;

  public static final int bd_bg_round_corner_blue = 2131230849;

  public static final int bd_bg_square_round_corner_blue = 2131230850;

  public static final int bd_progress_bar_horizontal_blue = 2131230851;

  public static final int bd_rsp_big_red_heart = 2131230852;

  public static final int bd_rsp_small_red_heart = 2131230853;

  /**
   * Gap from 2131230853 to 2131230864. Entries that sort between these names take the skipped
   * indexes, so relying on bd_rsp_small_red_heart plus one is wrong.
   */
  public static final int bg_ad_loading = 2131230864;

  public static final int bg_card = 2131230888;

  public static final int bg_count_down_round = 2131230892;

  public static final int bg_custom_toast = 2131230894;

  public static final int bg_guide_toast = 2131230910;

  public static final int bg_loading = 2131230914;

  public static final int brvah_sample_footer_loading = 2131230954;

  public static final int brvah_sample_footer_loading_progress = 2131230955;

  public static final int clean_up_immediately_shape = 2131230977;

  /**
   * The commercialize_ entries are consecutive from 2131230981 to 2131230996, which is sixteen
   * indexes for sixteen names in alphabetical order.
   */
  public static final int commercialize_ad_adtag = 2131230981;

  public static final int commercialize_ad_btn_bg_blue = 2131230982;

  public static final int commercialize_ad_cover_shadow = 2131230983;

  public static final int commercialize_ad_icon = 2131230984;

  public static final int commercialize_ad_icon_default = 2131230985;

  public static final int commercialize_ad_lock_bg = 2131230986;

  public static final int commercialize_ad_star = 2131230987;

  public static final int commercialize_bg_noti_withdraw_bottom = 2131230988;

  public static final int commercialize_bg_noti_withdraw_top = 2131230989;

  public static final int commercialize_browser_progressbar_drawable = 2131230990;

  public static final int commercialize_ic_browser_back = 2131230991;

  public static final int commercialize_ic_browser_close = 2131230992;

  public static final int commercialize_interstitial_bg = 2131230993;

  public static final int commercialize_interstitial_cancel = 2131230994;

  public static final int commercialize_star_blank = 2131230995;

  public static final int commercialize_star_half = 2131230996;

  public static final int cpu_drama_video = 2131231030;

  public static final int default_image = 2131231044;

  public static final int design_bottom_navigation_item_background = 2131231046;

  public static final int design_fab_background = 2131231047;

  public static final int design_ic_visibility = 2131231048;

  public static final int design_ic_visibility_off = 2131231049;

  public static final int design_password_eye = 2131231050;

  public static final int design_snackbar_background = 2131231051;

  /**
   * Large jump from 2131231051 to 2131231230. The gdt_ group then occupies 2131231230 to
   * 2131231254 with no gaps, twenty-five consecutive indexes.
   */
  public static final int gdt_ic_back = 2131231230;

  public static final int gdt_ic_browse = 2131231231;

  public static final int gdt_ic_download = 2131231232;

  public static final int gdt_ic_enter_fullscreen = 2131231233;

  public static final int gdt_ic_exit_fullscreen = 2131231234;

  public static final int gdt_ic_express_back_to_port = 2131231235;

  public static final int gdt_ic_express_close = 2131231236;

  public static final int gdt_ic_express_enter_fullscreen = 2131231237;

  public static final int gdt_ic_express_pause = 2131231238;

  public static final int gdt_ic_express_play = 2131231239;

  public static final int gdt_ic_express_volume_off = 2131231240;

  public static final int gdt_ic_express_volume_on = 2131231241;

  public static final int gdt_ic_native_back = 2131231242;

  public static final int gdt_ic_native_download = 2131231243;

  public static final int gdt_ic_native_volume_off = 2131231244;

  public static final int gdt_ic_native_volume_on = 2131231245;

  public static final int gdt_ic_pause = 2131231246;

  public static final int gdt_ic_play = 2131231247;

  public static final int gdt_ic_progress_thumb_normal = 2131231248;

  public static final int gdt_ic_replay = 2131231249;

  public static final int gdt_ic_seekbar_background = 2131231250;

  public static final int gdt_ic_seekbar_progress = 2131231251;

  public static final int gdt_ic_video_detail_close = 2131231252;

  public static final int gdt_ic_volume_off = 2131231253;

  public static final int gdt_ic_volume_on = 2131231254;

  /**
   * Jump from 2131231254 to 2131231606, so ic_launcher has index 0x7F080776 minus the base, which
   * is 886.
   */
  public static final int ic_launcher = 2131231606;

  public static final int ic_launcher_about = 2131231607;

  public static final int ic_mtrl_chip_checked_black = 2131231633;

  public static final int ic_mtrl_chip_checked_circle = 2131231634;

  public static final int ic_mtrl_chip_close_circle = 2131231635;

  public static final int ic_notification_starter = 2131231651;

  public static final int ic_shortcut_battery = 2131231728;

  public static final int ic_shortcut_cooling = 2131231729;

  public static final int ic_shortcut_img_clean = 2131231730;

  public static final int ic_shortcut_uninstall = 2131231731;

  public static final int ic_stat_bd_notif_download = 2131231738;

  public static final int icon_arrow_right = 2131231820;

  /**
   * From here the ksad and kasd entries form one long unbroken run starting at 2131231860 and
   * ending at 2131232314. The kasd_ names sort before ksad_ alphabetically, so they take the first
   * three indexes of the run.
   */
  public static final int kasd_news_detail_expand_icon = 2131231860;

  public static final int kasd_news_more_icon = 2131231861;

  public static final int kasd_tube_lock_icon = 2131231862;

  /**
   * ksad_ad_dislike_bottom is 2131231863, exactly three past kasd_tube_lock_icon at 2131231860.
   * This confirms the alphabetical, step-by-one numbering inside the run.
   */
  public static final int ksad_ad_dislike_bottom = 2131231863;

  public static final int ksad_ad_dislike_gray = 2131231864;

  public static final int ksad_ad_dislike_white = 2131231865;

  public static final int ksad_ad_hand = 2131231866;

  public static final int ksad_ad_live_end = 2131231867;

  public static final int ksad_api_default_app_icon = 2131231868;

  public static final int ksad_arrow_left = 2131231869;

  public static final int ksad_author_icon_bg = 2131231870;

  public static final int ksad_author_live_tip = 2131231871;

  public static final int ksad_blur_def_bg = 2131231872;

  public static final int ksad_bottom_ad_tag_icon = 2131231873;

  public static final int ksad_bottom_adtag_bg = 2131231874;

  public static final int ksad_btn_arrow_gray = 2131231875;

  public static final int ksad_btn_arrow_light = 2131231876;

  public static final int ksad_click_wave_bg = 2131231877;

  public static final int ksad_comment_bottom_ad_bg = 2131231878;

  public static final int ksad_comment_bottom_ad_night_bg = 2131231879;

  public static final int ksad_comment_bottom_ad_panel_close_img = 2131231880;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231881;

  public static final int ksad_comment_bottom_link_btn_bg = 2131231882;

  public static final int ksad_compliance_view_bg = 2131231883;

  public static final int ksad_compliance_white_bg = 2131231884;

  public static final int ksad_content_ad_dislike_bottom = 2131231885;

  public static final int ksad_content_alliance_detail_bottom_bg = 2131231886;

  public static final int ksad_content_bottom_bg = 2131231887;

  public static final int ksad_content_bottom_ec_red = 2131231888;

  public static final int ksad_content_detail_wallpaper_enter_bg = 2131231889;

  public static final int ksad_content_draw_force_look_icon = 2131231890;

  public static final int ksad_content_feed_home_item_bg = 2131231891;

  public static final int ksad_content_feed_item_close = 2131231892;

  public static final int ksad_content_feed_item_close_night = 2131231893;

  public static final int ksad_content_feed_item_video_bottom_bg = 2131231894;

  public static final int ksad_content_feed_item_video_dislike_img = 2131231895;

  public static final int ksad_content_feed_item_video_title_bg = 2131231896;

  public static final int ksad_content_feed_play = 2131231897;

  public static final int ksad_content_feed_right_arrow = 2131231898;

  public static final int ksad_content_logo_bg = 2131231899;

  public static final int ksad_content_more_report_dislike_content_item_bg = 2131231900;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231901;

  public static final int ksad_content_navi_back = 2131231902;

  public static final int ksad_content_network_error = 2131231903;

  public static final int ksad_convert_app_icon_blank = 2131231904;

  public static final int ksad_convert_app_icon_white = 2131231905;

  public static final int ksad_convert_app_small_icon_blue = 2131231906;

  public static final int ksad_convert_h5_icon_blank = 2131231907;

  public static final int ksad_convert_h5_icon_white = 2131231908;

  public static final int ksad_convert_h5_small_icon_blue = 2131231909;

  public static final int ksad_coupon_dialog_action_btn_bg = 2131231910;

  public static final int ksad_coupon_dialog_bg = 2131231911;

  public static final int ksad_coupon_entry_close_img = 2131231912;

  public static final int ksad_default_ad_author_icon = 2131231913;

  public static final int ksad_default_app_icon = 2131231914;

  public static final int ksad_dialog_left_button_bg = 2131231915;

  public static final int ksad_dialog_panel_bg = 2131231916;

  public static final int ksad_dialog_right_button_bg = 2131231917;

  public static final int ksad_download_progress_mask_bg = 2131231918;

  public static final int ksad_draw_bottom_bg = 2131231919;

  public static final int ksad_draw_card_close = 2131231920;

  public static final int ksad_draw_card_white_bg = 2131231921;

  public static final int ksad_draw_concert_light_bg = 2131231922;

  public static final int ksad_draw_convert_light_press = 2131231923;

  public static final int ksad_draw_convert_light_unpress = 2131231924;

  public static final int ksad_draw_convert_normal_bg = 2131231925;

  public static final int ksad_draw_download_progress = 2131231926;

  public static final int ksad_draw_force_look_bg = 2131231927;

  public static final int ksad_edittext_background = 2131231928;

  public static final int ksad_emotion_loading = 2131231929;

  public static final int ksad_enter_5_like = 2131231930;

  public static final int ksad_entry_5_video_bg = 2131231931;

  public static final int ksad_entry_arrow = 2131231932;

  public static final int ksad_entry_bg_ad_bottom = 2131231933;

  public static final int ksad_entry_bg_black = 2131231934;

  public static final int ksad_entry_bg_black_pressed = 2131231935;

  public static final int ksad_entry_bg_black_selector = 2131231936;

  public static final int ksad_entry_bg_gray = 2131231937;

  public static final int ksad_entry_bg_gray_pressed = 2131231938;

  public static final int ksad_entry_bg_gray_selector = 2131231939;

  public static final int ksad_entry_duration_bg = 2131231940;

  public static final int ksad_entry_item_ad_button_bg = 2131231941;

  public static final int ksad_entry_item_ad_button_bg_selector = 2131231942;

  public static final int ksad_entry_item_ad_button_focus_bg = 2131231943;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231944;

  public static final int ksad_entry_like = 2131231945;

  public static final int ksad_entry_lookmore_black_bg = 2131231946;

  public static final int ksad_entry_play = 2131231947;

  public static final int ksad_entry_play_pressed = 2131231948;

  public static final int ksad_entry_play_selector = 2131231949;

  public static final int ksad_entrybig_play = 2131231950;

  public static final int ksad_entrybig_play_pressed = 2131231951;

  public static final int ksad_entrybig_play_selector = 2131231952;

  public static final int ksad_entryitem4_play = 2131231953;

  public static final int ksad_entryitem5_play = 2131231954;

  public static final int ksad_entryitem_top_bg = 2131231955;

  public static final int ksad_entrytitle_arrow = 2131231956;

  public static final int ksad_entrytitle_arrow_night = 2131231957;

  public static final int ksad_feed_app_download_before_bg = 2131231958;

  public static final int ksad_feed_download_progress = 2131231959;

  public static final int ksad_feed_immerse_image_bg = 2131231960;

  public static final int ksad_feed_immerse_video_bg = 2131231961;

  public static final int ksad_feed_item_cover_bg = 2131231962;

  public static final int ksad_feed_item_cover_bg_night = 2131231963;

  public static final int ksad_feed_item_cover_large_bg = 2131231964;

  public static final int ksad_feed_item_cover_large_bg_night = 2131231965;

  public static final int ksad_feed_item_cover_small_bg = 2131231966;

  public static final int ksad_feed_item_cover_small_bg_night = 2131231967;

  public static final int ksad_feed_item_covert_btn_finish_bg = 2131231968;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231969;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231970;

  public static final int ksad_feed_item_covert_btn_idle_bg = 2131231971;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231972;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231973;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231974;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231975;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231976;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231977;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231978;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231979;

  public static final int ksad_feed_shake_bg = 2131231980;

  public static final int ksad_feed_wallpaper_like_selected = 2131231981;

  public static final int ksad_feed_wallpaper_like_unselected = 2131231982;

  public static final int ksad_feed_wallpaper_video_like_item = 2131231983;

  public static final int ksad_feed_webview_bg = 2131231984;

  public static final int ksad_feedback_submit_btn_gb = 2131231985;

  public static final int ksad_feedback_submit_btn_gb_pressed = 2131231986;

  public static final int ksad_feedback_submit_btn_gb_selector = 2131231987;

  public static final int ksad_func_button_media_share = 2131231988;

  public static final int ksad_func_button_media_share_night = 2131231989;

  public static final int ksad_func_button_photo_author_shield = 2131231990;

  public static final int ksad_func_button_photo_author_shield_night = 2131231991;

  public static final int ksad_func_button_photo_report_dislike = 2131231992;

  public static final int ksad_func_button_photo_report_dislike_night = 2131231993;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231994;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231995;

  public static final int ksad_func_button_photo_share_2 = 2131231996;

  public static final int ksad_func_button_photo_share_night = 2131231997;

  public static final int ksad_home_banner_ad_link_btn = 2131231998;

  public static final int ksad_home_banner_bg = 2131231999;

  /**
   * Worked example at a round number: 2131232000 minus the base 2131230720 is 1280, which is
   * 0x500, so this ID is 0x7F080500.
   */
  public static final int ksad_home_banner_close_img = 2131232000;

  public static final int ksad_home_feed_item_like_icon = 2131232001;

  public static final int ksad_home_tab_color = 2131232002;

  public static final int ksad_horizontal_back_btn = 2131232003;

  public static final int ksad_horizontal_detail_bottom_bg = 2131232004;

  public static final int ksad_horizontal_detail_item_video_watch_item = 2131232005;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131232006;

  public static final int ksad_horizontal_detail_related_cover_bg = 2131232007;

  public static final int ksad_horizontal_detail_top_bg = 2131232008;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131232009;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 2131232010;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131232011;

  public static final int ksad_horizontal_detail_video_pause_img = 2131232012;

  public static final int ksad_horizontal_detail_video_play_img = 2131232013;

  public static final int ksad_horizontal_detail_video_progress_bg = 2131232014;

  public static final int ksad_horizontal_detail_video_related_arrow = 2131232015;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 2131232016;

  public static final int ksad_horizontal_detail_video_replay_img = 2131232017;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 2131232018;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131232019;

  public static final int ksad_horizontal_feed_item_video_watch_item = 2131232020;

  public static final int ksad_horizontal_feed_news_divider_bg = 2131232021;

  public static final int ksad_horizontal_feed_video_pause_img = 2131232022;

  public static final int ksad_horizontal_feed_video_play_img = 2131232023;

  public static final int ksad_horizontal_video_like_item = 2131232024;

  public static final int ksad_ic_ad_logo_weak = 2131232025;

  public static final int ksad_ic_arrow_right = 2131232026;

  public static final int ksad_ic_arrow_right_main_color = 2131232027;

  public static final int ksad_ic_clock = 2131232028;

  public static final int ksad_ic_clock_grey = 2131232029;

  public static final int ksad_ic_default_user_avatar = 2131232030;

  public static final int ksad_ic_fire = 2131232031;

  public static final int ksad_ic_reflux_recommend = 2131232032;

  public static final int ksad_ic_relate_vide_play = 2131232033;

  public static final int ksad_ic_rotate_line = 2131232034;

  public static final int ksad_ic_rotate_phone = 2131232035;

  public static final int ksad_ic_shake_hand = 2131232036;

  public static final int ksad_ic_shake_phone = 2131232037;

  public static final int ksad_ic_shopping = 2131232038;

  public static final int ksad_icon_ad_logo = 2131232039;

  public static final int ksad_icon_auto_close = 2131232040;

  public static final int ksad_image_player_sweep1 = 2131232041;

  public static final int ksad_image_player_sweep2 = 2131232042;

  public static final int ksad_install_dialog_bg = 2131232043;

  public static final int ksad_install_tips_bg = 2131232044;

  public static final int ksad_install_tips_bottom_bg = 2131232045;

  public static final int ksad_install_tips_btn_install_bg = 2131232046;

  public static final int ksad_install_tips_btn_install_bottom_bg = 2131232047;

  public static final int ksad_install_tips_ic_close = 2131232048;

  public static final int ksad_interstitial_actionbar_app_progress = 2131232049;

  public static final int ksad_interstitial_btn_bg = 2131232050;

  public static final int ksad_interstitial_btn_voice = 2131232051;

  public static final int ksad_interstitial_btn_watch_continue_bg = 2131232052;

  public static final int ksad_interstitial_close = 2131232053;

  public static final int ksad_interstitial_intercept_dialog_bg = 2131232054;

  public static final int ksad_interstitial_left_arrow = 2131232055;

  public static final int ksad_interstitial_left_slide_bg = 2131232056;

  public static final int ksad_interstitial_mute = 2131232057;

  public static final int ksad_interstitial_playable_timer_bg = 2131232058;

  public static final int ksad_interstitial_right_arrow = 2131232059;

  public static final int ksad_interstitial_right_slide_bg = 2131232060;

  public static final int ksad_interstitial_toast_bg = 2131232061;

  public static final int ksad_interstitial_toast_logo = 2131232062;

  public static final int ksad_interstitial_unmute = 2131232063;

  public static final int ksad_interstitial_video_play = 2131232064;

  public static final int ksad_jinniu_light_sweep = 2131232065;

  public static final int ksad_ksad_reward_btn_blue_bg = 2131232066;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131232067;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131232068;

  public static final int ksad_live_icon_corner_badge_bg = 2131232069;

  public static final int ksad_live_top_back = 2131232070;

  public static final int ksad_loading_btn_bg = 2131232071;

  public static final int ksad_loading_entry = 2131232072;

  public static final int ksad_login_back = 2131232073;

  public static final int ksad_logo_bg_big_radius = 2131232074;

  public static final int ksad_logo_gray = 2131232075;

  public static final int ksad_logo_white = 2131232076;

  public static final int ksad_look_related_close_btn = 2131232077;

  public static final int ksad_main_color_card_bg = 2131232078;

  public static final int ksad_message_toast_2_bg = 2131232079;

  public static final int ksad_message_toast_bg = 2131232080;

  public static final int ksad_native_video_duration_bg = 2131232081;

  public static final int ksad_nav_btn_back_white_normal = 2131232082;

  public static final int ksad_nav_btn_back_white_shadow = 2131232083;

  public static final int ksad_nav_btn_more_white_normal = 2131232084;

  public static final int ksad_nav_btn_more_white_shadow = 2131232085;

  public static final int ksad_navi_back_selector = 2131232086;

  public static final int ksad_navi_close_selector = 2131232087;

  public static final int ksad_navigation_back = 2131232088;

  public static final int ksad_navigation_back_pressed = 2131232089;

  public static final int ksad_navigation_close = 2131232090;

  public static final int ksad_navigation_close_pressed = 2131232091;

  public static final int ksad_new_goods_discount_bg = 2131232092;

  public static final int ksad_news_back_icon = 2131232093;

  public static final int ksad_news_detail_expand_bg = 2131232094;

  public static final int ksad_news_web_expand_bg = 2131232095;

  public static final int ksad_notification_control_btn_bg_checked = 2131232096;

  public static final int ksad_notification_control_btn_bg_unchecked = 2131232097;

  public static final int ksad_notification_default_icon = 2131232098;

  public static final int ksad_notification_install_bg = 2131232099;

  public static final int ksad_notification_progress = 2131232100;

  public static final int ksad_notification_small_icon = 2131232101;

  public static final int ksad_page_close = 2131232102;

  public static final int ksad_page_loading_error_retry_dark_bg = 2131232103;

  public static final int ksad_page_loading_error_retry_light_bg = 2131232104;

  public static final int ksad_page_loading_network_error = 2131232105;

  public static final int ksad_patch_ad_actionbar_bg = 2131232106;

  public static final int ksad_patch_ad_close_btn = 2131232107;

  public static final int ksad_patch_goods_source_jd = 2131232108;

  public static final int ksad_patch_goods_source_kwai = 2131232109;

  public static final int ksad_patch_goods_source_tb = 2131232110;

  public static final int ksad_photo_bottom_ec_text_bg = 2131232111;

  public static final int ksad_photo_bottom_panel_bg = 2131232112;

  public static final int ksad_photo_bottom_panel_night_bg = 2131232113;

  public static final int ksad_photo_comment_ad_item_link_img = 2131232114;

  public static final int ksad_photo_comment_ad_item_link_img_night = 2131232115;

  public static final int ksad_photo_comment_button_2 = 2131232116;

  public static final int ksad_photo_comment_item_self = 2131232117;

  public static final int ksad_photo_comment_like_button_2_normal = 2131232118;

  public static final int ksad_photo_comment_like_button_2_selected = 2131232119;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 2131232120;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131232121;

  public static final int ksad_photo_default_author_icon = 2131232122;

  public static final int ksad_photo_default_author_icon_2 = 2131232123;

  public static final int ksad_photo_detail_top_mask_bg = 2131232124;

  public static final int ksad_photo_hot_enter_label = 2131232125;

  public static final int ksad_photo_like_button_2_normal = 2131232126;

  public static final int ksad_photo_like_button_2_selected = 2131232127;

  public static final int ksad_photo_look_related_bottom_button = 2131232128;

  public static final int ksad_photo_more_button_2_bg = 2131232129;

  public static final int ksad_photo_related_cover_bg = 2131232130;

  public static final int ksad_photo_video_play_icon = 2131232131;

  public static final int ksad_photo_video_play_icon_2 = 2131232132;

  public static final int ksad_play_again_dialog_img = 2131232133;

  public static final int ksad_play_again_dialog_img_bg = 2131232134;

  public static final int ksad_playable_pre_tips_bg = 2131232135;

  public static final int ksad_profile_author_icon = 2131232136;

  public static final int ksad_profile_author_shield_image = 2131232137;

  public static final int ksad_profile_like_icon = 2131232138;

  public static final int ksad_profile_nav_btn_back_shadow = 2131232139;

  public static final int ksad_profile_nav_btn_back_white = 2131232140;

  public static final int ksad_profile_nav_btn_more_shadow = 2131232141;

  public static final int ksad_profile_nav_btn_more_white = 2131232142;

  public static final int ksad_profile_shield_relief_btn_bg = 2131232143;

  public static final int ksad_profile_watched_icon = 2131232144;

  public static final int ksad_progress_panel_bg = 2131232145;

  public static final int ksad_realted_video_cover_bg = 2131232146;

  public static final int ksad_related_item_bottom_bg = 2131232147;

  public static final int ksad_related_panel_bg = 2131232148;

  public static final int ksad_reward_apk_stars_divider = 2131232149;

  public static final int ksad_reward_apk_tags_divider = 2131232150;

  public static final int ksad_reward_call_bg = 2131232151;

  public static final int ksad_reward_card_bg = 2131232152;

  public static final int ksad_reward_card_close = 2131232153;

  public static final int ksad_reward_card_tag_bg = 2131232154;

  public static final int ksad_reward_card_tag_white_bg = 2131232155;

  public static final int ksad_reward_deep_task_icon_bg = 2131232156;

  public static final int ksad_reward_deep_task_view_bg = 2131232157;

  public static final int ksad_reward_dialog_image = 2131232158;

  public static final int ksad_reward_follow_add = 2131232159;

  public static final int ksad_reward_follow_arrow_down = 2131232160;

  public static final int ksad_reward_gift = 2131232161;

  public static final int ksad_reward_install_btn_bg = 2131232162;

  public static final int ksad_reward_jinniu_close = 2131232163;

  public static final int ksad_reward_live_action_bottom_bg = 2131232164;

  public static final int ksad_reward_live_app_download_bg = 2131232165;

  public static final int ksad_reward_live_download_progress = 2131232166;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131232167;

  public static final int ksad_reward_live_end_bottom_bg = 2131232168;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131232169;

  public static final int ksad_reward_open_land_page_time_bg = 2131232170;

  public static final int ksad_reward_order_card_coupon_divider = 2131232171;

  public static final int ksad_reward_origrin_live_actionbar_bg = 2131232172;

  public static final int ksad_reward_origrin_live_button_bg = 2131232173;

  public static final int ksad_reward_preview_bottom_bg = 2131232174;

  public static final int ksad_reward_preview_close = 2131232175;

  public static final int ksad_reward_preview_top_gift = 2131232176;

  public static final int ksad_reward_preview_topbar_progress = 2131232177;

  public static final int ksad_reward_red_right_arrow = 2131232178;

  public static final int ksad_reward_reflux_recommand = 2131232179;

  public static final int ksad_reward_reflux_title_close = 2131232180;

  public static final int ksad_reward_step_big_icon_forground = 2131232181;

  public static final int ksad_reward_step_icon_bg_unchecked = 2131232182;

  public static final int ksad_reward_step_icon_checked = 2131232183;

  public static final int ksad_reward_task_dialog_bg = 2131232184;

  public static final int ksad_round_light = 2131232185;

  public static final int ksad_sdk_logo = 2131232186;

  public static final int ksad_seekbar_btn_slider = 2131232187;

  public static final int ksad_seekbar_btn_slider_gray = 2131232188;

  public static final int ksad_shake_center_bg = 2131232189;

  public static final int ksad_shake_layout_bg = 2131232190;

  public static final int ksad_shake_tips_bg = 2131232191;

  public static final int ksad_shake_tips_icon_bg = 2131232192;

  public static final int ksad_skip_view_bg = 2131232193;

  public static final int ksad_slide_hand = 2131232194;

  public static final int ksad_slide_hand_bg = 2131232195;

  public static final int ksad_slide_profile_corner_left_bottom = 2131232196;

  public static final int ksad_slide_profile_corner_left_top = 2131232197;

  public static final int ksad_slide_profile_corner_right_bottom = 2131232198;

  public static final int ksad_slide_profile_corner_right_top = 2131232199;

  public static final int ksad_slide_profile_item_bg = 2131232200;

  public static final int ksad_slide_profile_item_bg_normal = 2131232201;

  public static final int ksad_slide_profile_item_bg_selected = 2131232202;

  public static final int ksad_slide_profile_item_play_icon = 2131232203;

  public static final int ksad_slide_profile_pause = 2131232204;

  public static final int ksad_slide_profile_play = 2131232205;

  public static final int ksad_splash_actionbar_bg = 2131232206;

  public static final int ksad_splash_bg_slide = 2131232207;

  public static final int ksad_splash_default_bgimg = 2131232208;

  public static final int ksad_splash_default_icon = 2131232209;

  public static final int ksad_splash_endcard_btn_bg = 2131232210;

  public static final int ksad_splash_endcard_close = 2131232211;

  public static final int ksad_splash_endcard_close_bg = 2131232212;

  public static final int ksad_splash_endcard_giftbox = 2131232213;

  public static final int ksad_splash_endcard_title = 2131232214;

  public static final int ksad_splash_float_white_bg = 2131232215;

  public static final int ksad_splash_hand = 2131232216;

  public static final int ksad_splash_hand_lb = 2131232217;

  public static final int ksad_splash_hand_lt = 2131232218;

  public static final int ksad_splash_hand_rb = 2131232219;

  public static final int ksad_splash_hand_rt = 2131232220;

  public static final int ksad_splash_logo = 2131232221;

  public static final int ksad_splash_logo_bg = 2131232222;

  public static final int ksad_splash_mute = 2131232223;

  public static final int ksad_splash_mute_pressed = 2131232224;

  public static final int ksad_splash_side_bg = 2131232225;

  public static final int ksad_splash_sound_selector = 2131232226;

  public static final int ksad_splash_unmute = 2131232227;

  public static final int ksad_splash_unmute_pressed = 2131232228;

  public static final int ksad_splash_vplus_close = 2131232229;

  public static final int ksad_split_mini_video_close_btn = 2131232230;

  public static final int ksad_star_checked = 2131232231;

  public static final int ksad_star_half = 2131232232;

  public static final int ksad_star_unchecked = 2131232233;

  public static final int ksad_stay_dialog_bg = 2131232234;

  public static final int ksad_stay_dialog_close = 2131232235;

  public static final int ksad_stay_dialog_header = 2131232236;

  public static final int ksad_stay_dialog_positive_btn_bg = 2131232237;

  public static final int ksad_stay_dialog_right_arrow = 2131232238;

  public static final int ksad_tips_card_bg = 2131232239;

  public static final int ksad_toast_corner_bg = 2131232240;

  public static final int ksad_toast_text = 2131232241;

  public static final int ksad_trend_list_logo_1 = 2131232242;

  public static final int ksad_trend_list_logo_2 = 2131232243;

  public static final int ksad_trend_list_logo_3 = 2131232244;

  public static final int ksad_trend_list_panel_bg = 2131232245;

  public static final int ksad_trend_list_panel_close_button = 2131232246;

  public static final int ksad_trend_panel_item_cover_bg = 2131232247;

  public static final int ksad_trend_title_bg = 2131232248;

  public static final int ksad_trends_rolling_bg = 2131232249;

  public static final int ksad_trends_rolling_up_arrow = 2131232250;

  public static final int ksad_tube_channel_enter_icon = 2131232251;

  public static final int ksad_tube_channel_enter_icon_dark = 2131232252;

  public static final int ksad_tube_cover_bg = 2131232253;

  public static final int ksad_tube_enter_icon = 2131232254;

  public static final int ksad_tube_episode_cover_bg = 2131232255;

  public static final int ksad_tube_expand_arrow = 2131232256;

  public static final int ksad_tube_icon = 2131232257;

  public static final int ksad_tube_icon_back_black = 2131232258;

  public static final int ksad_tube_item_cover_gradient = 2131232259;

  public static final int ksad_tube_lock_cover_bg = 2131232260;

  public static final int ksad_tube_page_back_icon = 2131232261;

  public static final int ksad_tube_page_back_icon_dark = 2131232262;

  public static final int ksad_tube_panel_cover = 2131232263;

  public static final int ksad_tube_panel_icon = 2131232264;

  public static final int ksad_tube_pannel_bg = 2131232265;

  public static final int ksad_tube_pannel_collapse_arrow = 2131232266;

  public static final int ksad_tube_pannel_collapse_arrow_dark = 2131232267;

  public static final int ksad_tube_pannel_enter_bg = 2131232268;

  public static final int ksad_tube_pannel_item_view_count_icon = 2131232269;

  public static final int ksad_tube_pannel_item_view_count_icon_dark = 2131232270;

  public static final int ksad_tube_play_icon = 2131232271;

  public static final int ksad_tube_reward_tip_bg = 2131232272;

  public static final int ksad_tube_reward_tip_close_btn = 2131232273;

  public static final int ksad_tube_reward_tip_confirm_btn = 2131232274;

  public static final int ksad_tube_reward_tip_icon = 2131232275;

  public static final int ksad_universal_icon_closepanel_grey_s_normal = 2131232276;

  public static final int ksad_video_actionbar_app_progress = 2131232277;

  public static final int ksad_video_actionbar_cover_bg = 2131232278;

  public static final int ksad_video_actionbar_cover_normal = 2131232279;

  public static final int ksad_video_actionbar_cover_pressed = 2131232280;

  public static final int ksad_video_actionbar_h5_bg = 2131232281;

  public static final int ksad_video_app_12_bg = 2131232282;

  public static final int ksad_video_app_16_bg = 2131232283;

  public static final int ksad_video_app_20_bg = 2131232284;

  public static final int ksad_video_btn_bg = 2131232285;

  public static final int ksad_video_closedialog_bg = 2131232286;

  public static final int ksad_video_install_bg = 2131232287;

  public static final int ksad_video_play_165 = 2131232288;

  public static final int ksad_video_play_176 = 2131232289;

  public static final int ksad_video_player_back_btn = 2131232290;

  public static final int ksad_video_player_exit_fullscreen_btn = 2131232291;

  public static final int ksad_video_player_fullscreen_btn = 2131232292;

  public static final int ksad_video_player_pause_btn = 2131232293;

  public static final int ksad_video_player_pause_center = 2131232294;

  public static final int ksad_video_player_play_btn = 2131232295;

  public static final int ksad_video_progress = 2131232296;

  public static final int ksad_video_progress_normal = 2131232297;

  public static final int ksad_video_reward_deep_task_icon = 2131232298;

  public static final int ksad_video_reward_icon = 2131232299;

  public static final int ksad_video_seek_line = 2131232300;

  public static final int ksad_video_skip_icon = 2131232301;

  public static final int ksad_video_sound_close = 2131232302;

  public static final int ksad_video_sound_open = 2131232303;

  public static final int ksad_video_sound_selector = 2131232304;

  public static final int ksad_wallpaper_icon = 2131232305;

  public static final int ksad_water_logo = 2131232306;

  public static final int ksad_web_exit_intercept_dialog_bg = 2131232307;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 2131232308;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 2131232309;

  public static final int ksad_web_reward_task_img = 2131232310;

  public static final int ksad_web_reward_task_text_bg = 2131232311;

  public static final int ksad_web_tip_bar_close_button = 2131232312;

  public static final int ksad_webview_titlebar_back = 2131232313;

  public static final int ksad_webview_titlebar_back_normal = 2131232314;

  /**
   * After the ksad_ run ends at 2131232314, the next named entry is 2131232463, a gap of 148
   * indexes. Alphabetical position, not value arithmetic, decides where a name lands.
   */
  public static final int mtrl_snackbar_background = 2131232463;

  public static final int mtrl_tabs_default_indicator = 2131232464;

  public static final int navigation_empty_icon = 2131232465;

  /**
   * The nii_ entries run 2131232468 to 2131232472 consecutively. Only three indexes separate them
   * from navigation_empty_icon at 2131232465.
   */
  public static final int nii_bg_red = 2131232468;

  public static final int nii_ic_cls = 2131232469;

  public static final int nii_ic_red_btn = 2131232470;

  public static final int nii_ic_withdraw = 2131232471;

  public static final int nii_ic_withdraw_small = 2131232472;

  /**
   * notification_action_background is 2131232473 and notification_bg is 2131232475, so index
   * 2131232474 is not named in this class. The same holds for 2131232481, 2131232482 and
   * 2131232484 further down this group.
   */
  public static final int notification_action_background = 2131232473;

  public static final int notification_bg = 2131232475;

  public static final int notification_bg_low = 2131232476;

  public static final int notification_bg_low_normal = 2131232477;

  public static final int notification_bg_low_pressed = 2131232478;

  public static final int notification_bg_normal = 2131232479;

  public static final int notification_bg_normal_pressed = 2131232480;

  public static final int notification_icon_background = 2131232483;

  public static final int notification_template_icon_bg = 2131232485;

  public static final int notification_template_icon_low_bg = 2131232486;

  public static final int notification_tile_bg = 2131232487;

  public static final int notify_panel_notification_icon_bg = 2131232488;

  public static final int shape_clean_bg = 2131232549;

  public static final int tooltip_frame_dark = 2131232608;

  public static final int tooltip_frame_light = 2131232609;

  /**
   * The tt_appdownloader_ and ttdownloader_ entries are consecutive from 2131232615 to 2131232632.
   * The underscore sorts before the letter d, so tt_ names come first.
   */
  public static final int tt_appdownloader_action_bg = 2131232615;

  public static final int tt_appdownloader_action_new_bg = 2131232616;

  public static final int tt_appdownloader_ad_detail_download_progress = 2131232617;

  public static final int tt_appdownloader_detail_download_success_bg = 2131232618;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232619;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232620;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232621;

  public static final int ttdownloader_bg_appinfo_btn = 2131232622;

  public static final int ttdownloader_bg_appinfo_dialog = 2131232623;

  public static final int ttdownloader_bg_button_blue_corner = 2131232624;

  public static final int ttdownloader_bg_kllk_btn1 = 2131232625;

  public static final int ttdownloader_bg_kllk_btn2 = 2131232626;

  public static final int ttdownloader_bg_transparent = 2131232627;

  public static final int ttdownloader_bg_white_corner = 2131232628;

  public static final int ttdownloader_dash_line = 2131232629;

  public static final int ttdownloader_icon_back_arrow = 2131232630;

  public static final int ttdownloader_icon_download = 2131232631;

  public static final int ttdownloader_icon_yes = 2131232632;

  /**
   * This is the highest value in the class. 2131232646 minus the base 2131230720 is 1926, which is
   * 0x786, so the ID is 0x7F080786. All values stay well within the 16-bit entry field, whose
   * maximum index is 0xFFFF.
   */
  public static final int white_round_shape_12 = 2131232646;
}

    public static final class id {
    public static final int ks_container = com.camera.allentertain.R.id.ks_container;
    }

    public static final class layout {
    public static final int ad_layout_ks_fragment = com.camera.allentertain.R.layout.ad_layout_ks_fragment;
    public static final int commercialize_ad_full_screen = com.camera.allentertain.R.layout.commercialize_ad_full_screen;
    }

}
