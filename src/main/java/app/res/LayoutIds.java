/*
 * Holds named int identifiers as public static fields of one class that other code reads as
 * LayoutIds.name; there are no methods and no shared mutable state. Most fields have constant
 * initializers, so the compiler copies their values into every class that reads them. Ten are
 * blank finals filled by the static initializer at the end, so reads of those load the field at
 * run time once the class is initialized. Counting the blank finals at their declared place, the
 * values rise strictly down the list with gaps, so no two fields share a number.
 */
package app.res;

/**
 * Being final with no methods, it serves only as a namespace; the implicit public constructor
 * still allows instances, but they hold nothing, since every field is static.
 */
public final class LayoutIds{
    /**
     * First of 27 abc_ fields with consecutive values 2131427328 through 2131427354. Because the
     * initializer is a constant, changing the number reaches a reading class only after that class
     * is compiled again.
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
     * Blank final: the class compiles only if the static initializer assigns it exactly once.
     * Since it is not a constant expression, a switch case label or annotation value naming it
     * will not compile.
     */
    public static final int activity_edit_photo;

    public static final int activity_full_screen_image_gallery;

    public static final int activity_full_screen_image_gallery2;

    public static final int activity_image_gallery;

    /**
     * The values jump from 2131427378, on the blank final activity_image_gallery just above, to
     * 2131427397 here. Gaps like this are allowed; what holds across the list is only the rising
     * order.
     */
    public static final int activity_show_error_detail_message = 2131427397;

    public static final int app_picker_list_item = 2131427407;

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
     * Fourteen design_ fields follow with consecutive values 2131427445 to 2131427458. The name
     * design_menu_item_action_area also exists in ViewIds as 2131296453, so the class qualifier
     * decides which number is read.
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

    /**
     * Set to 2131427459 in the static block, right after design_text_input_password_icon at
     * 2131427458, so the rising order still holds.
     */
    public static final int dialog_bottom;

    public static final int dialog_layout = 2131427462;

    public static final int encode = 2131427480;

    public static final int fragment_list = 2131427488;

    public static final int fullscreen_image;

    public static final int fullscreen_image2;

    public static final int help = 2131427497;

    public static final int history_list_item = 2131427498;

    public static final int image_thumbnail;

    public static final int item_photo = 2131427529;

    public static final int item_popupwindow;

    public static final int layout_pull_recycler_view = 2131427553;

    public static final int layout_title = 2131427561;

    public static final int layout_wrap_slidebar = 2131427563;

    public static final int listitem_gallery = 2131427566;

    /**
     * notification_action through notification_template_part_time take the consecutive values
     * 2131427607 to 2131427621.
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

    public static final int view_common_tab = 2131427777;

    public static final int view_horizontal_progressbar = 2131427779;

    public static final int view_loading = 2131427780;

    public static final int view_net_error = 2131427781;

    /**
     * Set to 2131427782 in the static block, between view_net_error at 2131427781 and
     * view_server_error at 2131427783.
     */
    public static final int view_photo_picker_popup;

    public static final int view_server_error = 2131427783;

    public static final int view_title_picker = 2131427784;

    public static final int view_view_pager_with_header = 2131427785;

    public static final int view_web_load_fail = 2131427786;

    /**
     * Largest value in the class, still below Integer.MAX_VALUE of 2147483647. It is also above
     * the highest ViewIds value of 2131297609, so no number appears in both classes.
     */
    public static final int widget_show_or_hide_pwd = 2131427789;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Runs once when the class is initialized, which a read of any of these ten fields
        // triggers; reading an inline constant does not, because its value was copied at compile
        // time. Each right side is a literal, so the order of the assignments does not matter.
        activity_edit_photo = 2131427363;
        activity_full_screen_image_gallery = 2131427366;
        activity_full_screen_image_gallery2 = 2131427367;
        activity_image_gallery = 2131427378;
        dialog_bottom = 2131427459;
        fullscreen_image = 2131427495;
        fullscreen_image2 = 2131427496;
        image_thumbnail = 2131427505;
        item_popupwindow = 2131427530;
        view_photo_picker_popup = 2131427782;
    }
}
