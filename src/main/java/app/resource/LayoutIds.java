/*
 * Holds integer layout identifiers as compile-time constants that callers pass wherever a layout
 * id is expected, such as Dialog.setContentView or LayoutInflater.inflate. Each field is a static
 * final int with a constant initializer, so Java copies its value into every class that uses it at
 * compile time, and changing a value here only takes effect in callers once they are recompiled.
 * The class holds nothing but these constants, and being final it cannot be subclassed.
 */
package app.resource;

public final class LayoutIds {
    /**
     * Unlike dialog_view below, this id is not used by either dialog in this document, so a change
     * to its layout does not affect them.
     */
    public static final int dialog_layout = 2131427462;

    /**
     * InputDialogManager.showInputDialog inflates this id, casts its root to LinearLayout and
     * casts the view found by ViewIds.searchC to EditText. The layout therefore needs a
     * LinearLayout root and an EditText with that id. A different root type throws
     * ClassCastException, and a missing field makes findViewById return null, so the following
     * setText call throws NullPointerException.
     */
    public static final int dialog_view = 2131427468;

    public static final int layout_wrap_slidebar = 2131427563;

    public static final int layout_pull_recycler_view = 2131427553;

    public static final int layout_base = 2131427545;

    public static final int layout_title = 2131427561;

    public static final int activity_show_error_detail_message = 2131427397;

    public static final int fragment_list = 2131427488;

    public static final int at_user_feedback = 2131427410;

    public static final int section_default_layout = 2131427756;

    public static final int view_loading = 2131427780;

    public static final int view_net_error = 2131427781;

    public static final int view_server_error = 2131427783;

    public static final int view_web_load_fail = 2131427786;

    public static final int view_view_pager_with_header = 2131427785;

    public static final int base_title_list_layout = 2131427415;

    public static final int base_dialog_list_layout = 2131427411;

    public static final int base_dialog_menu_list_layout = 2131427412;

    public static final int base_list_layout = 2131427414;

    public static final int base_widget_empty_layout = 2131427416;

    public static final int base_item_first_alphabet = 2131427413;

    public static final int view_common_tab = 2131427777;

    public static final int view_horizontal_progressbar = 2131427779;

    public static final int brvah_quick_view_load_more = 2131427420;

    public static final int widget_item_wheel = 2131427787;

    public static final int widget_sex_picker = 2131427788;

    public static final int widget_show_or_hide_pwd = 2131427789;

    /**
     * BottomPhotoDialog.onCreate sets this id as its content. It then casts the views with ids
     * ViewIds.btn_photographBtn, btn_localPhotosBtn and cancelBtn to Button and calls methods on
     * them straight away. All three must exist as Buttons in this layout, or the dialog fails
     * while it is being created.
     */
    public static final int dialog_bottom_menu = 2131427460;

    public static final int simple_menu_list_item = 2131427763;

    public static final int simple_menu_list_item1 = 2131427764;

    /**
     * From here on, entries sharing a prefix are listed together, but listing order is not numeric
     * order. For example, md_listitem is listed before md_dialog_basic yet has the larger value.
     * Find an entry by name, not by position or neighbouring values.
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

    public static final int support_simple_spinner_dropdown_item = 2131427765;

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

    public static final int select_dialog_item_material = 2131427757;

    public static final int select_dialog_multichoice_material = 2131427758;

    public static final int select_dialog_singlechoice_material = 2131427759;

    public static final int design_bottom_navigation_item = 2131427445;

    public static final int design_bottom_sheet_dialog = 2131427446;

    public static final int notification_action = 2131427607;

    public static final int notification_action_tombstone = 2131427608;

    public static final int notification_media_action = 2131427609;

    public static final int notification_media_cancel_action = 2131427610;

    public static final int notification_template_big_media = 2131427611;

    public static final int notification_template_big_media_narrow = 2131427613;

    public static final int notification_template_media = 2131427618;

    public static final int notification_template_part_chronometer = 2131427620;

    public static final int notification_template_part_time = 2131427621;

    /**
     * This entry's value falls between notification_template_big_media and
     * notification_template_big_media_narrow, which are listed earlier. Adding or reordering
     * entries here must keep each name's own value.
     */
    public static final int notification_template_big_media_custom = 2131427612;

    public static final int notification_template_big_media_narrow_custom = 2131427614;

    public static final int notification_template_custom_big = 2131427615;

    public static final int notification_template_lines_media = 2131427617;

    public static final int notification_template_media_custom = 2131427619;

    public static final int notification_template_icon_group = 2131427616;

    public static final int md_listitem = 2131427579;

    public static final int md_listitem_multichoice = 2131427580;

    public static final int md_listitem_singlechoice = 2131427581;

    public static final int md_dialog_basic = 2131427569;

    public static final int md_dialog_basic_check = 2131427570;

    public static final int md_dialog_list = 2131427574;

    public static final int md_dialog_list_check = 2131427575;

    public static final int md_dialog_progress = 2131427576;

    public static final int md_dialog_progress_indeterminate = 2131427577;

    public static final int md_dialog_progress_indeterminate_horizontal = 2131427578;

    public static final int md_dialog_input = 2131427572;

    public static final int md_dialog_input_check = 2131427573;

    public static final int md_dialog_custom = 2131427571;

    public static final int md_stub_actionbuttons = 2131427582;

    public static final int md_stub_titleframe = 2131427586;

    public static final int md_stub_titleframe_lesspadding = 2131427587;

    public static final int md_stub_progress = 2131427583;

    public static final int md_stub_progress_indeterminate = 2131427584;

    public static final int md_stub_progress_indeterminate_horizontal = 2131427585;

}
