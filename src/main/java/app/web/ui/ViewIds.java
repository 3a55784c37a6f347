/*
 * Maps view names to integer view IDs for lookups in inflated layouts. WebViewFragment uses
 * x5_web_view to find its web view inside the view it inflates from
 * LayoutIds.fragment_x5_web_view. Most fields are compile-time constants that are copied into each
 * use. Three fields are blank finals set in the static initializer, so they are read from the
 * class at run time and cannot serve as switch case labels.
 */
package app.web.ui;

/**
 * Final and holding only static fields, so it acts purely as a table from names to IDs.
 */
public final class ViewIds {
    /**
     * Each value is matched by findViewById against the android:id of views in an inflated
     * hierarchy. If no view carries the value, findViewById returns null rather than throwing.
     */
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
    public static final int activity_chooser_view_content = 2131296317;
    public static final int add = 2131296318;
    public static final int alertTitle = 2131296321;
    public static final int async = 2131296335;
    public static final int blocking = 2131296348;
    public static final int bottom = 2131296352;
    public static final int buttonPanel = 2131296384;
    public static final int checkbox = 2131296405;
    public static final int chronometer = 2131296406;
    public static final int contentPanel = 2131296426;
    public static final int custom = 2131296441;
    public static final int customPanel = 2131296442;
    public static final int decor_content_parent = 2131296447;
    public static final int default_activity_button = 2131296448;
    public static final int edit_query = 2131296478;
    public static final int end = 2131296484;
    public static final int expand_activities_button = 2131296513;
    public static final int expanded_menu = 2131296514;
    public static final int forever = 2131296538;
    public static final int home = 2131296596;
    public static final int icon = 2131296603;
    public static final int icon_group = 2131296604;
    public static final int image = 2131296607;
    public static final int info = 2131296615;
    public static final int italic = 2131296618;
    public static final int left = 2131296714;
    public static final int line1 = 2131296721;
    public static final int line3 = 2131296722;
    public static final int listMode = 2131296734;
    public static final int list_item = 2131296736;
    public static final int message = 2131296834;
    public static final int multiply = 2131296855;
    public static final int none = 2131296863;
    public static final int normal = 2131296864;
    public static final int notification_background = 2131296868;
    public static final int notification_main_column = 2131296869;
    public static final int notification_main_column_container = 2131296870;
    public static final int parentPanel = 2131296884;
    public static final int progress_circular = 2131296913;
    public static final int progress_horizontal = 2131296914;
    public static final int radio = 2131296923;
    public static final int right = 2131297178;
    public static final int right_icon = 2131297179;
    public static final int right_side = 2131297180;
    public static final int screen = 2131297238;
    public static final int scrollIndicatorDown = 2131297240;
    public static final int scrollIndicatorUp = 2131297241;
    public static final int scrollView = 2131297242;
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
    public static final int select_dialog_listview = 2131297263;
    public static final int shortcut = 2131297288;
    public static final int spacer = 2131297308;
    public static final int split_action_bar = 2131297309;
    public static final int src_atop = 2131297313;
    public static final int src_in = 2131297314;
    public static final int src_over = 2131297315;
    public static final int start = 2131297317;
    public static final int submenuarrow = 2131297321;
    public static final int submit_area = 2131297322;
    public static final int tabMode = 2131297332;
    public static final int tag_transition_group = 2131297339;
    public static final int text = 2131297343;
    public static final int text2 = 2131297345;
    public static final int textSpacerNoButtons = 2131297346;
    public static final int textSpacerNoTitle = 2131297347;
    public static final int time = 2131297353;
    public static final int title = 2131297357;
    public static final int titleDividerNoCustom = 2131297358;
    public static final int title_template = 2131297362;
    public static final int top = 2131297366;
    public static final int topPanel = 2131297367;
    /**
     * Blank final with no initializer here, so the static block must assign it exactly once, and
     * callers read the field instead of a copied literal.
     */
    public static final int tv_album;
    public static final int tv_take_photo;
    public static final int uniform = 2131297548;
    public static final int up = 2131297549;
    public static final int wrap_content = 2131297609;
    /**
     * Used by WebViewFragment.onCreateView. If the inflated layout had no view with this ID,
     * webView would stay null, setupWebView would throw NullPointerException in onViewCreated, and
     * deferred HTML would never load.
     */
    public static final int x5_web_view;

    static {
        tv_album = 2131297388;
        tv_take_photo = 2131297533;
        x5_web_view = 2131297610;
    }
}
