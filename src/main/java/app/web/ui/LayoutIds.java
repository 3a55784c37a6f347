/*
 * Maps layout names to integer layout resource IDs, including the fragment_x5_web_view layout that
 * WebViewFragment inflates. Most fields are compile-time constants that are copied into each use.
 * Two fields are blank finals assigned in the static initializer, so every use reads them at run
 * time.
 */
package app.web.ui;

public final class LayoutIds {
    /**
     * Each value is passed to layout inflation as a resource ID. A number that names no packaged
     * layout makes inflate throw Resources.NotFoundException instead of returning a view.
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
     * Declared without an initializer, so this is not a constant expression. Callers read the
     * field after class initialization, and it cannot appear as a switch case label.
     */
    public static final int dialog_select_image;
    public static final int fragment_x5_web_view;
    public static final int notification_action = 2131427607;
    public static final int notification_action_tombstone = 2131427608;
    public static final int notification_template_custom_big = 2131427615;
    public static final int notification_template_icon_group = 2131427616;
    public static final int notification_template_part_chronometer = 2131427620;
    public static final int notification_template_part_time = 2131427621;
    public static final int select_dialog_item_material = 2131427757;
    public static final int select_dialog_multichoice_material = 2131427758;
    public static final int select_dialog_singlechoice_material = 2131427759;
    public static final int support_simple_spinner_dropdown_item = 2131427765;

    static {
        dialog_select_image = 2131427466;
        fragment_x5_web_view = 2131427494;
    }
}
