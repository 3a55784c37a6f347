/*
 * Holds a flat table of named int constants, one for each layout-style name, so other code can
 * refer to a value by name rather than by raw number. The class has no methods and no state beyond
 * these static fields. Each value is a compile-time constant, so javac copies it into every class
 * that reads it, and a changed value only reaches those callers once they are recompiled. The
 * values strictly increase in declaration order, so no two names share a number and any set of
 * them can serve together as switch case labels.
 */
package app.account;

/**
 * Declared final so it cannot be subclassed. With no explicit constructor, Java supplies a public
 * no-argument one, but no field needs an instance because all of them are static.
 */
public final class LayoutIds {

    /**
     * The first run, from here through abc_tooltip, has no gaps: each entry is exactly one above
     * the previous one (2131427328, 2131427329, 2131427330 and so on up to 2131427354). Because
     * the values ascend with no spare numbers between them, a new name cannot be slotted in here
     * without changing its neighbours' values.
     */
    public static final int abc_action_bar_title_item = 2131427328;

    public static final int abc_action_bar_up_container = 2131427329;

    public static final int abc_action_menu_item_layout = 2131427330;

    public static final int abc_action_menu_layout = 2131427331;

    public static final int abc_action_mode_bar = 2131427332;

    public static final int abc_action_mode_close_item_material = 2131427333;

    public static final int abc_activity_chooser_view = 2131427334;

    public static final int abc_activity_chooser_view_list_item = 2131427335;

    public static final int abc_alert_dialog_button_bar_material = 2131427336;

    public static final int abc_alert_dialog_material = 2131427337;

    public static final int abc_alert_dialog_title_material = 2131427338;

    public static final int abc_dialog_title_material = 2131427339;

    public static final int abc_expanded_menu_layout = 2131427340;

    public static final int abc_list_menu_item_checkbox = 2131427341;

    public static final int abc_list_menu_item_icon = 2131427342;

    public static final int abc_list_menu_item_layout = 2131427343;

    public static final int abc_list_menu_item_radio = 2131427344;

    public static final int abc_popup_menu_header_item_layout = 2131427345;

    public static final int abc_popup_menu_item_layout = 2131427346;

    public static final int abc_screen_content_include = 2131427347;

    public static final int abc_screen_simple = 2131427348;

    public static final int abc_screen_simple_overlay_action_mode = 2131427349;

    public static final int abc_screen_toolbar = 2131427350;

    public static final int abc_search_dropdown_item_icons_2line = 2131427351;

    public static final int abc_search_view = 2131427352;

    public static final int abc_select_dialog_material = 2131427353;

    public static final int abc_tooltip = 2131427354;

    /**
     * After abc_tooltip (2131427354) the sequence skips 2131427355, and later gaps are wider, for
     * example 2131427367 to 2131427378 below. A number that falls in a gap belongs to no name in
     * this class, so comparing a value against these constants finds no match for it.
     */
    public static final int activity_choose_city = 2131427356;

    public static final int activity_edit_photo = 2131427363;

    public static final int activity_full_screen_image_gallery = 2131427366;

    public static final int activity_full_screen_image_gallery2 = 2131427367;

    public static final int activity_image_gallery = 2131427378;

    public static final int activity_show_error_detail_message = 2131427397;

    public static final int app_picker_list_item = 2131427407;

    /**
     * The entries from base_dialog_list_layout to base_widget_empty_layout are again consecutive,
     * 2131427411 to 2131427416, six values in a row.
     */
    public static final int base_dialog_list_layout = 2131427411;

    public static final int base_dialog_menu_list_layout = 2131427412;

    public static final int base_item_first_alphabet = 2131427413;

    public static final int base_list_layout = 2131427414;

    public static final int base_title_list_layout = 2131427415;

    public static final int base_widget_empty_layout = 2131427416;

    public static final int bookmark_picker_list_item = 2131427419;

    public static final int brvah_quick_view_load_more = 2131427420;

    public static final int capture = 2131427421;

    /**
     * From design_bottom_navigation_item through dialog_bottom the values run without a break from
     * 2131427445 to 2131427459, fifteen entries.
     */
    public static final int design_bottom_navigation_item = 2131427445;

    public static final int design_bottom_sheet_dialog = 2131427446;

    public static final int design_layout_snackbar = 2131427447;

    public static final int design_layout_snackbar_include = 2131427448;

    public static final int design_layout_tab_icon = 2131427449;

    public static final int design_layout_tab_text = 2131427450;

    public static final int design_menu_item_action_area = 2131427451;

    public static final int design_navigation_item = 2131427452;

    public static final int design_navigation_item_header = 2131427453;

    public static final int design_navigation_item_separator = 2131427454;

    public static final int design_navigation_item_subheader = 2131427455;

    public static final int design_navigation_menu = 2131427456;

    public static final int design_navigation_menu_item = 2131427457;

    public static final int design_text_input_password_icon = 2131427458;

    public static final int dialog_bottom = 2131427459;

    public static final int dialog_layout = 2131427462;

    public static final int dialog_select_image = 2131427466;

    public static final int encode = 2131427480;

    public static final int fragment_list = 2131427488;

    /**
     * fragment_x5_web_view (2131427494) starts another unbroken run that continues through
     * history_list_item (2131427498).
     */
    public static final int fragment_x5_web_view = 2131427494;

    public static final int fullscreen_image = 2131427495;

    public static final int fullscreen_image2 = 2131427496;

    public static final int help = 2131427497;

    public static final int history_list_item = 2131427498;

    public static final int image_thumbnail = 2131427505;

    public static final int include_pickerview_topbar = 2131427508;

    public static final int item_photo = 2131427529;

    public static final int item_popupwindow = 2131427530;

    public static final int layout_basepickerview = 2131427546;

    public static final int layout_pull_recycler_view = 2131427553;

    public static final int layout_title = 2131427561;

    public static final int layout_wrap_slidebar = 2131427563;

    public static final int listitem_area = 2131427565;

    public static final int listitem_gallery = 2131427566;

    /**
     * The md_ entries form one contiguous block from 2131427569 to 2131427587, which is 19 values
     * for 19 names, so every number in that range is taken.
     */
    public static final int md_dialog_basic = 2131427569;

    public static final int md_dialog_basic_check = 2131427570;

    public static final int md_dialog_custom = 2131427571;

    public static final int md_dialog_input = 2131427572;

    public static final int md_dialog_input_check = 2131427573;

    public static final int md_dialog_list = 2131427574;

    public static final int md_dialog_list_check = 2131427575;

    public static final int md_dialog_progress = 2131427576;

    public static final int md_dialog_progress_indeterminate = 2131427577;

    public static final int md_dialog_progress_indeterminate_horizontal = 2131427578;

    public static final int md_listitem = 2131427579;

    public static final int md_listitem_multichoice = 2131427580;

    public static final int md_listitem_singlechoice = 2131427581;

    public static final int md_stub_actionbuttons = 2131427582;

    public static final int md_stub_progress = 2131427583;

    public static final int md_stub_progress_indeterminate = 2131427584;

    public static final int md_stub_progress_indeterminate_horizontal = 2131427585;

    public static final int md_stub_titleframe = 2131427586;

    public static final int md_stub_titleframe_lesspadding = 2131427587;

    /**
     * The notification_ entries cover 2131427607 to 2131427621 with no gaps, fifteen names.
     * pickerview_options then follows after a skip of one value, at 2131427623.
     */
    public static final int notification_action = 2131427607;

    public static final int notification_action_tombstone = 2131427608;

    public static final int notification_media_action = 2131427609;

    public static final int notification_media_cancel_action = 2131427610;

    public static final int notification_template_big_media = 2131427611;

    public static final int notification_template_big_media_custom = 2131427612;

    public static final int notification_template_big_media_narrow = 2131427613;

    public static final int notification_template_big_media_narrow_custom = 2131427614;

    public static final int notification_template_custom_big = 2131427615;

    public static final int notification_template_icon_group = 2131427616;

    public static final int notification_template_lines_media = 2131427617;

    public static final int notification_template_media = 2131427618;

    public static final int notification_template_media_custom = 2131427619;

    public static final int notification_template_part_chronometer = 2131427620;

    public static final int notification_template_part_time = 2131427621;

    public static final int pickerview_options = 2131427623;

    public static final int pickerview_time = 2131427624;

    /**
     * This entry jumps from 2131427624 to 2131427753, the largest gap in the table. The entries
     * from here through share then run consecutively up to 2131427760.
     */
    public static final int search_book_contents = 2131427753;

    public static final int search_book_contents_header = 2131427754;

    public static final int search_book_contents_list_item = 2131427755;

    public static final int section_default_layout = 2131427756;

    public static final int select_dialog_item_material = 2131427757;

    public static final int select_dialog_multichoice_material = 2131427758;

    public static final int select_dialog_singlechoice_material = 2131427759;

    public static final int share = 2131427760;

    public static final int simple_menu_list_item = 2131427763;

    public static final int simple_menu_list_item1 = 2131427764;

    public static final int support_simple_spinner_dropdown_item = 2131427765;

    public static final int timepicker_layout = 2131427768;

    public static final int timepicker_line = 2131427769;

    public static final int timepicker_toolbar = 2131427770;

    /**
     * view_choose_city through view_common_tab take 2131427775 to 2131427777. The run then skips
     * 2131427778 and resumes at view_horizontal_progressbar.
     */
    public static final int view_choose_city = 2131427775;

    public static final int view_city_header = 2131427776;

    public static final int view_common_tab = 2131427777;

    public static final int view_horizontal_progressbar = 2131427779;

    public static final int view_loading = 2131427780;

    public static final int view_net_error = 2131427781;

    public static final int view_photo_picker_popup = 2131427782;

    public static final int view_server_error = 2131427783;

    public static final int view_title_picker = 2131427784;

    public static final int view_view_pager_with_header = 2131427785;

    public static final int view_web_load_fail = 2131427786;

    /**
     * The widget_ entries form the last contiguous block, 2131427789 to 2131427803, fifteen names.
     * Across the whole table, the 153 constants fall within a range of 476 numbers from 2131427328
     * to 2131427803, so most numbers in that range are unused here.
     */
    public static final int widget_show_or_hide_pwd = 2131427789;

    public static final int widget_view_bind_phone_num = 2131427790;

    public static final int widget_view_change_phone = 2131427791;

    public static final int widget_view_create_role = 2131427792;

    public static final int widget_view_create_role_complete = 2131427793;

    public static final int widget_view_find_pwd_next = 2131427794;

    public static final int widget_view_find_pwd_phone = 2131427795;

    public static final int widget_view_login = 2131427796;

    public static final int widget_view_modify_pwd = 2131427797;

    public static final int widget_view_phone_quick_login = 2131427798;

    public static final int widget_view_quick_login = 2131427799;

    public static final int widget_view_quick_register = 2131427800;

    public static final int widget_view_register_phone = 2131427801;

    public static final int widget_view_register_pwd = 2131427802;

    public static final int widget_view_set_pwd_phone = 2131427803;
}
