/*
 * Holds named int ids for string entries that code can use as plain ints. Every field except
 * album_name is a constant expression set where it is declared. album_name is a blank final
 * assigned in the static initializer at the end of the class. The class declares only static
 * fields and that initializer, so it is used only through its static members.
 */
package app.res;

/**
 * Final, so no subclass can add or shadow ids; it has no instance state.
 */
public final class StringIds {

    /**
     * A blank final, so it is not a constant expression. Java will not inline it into reading
     * classes, and it cannot serve as a switch case label or an annotation element value. Reading
     * it triggers initialization of this class, which runs the static block that assigns it.
     */
    public static final int album_name;
    /**
     * Like the other fields set at declaration, this is a compile-time constant that javac copies
     * into each class that reads it. Changing the number here does not reach those classes until
     * they are recompiled, and until then they keep the old value.
     */
    public static final int content_description = 2131689593;
    public static final int app_name = 2131689532;
    public static final int cannot = 2131689573;
    public static final int search_menu_title = 2131690246;
    public static final int objectbox_objectBrowserNotificationTitle = 2131689726;
    public static final int objectbox_objectBrowserNotificationText = 2131689725;
    public static final int character_counter_pattern = 2131689574;
    public static final int status_bar_notification_info_overflow = 2131690270;
    /**
     * The 29 abc_ fields from here through abc_toolbar_collapse_description take consecutive
     * values, rising by one per line from 2131689474 to 2131689502.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_font_family_body_1_material = 2131689482;
    public static final int abc_font_family_body_2_material = 2131689483;
    public static final int abc_font_family_button_material = 2131689484;
    public static final int abc_font_family_caption_material = 2131689485;
    public static final int abc_font_family_display_1_material = 2131689486;
    public static final int abc_font_family_display_2_material = 2131689487;
    public static final int abc_font_family_display_3_material = 2131689488;
    public static final int abc_font_family_display_4_material = 2131689489;
    public static final int abc_font_family_headline_material = 2131689490;
    public static final int abc_font_family_menu_material = 2131689491;
    public static final int abc_font_family_subhead_material = 2131689492;
    public static final int abc_font_family_title_material = 2131689493;
    public static final int abc_search_hint = 2131689494;
    public static final int abc_searchview_description_clear = 2131689495;
    public static final int abc_searchview_description_query = 2131689496;
    public static final int abc_searchview_description_search = 2131689497;
    public static final int abc_searchview_description_submit = 2131689498;
    public static final int abc_searchview_description_voice = 2131689499;
    public static final int abc_shareactionprovider_share_with = 2131689500;
    public static final int abc_shareactionprovider_share_with_application = 2131689501;
    public static final int abc_toolbar_collapse_description = 2131689502;
    /**
     * preferences_name is declared apart from the other preferences_ fields, yet its value sits
     * between preferences_invert_scan_title and preferences_orientation_title. Declaration order
     * here does not follow value order, so code should look ids up by name, not by position.
     */
    public static final int preferences_name = 2131689781;
    public static final int sbc_name = 2131690241;
    public static final int menu_encode_mecard = 2131689672;
    public static final int menu_encode_vcard = 2131689673;
    public static final int menu_help = 2131689674;
    public static final int menu_history = 2131689675;
    public static final int menu_settings = 2131689676;
    public static final int menu_share = 2131689677;
    /**
     * The button_ values are not in declaration order; for example, button_ok is 2131689556 while
     * button_cancel, declared next, is 2131689550.
     */
    public static final int button_ok = 2131689556;
    public static final int button_cancel = 2131689550;
    public static final int button_open_browser = 2131689557;
    public static final int button_share_by_email = 2131689562;
    public static final int button_share_by_sms = 2131689563;
    public static final int button_show_map = 2131689566;
    public static final int button_get_directions = 2131689554;
    public static final int button_book_search = 2131689549;
    public static final int button_search_book_contents = 2131689559;
    public static final int button_product_search = 2131689558;
    public static final int button_custom_product_search = 2131689551;
    public static final int button_share_app = 2131689560;
    public static final int button_web_search = 2131689568;
    public static final int button_share_clipboard = 2131689564;
    public static final int button_dial = 2131689552;
    public static final int button_add_contact = 2131689548;
    public static final int button_add_calendar = 2131689547;
    public static final int button_share_contact = 2131689565;
    public static final int button_email = 2131689553;
    public static final int button_wifi = 2131689569;
    public static final int button_sms = 2131689567;
    public static final int button_mms = 2131689555;
    public static final int button_share_bookmark = 2131689561;
    public static final int contents_text = 2131689599;
    public static final int contents_email = 2131689595;
    public static final int contents_phone = 2131689597;
    public static final int contents_sms = 2131689598;
    public static final int contents_contact = 2131689594;
    public static final int contents_location = 2131689596;
    public static final int empty_error_tip = 2131689619;
    public static final int preferences_actions_title = 2131689751;
    public static final int preferences_auto_focus_title = 2131689752;
    public static final int preferences_auto_open_web_title = 2131689753;
    public static final int preferences_bulk_mode_summary = 2131689754;
    public static final int preferences_bulk_mode_title = 2131689755;
    public static final int preferences_copy_to_clipboard_title = 2131689756;
    public static final int preferences_custom_product_search_summary = 2131689757;
    public static final int preferences_custom_product_search_title = 2131689758;
    public static final int preferences_decode_1D_industrial_title = 2131689759;
    public static final int preferences_decode_1D_product_title = 2131689760;
    public static final int preferences_decode_Aztec_title = 2131689761;
    public static final int preferences_decode_Data_Matrix_title = 2131689762;
    public static final int preferences_decode_PDF417_title = 2131689763;
    public static final int preferences_decode_QR_title = 2131689764;
    public static final int preferences_device_bug_workarounds_title = 2131689765;
    public static final int preferences_disable_barcode_scene_mode_title = 2131689766;
    public static final int preferences_disable_continuous_focus_summary = 2131689767;
    public static final int preferences_disable_continuous_focus_title = 2131689768;
    public static final int preferences_disable_exposure_title = 2131689769;
    public static final int preferences_disable_metering_title = 2131689770;
    public static final int preferences_front_light_auto = 2131689771;
    public static final int preferences_front_light_off = 2131689772;
    public static final int preferences_front_light_on = 2131689773;
    public static final int preferences_front_light_summary = 2131689774;
    public static final int preferences_front_light_title = 2131689775;
    public static final int preferences_general_title = 2131689776;
    public static final int preferences_history_summary = 2131689777;
    public static final int preferences_history_title = 2131689778;
    public static final int preferences_invert_scan_summary = 2131689779;
    public static final int preferences_invert_scan_title = 2131689780;
    public static final int preferences_orientation_title = 2131689782;
    public static final int preferences_play_beep_title = 2131689783;
    public static final int preferences_remember_duplicates_summary = 2131689784;
    public static final int preferences_remember_duplicates_title = 2131689785;
    public static final int preferences_result_title = 2131689786;
    public static final int preferences_scanning_title = 2131689787;
    public static final int preferences_search_country = 2131689788;
    public static final int preferences_supplemental_summary = 2131689789;
    public static final int preferences_supplemental_title = 2131689790;
    public static final int preferences_vibrate_title = 2131689791;
    public static final int history_empty = 2131689654;
    public static final int history_empty_detail = 2131689655;
    public static final int history_send = 2131689656;
    public static final int history_title = 2131689657;
    public static final int history_clear_text = 2131689652;
    public static final int history_email_title = 2131689653;
    public static final int history_clear_one_history_text = 2131689651;
    /**
     * The 26 msg_ fields take each value from 2131689682 to 2131689707 exactly once, though they
     * are declared out of order.
     */
    public static final int msg_error = 2131689691;
    public static final int msg_camera_framework_bug = 2131689683;
    public static final int msg_unmount_usb = 2131689707;
    public static final int msg_bulk_mode_scanned = 2131689682;
    public static final int msg_google_books = 2131689692;
    public static final int msg_google_product = 2131689693;
    public static final int msg_default_mms_subject = 2131689686;
    public static final int msg_intent_failed = 2131689694;
    public static final int msg_share_text = 2131689705;
    public static final int msg_share_explanation = 2131689704;
    public static final int msg_sbc_book_not_searchable = 2131689697;
    public static final int msg_sbc_failed = 2131689698;
    public static final int msg_sbc_no_page_returned = 2131689699;
    public static final int msg_sbc_snippet_unavailable = 2131689703;
    public static final int msg_sbc_searching_book = 2131689702;
    /**
     * The largest value in the class, 2131690307, is 15793340 below Integer.MAX_VALUE
     * (2147483647). Each value here is positive and fits in an int, but adding an offset of that
     * size or more to it would overflow.
     */
    public static final int wifi_changing_network = 2131690307;
    public static final int msg_default_status = 2131689687;
    public static final int msg_sbc_page = 2131689700;
    public static final int msg_sbc_results = 2131689701;
    public static final int msg_encode_contents_failed = 2131689690;
    public static final int msg_default_format = 2131689684;
    public static final int msg_default_type = 2131689689;
    public static final int msg_default_meta = 2131689685;
    public static final int msg_default_time = 2131689688;
    public static final int msg_redirect = 2131689696;
    public static final int msg_invalid_value = 2131689695;
    public static final int msg_sure = 2131689706;
    public static final int result_address_book = 2131690229;
    public static final int result_email_address = 2131690231;
    public static final int result_tel = 2131690236;
    public static final int result_uri = 2131690238;
    public static final int result_geo = 2131690232;
    public static final int result_wifi = 2131690239;
    public static final int result_sms = 2131690235;
    public static final int result_calendar = 2131690230;
    public static final int result_isbn = 2131690233;
    public static final int result_product = 2131690234;
    public static final int result_text = 2131690237;
    public static final int app_picker_name = 2131689533;
    public static final int bookmark_picker_name = 2131689540;
    public static final int password_toggle_content_description = 2131689727;
    public static final int path_password_eye = 2131689728;
    public static final int path_password_strike_through = 2131689731;
    public static final int appbar_scrolling_view_behavior = 2131689536;
    public static final int bottom_sheet_behavior = 2131689541;
    public static final int path_password_eye_mask_strike_through = 2131689729;
    public static final int path_password_eye_mask_visible = 2131689730;
    /**
     * The four brvah_ fields are declared in a different order from their values, which run
     * 2131689542 to 2131689545.
     */
    public static final int brvah_load_end = 2131689543;
    public static final int brvah_loading = 2131689545;
    public static final int brvah_load_failed = 2131689544;
    public static final int brvah_app_name = 2131689542;
    public static final int set_rsa_key_tip = 2131690255;
    public static final int default_filedownloader_notification_title = 2131689610;
    /**
     * Its value is one less than default_filedownloader_notification_title on the line above, so
     * pairs of related names need not have ascending values in declaration order.
     */
    public static final int default_filedownloader_notification_content = 2131689609;

    static {
        // Runs once, when the class is initialized. Reading the inlined constant fields does not
        // trigger that, so album_name is the field whose first read runs this block.
        album_name = 2131689528;
    }
}
