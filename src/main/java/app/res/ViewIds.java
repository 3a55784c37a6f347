/*
 * Holds named int identifiers as public static fields of one class, read elsewhere as
 * ViewIds.name, with no methods, instances or mutable state. Most fields use constant
 * initializers, so their values are compiled into each class that reads them. Twenty-seven are
 * blank finals that the trailing static initializer assigns, so reads of those fetch the value at
 * run time. Counting those at their declared place, the values rise strictly from 2131296257 to
 * 2131297609 with gaps, so each name maps to its own number. Every value here is below the lowest
 * LayoutIds value of 2131427328, so the two classes never share a number.
 */
package app.res;

/**
 * Final and without methods, it is used only through its static fields. An instance made with the
 * implicit constructor carries no state.
 */
public final class ViewIds{
    /**
     * The four BaseQuickAdapter_ fields take consecutive values 2131296257 to 2131296260. Being
     * compile-time constants, they can serve as switch case labels, which the blank finals further
     * down cannot.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;

    public static final int BaseQuickAdapter_dragging_support = 2131296258;

    public static final int BaseQuickAdapter_swiping_support = 2131296259;

    public static final int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * The sequence jumps from 2131296260 to 2131296271 here. A new field only has to keep its
     * value distinct from every other field.
     */
    public static final int ViewTitleLayout = 2131296271;

    /**
     * action0 through actions take the 19 consecutive values 2131296297 to 2131296315. The next
     * four fields continue the run up to addPhotoIv at 2131296319.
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

    public static final int addPhotoIv = 2131296319;

    public static final int alertTitle = 2131296321;

    public static final int alphabetTv = 2131296323;

    public static final int app_picker_list_item_icon = 2131296331;

    public static final int app_picker_list_item_label = 2131296332;

    public static final int appbarLayout = 2131296333;

    /**
     * Blank final set to 2131296334 in the static block, which lands between appbarLayout at
     * 2131296333 and async at 2131296335. Until that block runs it holds the default 0, but the
     * block runs before any outside read completes.
     */
    public static final int arrowDownIv;

    public static final int async = 2131296335;

    public static final int auto = 2131296337;

    public static final int av_indicator = 2131296338;

    /**
     * backIv and backLayout are both blank finals, set to 2131296340 and 2131296341. Each must be
     * assigned exactly once in the static block, or the class does not compile.
     */
    public static final int backIv;

    public static final int backLayout;

    public static final int barcode_image_view = 2131296342;

    public static final int blocking = 2131296348;

    public static final int bookmark_title = 2131296350;

    public static final int bookmark_url = 2131296351;

    public static final int bottom = 2131296352;

    /**
     * Set to 2131296372 in the static block, so it sits below btn_reload at 2131296377 and
     * btn_retry at 2131296378.
     */
    public static final int btn_original_image;

    public static final int btn_reload = 2131296377;

    public static final int btn_retry = 2131296378;

    public static final int buttonPanel = 2131296384;

    public static final int cancelBtn = 2131296389;

    /**
     * cancelTv, set to 2131296390, falls between cancelBtn at 2131296389 and cancel_action at
     * 2131296391. The names are close, but all three values differ, so swapping one for another
     * silently changes which id is used.
     */
    public static final int cancelTv;

    public static final int cancel_action = 2131296391;

    public static final int center = 2131296401;

    public static final int checkbox = 2131296405;

    public static final int chronometer = 2131296406;

    public static final int circle = 2131296407;

    public static final int collapsingToolbarLayout = 2131296418;

    public static final int container = 2131296424;

    public static final int contentPanel = 2131296426;

    public static final int contents_supplement_text_view = 2131296431;

    public static final int contents_text_view = 2131296432;

    public static final int coordinator = 2131296433;

    public static final int copyBtn = 2131296436;

    /**
     * Set to 2131296440 in the static block. Reading classes pick up a changed value without being
     * compiled again, unlike the inline fields around it.
     */
    public static final int cropImageView;

    public static final int custom = 2131296441;

    public static final int customPanel = 2131296442;

    /**
     * decode, decode_failed and decode_succeeded take the consecutive values 2131296444 to
     * 2131296446.
     */
    public static final int decode = 2131296444;

    public static final int decode_failed = 2131296445;

    public static final int decode_succeeded = 2131296446;

    public static final int decor_content_parent = 2131296447;

    public static final int default_activity_button = 2131296448;

    public static final int deleteIv = 2131296449;

    public static final int design_bottom_sheet = 2131296452;

    public static final int design_menu_item_action_area = 2131296453;

    public static final int design_menu_item_action_area_stub = 2131296454;

    public static final int design_menu_item_text = 2131296455;

    public static final int design_navigation_view = 2131296456;

    /**
     * Set to 2131296462 in the static block, between design_navigation_view at 2131296456 and
     * edit_query at 2131296478.
     */
    public static final int directoryTv;

    public static final int edit_query = 2131296478;

    public static final int emptyTipTv = 2131296483;

    public static final int end = 2131296484;

    public static final int end_padder = 2131296485;

    public static final int et_pwd = 2131296498;

    public static final int expand_activities_button = 2131296513;

    public static final int expanded_menu = 2131296514;

    public static final int extraRightTv = 2131296516;

    public static final int fill = 2131296517;

    /**
     * finishBtn, finishTv and firstPhotoIv are blank finals with the consecutive values 2131296520
     * to 2131296522. The inline fixed field follows at 2131296523, so inline fields and blank
     * finals interleave freely in the order.
     */
    public static final int finishBtn;

    public static final int finishTv;

    public static final int firstPhotoIv;

    public static final int fixed = 2131296523;

    public static final int fl;

    public static final int footer_tv = 2131296537;

    public static final int forever = 2131296538;

    public static final int format_text_view = 2131296539;

    public static final int ghost_view = 2131296555;

    public static final int glide_custom_view_target_tag = 2131296556;

    public static final int gone = 2131296557;

    public static final int header_tv = 2131296592;

    public static final int help_contents = 2131296593;

    public static final int history_detail = 2131296594;

    public static final int history_title = 2131296595;

    public static final int home = 2131296596;

    public static final int icon = 2131296603;

    public static final int icon_group = 2131296604;

    public static final int image = 2131296607;

    /**
     * Set to 2131296608 in the static block. image at 2131296607 and image_view at 2131296612 are
     * separate fields with separate values, so the three names are not interchangeable.
     */
    public static final int imageView;

    public static final int image_view = 2131296612;

    public static final int info = 2131296615;

    public static final int invisible = 2131296617;

    public static final int italic = 2131296618;

    public static final int item_touch_helper_previous_elevation = 2131296629;

    public static final int iv;

    public static final int iv_back = 2131296644;

    public static final int iv_clear = 2131296645;

    public static final int iv_show_pwd = 2131296694;

    public static final int ivv = 2131296703;

    public static final int largeLabel = 2131296704;

    public static final int launch_product_query = 2131296705;

    public static final int left = 2131296714;

    public static final int line1 = 2131296721;

    public static final int line3 = 2131296722;

    public static final int listMode = 2131296734;

    public static final int listView = 2131296735;

    public static final int list_item = 2131296736;

    /**
     * The three load_more_ fields take the consecutive values 2131296789 to 2131296791.
     */
    public static final int load_more_load_end_view = 2131296789;

    public static final int load_more_load_fail_view = 2131296790;

    public static final int load_more_loading_view = 2131296791;

    public static final int loading_progress = 2131296792;

    public static final int loading_text = 2131296793;

    public static final int magic_indicator = 2131296795;

    public static final int mainLayout = 2131296796;

    public static final int masked = 2131296805;

    public static final int media_actions = 2131296822;

    /**
     * The seven menu_ fields take the consecutive values 2131296827 to 2131296833.
     */
    public static final int menu_encode = 2131296827;

    public static final int menu_help = 2131296828;

    public static final int menu_history = 2131296829;

    public static final int menu_history_clear_text = 2131296830;

    public static final int menu_history_send = 2131296831;

    public static final int menu_settings = 2131296832;

    public static final int menu_share = 2131296833;

    public static final int message = 2131296834;

    public static final int messageTv = 2131296835;

    public static final int meta_text_view = 2131296837;

    public static final int meta_text_view_label = 2131296838;

    public static final int mini = 2131296850;

    /**
     * moreFunctionLayout and myLv are blank finals set to 2131296853 and 2131296856. The inline
     * multiply field sits between them at 2131296855.
     */
    public static final int moreFunctionLayout;

    public static final int multiply = 2131296855;

    public static final int myLv;

    public static final int navigation_header_container = 2131296860;

    public static final int none = 2131296863;

    public static final int normal = 2131296864;

    public static final int not_show = 2131296867;

    public static final int notification_background = 2131296868;

    public static final int notification_main_column = 2131296869;

    public static final int notification_main_column_container = 2131296870;

    /**
     * Set to 2131296871 in the static block, just before okBtn at 2131296873.
     */
    public static final int numTitleTv;

    public static final int okBtn = 2131296873;

    public static final int packed = 2131296880;

    public static final int page_number_view = 2131296881;

    public static final int parallax = 2131296882;

    public static final int parent = 2131296883;

    public static final int parentPanel = 2131296884;

    public static final int parent_matrix = 2131296885;

    public static final int percent = 2131296888;

    public static final int photoIv = 2131296892;

    public static final int pin = 2131296898;

    /**
     * previewTv, set to 2131296908, and preview_view at 2131296910 are separate fields with
     * separate values.
     */
    public static final int previewTv;

    public static final int preview_view = 2131296910;

    /**
     * progressBar, set to 2131296911, differs from progress_circular at 2131296913 and
     * progress_horizontal at 2131296914.
     */
    public static final int progressBar;

    public static final int progress_circular = 2131296913;

    public static final int progress_horizontal = 2131296914;

    public static final int query_button = 2131296920;

    public static final int query_text_view = 2131296921;

    public static final int quit = 2131296922;

    public static final int radio = 2131296923;

    /**
     * The eight ratio_ fields take the consecutive values 2131296924 to 2131296931. The next
     * field, recordEmptyView, jumps to 2131297163, a gap of 232.
     */
    public static final int ratio_16_9 = 2131296924;

    public static final int ratio_1_1 = 2131296925;

    public static final int ratio_3_4 = 2131296926;

    public static final int ratio_4_3 = 2131296927;

    public static final int ratio_9_16 = 2131296928;

    public static final int ratio_custom = 2131296929;

    public static final int ratio_fit_image = 2131296930;

    public static final int ratio_free = 2131296931;

    public static final int recordEmptyView = 2131297163;

    public static final int recycleList = 2131297164;

    /**
     * Set to 2131297165 in the static block, between recycleList at 2131297164 and
     * recyclerView_base at 2131297167. The three similar names hold three different numbers.
     */
    public static final int recyclerView;

    public static final int recyclerView_base = 2131297167;

    public static final int restart_preview = 2131297172;

    public static final int result_button_view = 2131297173;

    public static final int result_list_view = 2131297174;

    public static final int result_view = 2131297175;

    public static final int return_scan_result = 2131297176;

    public static final int right = 2131297178;

    public static final int right_icon = 2131297179;

    public static final int right_side = 2131297180;

    public static final int rv;

    /**
     * saveBtn is set to 2131297234 in the static block. The inline save_image_matrix,
     * save_non_transition_alpha and save_scale_type continue from 2131297235 to 2131297237.
     */
    public static final int saveBtn;

    public static final int save_image_matrix = 2131297235;

    public static final int save_non_transition_alpha = 2131297236;

    public static final int save_scale_type = 2131297237;

    public static final int screen = 2131297238;

    public static final int scrollIndicatorDown = 2131297240;

    public static final int scrollIndicatorUp = 2131297241;

    public static final int scrollView = 2131297242;

    public static final int scrollable = 2131297243;

    /**
     * The search_ fields run from 2131297249 on search_badge to 2131297257 on search_src_text.
     * search_voice_btn comes next at 2131297259, skipping 2131297258.
     */
    public static final int search_badge = 2131297249;

    public static final int search_bar = 2131297250;

    public static final int search_button = 2131297251;

    public static final int search_close_btn = 2131297252;

    public static final int search_edit_frame = 2131297253;

    public static final int search_go_btn = 2131297254;

    public static final int search_mag_icon = 2131297255;

    public static final int search_plate = 2131297256;

    public static final int search_src_text = 2131297257;

    public static final int search_voice_btn = 2131297259;

    /**
     * Set to 2131297261 in the static block, just before select_dialog_listview at 2131297263.
     */
    public static final int selectIv;

    public static final int select_dialog_listview = 2131297263;

    public static final int share_app_button = 2131297269;

    public static final int share_bookmark_button = 2131297270;

    public static final int share_clipboard_button = 2131297272;

    public static final int share_contact_button = 2131297273;

    public static final int share_element_info = 2131297275;

    public static final int share_text_view = 2131297283;

    public static final int shortcut = 2131297288;

    public static final int show_always = 2131297292;

    public static final int show_on_touch = 2131297295;

    public static final int slideBar = 2131297301;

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

    public static final int swipeRefreshLayout = 2131297328;

    public static final int tabLayout = 2131297330;

    public static final int tabMode = 2131297332;

    public static final int tag_transition_group = 2131297339;

    public static final int text = 2131297343;

    public static final int text1 = 2131297344;

    public static final int text2 = 2131297345;

    public static final int textSpacerNoButtons = 2131297346;

    public static final int textSpacerNoTitle = 2131297347;

    public static final int textView = 2131297348;

    public static final int text_input_password_toggle = 2131297349;

    public static final int textinput_counter = 2131297351;

    public static final int textinput_error = 2131297352;

    public static final int time = 2131297353;

    public static final int time_text_view = 2131297355;

    public static final int title = 2131297357;

    public static final int titleDividerNoCustom = 2131297358;

    /**
     * titleLayout and titleTv are set to 2131297359 and 2131297360 in the static block. They sit
     * between titleDividerNoCustom at 2131297358 and title_template at 2131297362.
     */
    public static final int titleLayout;

    public static final int titleTv;

    public static final int title_template = 2131297362;

    public static final int top = 2131297366;

    public static final int topPanel = 2131297367;

    public static final int touch_outside = 2131297369;

    /**
     * The five transition_ fields take the consecutive values 2131297376 to 2131297380.
     */
    public static final int transition_current_scene = 2131297376;

    public static final int transition_layout_save = 2131297377;

    public static final int transition_position = 2131297378;

    public static final int transition_scene_layoutid_cache = 2131297379;

    public static final int transition_transform = 2131297380;

    public static final int tv = 2131297383;

    public static final int tv_dialog = 2131297414;

    public static final int tv_prompt = 2131297489;

    /**
     * tv_qr_code is set to 2131297490, right after tv_prompt at 2131297489, and tv_save is set to
     * 2131297501. Neither can appear in a switch case label, because both are assigned in the
     * static block.
     */
    public static final int tv_qr_code;

    public static final int tv_save;

    public static final int type_text_view = 2131297544;

    public static final int uniform = 2131297548;

    public static final int up = 2131297549;

    public static final int v_placeholder = 2131297562;

    public static final int viewPager = 2131297569;

    public static final int view_offset_helper = 2131297576;

    public static final int view_title_line = 2131297585;

    public static final int viewfinder_view = 2131297586;

    public static final int visible = 2131297591;

    public static final int vp;

    public static final int vp_pager = 2131297594;

    /**
     * wrap and wrap_content are separate fields with the values 2131297608 and 2131297609.
     * wrap_content holds the largest value in the class.
     */
    public static final int wrap = 2131297608;

    public static final int wrap_content = 2131297609;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Runs once, when the class is first initialized, and holds exactly one assignment for
        // each of the 27 blank finals above. Each right side is a plain literal that depends on no
        // other field, so the order of these lines does not affect the result.
        arrowDownIv = 2131296334;
        backIv = 2131296340;
        backLayout = 2131296341;
        btn_original_image = 2131296372;
        cancelTv = 2131296390;
        cropImageView = 2131296440;
        directoryTv = 2131296462;
        finishBtn = 2131296520;
        finishTv = 2131296521;
        firstPhotoIv = 2131296522;
        fl = 2131296524;
        imageView = 2131296608;
        iv = 2131296638;
        moreFunctionLayout = 2131296853;
        myLv = 2131296856;
        numTitleTv = 2131296871;
        previewTv = 2131296908;
        progressBar = 2131296911;
        recyclerView = 2131297165;
        rv = 2131297220;
        saveBtn = 2131297234;
        selectIv = 2131297261;
        titleLayout = 2131297359;
        titleTv = 2131297360;
        tv_qr_code = 2131297490;
        tv_save = 2131297501;
        vp = 2131297593;
    }
}
