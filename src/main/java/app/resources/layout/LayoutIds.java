/*
 * Holds 258 named int constants as static final fields, in a class with no other members. Of
 * these, 242 get their value inline and 16 are declared blank and assigned in the static
 * initializer at the end. No two fields share a value, and values rise strictly in declaration
 * order, from 2131427328 up to 2131427789. Because neighbouring values leave gaps, not every
 * number in that span has a name here.
 */
package app.resources.layout;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance carries no state.
 */
public final class LayoutIds {
	/**
	 * These 27 entries take consecutive values: abc_action_bar_title_item is 2131427328 and
	 * abc_tooltip is 2131427354, exactly 26 higher. A new name here would need an unused value to
	 * keep every value distinct.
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
	 * This is the first blank final. Java requires each blank static final to be assigned exactly
	 * once in a static initializer, or the class does not compile. It is not a compile-time
	 * constant, so other classes read it from this class at run time, which triggers class
	 * initialization. It also cannot serve as a switch case label or an annotation value. Inline
	 * constants such as those above are instead copied into calling classes when they compile, so
	 * changing one of those needs the callers rebuilt.
	 */
	public static final int activity_more_friends_detail_info;
	public static final int activity_more_groups_info;
	public static final int activity_seal_search;
	public static final int activity_seal_search_more_info;
	public static final int activity_share_receiver;
	/**
	 * This value, 2131427397, comes straight after the 2131427396 that the static block gives
	 * activity_share_receiver. Inline and blank entries therefore share one rising sequence, and a
	 * value chosen for either kind must avoid both.
	 */
	public static final int activity_show_error_detail_message = 2131427397;
	/**
	 * The base_ entries run from 2131427411 to 2131427415. The next one, base_widget_empty_layout,
	 * takes 2131427416 from the static block, and 2131427417 through 2131427419 have no name
	 * before brvah_quick_view_load_more.
	 */
	public static final int base_dialog_list_layout = 2131427411;
	public static final int base_dialog_menu_list_layout = 2131427412;
	public static final int base_item_first_alphabet = 2131427413;
	public static final int base_list_layout = 2131427414;
	public static final int base_title_list_layout = 2131427415;
	public static final int base_widget_empty_layout;
	public static final int brvah_quick_view_load_more = 2131427420;
	/**
	 * Value 2131427421, between brvah_quick_view_load_more and this entry, is skipped. The next
	 * jump, to 2131427445, leaves 22 values unnamed.
	 */
	public static final int conversation = 2131427422;
	/**
	 * These 14 design_ entries take the consecutive values 2131427445 through 2131427458.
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
	 * After dialog_layout at 2131427462, the static block assigns 2131427463 and 2131427467 to the
	 * next two names, and 2131427464 through 2131427466 stay unnamed.
	 */
	public static final int dialog_layout = 2131427462;
	public static final int dialog_layout_loading;
	public static final int dialog_ui_loading;
	public static final int emoj_lib_item_emoj = 2131427477;
	public static final int emoj_lib_item_view = 2131427478;
	public static final int emoj_lib_layout_emoj_show = 2131427479;
	/**
	 * The static block assigns 2131427484 here, four below the inline value of fragment_list that
	 * follows.
	 */
	public static final int fragment_conversations_list;
	public static final int fragment_list = 2131427488;
	public static final int im_menu_layout = 2131427504;
	public static final int item_bottom_grid_item = 2131427510;
	/**
	 * These three filter entries get 2131427516, 2131427517 and 2131427518 in the static block,
	 * while item_load_more is fixed inline at 2131427527.
	 */
	public static final int item_filter_chatting_records_list;
	public static final int item_filter_friend_list;
	public static final int item_filter_group_list;
	public static final int item_load_more = 2131427527;
	/**
	 * The static block assigns 2131427545, which keeps this name below layout_gif at 2131427550.
	 */
	public static final int layout_base;
	public static final int layout_gif = 2131427550;
	public static final int layout_menu_emoji = 2131427552;
	public static final int layout_pull_recycler_view = 2131427553;
	public static final int layout_search_title_bar = 2131427554;
	public static final int layout_title = 2131427561;
	public static final int layout_wrap_slidebar = 2131427563;
	public static final int listitem_gif = 2131427567;
	/**
	 * These 19 md_ entries take the consecutive values 2131427569 through 2131427587.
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
	 * The 16 inline mim_item entries cover 2131427590 through 2131427605. mim_session_item_session
	 * then takes 2131427606 from the static block, which fills the slot just before
	 * notification_action at 2131427607.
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
	public static final int mim_session_item_session;
	/**
	 * These 15 notification_ entries are consecutive from 2131427607 to 2131427621. A gap of three
	 * unnamed values follows before pop_view.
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
	public static final int pop_view = 2131427625;
	/**
	 * The rc_ entries start at 2131427630. The values 2131427632 and 2131427633, between
	 * rc_ac_camera and rc_ac_file_download, have no name.
	 */
	public static final int rc_ac_albums = 2131427630;
	public static final int rc_ac_camera = 2131427631;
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
	 * Value 2131427671 is skipped before this entry. From here, 46 entries run without a gap up to
	 * rc_layout_network_unavailable at 2131427717.
	 */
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
	/**
	 * This blank final gets 2131427694 in the static block. That value sits between 2131427693 and
	 * 2131427695, so the unbroken run of 46 values depends on that assignment.
	 */
	public static final int rc_item_group_information_notification_message;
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
	/**
	 * Value 2131427718 is skipped here. The next 11 entries run consecutively to
	 * rc_mention_members at 2131427729.
	 */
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
	/**
	 * This entry resumes at 2131427734 after four unnamed values and runs to
	 * rc_share_location_message at 2131427745.
	 */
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
	 * These five rc_wi_ entries are consecutive from 2131427747 to 2131427751, after one skipped
	 * value.
	 */
	public static final int rc_wi_block = 2131427747;
	public static final int rc_wi_block_popup = 2131427748;
	public static final int rc_wi_file_list_adapter = 2131427749;
	public static final int rc_wi_notice = 2131427750;
	public static final int rc_wi_vo_popup = 2131427751;
	/**
	 * The three select_dialog_ entries and this one take 2131427756 through 2131427759.
	 */
	public static final int section_default_layout = 2131427756;
	public static final int select_dialog_item_material = 2131427757;
	public static final int select_dialog_multichoice_material = 2131427758;
	public static final int select_dialog_singlechoice_material = 2131427759;
	/**
	 * This is the last of the 16 blank finals. The static block gives it 2131427761, between the
	 * inline values 2131427759 and 2131427763.
	 */
	public static final int share_dialog;
	public static final int simple_menu_list_item = 2131427763;
	public static final int simple_menu_list_item1 = 2131427764;
	public static final int support_simple_spinner_dropdown_item = 2131427765;
	/**
	 * Values among the view_ entries skip 2131427778, 2131427782 and 2131427784, so this group is
	 * not contiguous.
	 */
	public static final int view_common_tab = 2131427777;
	public static final int view_horizontal_progressbar = 2131427779;
	public static final int view_loading = 2131427780;
	public static final int view_net_error = 2131427781;
	public static final int view_server_error = 2131427783;
	public static final int view_view_pager_with_header = 2131427785;
	public static final int view_web_load_fail = 2131427786;
	/**
	 * At 2131427789 this is the largest value, 461 above the smallest.
	 */
	public static final int widget_show_or_hide_pwd = 2131427789;

	static {
		// Runs once when the class is initialized, before any of these 16 fields can be read from
		// outside the class. Each assignment is independent, so their order here does not matter.
		// Dropping a line leaves a blank final unassigned, and repeating one assigns it twice;
		// both are compile errors.
		activity_more_friends_detail_info = 2131427380;
		activity_more_groups_info = 2131427381;
		activity_seal_search = 2131427389;
		activity_seal_search_more_info = 2131427390;
		activity_share_receiver = 2131427396;
		base_widget_empty_layout = 2131427416;
		dialog_layout_loading = 2131427463;
		dialog_ui_loading = 2131427467;
		fragment_conversations_list = 2131427484;
		item_filter_chatting_records_list = 2131427516;
		item_filter_friend_list = 2131427517;
		item_filter_group_list = 2131427518;
		layout_base = 2131427545;
		mim_session_item_session = 2131427606;
		rc_item_group_information_notification_message = 2131427694;
		// Closes the list of blank-final assignments. Each value lies between the inline values of
		// its neighbours in the declarations, so the whole set stays strictly rising and distinct.
		share_dialog = 2131427761;
	}
}
