/*
 * Holds a flat table of named int constants and no methods, so all that matters is each value and
 * how it is declared. Most fields get a literal in their declaration, which makes them constant
 * variables: code that reads one takes its value when that code is compiled. The 69 blank finals
 * are left empty and filled by the static block at the end, so callers read them at run time, and
 * the first such read triggers class initialization. Fields are sorted by character code and
 * values rise strictly down that order, interleaving both kinds, so no two fields share a value.
 */
package com.misavan.android.lib.commonbusiness;

/**
 * Final, so no subclass can add or shadow entries. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and needs no instance; callers write
 * ViewIds.btn_login and get 2131296367 directly.
 */
public final class ViewIds {

    // BaseQuickAdapter
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    public static final int C = 2131296261;
    public static final int CE = 2131296262;
    public static final int EC = 2131296264;
    public static final int SC = 2131296267;
    public static final int SCE = 2131296268;
    /**
     * The order is by character code, so upper-case names come before lower-case ones and a
     * capital sorts before an underscore. ViewTitleLayout, at 2131296271, therefore precedes
     * ac_et_search at 2131296273, and the values climb with that order. A new entry must take a
     * value that fits its sorted slot to keep the rise unbroken.
     */
    public static final int ViewTitleLayout = 2131296271;
    public static final int ac_et_search = 2131296273;
    public static final int ac_iv_press_back = 2131296274;
    public static final int ac_iv_search_loading = 2131296276;
    public static final int ac_ll_filter_view = 2131296277;
    public static final int ac_ll_filtered_chatting_records_list = 2131296278;
    public static final int ac_ll_filtered_friend_list = 2131296279;
    public static final int ac_ll_filtered_group_list = 2131296280;
    public static final int ac_ll_friend_list_result = 2131296281;
    public static final int ac_ll_group_list_result = 2131296282;
    public static final int ac_ll_more_chatting_records = 2131296283;
    public static final int ac_ll_more_friends = 2131296284;
    public static final int ac_ll_more_groups = 2131296285;
    public static final int ac_lv_filtered_chatting_records_list = 2131296288;
    public static final int ac_lv_filtered_friends_list = 2131296289;
    public static final int ac_lv_filtered_groups_list = 2131296290;
    public static final int ac_lv_friend_list_detail_info = 2131296291;
    public static final int ac_lv_group_list_detail_info = 2131296292;
    public static final int ac_lv_more_info_list_detail_info = 2131296293;
    public static final int ac_tv_seal_search_more_info_title = 2131296294;
    public static final int ac_tv_search_no_results = 2131296295;
    public static final int account = 2131296296;
    /**
     * From action0 (2131296297) through alertTitle (2131296321) the values have no gap. That is 25
     * names for a difference of 24, and it includes the two blank finals addPhotoIv and
     * add_emoj_cb that get their numbers in the static block.
     */
    public static final int action0 = 2131296297;
    public static final int action_bar = 2131296298;
    public static final int action_bar_activity_content = 2131296299;
    public static final int action_bar_container = 2131296300;
    public static final int action_bar_root = 2131296301;
    public static final int action_bar_spinner = 2131296302;
    public static final int action_bar_subtitle = 2131296303;
    public static final int action_bar_title = 2131296304;
    public static final int action_container = 2131296305;
    public static final int action_context_bar = 2131296306;
    public static final int action_divider = 2131296307;
    public static final int action_image = 2131296308;
    public static final int action_menu_divider = 2131296309;
    public static final int action_menu_presenter = 2131296310;
    public static final int action_mode_bar = 2131296311;
    public static final int action_mode_bar_stub = 2131296312;
    public static final int action_mode_close_button = 2131296313;
    public static final int action_text = 2131296314;
    public static final int actions = 2131296315;
    public static final int activityTitleTv = 2131296316;
    public static final int activity_chooser_view_content = 2131296317;
    public static final int add = 2131296318;
    /**
     * Blank final: no value here, so this is not a constant variable. It cannot label a switch
     * case or fill an annotation element, and a caller compares against it with an if test. The
     * static block gives it 2131296319, one above add (2131296318).
     */
    public static final int addPhotoIv;
    /**
     * Set to 2131296320 in the static block, just under alertTitle's 2131296321. Reading this
     * field from another class forces ViewIds to initialize, which runs every assignment in that
     * block. Reading only inline constants such as alertTitle does not.
     */
    public static final int add_emoj_cb;
    public static final int alertTitle = 2131296321;
    public static final int alphabetTv = 2131296323;
    public static final int always = 2131296324;
    public static final int app_picker_list_item_icon = 2131296331;
    public static final int app_picker_list_item_label = 2131296332;
    public static final int appbarLayout = 2131296333;
    public static final int arrowDownIv = 2131296334;
    public static final int async = 2131296335;
    public static final int auto = 2131296337;
    public static final int av_indicator = 2131296338;
    public static final int back = 2131296339;
    public static final int backIv = 2131296340;
    public static final int backLayout = 2131296341;
    public static final int barcode_image_view = 2131296342;
    public static final int base_layout = 2131296344;
    public static final int beginning = 2131296345;
    public static final int blocking = 2131296348;
    public static final int bookmark_title = 2131296350;
    public static final int bookmark_url = 2131296351;
    public static final int bottom = 2131296352;
    public static final int btnCancel = 2131296355;
    public static final int btnSubmit = 2131296356;
    public static final int btn_bind = 2131296359;
    public static final int btn_confirm = 2131296362;
    public static final int btn_localPhotosBtn = 2131296366;
    public static final int btn_login = 2131296367;
    public static final int btn_login_verify = 2131296368;
    public static final int btn_next = 2131296371;
    public static final int btn_original_image = 2131296372;
    public static final int btn_photographBtn = 2131296373;
    public static final int btn_quick_register = 2131296374;
    public static final int btn_register = 2131296375;
    public static final int btn_register_verify = 2131296376;
    public static final int btn_reload = 2131296377;
    public static final int btn_retry = 2131296378;
    public static final int btn_start = 2131296379;
    public static final int btn_sure = 2131296380;
    public static final int btn_verify = 2131296381;
    public static final int btn_verify_phone_verify = 2131296382;
    public static final int bubble = 2131296383;
    public static final int buttonPanel = 2131296384;
    public static final int camera_mask = 2131296387;
    public static final int cancelBtn = 2131296389;
    /**
     * Left empty and later set to 2131296390, between cancelBtn (2131296389) and cancel_action
     * (2131296391). The three cancel names stay one apart even though only two of them are
     * constant variables.
     */
    public static final int cancelTv;
    public static final int cancel_action = 2131296391;
    public static final int catalog_listview = 2131296393;
    public static final int catalog_window = 2131296394;
    public static final int cb_agree = 2131296395;
    public static final int cb_login_role = 2131296396;
    /**
     * Receives 2131296397 in the static block, between cb_login_role (2131296396) and cb_register
     * (2131296398). Because the value arrives at run time, a switch over cb_ values could label
     * the other four but not this one.
     */
    public static final int cb_pop_comment_transmit;
    public static final int cb_register = 2131296398;
    public static final int cb_select_role = 2131296399;
    public static final int center = 2131296401;
    public static final int checkbox = 2131296405;
    public static final int chronometer = 2131296406;
    public static final int circle = 2131296407;
    /**
     * Given 2131296408 later, one above circle (2131296407) and one below circular (2131296409).
     * Changing that assignment takes effect for callers without rebuilding them. Changing an
     * inline neighbour would leave already-compiled callers holding the old number.
     */
    public static final int circles;
    public static final int circular = 2131296409;
    public static final int city = 2131296410;
    public static final int cl_comment = 2131296412;
    public static final int collapseActionView = 2131296417;
    public static final int collapsingToolbarLayout = 2131296418;
    /**
     * Filled with 2131296419 by the static block, between collapsingToolbarLayout (2131296418) and
     * compressVideoBar (2131296420).
     */
    public static final int common_web_view;
    public static final int compressVideoBar = 2131296420;
    public static final int container = 2131296424;
    public static final int contentPanel = 2131296426;
    public static final int content_container = 2131296428;
    public static final int content_et = 2131296429;
    /**
     * Set to 2131296430 below. That sits between content_et (2131296429) and
     * contents_supplement_text_view (2131296431): content_view sorts before contents_ because an
     * underscore has a lower code than the letter s.
     */
    public static final int content_view;
    public static final int contents_supplement_text_view = 2131296431;
    public static final int contents_text_view = 2131296432;
    public static final int coordinator = 2131296433;
    public static final int copyBtn = 2131296436;
    public static final int countdown_time_receive = 2131296437;
    public static final int countdown_time_send = 2131296438;
    public static final int cropImageView = 2131296440;
    public static final int custom = 2131296441;
    public static final int customPanel = 2131296442;
    public static final int day = 2131296443;
    public static final int decode = 2131296444;
    public static final int decode_failed = 2131296445;
    public static final int decode_succeeded = 2131296446;
    public static final int decor_content_parent = 2131296447;
    public static final int default_activity_button = 2131296448;
    /**
     * Takes 2131296449 in the static block. It follows default_activity_button (2131296448) and
     * precedes description (2131296451), so 2131296450 belongs to no field here.
     */
    public static final int deleteIv;
    public static final int description = 2131296451;
    public static final int design_bottom_sheet = 2131296452;
    public static final int design_menu_item_action_area = 2131296453;
    public static final int design_menu_item_action_area_stub = 2131296454;
    public static final int design_menu_item_text = 2131296455;
    public static final int design_navigation_view = 2131296456;
    public static final int directoryTv = 2131296462;
    public static final int disableHome = 2131296472;
    public static final int driver = 2131296473;
    /**
     * The three dynamic_detail_reply names hold 2131296474, 2131296475 and 2131296476. Only the
     * middle one, fuhao, is given inline; this one and reply_name wait for the static block.
     */
    public static final int dynamic_detail_reply_content;
    public static final int dynamic_detail_reply_fuhao = 2131296475;
    /**
     * Set to 2131296476 later. The next declared value, edit_query's 2131296478, skips 2131296477.
     */
    public static final int dynamic_detail_reply_name;
    public static final int edit_query = 2131296478;
    /**
     * emojLayout, emoj_fragment and emoj_layout take 2131296480, 2131296481 and 2131296482 in the
     * static block. Capital L sorts before the underscore, so emojLayout comes first. emptyTipTv
     * follows directly at 2131296483.
     */
    public static final int emojLayout;
    public static final int emoj_fragment;
    public static final int emoj_layout;
    public static final int emptyTipTv = 2131296483;
    public static final int end = 2131296484;
    public static final int end_padder = 2131296485;
    public static final int enter = 2131296486;
    public static final int esml_content = 2131296489;
    public static final int et_id_card = 2131296490;
    public static final int et_login_mobile = 2131296491;
    public static final int et_login_verify = 2131296492;
    public static final int et_name = 2131296495;
    public static final int et_nick_name = 2131296496;
    /**
     * Assigned 2131296497, between et_nick_name (2131296496) and et_pwd (2131296498). It is the
     * only blank final among the et_ names.
     */
    public static final int et_pop_comment_content;
    public static final int et_pwd = 2131296498;
    public static final int et_pwd_new = 2131296499;
    public static final int et_pwd_new_confirm = 2131296500;
    public static final int et_pwd_origin = 2131296501;
    public static final int et_quick_register_account = 2131296502;
    public static final int et_quick_register_password = 2131296503;
    public static final int et_register_mobile = 2131296504;
    public static final int et_register_pwd = 2131296505;
    public static final int et_register_pwd_confirm = 2131296506;
    public static final int et_register_verify = 2131296507;
    public static final int et_set_pwd_pwd = 2131296508;
    public static final int et_set_pwd_pwd_confirm = 2131296509;
    public static final int et_verify_phone_verify = 2131296510;
    public static final int evaluate_text = 2131296511;
    public static final int expand_activities_button = 2131296513;
    public static final int expanded_menu = 2131296514;
    public static final int ext_main_bar = 2131296515;
    public static final int extraRightTv = 2131296516;
    public static final int fill = 2131296517;
    public static final int finishBtn = 2131296520;
    public static final int finishTv = 2131296521;
    public static final int firstPhotoIv = 2131296522;
    public static final int fixed = 2131296523;
    public static final int fl = 2131296524;
    /**
     * Given 2131296525 in the static block, between the inline 2131296524 above and fl_list's
     * 2131296526 below.
     */
    public static final int fl_game;
    public static final int fl_list = 2131296526;
    public static final int fl_protocol = 2131296527;
    /**
     * The five fl_share_to names take 2131296529 to 2131296533 in name order: friend, piazza, pyq,
     * qq, wx. All five are blank finals, so none of them can be a case label. flowLayout_city
     * resumes the inline values at 2131296535.
     */
    public static final int fl_share_to_friend;
    public static final int fl_share_to_piazza;
    public static final int fl_share_to_pyq;
    public static final int fl_share_to_qq;
    public static final int fl_share_to_wx;
    public static final int flowLayout_city = 2131296535;
    public static final int follow = 2131296536;
    public static final int footer_tv = 2131296537;
    public static final int forever = 2131296538;
    public static final int format_text_view = 2131296539;
    public static final int func = 2131296550;
    public static final int ghost_view = 2131296555;
    public static final int glide_custom_view_target_tag = 2131296556;
    public static final int gone = 2131296557;
    /**
     * Set to 2131296558, between gone (2131296557) and grid_img (2131296559).
     */
    public static final int gridView;
    public static final int grid_img = 2131296559;
    public static final int grid_txt = 2131296560;
    public static final int gridlist = 2131296562;
    public static final int gv_gif_selector = 2131296590;
    public static final int header_line = 2131296591;
    public static final int header_tv = 2131296592;
    public static final int help_contents = 2131296593;
    public static final int history_detail = 2131296594;
    public static final int history_title = 2131296595;
    public static final int home = 2131296596;
    public static final int homeAsUp = 2131296597;
    public static final int horizontal = 2131296601;
    public static final int hour = 2131296602;
    public static final int icon = 2131296603;
    public static final int icon_group = 2131296604;
    public static final int ifRoom = 2131296606;
    public static final int image = 2131296607;
    /**
     * Gets 2131296608 in the static block, while imageView2 just below is a constant variable at
     * 2131296609. The two look alike in name but differ in whether callers read them at run time.
     */
    public static final int imageView;
    public static final int imageView2 = 2131296609;
    public static final int image_layout = 2131296611;
    public static final int image_view = 2131296612;
    public static final int index_total = 2131296614;
    public static final int info = 2131296615;
    public static final int introduction = 2131296616;
    public static final int invisible = 2131296617;
    public static final int italic = 2131296618;
    public static final int item_aiv_friend_image = 2131296619;
    public static final int item_iv_group_image = 2131296623;
    public static final int item_iv_record_image = 2131296624;
    public static final int item_ll_chatting_records_detail = 2131296625;
    public static final int item_ll_friend_name = 2131296626;
    public static final int item_ll_group_contains_member = 2131296627;
    public static final int item_touch_helper_previous_elevation = 2131296629;
    public static final int item_tv_chat_name = 2131296630;
    public static final int item_tv_chatting_records_date = 2131296631;
    public static final int item_tv_chatting_records_detail = 2131296632;
    public static final int item_tv_friend_display_name = 2131296633;
    public static final int item_tv_friend_name = 2131296634;
    public static final int item_tv_friend_name_single = 2131296635;
    public static final int item_tv_group_name = 2131296636;
    public static final int item_tv_group_name_single = 2131296637;
    public static final int iv = 2131296638;
    public static final int iv_back = 2131296644;
    public static final int iv_clear = 2131296645;
    public static final int iv_complete = 2131296648;
    /**
     * The three iv_dynamic_detail_item names take 2131296657, 2131296658 and 2131296659 in the
     * static block. That places them between iv_complete (2131296648) and iv_female (2131296660).
     */
    public static final int iv_dynamic_detail_item_desc;
    public static final int iv_dynamic_detail_item_icon;
    public static final int iv_dynamic_detail_item_liked;
    public static final int iv_female = 2131296660;
    public static final int iv_gif = 2131296663;
    public static final int iv_im_status = 2131296667;
    public static final int iv_male = 2131296668;
    public static final int iv_message_audio = 2131296669;
    public static final int iv_message_image = 2131296670;
    public static final int iv_message_image_overlay = 2131296671;
    public static final int iv_message_status = 2131296672;
    public static final int iv_message_user_avatar = 2131296673;
    public static final int iv_no = 2131296678;
    /**
     * iv_pop_comment_content_close and content_image are set to 2131296679 and 2131296680.
     * iv_pop_comment_emoji is inline at 2131296681, and iv_pop_comment_pic follows as a blank
     * final at 2131296682, so the four form one gap-free run of mixed kinds.
     */
    public static final int iv_pop_comment_content_close;
    public static final int iv_pop_comment_content_image;
    public static final int iv_pop_comment_emoji = 2131296681;
    public static final int iv_pop_comment_pic;
    public static final int iv_register_upload_portrait = 2131296686;
    public static final int iv_role_checked = 2131296689;
    public static final int iv_session_avatar = 2131296692;
    public static final int iv_session_un_notify = 2131296693;
    public static final int iv_show_pwd = 2131296694;
    /**
     * Assigned 2131296695, between iv_show_pwd (2131296694) and iv_top (2131296696).
     */
    public static final int iv_simple_game_avatar;
    public static final int iv_top = 2131296696;
    public static final int iv_yes = 2131296702;
    public static final int ivv = 2131296703;
    public static final int largeLabel = 2131296704;
    public static final int launch_product_query = 2131296705;
    public static final int layout_container = 2131296707;
    public static final int layout_head = 2131296709;
    public static final int layout_praise = 2131296710;
    public static final int layout_praise_area = 2131296711;
    public static final int layout_session_content = 2131296713;
    public static final int left = 2131296714;
    public static final int letter = 2131296718;
    public static final int line = 2131296720;
    public static final int line1 = 2131296721;
    public static final int line3 = 2131296722;
    public static final int linear_wheel = 2131296733;
    public static final int listMode = 2131296734;
    public static final int listView = 2131296735;
    public static final int list_item = 2131296736;
    public static final int ll = 2131296737;
    public static final int ll_change_pwd = 2131296738;
    public static final int ll_dynamic_detail_item_desc = 2131296751;
    /**
     * Takes 2131296752 in the static block. It sits one above the inline
     * ll_dynamic_detail_item_desc (2131296751), and ll_emoji_btn follows at 2131296756.
     */
    public static final int ll_dynamic_detail_item_liked;
    public static final int ll_emoji_btn = 2131296756;
    public static final int ll_emoji_content = 2131296757;
    public static final int ll_find_pwd = 2131296758;
    public static final int ll_gif_emoji_btn = 2131296760;
    public static final int ll_im_status = 2131296769;
    public static final int ll_message_check = 2131296770;
    public static final int ll_pop_comment_content = 2131296779;
    public static final int ll_right_menu = 2131296781;
    public static final int ll_set_pwd = 2131296783;
    /**
     * ll_share_line1 and ll_share_line2 receive 2131296784 and 2131296785, between ll_set_pwd
     * (2131296783) and ll_simple_game_name (2131296786).
     */
    public static final int ll_share_line1;
    public static final int ll_share_line2;
    public static final int ll_simple_game_name = 2131296786;
    public static final int ll_title = 2131296787;
    public static final int load_more_load_end_view = 2131296789;
    public static final int load_more_load_fail_view = 2131296790;
    public static final int load_more_loading_view = 2131296791;
    public static final int loading_progress = 2131296792;
    public static final int loading_text = 2131296793;
    public static final int lottie_layer_name = 2131296794;
    public static final int magic_indicator = 2131296795;
    /**
     * mainLayout, main_constraint_layout and main_line take 2131296796 to 2131296798, then
     * main_viewpager jumps to 2131296802. mask resumes at 2131296804, so 2131296799 to 2131296801
     * and 2131296803 belong to no field in this class.
     */
    public static final int mainLayout;
    public static final int main_constraint_layout;
    public static final int main_line;
    public static final int main_viewpager;
    public static final int mask = 2131296804;
    public static final int masked = 2131296805;
    /**
     * The md_ names hold sixteen consecutive values, 2131296806 for md_buttonDefaultNegative
     * through 2131296821 for md_titleFrame. md_titleFrame − md_buttonDefaultNegative = 15.
     */
    public static final int md_buttonDefaultNegative = 2131296806;
    public static final int md_buttonDefaultNeutral = 2131296807;
    public static final int md_buttonDefaultPositive = 2131296808;
    public static final int md_content = 2131296809;
    public static final int md_contentListViewFrame = 2131296810;
    public static final int md_contentRecyclerView = 2131296811;
    public static final int md_contentScrollView = 2131296812;
    public static final int md_control = 2131296813;
    public static final int md_customViewFrame = 2131296814;
    public static final int md_icon = 2131296815;
    public static final int md_label = 2131296816;
    public static final int md_minMax = 2131296817;
    public static final int md_promptCheckbox = 2131296818;
    public static final int md_root = 2131296819;
    public static final int md_title = 2131296820;
    public static final int md_titleFrame = 2131296821;
    public static final int media_actions = 2131296822;
    public static final int memberItem = 2131296823;
    public static final int menuRecyler = 2131296826;
    public static final int menu_encode = 2131296827;
    public static final int menu_help = 2131296828;
    public static final int menu_history = 2131296829;
    public static final int menu_history_clear_text = 2131296830;
    public static final int menu_history_send = 2131296831;
    public static final int menu_settings = 2131296832;
    public static final int menu_share = 2131296833;
    public static final int message = 2131296834;
    public static final int messageTv = 2131296835;
    public static final int message_check = 2131296836;
    public static final int meta_text_view = 2131296837;
    public static final int meta_text_view_label = 2131296838;
    public static final int middle = 2131296839;
    public static final int min = 2131296840;
    public static final int mini = 2131296850;
    public static final int minute = 2131296851;
    public static final int month = 2131296852;
    public static final int moreFunctionLayout = 2131296853;
    public static final int multiple = 2131296854;
    public static final int multiply = 2131296855;
    public static final int myLv = 2131296856;
    public static final int name = 2131296859;
    public static final int navigation_header_container = 2131296860;
    public static final int never = 2131296861;
    public static final int none = 2131296863;
    public static final int normal = 2131296864;
    /**
     * Set to 2131296865 below, between normal (2131296864) and normal_content_layout (2131296866).
     */
    public static final int normal_content_et;
    public static final int normal_content_layout = 2131296866;
    public static final int not_show = 2131296867;
    public static final int notification_background = 2131296868;
    public static final int notification_main_column = 2131296869;
    public static final int notification_main_column_container = 2131296870;
    public static final int numTitleTv = 2131296871;
    public static final int number = 2131296872;
    public static final int okBtn = 2131296873;
    /**
     * options1 to options3 run 2131296874 to 2131296876 and optionspicker follows at 2131296877.
     * optionsN equals 2131296873 + N only for N from 1 to 3.
     */
    public static final int options1 = 2131296874;
    public static final int options2 = 2131296875;
    public static final int options3 = 2131296876;
    public static final int optionspicker = 2131296877;
    public static final int origin_check = 2131296878;
    public static final int outmost_container = 2131296879;
    public static final int packed = 2131296880;
    public static final int page_number_view = 2131296881;
    public static final int parallax = 2131296882;
    public static final int parent = 2131296883;
    public static final int parentPanel = 2131296884;
    public static final int parent_matrix = 2131296885;
    public static final int pb_message_file = 2131296886;
    public static final int percent = 2131296888;
    public static final int phone_et = 2131296890;
    /**
     * photoIv and photo_gv get 2131296892 and 2131296893 in the static block, after phone_et
     * (2131296890) and before pic_camera (2131296896).
     */
    public static final int photoIv;
    public static final int photo_gv;
    public static final int pic_camera = 2131296896;
    public static final int pic_type = 2131296897;
    public static final int pin = 2131296898;
    public static final int popup_dialog_button_cancel = 2131296901;
    public static final int popup_dialog_button_ok = 2131296902;
    public static final int popup_dialog_message = 2131296903;
    public static final int popup_dialog_prompt_button = 2131296904;
    public static final int popup_dialog_title = 2131296905;
    public static final int portrait = 2131296906;
    public static final int preview = 2131296907;
    /**
     * Assigned 2131296908, between preview (2131296907) and preview_text (2131296909).
     */
    public static final int previewTv;
    public static final int preview_text = 2131296909;
    public static final int preview_view = 2131296910;
    public static final int progressBar = 2131296911;
    public static final int progress_circular = 2131296913;
    public static final int progress_horizontal = 2131296914;
    public static final int progress_wheel = 2131296915;
    public static final int query_button = 2131296920;
    public static final int query_text_view = 2131296921;
    public static final int quit = 2131296922;
    public static final int radio = 2131296923;
    /**
     * The eight ratio_ names take 2131296924 to 2131296931 in character-code order. ratio_16_9
     * (2131296924) precedes ratio_1_1 (2131296925) because the digit 6 sorts before an underscore,
     * so the number order follows the names, not the size of the ratios.
     */
    public static final int ratio_16_9 = 2131296924;
    public static final int ratio_1_1 = 2131296925;
    public static final int ratio_3_4 = 2131296926;
    public static final int ratio_4_3 = 2131296927;
    public static final int ratio_9_16 = 2131296928;
    public static final int ratio_custom = 2131296929;
    public static final int ratio_fit_image = 2131296930;
    public static final int ratio_free = 2131296931;
    /**
     * The rc_ names span 2131296932 to 2131297159 with two holes. After rc_msg_tv_file_size
     * (2131297072) the next is rc_nearby_address (2131297075), and after rc_submit_message
     * (2131297123) the next is rc_switch_divider (2131297125). rcv_role then continues at
     * 2131297160.
     */
    public static final int rc_ac_btn_download_button = 2131296932;
    public static final int rc_ac_fl_storage_folder_list_fragment = 2131296933;
    public static final int rc_ac_iv_file_type_image = 2131296934;
    public static final int rc_ac_layout_preview_container = 2131296935;
    public static final int rc_ac_ll_base_title = 2131296936;
    public static final int rc_ac_ll_content_container = 2131296937;
    public static final int rc_ac_ll_download_file_detail_info = 2131296938;
    public static final int rc_ac_ll_progress_view = 2131296939;
    public static final int rc_ac_ll_sd_card = 2131296940;
    public static final int rc_ac_ll_sd_card_one = 2131296941;
    public static final int rc_ac_ll_sd_card_two = 2131296942;
    public static final int rc_ac_pb_download_progress = 2131296943;
    public static final int rc_ac_tv_download_progress = 2131296944;
    public static final int rc_ac_tv_file_manager_SD_card = 2131296945;
    public static final int rc_ac_tv_file_manager_SD_card_one = 2131296946;
    public static final int rc_ac_tv_file_manager_SD_card_two = 2131296947;
    public static final int rc_ac_tv_file_manager_audio = 2131296948;
    public static final int rc_ac_tv_file_manager_file = 2131296949;
    public static final int rc_ac_tv_file_manager_mobile_memory = 2131296950;
    public static final int rc_ac_tv_file_manager_picture = 2131296951;
    public static final int rc_ac_tv_file_manager_video = 2131296952;
    public static final int rc_ac_tv_file_name = 2131296953;
    public static final int rc_ac_tv_file_size = 2131296954;
    public static final int rc_action_bar_back = 2131296955;
    public static final int rc_action_bar_ok = 2131296956;
    public static final int rc_action_bar_title = 2131296957;
    public static final int rc_actionbar = 2131296958;
    public static final int rc_ad_iv_file_list_go_back = 2131296959;
    public static final int rc_ad_ll_file_list_title = 2131296960;
    public static final int rc_ad_tv_file_list_select_state = 2131296961;
    public static final int rc_ad_tv_file_list_title = 2131296962;
    public static final int rc_audio_input_toggle = 2131296963;
    public static final int rc_audio_state_image = 2131296964;
    public static final int rc_audio_state_text = 2131296965;
    public static final int rc_audio_timer = 2131296966;
    public static final int rc_back = 2131296967;
    public static final int rc_base_container = 2131296968;
    public static final int rc_btn_cancel = 2131296969;
    public static final int rc_btn_ok = 2131296970;
    public static final int rc_checkbox = 2131296971;
    public static final int rc_close_button = 2131296972;
    public static final int rc_container_layout = 2131296973;
    public static final int rc_content = 2131296974;
    public static final int rc_conversation_content = 2131296975;
    public static final int rc_conversation_list_empty_layout = 2131296976;
    public static final int rc_conversation_msg_block = 2131296977;
    public static final int rc_conversation_notification_container = 2131296978;
    public static final int rc_conversation_notification_textView = 2131296979;
    public static final int rc_conversation_status = 2131296980;
    public static final int rc_conversation_time = 2131296981;
    public static final int rc_conversation_title = 2131296982;
    public static final int rc_count_down = 2131296983;
    public static final int rc_cs_btn_cancel = 2131296984;
    public static final int rc_cs_btn_ok = 2131296985;
    public static final int rc_cs_btn_select = 2131296986;
    public static final int rc_cs_evaluate_content = 2131296987;
    public static final int rc_cs_group_checkBox = 2131296988;
    public static final int rc_cs_group_dialog_listView = 2131296989;
    public static final int rc_cs_msg = 2131296990;
    public static final int rc_cs_resolved = 2131296991;
    public static final int rc_cs_resolved_or_not = 2131296992;
    public static final int rc_cs_resolving = 2131296993;
    public static final int rc_cs_rootView = 2131296994;
    public static final int rc_cs_stars = 2131296995;
    public static final int rc_cs_tv_divide = 2131296996;
    public static final int rc_cs_tv_group_name = 2131296997;
    public static final int rc_cs_tv_title = 2131296998;
    public static final int rc_cs_unresolved = 2131296999;
    public static final int rc_cs_yes_no = 2131297000;
    public static final int rc_debounceClick_last_timestamp = 2131297001;
    public static final int rc_description = 2131297002;
    public static final int rc_dialog_popup_item_name = 2131297003;
    public static final int rc_divider = 2131297004;
    public static final int rc_edit_text = 2131297005;
    public static final int rc_emoticon_tab_add = 2131297006;
    public static final int rc_emoticon_tab_iv = 2131297007;
    public static final int rc_emoticon_tab_setting = 2131297008;
    public static final int rc_emoticon_toggle = 2131297009;
    public static final int rc_emotion_scroll_tab = 2131297010;
    public static final int rc_emotion_tab_bar = 2131297011;
    public static final int rc_empty_tv = 2131297012;
    public static final int rc_et_search = 2131297013;
    public static final int rc_evaluate_level = 2131297014;
    public static final int rc_ext_amap = 2131297015;
    public static final int rc_ext_emoji_item = 2131297016;
    public static final int rc_ext_loading = 2131297017;
    public static final int rc_ext_location_marker = 2131297018;
    public static final int rc_ext_my_location = 2131297019;
    public static final int rc_ext_plugin_icon = 2131297020;
    public static final int rc_ext_plugin_title = 2131297021;
    public static final int rc_extension = 2131297022;
    public static final int rc_filtered_location_list = 2131297023;
    public static final int rc_fm_ll_storage_folder_list_load = 2131297024;
    public static final int rc_fm_lv_storage_folder_list_files = 2131297025;
    public static final int rc_fm_pb_storage_folder_list_load_progress = 2131297026;
    public static final int rc_fm_tv_no_file_message = 2131297027;
    public static final int rc_fm_tv_storage_folder_list_load_message = 2131297028;
    public static final int rc_fragment = 2131297029;
    public static final int rc_frame = 2131297030;
    public static final int rc_icon = 2131297031;
    public static final int rc_img = 2131297032;
    public static final int rc_img_header_network = 2131297033;
    public static final int rc_indicator = 2131297034;
    public static final int rc_input_extension = 2131297035;
    public static final int rc_input_main = 2131297036;
    public static final int rc_input_switch = 2131297037;
    /**
     * rc_item0 through rc_item9 take ten consecutive values, 2131297038 to 2131297047, so rc_itemN
     * equals 2131297038 + N for N from 0 to 9. For N = 4 that gives 2131297042. The formula holds
     * only inside this run.
     */
    public static final int rc_item0 = 2131297038;
    public static final int rc_item1 = 2131297039;
    public static final int rc_item2 = 2131297040;
    public static final int rc_item3 = 2131297041;
    public static final int rc_item4 = 2131297042;
    public static final int rc_item5 = 2131297043;
    public static final int rc_item6 = 2131297044;
    public static final int rc_item7 = 2131297045;
    public static final int rc_item8 = 2131297046;
    public static final int rc_item9 = 2131297047;
    public static final int rc_item_conversation = 2131297048;
    public static final int rc_iv_press_back = 2131297049;
    public static final int rc_layout = 2131297050;
    public static final int rc_layout_item_message = 2131297051;
    public static final int rc_layout_msg_list = 2131297052;
    public static final int rc_layout_network = 2131297053;
    public static final int rc_left = 2131297054;
    public static final int rc_list = 2131297055;
    public static final int rc_list_dialog_popup_options = 2131297056;
    public static final int rc_list_nearby = 2131297057;
    public static final int rc_location_marker_title = 2131297058;
    public static final int rc_logo = 2131297059;
    public static final int rc_menu_bar = 2131297060;
    public static final int rc_menu_icon = 2131297061;
    public static final int rc_menu_item_text = 2131297062;
    public static final int rc_menu_line = 2131297063;
    public static final int rc_menu_title = 2131297064;
    public static final int rc_message = 2131297065;
    public static final int rc_message_send_failed = 2131297066;
    public static final int rc_msg = 2131297067;
    public static final int rc_msg_canceled = 2131297068;
    public static final int rc_msg_iv_file_type_image = 2131297069;
    public static final int rc_msg_pb_file_upload_progress = 2131297070;
    public static final int rc_msg_tv_file_name = 2131297071;
    public static final int rc_msg_tv_file_size = 2131297072;
    public static final int rc_nearby_address = 2131297075;
    public static final int rc_nearby_checked = 2131297076;
    public static final int rc_nearby_name = 2131297077;
    public static final int rc_new = 2131297078;
    public static final int rc_new_message_count = 2131297079;
    public static final int rc_new_message_number = 2131297080;
    public static final int rc_notification_container = 2131297081;
    public static final int rc_pager = 2131297082;
    public static final int rc_pager_fragment = 2131297083;
    public static final int rc_photoView = 2131297084;
    public static final int rc_play_video = 2131297085;
    public static final int rc_plugin_layout = 2131297086;
    public static final int rc_plugin_toggle = 2131297087;
    public static final int rc_popup_bg = 2131297088;
    public static final int rc_portrait = 2131297089;
    public static final int rc_portrait_right = 2131297090;
    public static final int rc_progress = 2131297091;
    public static final int rc_rating_bar = 2131297092;
    public static final int rc_read_receipt = 2131297093;
    public static final int rc_read_receipt_request = 2131297094;
    public static final int rc_read_receipt_status = 2131297095;
    public static final int rc_resolve_progress = 2131297096;
    public static final int rc_right = 2131297097;
    public static final int rc_scroll = 2131297098;
    public static final int rc_scroll_item = 2131297099;
    public static final int rc_search = 2131297100;
    public static final int rc_search_address = 2131297101;
    public static final int rc_search_btn = 2131297102;
    public static final int rc_search_ed = 2131297103;
    public static final int rc_search_list = 2131297104;
    public static final int rc_search_name = 2131297105;
    public static final int rc_send = 2131297106;
    public static final int rc_send_toggle = 2131297107;
    public static final int rc_sent_status = 2131297108;
    public static final int rc_setting_item = 2131297109;
    public static final int rc_sidebar = 2131297110;
    public static final int rc_sight_duration = 2131297111;
    public static final int rc_sight_operation = 2131297112;
    public static final int rc_sight_operation_icon = 2131297113;
    public static final int rc_sight_progress = 2131297114;
    public static final int rc_sight_tag = 2131297115;
    public static final int rc_sight_thumb = 2131297116;
    public static final int rc_status_bar = 2131297117;
    public static final int rc_status_bar_image = 2131297118;
    public static final int rc_status_bar_text = 2131297119;
    public static final int rc_sub_menu_divider_line = 2131297120;
    public static final int rc_sub_menu_title = 2131297121;
    public static final int rc_submit_button = 2131297122;
    public static final int rc_submit_message = 2131297123;
    public static final int rc_switch_divider = 2131297125;
    public static final int rc_switch_layout = 2131297126;
    public static final int rc_switch_to_keyboard = 2131297127;
    public static final int rc_switch_to_menu = 2131297128;
    public static final int rc_text_header_network = 2131297129;
    public static final int rc_time = 2131297130;
    public static final int rc_title = 2131297131;
    public static final int rc_title_layout = 2131297132;
    public static final int rc_toolbar = 2131297133;
    public static final int rc_toolbar_close = 2131297134;
    public static final int rc_toolbar_hide = 2131297135;
    public static final int rc_tv_search_no_results = 2131297136;
    public static final int rc_txt = 2131297137;
    public static final int rc_unread_message = 2131297138;
    public static final int rc_unread_message_count = 2131297139;
    public static final int rc_unread_message_icon = 2131297140;
    public static final int rc_unread_message_icon_right = 2131297141;
    public static final int rc_unread_message_layout = 2131297142;
    public static final int rc_unread_message_right = 2131297143;
    public static final int rc_unread_view_left = 2131297144;
    public static final int rc_unread_view_right = 2131297145;
    public static final int rc_user_icons = 2131297146;
    public static final int rc_user_name = 2131297147;
    public static final int rc_user_portrait = 2131297148;
    public static final int rc_user_text = 2131297149;
    public static final int rc_view_pager = 2131297150;
    public static final int rc_voice_toggle = 2131297151;
    public static final int rc_voice_unread = 2131297152;
    public static final int rc_warning = 2131297153;
    public static final int rc_web_progressbar = 2131297154;
    public static final int rc_webview = 2131297155;
    public static final int rc_wi_ad_iv_file_check_state = 2131297156;
    public static final int rc_wi_ad_iv_file_icon = 2131297157;
    public static final int rc_wi_ad_tv_file_details = 2131297158;
    public static final int rc_wi_ad_tv_file_name = 2131297159;
    public static final int rcv_role = 2131297160;
    public static final int real_time_location_bar = 2131297161;
    public static final int real_time_location_text = 2131297162;
    public static final int recordEmptyView = 2131297163;
    public static final int recycleList = 2131297164;
    public static final int recyclerView = 2131297165;
    public static final int recyclerView_area = 2131297166;
    public static final int recyclerView_base = 2131297167;
    public static final int refresh_loading_indicator = 2131297168;
    public static final int rel_group_intro = 2131297169;
    public static final int restart = 2131297171;
    public static final int restart_preview = 2131297172;
    public static final int result_button_view = 2131297173;
    public static final int result_list_view = 2131297174;
    public static final int result_view = 2131297175;
    public static final int return_scan_result = 2131297176;
    public static final int reverse = 2131297177;
    public static final int right = 2131297178;
    public static final int right_icon = 2131297179;
    public static final int right_side = 2131297180;
    public static final int rl_content = 2131297189;
    /**
     * rl_pop_comment_content_image, emoji and pic get 2131297202 to 2131297204 in the static
     * block. The inline rl_pop_comment_right follows at 2131297205, after rl_content's 2131297189.
     */
    public static final int rl_pop_comment_content_image;
    public static final int rl_pop_comment_emoji;
    public static final int rl_pop_comment_pic;
    public static final int rl_pop_comment_right = 2131297205;
    public static final int rl_popup_dialog_prompt_message = 2131297206;
    public static final int rl_popup_dialog_title = 2131297207;
    public static final int rl_quick_login_phone = 2131297208;
    public static final int rl_quick_login_qq = 2131297209;
    public static final int rl_quick_login_wx = 2131297210;
    public static final int rl_select_birthday = 2131297213;
    public static final int rl_select_city = 2131297214;
    public static final int rong_content = 2131297219;
    public static final int rv = 2131297220;
    /**
     * Given 2131297223, after the inline 2131297220 above and before rv_session_list (2131297232).
     */
    public static final int rv_dynamic_detail_item_reply;
    public static final int rv_session_list = 2131297232;
    public static final int rv_topbar = 2131297233;
    public static final int saveBtn = 2131297234;
    public static final int save_image_matrix = 2131297235;
    public static final int save_non_transition_alpha = 2131297236;
    public static final int save_scale_type = 2131297237;
    public static final int screen = 2131297238;
    public static final int scrollIndicatorDown = 2131297240;
    public static final int scrollIndicatorUp = 2131297241;
    public static final int scrollView = 2131297242;
    public static final int scrollable = 2131297243;
    public static final int sdv_gif_face = 2131297244;
    public static final int searchC = 2131297248;
    public static final int search_badge = 2131297249;
    public static final int search_bar = 2131297250;
    public static final int search_button = 2131297251;
    public static final int search_close_btn = 2131297252;
    public static final int search_edit_frame = 2131297253;
    public static final int search_go_btn = 2131297254;
    public static final int search_mag_icon = 2131297255;
    public static final int search_plate = 2131297256;
    public static final int search_src_text = 2131297257;
    public static final int search_title_bar = 2131297258;
    public static final int search_voice_btn = 2131297259;
    public static final int second = 2131297260;
    public static final int selectIv = 2131297261;
    public static final int select_check = 2131297262;
    public static final int select_dialog_listview = 2131297263;
    public static final int selected = 2131297267;
    public static final int send = 2131297268;
    public static final int share_app_button = 2131297269;
    public static final int share_bookmark_button = 2131297270;
    public static final int share_cancel = 2131297271;
    public static final int share_clipboard_button = 2131297272;
    public static final int share_contact_button = 2131297273;
    public static final int share_cotent = 2131297274;
    public static final int share_element_info = 2131297275;
    public static final int share_from = 2131297276;
    public static final int share_image = 2131297278;
    public static final int share_listview = 2131297279;
    public static final int share_ok = 2131297281;
    public static final int share_say = 2131297282;
    public static final int share_text_view = 2131297283;
    public static final int share_title = 2131297284;
    public static final int shortcut = 2131297288;
    public static final int showCustom = 2131297289;
    public static final int showHome = 2131297290;
    public static final int showTitle = 2131297291;
    public static final int show_always = 2131297292;
    public static final int show_message = 2131297293;
    public static final int show_on_touch = 2131297295;
    /**
     * Set to 2131297298, between show_on_touch (2131297295) and single (2131297299).
     */
    public static final int simpleGameLayout;
    public static final int single = 2131297299;
    public static final int slideBar = 2131297301;
    public static final int slide_area = 2131297302;
    public static final int smallLabel = 2131297303;
    public static final int snackbar_action = 2131297304;
    public static final int snackbar_text = 2131297305;
    public static final int snippet_view = 2131297307;
    public static final int spacer = 2131297308;
    public static final int split_action_bar = 2131297309;
    public static final int spread = 2131297310;
    public static final int spread_inside = 2131297311;
    public static final int src_atop = 2131297313;
    public static final int src_in = 2131297314;
    public static final int src_over = 2131297315;
    public static final int start = 2131297317;
    public static final int status_bar_latest_event_content = 2131297319;
    public static final int status_view = 2131297320;
    public static final int submenuarrow = 2131297321;
    public static final int submit_area = 2131297322;
    public static final int sv_img = 2131297323;
    public static final int swipeRefreshLayout = 2131297328;
    public static final int tabLayout = 2131297330;
    public static final int tabMode = 2131297332;
    /**
     * tab_lottie and tab_text take 2131297334 and 2131297335, after tabMode (2131297332) and
     * before tag_transition_group (2131297339).
     */
    public static final int tab_lottie;
    public static final int tab_text;
    public static final int tag_transition_group = 2131297339;
    public static final int text = 2131297343;
    public static final int text1 = 2131297344;
    public static final int text2 = 2131297345;
    public static final int textSpacerNoButtons = 2131297346;
    public static final int textSpacerNoTitle = 2131297347;
    public static final int textView = 2131297348;
    public static final int text_input_password_toggle = 2131297349;
    public static final int text_right = 2131297350;
    public static final int textinput_counter = 2131297351;
    public static final int textinput_error = 2131297352;
    public static final int time = 2131297353;
    public static final int time_text_view = 2131297355;
    public static final int timepicker = 2131297356;
    public static final int title = 2131297357;
    public static final int titleDividerNoCustom = 2131297358;
    /**
     * titleLayout and titleTv receive 2131297359 and 2131297360. They come after
     * titleDividerNoCustom (2131297358) and before title_template (2131297362), because capitals
     * sort before the underscore.
     */
    public static final int titleLayout;
    public static final int titleTv;
    public static final int title_template = 2131297362;
    public static final int toolbar = 2131297363;
    public static final int toolbar_bottom = 2131297364;
    public static final int toolbar_top = 2131297365;
    public static final int top = 2131297366;
    public static final int topPanel = 2131297367;
    public static final int touch_outside = 2131297369;
    public static final int transition_current_scene = 2131297376;
    public static final int transition_layout_save = 2131297377;
    public static final int transition_position = 2131297378;
    public static final int transition_scene_layoutid_cache = 2131297379;
    public static final int transition_transform = 2131297380;
    public static final int triangle = 2131297382;
    public static final int tv = 2131297383;
    public static final int tvTitle = 2131297384;
    public static final int tv_album = 2131297388;
    public static final int tv_bind_phone = 2131297398;
    public static final int tv_birthday = 2131297399;
    public static final int tv_cancel = 2131297403;
    public static final int tv_city = 2131297406;
    public static final int tv_city_local = 2131297407;
    public static final int tv_default = 2131297413;
    public static final int tv_dialog = 2131297414;
    public static final int tv_divider_message = 2131297415;
    /**
     * The first four tv_dynamic_detail_item names take 2131297421 to 2131297424 and the reply
     * footer takes 2131297428. All five come from the static block, and tv_exit resumes inline at
     * 2131297434.
     */
    public static final int tv_dynamic_detail_item_desc;
    public static final int tv_dynamic_detail_item_liked;
    public static final int tv_dynamic_detail_item_name;
    public static final int tv_dynamic_detail_item_tag;
    public static final int tv_dynamic_detail_reply_item_footer;
    public static final int tv_exit = 2131297434;
    public static final int tv_find_pwd = 2131297435;
    public static final int tv_finish = 2131297436;
    public static final int tv_forget_pwd = 2131297437;
    public static final int tv_im_status = 2131297464;
    public static final int tv_line = 2131297466;
    public static final int tv_message_file_download = 2131297469;
    public static final int tv_message_file_name = 2131297470;
    public static final int tv_message_file_size = 2131297471;
    public static final int tv_message_read = 2131297472;
    public static final int tv_message_text = 2131297473;
    public static final int tv_message_time = 2131297474;
    public static final int tv_message_username = 2131297475;
    public static final int tv_name = 2131297480;
    public static final int tv_nick_name = 2131297481;
    public static final int tv_not_login = 2131297482;
    public static final int tv_ok = 2131297484;
    public static final int tv_phone = 2131297485;
    /**
     * Assigned 2131297487, between tv_phone (2131297485) and tv_prompt (2131297489).
     */
    public static final int tv_pop_comment_send;
    public static final int tv_prompt = 2131297489;
    public static final int tv_qr_code = 2131297490;
    public static final int tv_quick_login_title = 2131297496;
    public static final int tv_register = 2131297498;
    public static final int tv_register_agreement = 2131297499;
    public static final int tv_role_name = 2131297500;
    public static final int tv_save = 2131297501;
    public static final int tv_send = 2131297505;
    public static final int tv_session_content = 2131297506;
    public static final int tv_session_del = 2131297507;
    public static final int tv_session_time = 2131297508;
    public static final int tv_session_title = 2131297509;
    public static final int tv_session_top = 2131297510;
    public static final int tv_session_unread_num = 2131297511;
    /**
     * The nine tv_share names run without a gap from 2131297513 (tv_share_cancel) to 2131297521
     * (tv_share_to_wx). tv_share_to_wx − tv_share_cancel = 8.
     */
    public static final int tv_share_cancel;
    public static final int tv_share_to_collection;
    public static final int tv_share_to_friend;
    public static final int tv_share_to_piazza;
    public static final int tv_share_to_pyq;
    public static final int tv_share_to_qq;
    public static final int tv_share_to_report;
    public static final int tv_share_to_see;
    public static final int tv_share_to_wx;
    /**
     * The four tv_simple_game names take 2131297524 to 2131297527 in name order: name, region,
     * tag, version. tv_sure resumes the inline values at 2131297531.
     */
    public static final int tv_simple_game_name;
    public static final int tv_simple_game_region;
    public static final int tv_simple_game_tag;
    public static final int tv_simple_game_version;
    public static final int tv_sure = 2131297531;
    public static final int tv_take_photo = 2131297533;
    public static final int tv_title = 2131297534;
    public static final int tv_verify_phone_hint = 2131297540;
    public static final int type_image = 2131297542;
    public static final int type_text = 2131297543;
    public static final int type_text_view = 2131297544;
    public static final int underline = 2131297546;
    public static final int unfollow = 2131297547;
    public static final int uniform = 2131297548;
    public static final int up = 2131297549;
    public static final int useLogo = 2131297552;
    public static final int v_placeholder = 2131297562;
    public static final int video_container = 2131297566;
    public static final int video_duration = 2131297567;
    public static final int view = 2131297568;
    /**
     * Set to 2131297569, between view (2131297568) and view_bind_phone_num (2131297570).
     */
    public static final int viewPager;
    public static final int view_bind_phone_num = 2131297570;
    public static final int view_change_phone = 2131297571;
    public static final int view_complete_info_setting = 2131297572;
    public static final int view_create_role = 2131297573;
    public static final int view_find_pwd_phone = 2131297574;
    public static final int view_login = 2131297575;
    public static final int view_offset_helper = 2131297576;
    public static final int view_phone_quick_login = 2131297577;
    public static final int view_pwd = 2131297578;
    public static final int view_quick_login = 2131297579;
    public static final int view_quick_register = 2131297580;
    public static final int view_register_phone = 2131297581;
    public static final int view_register_pwd = 2131297582;
    public static final int view_session_top_tag = 2131297583;
    public static final int view_set_pwd_phone = 2131297584;
    public static final int view_title_line = 2131297585;
    public static final int viewfinder_view = 2131297586;
    public static final int viewpager = 2131297587;
    public static final int visible = 2131297591;
    public static final int volume_animation = 2131297592;
    public static final int vp = 2131297593;
    public static final int vp_pager = 2131297594;
    public static final int wheel_1 = 2131297605;
    public static final int whole_layout = 2131297606;
    public static final int withText = 2131297607;
    public static final int wrap = 2131297608;
    public static final int wrap_content = 2131297609;
    public static final int x5_web_view = 2131297610;
    /**
     * The largest value in the class. With the smallest at 2131296257, all values fall in a span
     * of 1354 (2131297611 − 2131296257). The 902 fields use fewer numbers than that span holds.
     */
    public static final int year = 2131297611;

    static {
        // Runs once, when ViewIds is initialized, and holds exactly one assignment for each of the
        // 69 blank finals. Java requires every blank final to be set once here, so a new blank
        // final above needs its own line in this block or the class will not compile. The lines
        // follow the declaration order.
        addPhotoIv = 2131296319;
        add_emoj_cb = 2131296320;
        cancelTv = 2131296390;
        cb_pop_comment_transmit = 2131296397;
        circles = 2131296408;
        common_web_view = 2131296419;
        content_view = 2131296430;
        deleteIv = 2131296449;
        dynamic_detail_reply_content = 2131296474;
        dynamic_detail_reply_name = 2131296476;
        emojLayout = 2131296480;
        emoj_fragment = 2131296481;
        emoj_layout = 2131296482;
        et_pop_comment_content = 2131296497;
        fl_game = 2131296525;
        fl_share_to_friend = 2131296529;
        fl_share_to_piazza = 2131296530;
        fl_share_to_pyq = 2131296531;
        fl_share_to_qq = 2131296532;
        fl_share_to_wx = 2131296533;
        // 2131296558 here and 2131296608 for imageView below keep both values inside the sorted
        // sequence, next to gone (2131296557) and image (2131296607).
        gridView = 2131296558;
        imageView = 2131296608;
        iv_dynamic_detail_item_desc = 2131296657;
        iv_dynamic_detail_item_icon = 2131296658;
        iv_dynamic_detail_item_liked = 2131296659;
        iv_pop_comment_content_close = 2131296679;
        iv_pop_comment_content_image = 2131296680;
        iv_pop_comment_pic = 2131296682;
        iv_simple_game_avatar = 2131296695;
        ll_dynamic_detail_item_liked = 2131296752;
        ll_share_line1 = 2131296784;
        ll_share_line2 = 2131296785;
        mainLayout = 2131296796;
        main_constraint_layout = 2131296797;
        main_line = 2131296798;
        // main_viewpager's 2131296802 is four above main_line's 2131296798, the widest step among
        // the four main names.
        main_viewpager = 2131296802;
        normal_content_et = 2131296865;
        photoIv = 2131296892;
        photo_gv = 2131296893;
        previewTv = 2131296908;
        rl_pop_comment_content_image = 2131297202;
        rl_pop_comment_emoji = 2131297203;
        rl_pop_comment_pic = 2131297204;
        // 2131297223 is the only value in the block for an rv_ name. It keeps the rise from rv
        // (2131297220) to rv_session_list (2131297232).
        rv_dynamic_detail_item_reply = 2131297223;
        simpleGameLayout = 2131297298;
        tab_lottie = 2131297334;
        tab_text = 2131297335;
        titleLayout = 2131297359;
        titleTv = 2131297360;
        // The values 2131297421 to 2131297424 and then 2131297428 leave a gap of three before the
        // footer. None of 2131297425 to 2131297427 belongs to any field in this class.
        tv_dynamic_detail_item_desc = 2131297421;
        tv_dynamic_detail_item_liked = 2131297422;
        tv_dynamic_detail_item_name = 2131297423;
        tv_dynamic_detail_item_tag = 2131297424;
        tv_dynamic_detail_reply_item_footer = 2131297428;
        tv_pop_comment_send = 2131297487;
        // Code keyed to these nine share values must use if tests rather than a switch, because
        // they are assigned here and not in a constant expression.
        tv_share_cancel = 2131297513;
        tv_share_to_collection = 2131297514;
        tv_share_to_friend = 2131297515;
        tv_share_to_piazza = 2131297516;
        tv_share_to_pyq = 2131297517;
        tv_share_to_qq = 2131297518;
        tv_share_to_report = 2131297519;
        tv_share_to_see = 2131297520;
        tv_share_to_wx = 2131297521;
        // These four assignments, 2131297524 to 2131297527, complete the tv_simple_game run and
        // leave 2131297528 to 2131297530 unused before tv_sure.
        tv_simple_game_name = 2131297524;
        tv_simple_game_region = 2131297525;
        tv_simple_game_tag = 2131297526;
        tv_simple_game_version = 2131297527;
        // The last assignment, 2131297569, fills the slot between view (2131297568) and
        // view_bind_phone_num (2131297570). Once it runs, every blank final holds its value and
        // initialization of ViewIds is complete.
        viewPager = 2131297569;
    }
}
