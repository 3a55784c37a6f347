/*
 * Holds integer identifiers as public static final int fields of a class with no methods, so
 * callers only read LayoutIds.name to get a number. Most fields get their value in the
 * declaration, which makes each a compile-time constant that javac copies into every class that
 * reads it. The rest are blank finals, set once in the static initializer at the end and read from
 * this class at run time. In declaration order the values climb from 2131427328 to 2131427803, and
 * the static block fills gaps left between neighbouring inline values.
 */
package app.drawable;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one; an instance can be made but carries nothing, because every field is static.
 * Reading an inline-initialized field does not initialize this class. Reading any field set in the
 * static block does, and that block runs once before the value is returned.
 */
public final class LayoutIds {
  /**
   * Fields prefixed abc_ take consecutive values from 2131427328 here to 2131427354 at
   * abc_tooltip, each one more than the last. A field's place in this run gives its value: the
   * eighth, abc_activity_chooser_view_list_item, is 2131427328 + 7 = 2131427335.
   */
  public static final int abc_action_bar_title_item = 2131427328;
  /**
   * Since this value is a compile-time constant, a class that reads it stores the number itself in
   * its own bytecode. Changing the literal here takes effect in those readers only after they are
   * recompiled too.
   */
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
  /**
   * The four abc_list_menu_item_ fields run 2131427341 to 2131427344 in the order written, so
   * reordering these lines without changing the literals would break the rising order the file
   * keeps.
   */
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
   * No field holds 2131427355, which lies between abc_tooltip and this field. The values below
   * skip numbers in several places, so a field's value cannot be worked out by counting lines.
   */
  public static final int activity_choose_city = 2131427356;
  /**
   * A blank final with no initializer here; the static block sets it to 2131427357, the number
   * between its neighbours 2131427356 and 2131427358. It is not a constant expression, so it
   * cannot be a switch case label or an annotation element value, and each read goes through this
   * class and may trigger its initialization.
   */
  public static final int activity_comment_detail;
  public static final int activity_common_title_web_view = 2131427358;
  /**
   * Set to 2131427362 in the static block, just below the next inline value, 2131427363. The
   * numbers 2131427359 through 2131427361 belong to no field.
   */
  public static final int activity_dynamic_detail;
  public static final int activity_edit_photo = 2131427363;
  /**
   * Gets 2131427365 from the static block, one below activity_full_screen_image_gallery at
   * 2131427366. As with every blank final here, this line must stay without an initializer, or the
   * assignment in the static block no longer compiles.
   */
  public static final int activity_follow_more;
  public static final int activity_full_screen_image_gallery = 2131427366;
  public static final int activity_full_screen_image_gallery2 = 2131427367;
  public static final int activity_game_account_detail = 2131427368;
  public static final int activity_game_account_list = 2131427369;
  public static final int activity_game_detail = 2131427370;
  public static final int activity_game_group_list = 2131427371;
  /**
   * The values jump from 2131427371 to 2131427378 here; no field holds 2131427372 through
   * 2131427377.
   */
  public static final int activity_image_gallery = 2131427378;
  public static final int activity_more_friends_detail_info = 2131427380;
  public static final int activity_more_groups_info = 2131427381;
  public static final int activity_new_friendlist = 2131427384;
  public static final int activity_part_detail = 2131427385;
  public static final int activity_seal_search = 2131427389;
  public static final int activity_seal_search_more_info = 2131427390;
  /**
   * Set to 2131427392 in the static block, between activity_seal_search_more_info at 2131427390
   * and activity_search_friend at 2131427393; 2131427391 is unused.
   */
  public static final int activity_search_follow;
  public static final int activity_search_friend = 2131427393;
  public static final int activity_share_group = 2131427394;
  public static final int activity_share_main = 2131427395;
  public static final int activity_share_receiver = 2131427396;
  public static final int activity_show_error_detail_message = 2131427397;
  /**
   * Gets 2131427400 from the static block. Of the numbers between activity_share_receiver's
   * 2131427396 and the next inline value 2131427406, it is the only one held by a field in this
   * class.
   */
  public static final int activity_transmit_subject;
  public static final int activity_write_subject = 2131427406;
  public static final int app_picker_list_item = 2131427407;
  /**
   * Assigned 2131427409 in the static block, directly before at_user_feedback at 2131427410.
   */
  public static final int at_tab_dynamic_list;
  public static final int at_user_feedback = 2131427410;
  public static final int base_dialog_list_layout = 2131427411;
  public static final int base_dialog_menu_list_layout = 2131427412;
  public static final int base_item_first_alphabet = 2131427413;
  /**
   * Receives 2131427414 in the static block. With base_widget_empty_layout at 2131427416, it sits
   * on either side of the inline base_title_list_layout at 2131427415, so the three values are
   * consecutive at run time.
   */
  public static final int base_list_layout;
  public static final int base_title_list_layout = 2131427415;
  /**
   * Blank final set to 2131427416. The next inline value, 2131427419, leaves 2131427417 and
   * 2131427418 unused.
   */
  public static final int base_widget_empty_layout;
  public static final int bookmark_picker_list_item = 2131427419;
  public static final int brvah_quick_view_load_more = 2131427420;
  /**
   * From capture at 2131427421 through custom_create_role_complete at 2131427444, every value is
   * exactly one more than the one above it. A field added inside this run cannot take a new number
   * without renumbering those after it.
   */
  public static final int capture = 2131427421;
  public static final int conversation = 2131427422;
  public static final int custom_activity_bind_phone_number = 2131427423;
  public static final int custom_activity_bind_phone_success = 2131427424;
  public static final int custom_activity_change_phone = 2131427425;
  public static final int custom_activity_create_role = 2131427426;
  public static final int custom_activity_find_pwd_next = 2131427427;
  public static final int custom_activity_find_pwd_phone = 2131427428;
  public static final int custom_activity_login = 2131427429;
  public static final int custom_activity_modify_pwd = 2131427430;
  public static final int custom_activity_phone_quick_login = 2131427431;
  public static final int custom_activity_protocol = 2131427432;
  public static final int custom_activity_pwd_manage = 2131427433;
  public static final int custom_activity_quick_register = 2131427434;
  public static final int custom_activity_real_name_certification = 2131427435;
  public static final int custom_activity_register_phone = 2131427436;
  public static final int custom_activity_register_pwd = 2131427437;
  public static final int custom_activity_select_role = 2131427438;
  public static final int custom_activity_set_pwd_phone = 2131427439;
  public static final int custom_activity_show_bind_phone = 2131427440;
  public static final int custom_activity_simple_role_create = 2131427441;
  public static final int custom_activity_verify_phone = 2131427442;
  public static final int custom_activity_verify_phone_send = 2131427443;
  public static final int custom_create_role_complete = 2131427444;
  /**
   * The design_ fields fill 2131427445 to 2131427458 without gaps and keep the same rising order
   * as their declarations.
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
  public static final int dialog_bottom_menu = 2131427460;
  public static final int dialog_game_notice = 2131427461;
  public static final int dialog_layout = 2131427462;
  public static final int dialog_layout_loading = 2131427463;
  /**
   * Set to 2131427464 in the static block, after dialog_layout_loading at 2131427463. No field
   * holds 2131427465.
   */
  public static final int dialog_more_list;
  public static final int dialog_select_image = 2131427466;
  public static final int dialog_ui_loading = 2131427467;
  public static final int dialog_view = 2131427468;
  public static final int dynamic_detail_bottom = 2131427471;
  public static final int dynamic_detail_header = 2131427472;
  public static final int dynamic_detail_reply_item = 2131427473;
  public static final int dynamic_detail_reply_item_footer = 2131427474;
  /**
   * dynamic_detail_tab and the next field get 2131427475 and 2131427476 in the static block. After
   * initialization this closes the range from dynamic_detail_bottom at 2131427471 to encode at
   * 2131427480 into ten consecutive values.
   */
  public static final int dynamic_detail_tab;
  /**
   * Holds 2131427476 once the static block has run. Until then it reads as nothing, because any
   * outside access first completes initialization.
   */
  public static final int dynamic_pic_layout;
  public static final int emoj_lib_item_emoj = 2131427477;
  public static final int emoj_lib_item_view = 2131427478;
  public static final int emoj_lib_layout_emoj_show = 2131427479;
  public static final int encode = 2131427480;
  public static final int fragment_contacts = 2131427483;
  public static final int fragment_conversations_list = 2131427484;
  public static final int fragment_emoji = 2131427485;
  public static final int fragment_game_detail = 2131427486;
  public static final int fragment_game_home = 2131427487;
  public static final int fragment_list = 2131427488;
  /**
   * These three blank finals take 2131427491, 2131427492 and 2131427493 in the static block. They
   * lie between fragment_list at 2131427488 and fragment_x5_web_view at 2131427494, and 2131427489
   * and 2131427490 are unused.
   */
  public static final int fragment_my_collect;
  public static final int fragment_piazza_home;
  public static final int fragment_piazza_star;
  public static final int fragment_x5_web_view = 2131427494;
  public static final int fullscreen_image = 2131427495;
  public static final int fullscreen_image2 = 2131427496;
  public static final int help = 2131427497;
  public static final int history_list_item = 2131427498;
  public static final int im_menu_layout = 2131427504;
  public static final int image_thumbnail = 2131427505;
  public static final int include_pickerview_topbar = 2131427508;
  public static final int include_search_title = 2131427509;
  public static final int item_bottom_grid_item = 2131427510;
  /**
   * Blank finals in the item_ group alternate with inline values: 2131427511, 2131427513 and
   * 2131427515 come from the static block, while 2131427512, 2131427514 and 2131427516 are written
   * inline.
   */
  public static final int item_comment_detail_list;
  public static final int item_contact_list_header = 2131427512;
  public static final int item_dynamic_detail_comment;
  public static final int item_emoj = 2131427514;
  /**
   * Gets 2131427515, the value between item_emoj at 2131427514 and
   * item_filter_chatting_records_list at 2131427516.
   */
  public static final int item_fans_recyclerview;
  public static final int item_filter_chatting_records_list = 2131427516;
  public static final int item_filter_friend_list = 2131427517;
  public static final int item_filter_group_list = 2131427518;
  public static final int item_friend = 2131427520;
  public static final int item_game_account = 2131427521;
  public static final int item_game_account_detail = 2131427522;
  public static final int item_game_group = 2131427523;
  public static final int item_game_home_tag = 2131427524;
  public static final int item_load_more = 2131427527;
  /**
   * Set to 2131427528 in the static block, between item_load_more at 2131427527 and item_photo at
   * 2131427529.
   */
  public static final int item_my_collect_game;
  public static final int item_photo = 2131427529;
  public static final int item_popupwindow = 2131427530;
  public static final int item_share = 2131427533;
  /**
   * The five item_subject_ blank finals take 2131427534 through 2131427538 in their declaration
   * order, directly after item_share at 2131427533. The next inline value, 2131427541, leaves
   * 2131427539 and 2131427540 unused.
   */
  public static final int item_subject_article_layout;
  public static final int item_subject_comment_layout;
  public static final int item_subject_game_layout;
  public static final int item_subject_normal_layout;
  public static final int item_subject_transmit_layout;
  /**
   * The kk_ fields start a run of consecutive inline values from 2131427541 that reaches
   * layout_gif at 2131427550.
   */
  public static final int kk_layout_main = 2131427541;
  public static final int kk_layout_main_tab = 2131427542;
  public static final int kk_rs_ada_user_ship = 2131427543;
  public static final int kk_rs_ada_user_ship_title = 2131427544;
  public static final int layout_base = 2131427545;
  public static final int layout_basepickerview = 2131427546;
  public static final int layout_emoj_show = 2131427547;
  public static final int layout_game_bottom = 2131427548;
  public static final int layout_game_card_delete = 2131427549;
  public static final int layout_gif = 2131427550;
  /**
   * 2131427551 belongs to no field, so the run restarts here at 2131427552 and continues to
   * layout_title at 2131427561.
   */
  public static final int layout_menu_emoji = 2131427552;
  public static final int layout_pull_recycler_view = 2131427553;
  public static final int layout_search_title_bar = 2131427554;
  public static final int layout_simple_game = 2131427555;
  public static final int layout_subject_item_content = 2131427556;
  public static final int layout_subject_item_footer = 2131427557;
  public static final int layout_subject_item_photo = 2131427558;
  public static final int layout_subject_item_transmit = 2131427559;
  public static final int layout_subject_item_user = 2131427560;
  public static final int layout_title = 2131427561;
  public static final int layout_wrap_slidebar = 2131427563;
  public static final int list_item_select_role = 2131427564;
  public static final int listitem_area = 2131427565;
  public static final int listitem_gallery = 2131427566;
  public static final int listitem_gif = 2131427567;
  /**
   * The md_ fields occupy 2131427569 to 2131427587 one after another. The stub fields are the last
   * five of them, from 2131427583 to 2131427587.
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
  public static final int message_game = 2131427589;
  /**
   * The mim_ fields take 2131427590 to 2131427606 in order, so each _read field is exactly one
   * more than the field declared above it, for example 2131427596 then 2131427597 for the outgoing
   * audio pair.
   */
  public static final int mim_item_date_header = 2131427590;
  public static final int mim_item_incoming_audio_message = 2131427591;
  public static final int mim_item_incoming_face_message = 2131427592;
  public static final int mim_item_incoming_file_message = 2131427593;
  public static final int mim_item_incoming_image_message = 2131427594;
  public static final int mim_item_incoming_text_message = 2131427595;
  public static final int mim_item_outcoming_audio_message = 2131427596;
  public static final int mim_item_outcoming_audio_message_read = 2131427597;
  public static final int mim_item_outcoming_face_message = 2131427598;
  public static final int mim_item_outcoming_face_message_read = 2131427599;
  public static final int mim_item_outcoming_file_message = 2131427600;
  public static final int mim_item_outcoming_file_message_read = 2131427601;
  public static final int mim_item_outcoming_image_message = 2131427602;
  public static final int mim_item_outcoming_image_message_read = 2131427603;
  public static final int mim_item_outcoming_text_message = 2131427604;
  public static final int mim_item_outcoming_text_message_read = 2131427605;
  public static final int mim_session_item_session = 2131427606;
  /**
   * The notification_ fields run from 2131427607 to 2131427621 without gaps. Together with
   * piazza_empty_title and the pickerview_ fields, the sequence continues unbroken to 2131427625.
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
  /**
   * Set to 2131427622 in the static block, between notification_template_part_time at 2131427621
   * and pickerview_options at 2131427623.
   */
  public static final int piazza_empty_title;
  public static final int pickerview_options = 2131427623;
  public static final int pickerview_time = 2131427624;
  public static final int pop_view = 2131427625;
  public static final int popupwindow_comment = 2131427627;
  public static final int popupwindow_dynamic_detail_more = 2131427628;
  public static final int popupwindow_share = 2131427629;
  /**
   * The rc_ fields begin here at 2131427630 and run to rc_wi_vo_popup at 2131427751. Two blank
   * finals, rc_follow_head and rc_user_item_vertical, fill single places inside the run.
   */
  public static final int rc_ac_albums = 2131427630;
  public static final int rc_ac_camera = 2131427631;
  public static final int rc_ac_contact_detail = 2131427632;
  public static final int rc_ac_contact_members = 2131427633;
  public static final int rc_ac_file_download = 2131427634;
  public static final int rc_ac_file_list = 2131427635;
  public static final int rc_ac_file_manager = 2131427636;
  public static final int rc_ac_file_preview_content = 2131427637;
  public static final int rc_ac_picture_pager = 2131427638;
  public static final int rc_ac_webview = 2131427639;
  public static final int rc_base_activity_layout = 2131427640;
  public static final int rc_camera = 2131427641;
  public static final int rc_conversation_notification_container = 2131427642;
  public static final int rc_cs_alert_human_evaluation = 2131427643;
  public static final int rc_cs_alert_robot_evaluation = 2131427644;
  public static final int rc_cs_alert_warning = 2131427645;
  public static final int rc_cs_evaluate = 2131427646;
  public static final int rc_cs_item_single_choice = 2131427647;
  public static final int rc_cs_leave_message = 2131427648;
  public static final int rc_cs_single_choice_layout = 2131427649;
  public static final int rc_dialog_popup_options = 2131427650;
  public static final int rc_dialog_popup_options_item = 2131427651;
  public static final int rc_dialog_popup_prompt = 2131427652;
  public static final int rc_dialog_popup_prompt_warning = 2131427653;
  public static final int rc_ext_actions_container = 2131427654;
  public static final int rc_ext_emoji_grid_view = 2131427655;
  public static final int rc_ext_emoji_item = 2131427656;
  public static final int rc_ext_emoji_pager = 2131427657;
  public static final int rc_ext_emoticon_tab_container = 2131427658;
  public static final int rc_ext_emoticon_tab_item = 2131427659;
  public static final int rc_ext_extension_bar = 2131427660;
  public static final int rc_ext_indicator = 2131427661;
  public static final int rc_ext_input_edit_text = 2131427662;
  public static final int rc_ext_menu_container = 2131427663;
  public static final int rc_ext_plugin_grid_view = 2131427664;
  public static final int rc_ext_plugin_item = 2131427665;
  public static final int rc_ext_plugin_pager = 2131427666;
  public static final int rc_ext_root_menu_item = 2131427667;
  public static final int rc_ext_sub_menu_container = 2131427668;
  public static final int rc_ext_sub_menu_item = 2131427669;
  public static final int rc_ext_voice_input = 2131427670;
  /**
   * Takes 2131427671 from the static block, one above rc_ext_voice_input at 2131427670 and one
   * below rc_fr_conversation at 2131427672.
   */
  public static final int rc_follow_head;
  public static final int rc_fr_conversation = 2131427672;
  public static final int rc_fr_conversation_member_list = 2131427673;
  public static final int rc_fr_conversationlist = 2131427674;
  public static final int rc_fr_dialog_alter = 2131427675;
  public static final int rc_fr_file_list = 2131427676;
  public static final int rc_fr_image = 2131427677;
  public static final int rc_fr_messagelist = 2131427678;
  public static final int rc_fr_photo = 2131427679;
  public static final int rc_fr_public_service_inf = 2131427680;
  public static final int rc_fr_public_service_search = 2131427681;
  public static final int rc_fr_public_service_sub_list = 2131427682;
  public static final int rc_fragment_base_setting = 2131427683;
  public static final int rc_icon_rt_location_marker = 2131427684;
  public static final int rc_input_pager_layout = 2131427685;
  public static final int rc_item_app_service_conversation = 2131427686;
  public static final int rc_item_base_conversation = 2131427687;
  public static final int rc_item_conversation = 2131427688;
  public static final int rc_item_conversation_member = 2131427689;
  public static final int rc_item_discussion_conversation = 2131427690;
  public static final int rc_item_discussion_notification_message = 2131427691;
  public static final int rc_item_file_message = 2131427692;
  public static final int rc_item_group_conversation = 2131427693;
  public static final int rc_item_group_information_notification_message = 2131427694;
  public static final int rc_item_image_message = 2131427695;
  public static final int rc_item_information_notification_message = 2131427696;
  public static final int rc_item_location_message = 2131427697;
  public static final int rc_item_message = 2131427698;
  public static final int rc_item_new_message_divider = 2131427699;
  public static final int rc_item_preview_fragment = 2131427700;
  public static final int rc_item_progress = 2131427701;
  public static final int rc_item_public_service_conversation = 2131427702;
  public static final int rc_item_public_service_input_menu = 2131427703;
  public static final int rc_item_public_service_input_menu_item = 2131427704;
  public static final int rc_item_public_service_input_menus = 2131427705;
  public static final int rc_item_public_service_list = 2131427706;
  public static final int rc_item_public_service_message = 2131427707;
  public static final int rc_item_public_service_multi_rich_content_message = 2131427708;
  public static final int rc_item_public_service_rich_content_message = 2131427709;
  public static final int rc_item_public_service_search = 2131427710;
  public static final int rc_item_rich_content_message = 2131427711;
  public static final int rc_item_sight_message = 2131427712;
  public static final int rc_item_system_conversation = 2131427713;
  public static final int rc_item_text_message = 2131427714;
  public static final int rc_item_text_message_evaluate = 2131427715;
  public static final int rc_item_voice_message = 2131427716;
  public static final int rc_layout_network_unavailable = 2131427717;
  public static final int rc_list_item_contact_card = 2131427718;
  public static final int rc_location_marker_info_window = 2131427719;
  public static final int rc_location_preview_activity = 2131427720;
  public static final int rc_location_preview_activity_2d = 2131427721;
  public static final int rc_location_real_time_activity = 2131427722;
  public static final int rc_location_real_time_activity_2d = 2131427723;
  public static final int rc_location_search_activity = 2131427724;
  public static final int rc_location_search_item = 2131427725;
  public static final int rc_location_search_title_bar = 2131427726;
  public static final int rc_map_nearby_info_item = 2131427727;
  public static final int rc_mention_list_item = 2131427728;
  public static final int rc_mention_members = 2131427729;
  public static final int rc_message_article_card = 2131427730;
  public static final int rc_message_contact_card = 2131427731;
  public static final int rc_message_game_room = 2131427732;
  public static final int rc_message_share_card = 2131427733;
  public static final int rc_notification_realtime_location = 2131427734;
  public static final int rc_pic_popup_window = 2131427735;
  public static final int rc_picprev_activity = 2131427736;
  public static final int rc_picsel_activity = 2131427737;
  public static final int rc_picsel_catalog_listview = 2131427738;
  public static final int rc_picsel_grid_camera = 2131427739;
  public static final int rc_picsel_grid_item = 2131427740;
  public static final int rc_picsel_preview = 2131427741;
  public static final int rc_plugin_location_activity = 2131427742;
  public static final int rc_plugin_location_activity_2d = 2131427743;
  public static final int rc_refresh_list_view = 2131427744;
  public static final int rc_share_location_message = 2131427745;
  /**
   * Assigned 2131427746 in the static block, after rc_share_location_message at 2131427745 and
   * before rc_wi_block at 2131427747.
   */
  public static final int rc_user_item_vertical;
  public static final int rc_wi_block = 2131427747;
  public static final int rc_wi_block_popup = 2131427748;
  public static final int rc_wi_file_list_adapter = 2131427749;
  public static final int rc_wi_notice = 2131427750;
  public static final int rc_wi_vo_popup = 2131427751;
  /**
   * No field holds 2131427752, so this run starts at 2131427753 and continues to
   * select_dialog_singlechoice_material at 2131427759.
   */
  public static final int search_book_contents = 2131427753;
  public static final int search_book_contents_header = 2131427754;
  public static final int search_book_contents_list_item = 2131427755;
  public static final int section_default_layout = 2131427756;
  public static final int select_dialog_item_material = 2131427757;
  public static final int select_dialog_multichoice_material = 2131427758;
  public static final int select_dialog_singlechoice_material = 2131427759;
  public static final int share = 2131427760;
  public static final int share_dialog = 2131427761;
  public static final int simple_menu_list_item = 2131427763;
  public static final int simple_menu_list_item1 = 2131427764;
  /**
   * 2131427762 and 2131427767 belong to no field, so the values here resume from 2131427763 and
   * then from 2131427768.
   */
  public static final int support_simple_spinner_dropdown_item = 2131427765;
  public static final int tab_game_home = 2131427766;
  public static final int timepicker_layout = 2131427768;
  public static final int timepicker_line = 2131427769;
  public static final int timepicker_toolbar = 2131427770;
  /**
   * After 2131427772 the values skip 2131427773 and 2131427774, and from view_choose_city at
   * 2131427775 they are consecutive to the end of the class.
   */
  public static final int trans_card_delete_layout = 2131427772;
  public static final int view_choose_city = 2131427775;
  public static final int view_city_header = 2131427776;
  public static final int view_common_tab = 2131427777;
  public static final int view_header_select_role = 2131427778;
  public static final int view_horizontal_progressbar = 2131427779;
  public static final int view_loading = 2131427780;
  public static final int view_net_error = 2131427781;
  public static final int view_photo_picker_popup = 2131427782;
  public static final int view_server_error = 2131427783;
  public static final int view_title_picker = 2131427784;
  public static final int view_view_pager_with_header = 2131427785;
  public static final int view_web_load_fail = 2131427786;
  /**
   * The widget_ fields cover 2131427787 to 2131427803, in the same order as the lines.
   */
  public static final int widget_item_wheel = 2131427787;
  public static final int widget_sex_picker = 2131427788;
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
  /**
   * The highest value in the class; a new inline field placed after it keeps the rising order only
   * with a literal above 2131427803.
   */
  public static final int widget_view_set_pwd_phone = 2131427803;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Java requires each blank final static field to be definitely assigned exactly once by the
    // end of class initialization, so deleting one of these lines or assigning a field twice stops
    // compilation. The block runs nothing but these assignments, so code outside the class that
    // reads one of these fields waits for initialization to finish and gets the assigned value,
    // not the default 0.
    activity_comment_detail = 2131427357;
    activity_dynamic_detail = 2131427362;
    activity_follow_more = 2131427365;
    activity_search_follow = 2131427392;
    activity_transmit_subject = 2131427400;
    // Assignments follow the same top-to-bottom order as the field declarations. Keeping that
    // order makes it easy to see that each of the twenty-six blank finals is assigned once and
    // that each value sits between its inline neighbours.
    at_tab_dynamic_list = 2131427409;
    base_list_layout = 2131427414;
    base_widget_empty_layout = 2131427416;
    dialog_more_list = 2131427464;
    dynamic_detail_tab = 2131427475;
    dynamic_pic_layout = 2131427476;
    // These three values continue one another, 2131427491 to 2131427493, matching the three
    // consecutive declarations after fragment_list.
    fragment_my_collect = 2131427491;
    fragment_piazza_home = 2131427492;
    fragment_piazza_star = 2131427493;
    item_comment_detail_list = 2131427511;
    item_dynamic_detail_comment = 2131427513;
    item_fans_recyclerview = 2131427515;
    item_my_collect_game = 2131427528;
    // These five assignments give the item_subject_ fields values one apart, starting at
    // 2131427534 for the article layout and ending at 2131427538 for the transmit layout.
    item_subject_article_layout = 2131427534;
    item_subject_comment_layout = 2131427535;
    item_subject_game_layout = 2131427536;
    item_subject_normal_layout = 2131427537;
    item_subject_transmit_layout = 2131427538;
    // Changing a value in this block changes what callers read at run time without recompiling
    // them, unlike the inline literals above.
    piazza_empty_title = 2131427622;
    rc_follow_head = 2131427671;
    // Last assignment. When it completes, class initialization ends and all twenty-six blank
    // finals hold the values set in this block.
    rc_user_item_vertical = 2131427746;
  }
}
