/*
 * Holds integer string identifiers as compile-time constants for calls that take a string id
 * instead of text, such as AlertDialog.Builder button setters. Because each is a static final int
 * with a constant initializer, callers get the value inlined when they compile. A changed value
 * therefore reaches them only after they are recompiled. The constants are grouped by prefix
 * rather than sorted by name or value.
 */
package app.resource;

public final class StringIds {
    public static final int mine_feed_back = 2131689679;

    public static final int phone_number_is_null = 2131689732;

    public static final int share_dialog_share = 2131690260;

    /**
     * InputDialogManager passes this id to AlertDialog.Builder.setNegativeButton(int, listener),
     * and the builder looks it up as a string resource for the button label. The id must therefore
     * name a string, not another resource type.
     */
    public static final int cancel = 2131689572;

    /**
     * Two separate ids, confirm and confirm_txt, exist with different values. Code that uses one
     * does not pick up text set under the other.
     */
    public static final int confirm = 2131689586;

    public static final int confirm_txt = 2131689589;

    public static final int app_name = 2131689532;

    public static final int user_suggest_txt = 2131690306;

    public static final int set_rsa_key_tip = 2131690255;

    public static final int collection = 2131689584;

    /**
     * The empty_ entries occupy neighbouring values, but the list is not in numeric order. For
     * example, empty_content is listed after empty_search yet has the smaller value.
     */
    public static final int empty_recommend = 2131689623;

    public static final int empty_friend = 2131689620;

    public static final int empty_group = 2131689621;

    public static final int empty_star = 2131689625;

    public static final int empty_search = 2131689624;

    public static final int empty_content = 2131689618;

    public static final int empty_error_tip = 2131689619;

    public static final int reply_to_piazza = 2131690225;

    public static final int report = 2131690226;

    public static final int default_filedownloader_notification_title = 2131689610;

    public static final int default_filedownloader_notification_content = 2131689609;

    public static final int objectbox_objectBrowserNotificationText = 2131689725;

    public static final int objectbox_objectBrowserNotificationTitle = 2131689726;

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

    public static final int appbar_scrolling_view_behavior = 2131689536;

    public static final int character_counter_pattern = 2131689574;

    public static final int password_toggle_content_description = 2131689727;

    public static final int path_password_eye = 2131689728;

    public static final int path_password_eye_mask_strike_through = 2131689729;

    public static final int path_password_eye_mask_visible = 2131689730;

    public static final int path_password_strike_through = 2131689731;

    public static final int bottom_sheet_behavior = 2131689541;

    public static final int search_menu_title = 2131690246;

    public static final int status_bar_notification_info_overflow = 2131690270;

    public static final int brvah_app_name = 2131689542;

    public static final int brvah_load_end = 2131689543;

    public static final int brvah_load_failed = 2131689544;

    public static final int brvah_loading = 2131689545;

    public static final int dialog_bottom_picture = 2131689614;

    public static final int dialog_bottom_import_from_local = 2131689613;

    public static final int attention_success = 2131689539;

    public static final int see_it = 2131690249;

    public static final int camera_permission_denied = 2131689570;

    public static final int storage_permission_denied = 2131690271;

    public static final int share_to_friend = 2131690262;

}
