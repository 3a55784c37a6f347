/*
 * Declares a fixed table of named int constants for other code to read by name; the class has no
 * methods and holds no other state. Each field is public, static and final, so its value is set
 * once when the class is initialized and cannot change afterwards. Most fields get their value in
 * the declaration, while six are declared blank and assigned in the static block at the end, which
 * still gives every name exactly one value. Names are in alphabetical order and the values rise
 * strictly down the list, so no two names share a value.
 */
package app.res;

/**
 * The class is final and has only static members, so it is used by reading its fields directly and
 * cannot be subclassed; with no constructor declared, Java supplies a public no-argument one,
 * though an instance would carry nothing of use.
 */
public final class DrawableIds {

    /**
     * Values from here on mostly step by one per name: this field holds 2131230727 and the next
     * holds 2131230728. A field given a literal like this is a compile-time constant, so it may
     * appear in switch case labels, and Java inlines its value wherever it is used, so code that
     * reads it must be rebuilt to see a change.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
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
     * The sequence jumps here: abc_vector_test holds 2131230809 and this field 2131230816, so no
     * name in this class maps to 2131230810 through 2131230815. Gaps like this recur further down,
     * e.g. 2131230860, 2131230862 and 2131230864 for the three divider_ fields.
     */
    public static final int avd_hide_password = 2131230816;
    public static final int avd_show_password = 2131230817;
    public static final int base_sidebar_background = 2131230818;
    public static final int brvah_sample_footer_loading = 2131230829;
    public static final int brvah_sample_footer_loading_progress = 2131230830;
    public static final int design_bottom_navigation_item_background = 2131230854;
    public static final int design_fab_background = 2131230855;
    public static final int design_ic_visibility = 2131230856;
    public static final int design_ic_visibility_off = 2131230857;
    public static final int design_password_eye = 2131230858;
    public static final int design_snackbar_background = 2131230859;
    public static final int divider_horizontal_line = 2131230860;
    public static final int divider_horizontal_line_with_space = 2131230862;
    public static final int divider_vertical_line = 2131230864;
    public static final int eye_selected = 2131230987;
    public static final int eye_unselected = 2131230988;
    /**
     * Declared without an initializer, this is a blank final; Java requires the static block to
     * assign it exactly once and rejects the class if that assignment is missing or repeated.
     * Unlike the literal-initialized fields it is not a compile-time constant, so it cannot be a
     * switch case label and its value is read from this class at run time.
     */
    public static final int full_preview_image_empty;
    public static final int ic_search = 2131231091;
    public static final int icon_add_photo = 2131231108;
    /**
     * Also blank and set in the static block, to 2131231109; with icon_add_photo at 2131231108 and
     * icon_arrow_up at 2131231110 it keeps the rising order even though its value is written
     * further down.
     */
    public static final int icon_arrow_down;
    public static final int icon_arrow_up;
    public static final int icon_back = 2131231112;
    public static final int icon_back_black = 2131231113;
    public static final int icon_back_blue = 2131231114;
    public static final int icon_back_brown = 2131231115;
    public static final int icon_clear = 2131231119;
    public static final int icon_comments = 2131231120;
    public static final int icon_flash_light = 2131231126;
    public static final int icon_gray_solid_close = 2131231128;
    public static final int icon_insert_image_directory_selected = 2131231130;
    /**
     * Assigned 2131231131 in the static block, directly after icon_insert_image_directory_selected
     * at 2131231130; icon_insert_photo_selected follows at 2131231132, so the three form a run of
     * consecutive values.
     */
    public static final int icon_insert_photo_normal;
    public static final int icon_insert_photo_selected;
    public static final int icon_net_error = 2131231144;
    public static final int icon_no_content_about_chat_system_reply = 2131231145;
    public static final int icon_picker_back = 2131231147;
    public static final int icon_picture_delete = 2131231148;
    public static final int icon_save_success = 2131231149;
    /**
     * Last of the six blank finals; the static block gives it 2131231157, one below icon_topic at
     * 2131231158.
     */
    public static final int icon_take_photo;
    public static final int icon_topic = 2131231158;
    public static final int img_net_error = 2131231166;
    public static final int img_server_error = 2131231167;
    public static final int launcher_icon = 2131231176;
    public static final int navigation_empty_icon = 2131231217;
    public static final int notification_action_background = 2131231218;
    public static final int notification_bg = 2131231219;
    public static final int notification_bg_low = 2131231220;
    public static final int notification_bg_low_normal = 2131231221;
    public static final int notification_bg_low_pressed = 2131231222;
    public static final int notification_bg_normal = 2131231223;
    public static final int notification_bg_normal_pressed = 2131231224;
    public static final int notification_icon_background = 2131231225;
    public static final int notification_template_icon_bg = 2131231226;
    public static final int notification_template_icon_low_bg = 2131231227;
    public static final int notification_tile_bg = 2131231228;
    public static final int notify_panel_notification_icon_bg = 2131231229;
    public static final int objectbox_notification = 2131231230;
    public static final int objectbox_stop = 2131231231;
    /**
     * After objectbox_stop at 2131231231 the values jump to 2131231587 here, the largest gap in
     * the table.
     */
    public static final int selector_btn_finish = 2131231587;
    public static final int selector_ok_btn_red_gray = 2131231595;
    public static final int selector_save_enable = 2131231597;
    public static final int shape_all_radius_white_bg = 2131231601;
    public static final int shape_all_small_radius_white_bg = 2131231602;
    public static final int shape_black_sold_gray_border = 2131231603;
    public static final int shape_btn_retry = 2131231605;
    public static final int shape_process_bg = 2131231609;
    public static final int shape_slidebar_hint = 2131231616;
    public static final int shape_web_reload = 2131231618;
    public static final int share_via_barcode = 2131231620;
    public static final int title_line_shadow = 2131231625;
    public static final int tooltip_frame_dark = 2131231626;
    public static final int tooltip_frame_light = 2131231627;
    /**
     * Highest value in the table at 2131231769, 142 above tooltip_frame_light.
     */
    public static final int wancms_login_qq = 2131231769;

    static {
        // Runs once, when the class is first initialized and before any other code can read these
        // six fields, so readers always see the assigned values; the assignments may come in any
        // order since none depends on another.
        full_preview_image_empty = 2131230989;
        icon_arrow_down = 2131231109;
        icon_arrow_up = 2131231110;
        icon_insert_photo_normal = 2131231131;
        icon_insert_photo_selected = 2131231132;
        icon_take_photo = 2131231157;
    }
}
