/*
 * Maps each layout name to one fixed int and does nothing else: there are no methods and no
 * mutable state. It holds 383 public static final fields whose values rise strictly down the list,
 * from 0x7f0b0000 to 0x7f0b01db. Each field is a constant variable, so Java copies its value into
 * any class that reads it when that class is compiled. Compiled readers therefore hold the ints
 * themselves, not references to these fields.
 */
package app.game.login;

/**
 * Final, and every member is static, so fields are read as LayoutRes.name with no instance.
 */
public final class LayoutRes {
    /**
     * The first 27 fields, through abc_tooltip, take every value from 0x7f0b0000 to 0x7f0b001a
     * with no gap. Within this run, a field's value minus 0x7f0b0000 is its position counted from
     * zero; abc_tooltip, the 27th, gives 0x1a, which is 26. Every value starts with 0x7f, so the
     * sign bit is clear and each int is positive. 0x7f0b0000 shows as 2131427328 in decimal, the
     * form a log or debugger prints.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_dialog_title_material = 0x7f0b000b;
    public static final int abc_expanded_menu_layout = 0x7f0b000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
    public static final int abc_list_menu_item_icon = 0x7f0b000e;
    public static final int abc_list_menu_item_layout = 0x7f0b000f;
    public static final int abc_list_menu_item_radio = 0x7f0b0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
    public static final int abc_popup_menu_item_layout = 0x7f0b0012;
    public static final int abc_screen_content_include = 0x7f0b0013;
    public static final int abc_screen_simple = 0x7f0b0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
    public static final int abc_screen_toolbar = 0x7f0b0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
    public static final int abc_search_view = 0x7f0b0018;
    public static final int abc_select_dialog_material = 0x7f0b0019;
    public static final int abc_tooltip = 0x7f0b001a;
    /**
     * The gapless run ends here: abc_tooltip stops at 0x7f0b001a and this field takes 0x7f0b001c,
     * so no field in the class holds 0x7f0b001b. From this point a value cannot be computed from a
     * position. An added entry must pick an int no other field uses, because the compiler accepts
     * two fields with the same value.
     */
    public static final int activity_choose_city = 0x7f0b001c;
    public static final int activity_common_title_web_view = 0x7f0b001e;
    public static final int activity_edit_photo = 0x7f0b0023;
    /**
     * These two take consecutive values, 0x7f0b0026 and 0x7f0b0027. The field before them stops at
     * 0x7f0b0023, so 0x24 and 0x25 are left unused.
     */
    public static final int activity_full_screen_image_gallery = 0x7f0b0026;
    public static final int activity_full_screen_image_gallery2 = 0x7f0b0027;
    public static final int activity_game_account_detail = 0x7f0b0028;
    public static final int activity_game_account_list = 0x7f0b0029;
    public static final int activity_game_detail = 0x7f0b002a;
    public static final int activity_game_group_list = 0x7f0b002b;
    /**
     * activity_image_gallery at 0x7f0b0032 sits six values above activity_game_group_list at
     * 0x7f0b002b, leaving 0x2c through 0x31 unused.
     */
    public static final int activity_image_gallery = 0x7f0b0032;
    public static final int activity_more_friends_detail_info = 0x7f0b0034;
    public static final int activity_more_groups_info = 0x7f0b0035;
    public static final int activity_new_friendlist = 0x7f0b0038;
    public static final int activity_part_detail = 0x7f0b0039;
    public static final int activity_seal_search = 0x7f0b003d;
    public static final int activity_seal_search_more_info = 0x7f0b003e;
    public static final int activity_search_friend = 0x7f0b0041;
    public static final int activity_share_group = 0x7f0b0042;
    public static final int activity_share_main = 0x7f0b0043;
    public static final int activity_share_receiver = 0x7f0b0044;
    public static final int activity_show_error_detail_message = 0x7f0b0045;
    /**
     * This jumps from 0x7f0b0045 to 0x7f0b004e, leaving eight values, 0x46 through 0x4d, unused.
     * That is the widest hole among the abc and activity rows.
     */
    public static final int activity_write_subject = 0x7f0b004e;
    public static final int app_picker_list_item = 0x7f0b004f;
    public static final int at_user_feedback = 0x7f0b0052;
    public static final int base_dialog_list_layout = 0x7f0b0053;
    public static final int base_dialog_menu_list_layout = 0x7f0b0054;
    public static final int base_item_first_alphabet = 0x7f0b0055;
    public static final int base_list_layout = 0x7f0b0056;
    public static final int base_title_list_layout = 0x7f0b0057;
    public static final int base_widget_empty_layout = 0x7f0b0058;
    public static final int bookmark_picker_list_item = 0x7f0b005b;
    public static final int brvah_quick_view_load_more = 0x7f0b005c;
    /**
     * Each field is a constant expression, so it is legal as a case label in a switch on int.
     * Every value in the class is distinct, so any mix of these fields can label cases of one
     * switch without a duplicate-label error.
     */
    public static final int capture = 0x7f0b005d;
    public static final int conversation = 0x7f0b005e;
    /**
     * The 22 custom_ fields fill 0x7f0b005f to 0x7f0b0074 with no gap. The 14 design_ fields that
     * follow continue straight on from 0x7f0b0075 to 0x7f0b0082.
     */
    public static final int custom_activity_bind_phone_number = 0x7f0b005f;
    public static final int custom_activity_bind_phone_success = 0x7f0b0060;
    public static final int custom_activity_change_phone = 0x7f0b0061;
    public static final int custom_activity_create_role = 0x7f0b0062;
    public static final int custom_activity_find_pwd_next = 0x7f0b0063;
    public static final int custom_activity_find_pwd_phone = 0x7f0b0064;
    public static final int custom_activity_login = 0x7f0b0065;
    public static final int custom_activity_modify_pwd = 0x7f0b0066;
    public static final int custom_activity_phone_quick_login = 0x7f0b0067;
    public static final int custom_activity_protocol = 0x7f0b0068;
    public static final int custom_activity_pwd_manage = 0x7f0b0069;
    public static final int custom_activity_quick_register = 0x7f0b006a;
    public static final int custom_activity_real_name_certification = 0x7f0b006b;
    public static final int custom_activity_register_phone = 0x7f0b006c;
    public static final int custom_activity_register_pwd = 0x7f0b006d;
    public static final int custom_activity_select_role = 0x7f0b006e;
    public static final int custom_activity_set_pwd_phone = 0x7f0b006f;
    public static final int custom_activity_show_bind_phone = 0x7f0b0070;
    public static final int custom_activity_simple_role_create = 0x7f0b0071;
    public static final int custom_activity_verify_phone = 0x7f0b0072;
    public static final int custom_activity_verify_phone_send = 0x7f0b0073;
    public static final int custom_create_role_complete = 0x7f0b0074;
    public static final int design_bottom_navigation_item = 0x7f0b0075;
    public static final int design_bottom_sheet_dialog = 0x7f0b0076;
    public static final int design_layout_snackbar = 0x7f0b0077;
    public static final int design_layout_snackbar_include = 0x7f0b0078;
    public static final int design_layout_tab_icon = 0x7f0b0079;
    public static final int design_layout_tab_text = 0x7f0b007a;
    public static final int design_menu_item_action_area = 0x7f0b007b;
    public static final int design_navigation_item = 0x7f0b007c;
    public static final int design_navigation_item_header = 0x7f0b007d;
    public static final int design_navigation_item_separator = 0x7f0b007e;
    public static final int design_navigation_item_subheader = 0x7f0b007f;
    public static final int design_navigation_menu = 0x7f0b0080;
    public static final int design_navigation_menu_item = 0x7f0b0081;
    public static final int design_text_input_password_icon = 0x7f0b0082;
    public static final int dialog_bottom = 0x7f0b0083;
    public static final int dialog_bottom_menu = 0x7f0b0084;
    public static final int dialog_game_notice = 0x7f0b0085;
    public static final int dialog_layout = 0x7f0b0086;
    public static final int dialog_layout_loading = 0x7f0b0087;
    /**
     * dialog_select_image takes 0x7f0b008a, so 0x88 and 0x89 are skipped after
     * dialog_layout_loading at 0x7f0b0087.
     */
    public static final int dialog_select_image = 0x7f0b008a;
    public static final int dialog_ui_loading = 0x7f0b008b;
    public static final int dialog_view = 0x7f0b008c;
    /**
     * dynamic_detail_reply_item at 0x7f0b0091 follows dialog_view at 0x7f0b008c, leaving 0x8d
     * through 0x90 unused.
     */
    public static final int dynamic_detail_reply_item = 0x7f0b0091;
    public static final int dynamic_detail_reply_item_footer = 0x7f0b0092;
    public static final int emoj_lib_item_emoj = 0x7f0b0095;
    public static final int emoj_lib_item_view = 0x7f0b0096;
    public static final int emoj_lib_layout_emoj_show = 0x7f0b0097;
    /**
     * Nothing ties these ints to a type of their own. Any method that takes an int accepts one of
     * these values or any other int alike, so the field name is the only guard that the right
     * constant is passed.
     */
    public static final int encode = 0x7f0b0098;
    public static final int fragment_contacts = 0x7f0b009b;
    public static final int fragment_conversations_list = 0x7f0b009c;
    public static final int fragment_emoji = 0x7f0b009d;
    public static final int fragment_game_detail = 0x7f0b009e;
    public static final int fragment_game_home = 0x7f0b009f;
    public static final int fragment_list = 0x7f0b00a0;
    /**
     * 0xa6 minus 0xa0 for fragment_list is 6, so 0xa1 through 0xa5 go unused here.
     */
    public static final int fragment_x5_web_view = 0x7f0b00a6;
    public static final int fullscreen_image = 0x7f0b00a7;
    public static final int fullscreen_image2 = 0x7f0b00a8;
    public static final int help = 0x7f0b00a9;
    public static final int history_list_item = 0x7f0b00aa;
    /**
     * im_menu_layout at 0x7f0b00b0 follows history_list_item at 0x7f0b00aa, skipping the five
     * values 0xab through 0xaf.
     */
    public static final int im_menu_layout = 0x7f0b00b0;
    public static final int image_thumbnail = 0x7f0b00b1;
    public static final int include_pickerview_topbar = 0x7f0b00b4;
    /**
     * Within the item_ rows the steps are uneven. They range from 1 (0xb8 to 0xb9) to 3 (0xc4 to
     * 0xc7 and 0xca to 0xcd), so neighbours in the list are not always neighbours in value.
     */
    public static final int item_bottom_grid_item = 0x7f0b00b6;
    public static final int item_contact_list_header = 0x7f0b00b8;
    public static final int item_dynamic_detail_comment = 0x7f0b00b9;
    public static final int item_emoj = 0x7f0b00ba;
    public static final int item_filter_chatting_records_list = 0x7f0b00bc;
    public static final int item_filter_friend_list = 0x7f0b00bd;
    public static final int item_filter_group_list = 0x7f0b00be;
    public static final int item_friend = 0x7f0b00c0;
    public static final int item_game_account = 0x7f0b00c1;
    public static final int item_game_account_detail = 0x7f0b00c2;
    public static final int item_game_group = 0x7f0b00c3;
    public static final int item_game_home_tag = 0x7f0b00c4;
    public static final int item_load_more = 0x7f0b00c7;
    public static final int item_photo = 0x7f0b00c9;
    public static final int item_popupwindow = 0x7f0b00ca;
    public static final int item_share = 0x7f0b00cd;
    /**
     * kk_layout_main at 0x7f0b00d5 follows item_share at 0x7f0b00cd, so the seven values 0xce
     * through 0xd4 are unused.
     */
    public static final int kk_layout_main = 0x7f0b00d5;
    public static final int kk_layout_main_tab = 0x7f0b00d6;
    public static final int kk_rs_ada_user_ship = 0x7f0b00d7;
    public static final int kk_rs_ada_user_ship_title = 0x7f0b00d8;
    public static final int layout_base = 0x7f0b00d9;
    public static final int layout_basepickerview = 0x7f0b00da;
    public static final int layout_emoj_show = 0x7f0b00db;
    public static final int layout_game_bottom = 0x7f0b00dc;
    /**
     * The holes here are single values: 0xdd before layout_gif and 0xdf before layout_menu_emoji.
     */
    public static final int layout_gif = 0x7f0b00de;
    public static final int layout_menu_emoji = 0x7f0b00e0;
    public static final int layout_pull_recycler_view = 0x7f0b00e1;
    public static final int layout_search_title_bar = 0x7f0b00e2;
    public static final int layout_simple_game = 0x7f0b00e3;
    /**
     * layout_title at 0x7f0b00e9 follows layout_simple_game at 0x7f0b00e3, skipping 0xe4 through
     * 0xe8.
     */
    public static final int layout_title = 0x7f0b00e9;
    public static final int layout_wrap_slidebar = 0x7f0b00eb;
    public static final int list_item_select_role = 0x7f0b00ec;
    public static final int listitem_area = 0x7f0b00ed;
    public static final int listitem_gallery = 0x7f0b00ee;
    public static final int listitem_gif = 0x7f0b00ef;
    /**
     * The 19 md_ fields run without a gap from 0x7f0b00f1 to 0x7f0b0103. They cross 0x7f0b00ff to
     * 0x7f0b0100 at md_stub_progress, which in decimal is just 2131427583 to 2131427584.
     */
    public static final int md_dialog_basic = 0x7f0b00f1;
    public static final int md_dialog_basic_check = 0x7f0b00f2;
    public static final int md_dialog_custom = 0x7f0b00f3;
    public static final int md_dialog_input = 0x7f0b00f4;
    public static final int md_dialog_input_check = 0x7f0b00f5;
    public static final int md_dialog_list = 0x7f0b00f6;
    public static final int md_dialog_list_check = 0x7f0b00f7;
    public static final int md_dialog_progress = 0x7f0b00f8;
    public static final int md_dialog_progress_indeterminate = 0x7f0b00f9;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0b00fa;
    public static final int md_listitem = 0x7f0b00fb;
    public static final int md_listitem_multichoice = 0x7f0b00fc;
    public static final int md_listitem_singlechoice = 0x7f0b00fd;
    public static final int md_stub_actionbuttons = 0x7f0b00fe;
    public static final int md_stub_progress = 0x7f0b00ff;
    public static final int md_stub_progress_indeterminate = 0x7f0b0100;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0b0101;
    public static final int md_stub_titleframe = 0x7f0b0102;
    public static final int md_stub_titleframe_lesspadding = 0x7f0b0103;
    /**
     * message_game takes 0x7f0b0105, so 0x7f0b0104 belongs to no field.
     */
    public static final int message_game = 0x7f0b0105;
    /**
     * The 17 mim_ fields hold 0x7f0b0106 through 0x7f0b0116 without a gap. The 15 notification_
     * fields carry on from 0x7f0b0117 to 0x7f0b0125.
     */
    public static final int mim_item_date_header = 0x7f0b0106;
    public static final int mim_item_incoming_audio_message = 0x7f0b0107;
    public static final int mim_item_incoming_face_message = 0x7f0b0108;
    public static final int mim_item_incoming_file_message = 0x7f0b0109;
    public static final int mim_item_incoming_image_message = 0x7f0b010a;
    public static final int mim_item_incoming_text_message = 0x7f0b010b;
    public static final int mim_item_outcoming_audio_message = 0x7f0b010c;
    public static final int mim_item_outcoming_audio_message_read = 0x7f0b010d;
    public static final int mim_item_outcoming_face_message = 0x7f0b010e;
    public static final int mim_item_outcoming_face_message_read = 0x7f0b010f;
    public static final int mim_item_outcoming_file_message = 0x7f0b0110;
    public static final int mim_item_outcoming_file_message_read = 0x7f0b0111;
    public static final int mim_item_outcoming_image_message = 0x7f0b0112;
    public static final int mim_item_outcoming_image_message_read = 0x7f0b0113;
    public static final int mim_item_outcoming_text_message = 0x7f0b0114;
    public static final int mim_item_outcoming_text_message_read = 0x7f0b0115;
    /**
     * Renaming a field makes every reader fail to compile until it is updated. Changing a value
     * compiles cleanly and only takes effect in readers that are rebuilt.
     */
    public static final int mim_session_item_session = 0x7f0b0116;
    public static final int notification_action = 0x7f0b0117;
    public static final int notification_action_tombstone = 0x7f0b0118;
    public static final int notification_media_action = 0x7f0b0119;
    public static final int notification_media_cancel_action = 0x7f0b011a;
    public static final int notification_template_big_media = 0x7f0b011b;
    public static final int notification_template_big_media_custom = 0x7f0b011c;
    public static final int notification_template_big_media_narrow = 0x7f0b011d;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b011e;
    public static final int notification_template_custom_big = 0x7f0b011f;
    public static final int notification_template_icon_group = 0x7f0b0120;
    public static final int notification_template_lines_media = 0x7f0b0121;
    public static final int notification_template_media = 0x7f0b0122;
    public static final int notification_template_media_custom = 0x7f0b0123;
    public static final int notification_template_part_chronometer = 0x7f0b0124;
    public static final int notification_template_part_time = 0x7f0b0125;
    /**
     * pickerview_options at 0x7f0b0127 leaves 0x7f0b0126 unused after the notification_ rows.
     */
    public static final int pickerview_options = 0x7f0b0127;
    public static final int pickerview_time = 0x7f0b0128;
    public static final int pop_view = 0x7f0b0129;
    /**
     * popupwindow_comment at 0x7f0b012b skips 0x12a after pop_view at 0x7f0b0129.
     */
    public static final int popupwindow_comment = 0x7f0b012b;
    public static final int popupwindow_dynamic_detail_more = 0x7f0b012c;
    public static final int popupwindow_share = 0x7f0b012d;
    /**
     * The 120 rc_ fields span 0x7f0b012e to 0x7f0b01a7, the largest block in the class. It has
     * only two holes, 0x157 and 0x1a2; 122 values minus 2 gives the 120 fields.
     */
    public static final int rc_ac_albums = 0x7f0b012e;
    public static final int rc_ac_camera = 0x7f0b012f;
    public static final int rc_ac_contact_detail = 0x7f0b0130;
    public static final int rc_ac_contact_members = 0x7f0b0131;
    public static final int rc_ac_file_download = 0x7f0b0132;
    public static final int rc_ac_file_list = 0x7f0b0133;
    public static final int rc_ac_file_manager = 0x7f0b0134;
    public static final int rc_ac_file_preview_content = 0x7f0b0135;
    public static final int rc_ac_picture_pager = 0x7f0b0136;
    public static final int rc_ac_webview = 0x7f0b0137;
    public static final int rc_base_activity_layout = 0x7f0b0138;
    public static final int rc_camera = 0x7f0b0139;
    public static final int rc_conversation_notification_container = 0x7f0b013a;
    public static final int rc_cs_alert_human_evaluation = 0x7f0b013b;
    public static final int rc_cs_alert_robot_evaluation = 0x7f0b013c;
    public static final int rc_cs_alert_warning = 0x7f0b013d;
    public static final int rc_cs_evaluate = 0x7f0b013e;
    public static final int rc_cs_item_single_choice = 0x7f0b013f;
    public static final int rc_cs_leave_message = 0x7f0b0140;
    public static final int rc_cs_single_choice_layout = 0x7f0b0141;
    public static final int rc_dialog_popup_options = 0x7f0b0142;
    public static final int rc_dialog_popup_options_item = 0x7f0b0143;
    public static final int rc_dialog_popup_prompt = 0x7f0b0144;
    public static final int rc_dialog_popup_prompt_warning = 0x7f0b0145;
    public static final int rc_ext_actions_container = 0x7f0b0146;
    public static final int rc_ext_emoji_grid_view = 0x7f0b0147;
    public static final int rc_ext_emoji_item = 0x7f0b0148;
    public static final int rc_ext_emoji_pager = 0x7f0b0149;
    public static final int rc_ext_emoticon_tab_container = 0x7f0b014a;
    public static final int rc_ext_emoticon_tab_item = 0x7f0b014b;
    public static final int rc_ext_extension_bar = 0x7f0b014c;
    public static final int rc_ext_indicator = 0x7f0b014d;
    public static final int rc_ext_input_edit_text = 0x7f0b014e;
    public static final int rc_ext_menu_container = 0x7f0b014f;
    public static final int rc_ext_plugin_grid_view = 0x7f0b0150;
    public static final int rc_ext_plugin_item = 0x7f0b0151;
    public static final int rc_ext_plugin_pager = 0x7f0b0152;
    public static final int rc_ext_root_menu_item = 0x7f0b0153;
    public static final int rc_ext_sub_menu_container = 0x7f0b0154;
    public static final int rc_ext_sub_menu_item = 0x7f0b0155;
    public static final int rc_ext_voice_input = 0x7f0b0156;
    /**
     * rc_ext_voice_input ends at 0x7f0b0156 and this takes 0x7f0b0158, so 0x157 is the first hole
     * in the rc_ block.
     */
    public static final int rc_fr_conversation = 0x7f0b0158;
    public static final int rc_fr_conversation_member_list = 0x7f0b0159;
    public static final int rc_fr_conversationlist = 0x7f0b015a;
    public static final int rc_fr_dialog_alter = 0x7f0b015b;
    public static final int rc_fr_file_list = 0x7f0b015c;
    public static final int rc_fr_image = 0x7f0b015d;
    public static final int rc_fr_messagelist = 0x7f0b015e;
    public static final int rc_fr_photo = 0x7f0b015f;
    public static final int rc_fr_public_service_inf = 0x7f0b0160;
    public static final int rc_fr_public_service_search = 0x7f0b0161;
    public static final int rc_fr_public_service_sub_list = 0x7f0b0162;
    public static final int rc_fragment_base_setting = 0x7f0b0163;
    public static final int rc_icon_rt_location_marker = 0x7f0b0164;
    public static final int rc_input_pager_layout = 0x7f0b0165;
    public static final int rc_item_app_service_conversation = 0x7f0b0166;
    public static final int rc_item_base_conversation = 0x7f0b0167;
    public static final int rc_item_conversation = 0x7f0b0168;
    public static final int rc_item_conversation_member = 0x7f0b0169;
    public static final int rc_item_discussion_conversation = 0x7f0b016a;
    public static final int rc_item_discussion_notification_message = 0x7f0b016b;
    public static final int rc_item_file_message = 0x7f0b016c;
    public static final int rc_item_group_conversation = 0x7f0b016d;
    public static final int rc_item_group_information_notification_message = 0x7f0b016e;
    public static final int rc_item_image_message = 0x7f0b016f;
    public static final int rc_item_information_notification_message = 0x7f0b0170;
    public static final int rc_item_location_message = 0x7f0b0171;
    public static final int rc_item_message = 0x7f0b0172;
    public static final int rc_item_new_message_divider = 0x7f0b0173;
    public static final int rc_item_preview_fragment = 0x7f0b0174;
    public static final int rc_item_progress = 0x7f0b0175;
    public static final int rc_item_public_service_conversation = 0x7f0b0176;
    public static final int rc_item_public_service_input_menu = 0x7f0b0177;
    public static final int rc_item_public_service_input_menu_item = 0x7f0b0178;
    public static final int rc_item_public_service_input_menus = 0x7f0b0179;
    public static final int rc_item_public_service_list = 0x7f0b017a;
    public static final int rc_item_public_service_message = 0x7f0b017b;
    public static final int rc_item_public_service_multi_rich_content_message = 0x7f0b017c;
    public static final int rc_item_public_service_rich_content_message = 0x7f0b017d;
    public static final int rc_item_public_service_search = 0x7f0b017e;
    public static final int rc_item_rich_content_message = 0x7f0b017f;
    public static final int rc_item_sight_message = 0x7f0b0180;
    public static final int rc_item_system_conversation = 0x7f0b0181;
    public static final int rc_item_text_message = 0x7f0b0182;
    public static final int rc_item_text_message_evaluate = 0x7f0b0183;
    public static final int rc_item_voice_message = 0x7f0b0184;
    public static final int rc_layout_network_unavailable = 0x7f0b0185;
    public static final int rc_list_item_contact_card = 0x7f0b0186;
    public static final int rc_location_marker_info_window = 0x7f0b0187;
    public static final int rc_location_preview_activity = 0x7f0b0188;
    public static final int rc_location_preview_activity_2d = 0x7f0b0189;
    public static final int rc_location_real_time_activity = 0x7f0b018a;
    public static final int rc_location_real_time_activity_2d = 0x7f0b018b;
    public static final int rc_location_search_activity = 0x7f0b018c;
    public static final int rc_location_search_item = 0x7f0b018d;
    public static final int rc_location_search_title_bar = 0x7f0b018e;
    public static final int rc_map_nearby_info_item = 0x7f0b018f;
    public static final int rc_mention_list_item = 0x7f0b0190;
    public static final int rc_mention_members = 0x7f0b0191;
    public static final int rc_message_article_card = 0x7f0b0192;
    public static final int rc_message_contact_card = 0x7f0b0193;
    public static final int rc_message_game_room = 0x7f0b0194;
    public static final int rc_message_share_card = 0x7f0b0195;
    public static final int rc_notification_realtime_location = 0x7f0b0196;
    public static final int rc_pic_popup_window = 0x7f0b0197;
    public static final int rc_picprev_activity = 0x7f0b0198;
    public static final int rc_picsel_activity = 0x7f0b0199;
    public static final int rc_picsel_catalog_listview = 0x7f0b019a;
    public static final int rc_picsel_grid_camera = 0x7f0b019b;
    public static final int rc_picsel_grid_item = 0x7f0b019c;
    public static final int rc_picsel_preview = 0x7f0b019d;
    public static final int rc_plugin_location_activity = 0x7f0b019e;
    public static final int rc_plugin_location_activity_2d = 0x7f0b019f;
    public static final int rc_refresh_list_view = 0x7f0b01a0;
    public static final int rc_share_location_message = 0x7f0b01a1;
    /**
     * rc_share_location_message holds 0x7f0b01a1 and this holds 0x7f0b01a3, the second hole in the
     * rc_ block at 0x1a2.
     */
    public static final int rc_wi_block = 0x7f0b01a3;
    public static final int rc_wi_block_popup = 0x7f0b01a4;
    public static final int rc_wi_file_list_adapter = 0x7f0b01a5;
    public static final int rc_wi_notice = 0x7f0b01a6;
    public static final int rc_wi_vo_popup = 0x7f0b01a7;
    /**
     * search_book_contents takes 0x7f0b01a9, one past the unused 0x1a8.
     */
    public static final int search_book_contents = 0x7f0b01a9;
    public static final int search_book_contents_header = 0x7f0b01aa;
    public static final int search_book_contents_list_item = 0x7f0b01ab;
    public static final int section_default_layout = 0x7f0b01ac;
    public static final int select_dialog_item_material = 0x7f0b01ad;
    public static final int select_dialog_multichoice_material = 0x7f0b01ae;
    public static final int select_dialog_singlechoice_material = 0x7f0b01af;
    public static final int share = 0x7f0b01b0;
    public static final int share_dialog = 0x7f0b01b1;
    /**
     * simple_menu_list_item at 0x7f0b01b3 follows share_dialog at 0x7f0b01b1, skipping 0x1b2.
     */
    public static final int simple_menu_list_item = 0x7f0b01b3;
    public static final int simple_menu_list_item1 = 0x7f0b01b4;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b01b5;
    public static final int tab_game_home = 0x7f0b01b6;
    /**
     * timepicker_layout at 0x7f0b01b8 leaves 0x1b7 unused after tab_game_home at 0x7f0b01b6.
     */
    public static final int timepicker_layout = 0x7f0b01b8;
    public static final int timepicker_line = 0x7f0b01b9;
    public static final int timepicker_toolbar = 0x7f0b01ba;
    /**
     * view_choose_city at 0x7f0b01bf follows timepicker_toolbar at 0x7f0b01ba, skipping four
     * values. From here to the end, the view_ and widget_ rows together fill 29 consecutive
     * values, 0x1bf through 0x1db.
     */
    public static final int view_choose_city = 0x7f0b01bf;
    public static final int view_city_header = 0x7f0b01c0;
    public static final int view_common_tab = 0x7f0b01c1;
    public static final int view_header_select_role = 0x7f0b01c2;
    public static final int view_horizontal_progressbar = 0x7f0b01c3;
    public static final int view_loading = 0x7f0b01c4;
    public static final int view_net_error = 0x7f0b01c5;
    public static final int view_photo_picker_popup = 0x7f0b01c6;
    public static final int view_server_error = 0x7f0b01c7;
    public static final int view_title_picker = 0x7f0b01c8;
    public static final int view_view_pager_with_header = 0x7f0b01c9;
    public static final int view_web_load_fail = 0x7f0b01ca;
    /**
     * The 17 widget_ fields run without a gap from 0x7f0b01cb to 0x7f0b01db.
     */
    public static final int widget_item_wheel = 0x7f0b01cb;
    public static final int widget_sex_picker = 0x7f0b01cc;
    public static final int widget_show_or_hide_pwd = 0x7f0b01cd;
    public static final int widget_view_bind_phone_num = 0x7f0b01ce;
    public static final int widget_view_change_phone = 0x7f0b01cf;
    public static final int widget_view_create_role = 0x7f0b01d0;
    public static final int widget_view_create_role_complete = 0x7f0b01d1;
    public static final int widget_view_find_pwd_next = 0x7f0b01d2;
    public static final int widget_view_find_pwd_phone = 0x7f0b01d3;
    public static final int widget_view_login = 0x7f0b01d4;
    public static final int widget_view_modify_pwd = 0x7f0b01d5;
    public static final int widget_view_phone_quick_login = 0x7f0b01d6;
    public static final int widget_view_quick_login = 0x7f0b01d7;
    public static final int widget_view_quick_register = 0x7f0b01d8;
    public static final int widget_view_register_phone = 0x7f0b01d9;
    public static final int widget_view_register_pwd = 0x7f0b01da;
    /**
     * The last and largest value is 0x7f0b01db, which is 2131427803 in decimal. The range from
     * 0x7f0b0000 to here holds 476 values, and 383 of them are used. A class that reads this field
     * carries the literal in its own compiled code, so after a change here each reader must be
     * recompiled or it keeps the old number.
     */
    public static final int widget_view_set_pwd_phone = 0x7f0b01db;
}
