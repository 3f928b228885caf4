package com.zentetec.xy;

/**
 * Each field holds an Android resource ID for a dimension value. Resolve it at runtime through the
 * Resources API, for example getDimensionPixelSize, rather than using the int as a size. The IDs
 * follow the standard 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index.
 */
public final class R$dimen {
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
