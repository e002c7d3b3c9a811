/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state,
 * nothing computed at run time. Each field is a compile-time constant, so Java copies its value
 * into every class that reads it when that class is compiled, and those classes keep the old
 * number until they are recompiled after a change here. Every name this class shares with
 * WidgetIds carries the same value there, so code may read either class for those names.
 */
package slider.panel;

/**
 * Declared abstract so the table cannot be created with new; the fields are static and are read
 * through the class name, as in PanelViewIds.title.
 */
public abstract class PanelViewIds {

    /**
     * Values rise strictly from one field to the next in declaration order, and the names run in
     * character order. No two fields hold the same number, so any of them may sit together as case
     * labels in one switch without a duplicate-label error.
     */
    public static final int action_bar = 2131361854;

    public static final int action_bar_activity_content = 2131361855;

    public static final int action_bar_container = 2131361856;

    public static final int action_bar_root = 2131361857;

    public static final int action_bar_spinner = 2131361858;

    public static final int action_bar_subtitle = 2131361859;

    public static final int action_bar_title = 2131361860;

    /**
     * Neighbouring values are not always consecutive: action_bar_title is 2131361860 and
     * action_container is 2131361862, so 2131361861 belongs to no field here, and a field's value
     * cannot be derived from its neighbour's value plus one.
     */
    public static final int action_container = 2131361862;

    public static final int action_context_bar = 2131361863;

    public static final int action_divider = 2131361864;

    public static final int action_image = 2131361865;

    public static final int action_menu_divider = 2131361866;

    public static final int action_menu_presenter = 2131361867;

    public static final int action_mode_bar = 2131361868;

    public static final int action_mode_bar_stub = 2131361869;

    public static final int action_mode_close_button = 2131361870;

    public static final int action_text = 2131361873;

    public static final int actions = 2131361874;

    public static final int activity_chooser_view_content = 2131361875;

    public static final int add = 2131361885;

    public static final int alertTitle = 2131361889;

    public static final int async = 2131361906;

    public static final int blocking = 2131361920;

    /**
     * bottom is one of the names here that WidgetIds lacks, along with end, first, left, pane,
     * panel, right, second, start and top; code that needs them must read this class.
     */
    public static final int bottom = 2131361926;

    public static final int buttonPanel = 2131361934;

    public static final int checkbox = 2131361965;

    public static final int chronometer = 2131361973;

    public static final int content = 2131361994;

    public static final int contentPanel = 2131361996;

    public static final int custom = 2131362007;

    public static final int customPanel = 2131362008;

    public static final int decor_content_parent = 2131362022;

    public static final int default_activity_button = 2131362024;

    public static final int edit_query = 2131362060;

    public static final int end = 2131362068;

    public static final int expand_activities_button = 2131362115;

    public static final int expanded_menu = 2131362117;

    public static final int first = 2131362134;

    public static final int forever = 2131362146;

    public static final int group_divider = 2131362168;

    public static final int home = 2131362175;

    public static final int icon = 2131362182;

    public static final int icon_group = 2131362184;

    public static final int image = 2131362192;

    public static final int info = 2131362198;

    public static final int italic = 2131362219;

    public static final int left = 2131362233;

    /**
     * line1 and line3 differ by exactly one, 2131362245 and 2131362246, so the digit in a name
     * says nothing about its value.
     */
    public static final int line1 = 2131362245;

    public static final int line3 = 2131362246;

    /**
     * listMode sorts before list_item because an upper-case M comes before the underscore in
     * character order, which is also why its value, 2131362251, is one lower.
     */
    public static final int listMode = 2131362251;

    public static final int list_item = 2131362252;

    public static final int message = 2131362345;

    public static final int multiply = 2131362428;

    public static final int none = 2131362438;

    public static final int normal = 2131362439;

    public static final int notification_background = 2131362442;

    public static final int notification_main_column = 2131362443;

    public static final int notification_main_column_container = 2131362444;

    public static final int pane = 2131362456;

    public static final int panel = 2131362457;

    public static final int parentPanel = 2131362460;

    public static final int progress_circular = 2131362490;

    public static final int progress_horizontal = 2131362491;

    public static final int radio = 2131362494;

    public static final int right = 2131362527;

    public static final int right_icon = 2131362528;

    public static final int right_side = 2131362529;

    public static final int screen = 2131362543;

    public static final int scrollIndicatorDown = 2131362546;

    public static final int scrollIndicatorUp = 2131362547;

    public static final int scrollView = 2131362549;

    public static final int search_badge = 2131362553;

    public static final int search_bar = 2131362554;

    public static final int search_button = 2131362555;

    public static final int search_close_btn = 2131362556;

    public static final int search_edit_frame = 2131362557;

    public static final int search_go_btn = 2131362558;

    public static final int search_mag_icon = 2131362559;

    public static final int search_plate = 2131362560;

    public static final int search_src_text = 2131362561;

    public static final int search_voice_btn = 2131362562;

    public static final int second = 2131362565;

    public static final int select_dialog_listview = 2131362572;

    public static final int shortcut = 2131362577;

    public static final int spacer = 2131362603;

    public static final int split_action_bar = 2131362608;

    public static final int src_atop = 2131362614;

    public static final int src_in = 2131362615;

    public static final int src_over = 2131362616;

    public static final int start = 2131362618;

    public static final int submenuarrow = 2131362635;

    public static final int submit_area = 2131362636;

    public static final int tabMode = 2131362643;

    public static final int tag_transition_group = 2131362652;

    public static final int tag_unhandled_key_event_manager = 2131362653;

    public static final int tag_unhandled_key_listeners = 2131362654;

    public static final int text = 2131362661;

    public static final int text2 = 2131362662;

    public static final int textSpacerNoButtons = 2131362664;

    public static final int textSpacerNoTitle = 2131362665;

    public static final int time = 2131362681;

    public static final int title = 2131362684;

    public static final int titleDividerNoCustom = 2131362686;

    public static final int title_template = 2131362687;

    public static final int top = 2131362696;

    public static final int topPanel = 2131362697;

    public static final int uniform = 2131362719;

    public static final int up = 2131362722;

    /**
     * wrap_content holds the largest value in the class, 2131362760, the same number WidgetIds
     * gives it.
     */
    public static final int wrap_content = 2131362760;
}
