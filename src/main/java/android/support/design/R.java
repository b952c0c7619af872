package android.support.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Companion;
import com.raldevia.kuna.models.MeshDevice;

import java.util.List;

import unnamed.AppConfig;
import unnamed.AssociateDevicesRequest;
import unnamed.CameraEventTask;
import unnamed.CameraQueries;
import unnamed.CompanionMeshRequest;
import unnamed.ConfirmListener;
import unnamed.DialogUtils;
import unnamed.ErrorInfo;
import unnamed.MeshInfoLoader;
import unnamed.ResultListener;
import unnamed.ScanListener;

/**
 * The older screens' helper (it kept the name R in the old build): camera lookup, the requests of
 * the companion flow, dialogs and permissions; and the names of the resources those screens use,
 * each the app's own resource.
 */
public final class R {

    private R() {
    }

    /**
     * The camera with this serial number, from the local database; null when unknown.
     */
    public static Camera h(String serialNumber) {
        return CameraQueries.findCameraBySerial(serialNumber);
    }

    private static String token(Context context) {
        return AppConfig.getInstance(context).getAuthToken();
    }

    /**
     * The camera's mesh network and companions (GET mesh/info/); show() sends it.
     */
    public static CameraEventTask a(Context context, Camera camera, ScanListener listener) {
        return new MeshInfoLoader(context, token(context), camera, listener);
    }

    /**
     * Registers one mesh device with the camera (PUT mesh/associateDevices/); listener may be null.
     */
    public static CameraEventTask a(Context context, Camera camera, MeshDevice device, ResultListener listener) {
        return new AssociateDevicesRequest(context, token(context), camera, device, listener);
    }

    /**
     * Registers mesh devices with the camera (PUT mesh/associateDevices/).
     */
    public static CameraEventTask a(Context context, Camera camera, List<MeshDevice> devices, ResultListener listener) {
        return new AssociateDevicesRequest(context, token(context), camera, devices, listener);
    }

    /**
     * Has the camera switch a companion on or off (PATCH mesh/testCompanion/).
     */
    public static CameraEventTask a(Context context, Camera camera, Companion companion, boolean powerOn, ConfirmListener listener) {
        return new CompanionMeshRequest(context, token(context), camera, companion, powerOn, listener);
    }

    /**
     * A message with an OK button; the listener (when given) runs on OK.
     */
    public static void a(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        if (!DialogUtils.isContextAlive(context))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.show();
    }

    public static void a(Context context, int title, int message, DialogInterface.OnClickListener listener) {
        a(context, context.getString(title), context.getString(message), listener);
    }

    public static void a(Context context, int title, int message) {
        a(context, title, message, null);
    }

    /**
     * A failed mesh step; without a message of its own a general one is shown.
     */
    public static void a(Context context, String title, ErrorInfo errorInfo) {
        DialogUtils.showErrorMessage(context, title, errorInfo == null ? null : errorInfo.getMessage());
    }

    /**
     * A failed request, explained from its error code or the server's message.
     */
    public static void a(Context context, String title, CameraEventTask task) {
        DialogUtils.showApiErrorWithTitle(context, title, task);
    }

    public static void a(Context context, int title, CameraEventTask task) {
        DialogUtils.showApiError(context, title, task);
    }

    /**
     * True when the permission is held; otherwise it is asked for with this request code and the
     * answer comes to the activity's onRequestPermissionsResult.
     */
    public static boolean a(Activity activity, int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * True when every requested permission was granted (and there was at least one).
     */
    public static boolean a(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0)
            return false;
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * Shows the HTML text in the view.
     */
    public static void a(android.widget.TextView textView, String html) {
        unnamed.DeviceHelper.setHtmlText(textView, html);
    }

    /**
     * The cameras of the local database, by name.
     */
    public static java.util.List<Camera> f() {
        return CameraQueries.listCamerasByName();
    }

    /**
     * Fades the view in.
     */
    public static void a(android.view.View view) {
        view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
    }

    /**
     * Shows the view.
     */
    public static void b(android.view.View view) {
        view.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Puts the cursor in the field and brings up the keyboard for it.
     */
    public static void a(Context context, android.view.View field) {
        field.requestFocus();
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Logs a usage event with one named value.
     */
    public static void a(String name, String key, Object value) {
        unnamed.AnalyticsTracker.logEvent(name, key + ": " + value);
    }

    public static final class anim {
        public static final int fade_in = com.raldevia.kuna.R.anim.fade_in;
        public static final int fade_out = com.raldevia.kuna.R.anim.fade_out;
    }

    public static final class array {
        public static final int cityNameChoices = com.raldevia.kuna.R.array.cityNameChoices;
    }

    public static final class color {
        // The setup lists' footers use this name; appcompat's selector under it is transparent.
        public static final int abc_background_cache_hint_selector_material_dark = com.raldevia.kuna.R.color.listFooter;
        public static final int accentColor = com.raldevia.kuna.R.color.accentColor;
        public static final int colorPrimary = com.raldevia.kuna.R.color.colorPrimary;
        public static final int primaryColor = com.raldevia.kuna.R.color.primaryColor;
        public static final int textColorPrimary = com.raldevia.kuna.R.color.textColorPrimary;
    }

    public static final class drawable {
        public static final int companion_welcomed_test_off = com.raldevia.kuna.R.drawable.companion_welcomed_test_off;
        public static final int companion_welcomed_test_on = com.raldevia.kuna.R.drawable.companion_welcomed_test_on;
        public static final int dog_head = com.raldevia.kuna.R.drawable.dog_head;
        public static final int ic_blip_after_active = com.raldevia.kuna.R.drawable.ic_blip_after_active;
        public static final int ic_blip_after_capacity = com.raldevia.kuna.R.drawable.ic_blip_after_capacity;
        public static final int ic_blip_after_done = com.raldevia.kuna.R.drawable.ic_blip_after_done;
        public static final int ic_launcher_white = com.raldevia.kuna.R.drawable.ic_launcher_white;
        public static final int kuna_logo_512 = com.raldevia.kuna.R.drawable.kuna_logo_512;
        public static final int kuna_logo_small = com.raldevia.kuna.R.drawable.kuna_logo_small;
        public static final int pet_test_off = com.raldevia.kuna.R.drawable.pet_test_off;
        public static final int pet_test_on = com.raldevia.kuna.R.drawable.pet_test_on;
    }

    /**
     * The ids of views that the older steps' onClick switches match by the older build's numbers
     * are those numbers (old view ids, type 0x0f: R.plurals); the others are the app's R.id.
     */
    public static final class id {
        public static final int allowLocationList = com.raldevia.kuna.R.id.allowLocationList;
        public static final int body_title_main = com.raldevia.kuna.R.id.body_title_main;
        public static final int btnAdvance = com.raldevia.kuna.R.id.btnAdvance;
        public static final int button_have_problems = com.raldevia.kuna.R.plurals.setup_coupon_problems;
        public static final int button_primary = com.raldevia.kuna.R.plurals.button_setup_primary;
        public static final int button_secondary = com.raldevia.kuna.R.plurals.setup_coupon_continue;
        public static final int camera_blank_camera_btn = com.raldevia.kuna.R.id.camera_blank_camera_btn;
        public static final int companion_reset_btn = com.raldevia.kuna.R.id.companion_reset_btn;
        public static final int companion_understand_reset_btn = com.raldevia.kuna.R.id.companion_understand_reset_btn;
        public static final int contentContainer = com.raldevia.kuna.R.id.contentContainer;
        public static final int coupon_apply = com.raldevia.kuna.R.plurals.setup_coupon_apply;
        public static final int coupon_code = com.raldevia.kuna.R.id.coupon_code;
        public static final int coupon_success_details = com.raldevia.kuna.R.id.coupon_success_details;
        public static final int coupon_success_subtitle_text = com.raldevia.kuna.R.plurals.setup_coupon_success_help;
        public static final int coupon_success_title_text = com.raldevia.kuna.R.id.coupon_success_title_text;
        public static final int dawnSeekBar = com.raldevia.kuna.R.id.dawnSeekBar;
        public static final int details_message = com.raldevia.kuna.R.plurals.setup_coupon_details;
        public static final int details_subtitle = com.raldevia.kuna.R.id.details_subtitle;
        public static final int duskSeekBar = com.raldevia.kuna.R.id.duskSeekBar;
        public static final int errorInfo = com.raldevia.kuna.R.id.errorInfo;
        public static final int flipper_info = com.raldevia.kuna.R.id.flipper_info;
        public static final int image = com.raldevia.kuna.R.id.image;
        public static final int kuna_reset_btn = com.raldevia.kuna.R.id.kuna_reset_btn;
        public static final int learn_more_btn = com.raldevia.kuna.R.id.learn_more_btn;
        public static final int listView = com.raldevia.kuna.R.id.listView;
        public static final int list_view = com.raldevia.kuna.R.id.list_view;
        public static final int motionTimeoutItem = com.raldevia.kuna.R.id.motionTimeoutItem;
        public static final int notifications_details = com.raldevia.kuna.R.id.notifications_details;
        public static final int notifications_message = com.raldevia.kuna.R.id.notifications_message;
        public static final int progressBar = com.raldevia.kuna.R.id.progressBar;
        public static final int progress_bar = com.raldevia.kuna.R.id.progress_bar;
        public static final int renew_credits_btn = com.raldevia.kuna.R.id.renew_credits_btn;
        public static final int scheduleContainer = com.raldevia.kuna.R.id.scheduleContainer;
        public static final int secondaryContainer = com.raldevia.kuna.R.id.secondaryContainer;
        public static final int settings_camera_profile = com.raldevia.kuna.R.id.settings_camera_profile;
        public static final int settings_camera_profile_text = com.raldevia.kuna.R.id.settings_camera_profile_text;
        public static final int settings_cellular_data_usage = com.raldevia.kuna.R.id.settings_cellular_data_usage;
        public static final int settings_profile = com.raldevia.kuna.R.id.settings_profile;
        public static final int settings_promo = com.raldevia.kuna.R.id.settings_promo;
        public static final int settings_promo_container = com.raldevia.kuna.R.id.settings_promo_container;
        public static final int settings_smart_phones = com.raldevia.kuna.R.id.settings_smart_phones;
        public static final int setup_default_camera_done = com.raldevia.kuna.R.id.setup_default_camera_done;
        public static final int setup_default_camera_skip = com.raldevia.kuna.R.id.setup_default_camera_skip;
        public static final int setup_default_light_done = com.raldevia.kuna.R.id.setup_default_light_done;
        public static final int setup_default_light_skip = com.raldevia.kuna.R.id.setup_default_light_skip;
        public static final int show_password = com.raldevia.kuna.R.id.show_password;
        public static final int skipLocationList = com.raldevia.kuna.R.id.skipLocationList;
        public static final int switchSchedule = com.raldevia.kuna.R.id.switchSchedule;
        public static final int switchSchedule2 = com.raldevia.kuna.R.id.switchSchedule2;
        public static final int switch_show_hide = com.raldevia.kuna.R.id.switch_show_hide;
        public static final int test_camera_fail_button = com.raldevia.kuna.R.id.test_camera_fail_button;
        public static final int test_camera_success_button = com.raldevia.kuna.R.id.test_camera_success_button;
        public static final int test_companion_icon = com.raldevia.kuna.R.id.test_companion_icon;
        public static final int test_lights_instructions = com.raldevia.kuna.R.id.test_lights_instructions;
        public static final int textMotionTimeoutRight = com.raldevia.kuna.R.id.textMotionTimeoutRight;
        public static final int textPrompt = com.raldevia.kuna.R.id.textPrompt;
        public static final int textScheduleStatus = com.raldevia.kuna.R.id.textScheduleStatus;
        public static final int textTitle = com.raldevia.kuna.R.id.textTitle;
        public static final int text_body = com.raldevia.kuna.R.id.text_body;
        public static final int text_title = com.raldevia.kuna.R.id.text_title;
        public static final int topBlip = com.raldevia.kuna.R.id.topBlip;
        public static final int top_image = com.raldevia.kuna.R.id.top_image;
        public static final int toucan_connecting_message = com.raldevia.kuna.R.id.toucan_connecting_message;
        public static final int troubleshooting_companion_text = com.raldevia.kuna.R.id.troubleshooting_companion_text;
        public static final int weekdayHelpBtn = com.raldevia.kuna.R.id.weekdayHelpBtn;
        public static final int weekdaySchedule = com.raldevia.kuna.R.id.weekdaySchedule;
        public static final int weekendHelpBtn = com.raldevia.kuna.R.id.weekendHelpBtn;
        public static final int weekendSchedule = com.raldevia.kuna.R.id.weekendSchedule;
        public static final int wifi_password = com.raldevia.kuna.R.id.wifi_password;
        public static final int wifi_ssid = com.raldevia.kuna.R.id.wifi_ssid;
    }

    public static final class layout {
        public static final int fragment_camera_setup_light_settings = com.raldevia.kuna.R.layout.fragment_camera_setup_light_settings;
        public static final int fragment_camera_setup_light_settings_interstitial = com.raldevia.kuna.R.layout.fragment_camera_setup_light_settings_interstitial;
        public static final int fragment_camera_setup_location = com.raldevia.kuna.R.layout.fragment_camera_setup_location;
        public static final int fragment_camera_setup_name = com.raldevia.kuna.R.layout.fragment_camera_setup_name;
        public static final int fragment_camera_setup_timezone = com.raldevia.kuna.R.layout.fragment_camera_setup_timezone;
        public static final int fragment_camera_setup_wifi = com.raldevia.kuna.R.layout.fragment_camera_setup_wifi;
        public static final int fragment_camera_setup_wifi_interstitial = com.raldevia.kuna.R.layout.fragment_camera_setup_wifi_interstitial;
        public static final int fragment_settings = com.raldevia.kuna.R.layout.fragment_settings;
        public static final int fragment_setup_coupon = com.raldevia.kuna.R.layout.fragment_setup_coupon;
        public static final int fragment_setup_custom_wifi = com.raldevia.kuna.R.layout.fragment_setup_custom_wifi;
        public static final int fragment_setup_done = com.raldevia.kuna.R.layout.fragment_setup_done;
        public static final int fragment_setup_greeting = com.raldevia.kuna.R.layout.fragment_setup_greeting;
        public static final int fragment_setup_search = com.raldevia.kuna.R.layout.fragment_setup_search;
        public static final int list_cell_sectioned_list_item_divider = com.raldevia.kuna.R.layout.list_cell_sectioned_list_item_divider;
        public static final int list_header_icon = com.raldevia.kuna.R.layout.list_header_icon;
        public static final int list_header_list = com.raldevia.kuna.R.layout.list_header_list;
        public static final int list_header_location_select = com.raldevia.kuna.R.layout.list_header_location_select;
        public static final int setup_default_camera_greeting = com.raldevia.kuna.R.layout.setup_default_camera_greeting;
        public static final int setup_default_camera_light_settings = com.raldevia.kuna.R.layout.setup_default_camera_light_settings;
        public static final int test_companion = com.raldevia.kuna.R.layout.test_companion;
        public static final int toucan_connecting = com.raldevia.kuna.R.layout.toucan_connecting;
        public static final int trial_expired = com.raldevia.kuna.R.layout.trial_expired;
        public static final int troubleshoot_companion = com.raldevia.kuna.R.layout.troubleshoot_companion;
        public static final int troubleshoot_kuna = com.raldevia.kuna.R.layout.troubleshoot_kuna;
    }

    public static final class plurals {
        public static final int recording_max_duration_minutes = com.raldevia.kuna.R.plurals.recording_max_duration_minutes;
    }

    public static final class raw {
        public static final int bulletin = com.raldevia.kuna.R.raw.bulletin;
        public static final int twinkle = com.raldevia.kuna.R.raw.twinkle;
    }

    public static final class string {
        public static final int alert_dialog_camera = com.raldevia.kuna.R.string.alert_dialog_camera;
        public static final int alert_dialog_companion_understand_message = com.raldevia.kuna.R.string.alert_dialog_companion_understand_message;
        public static final int alert_dialog_companion_understand_message_pet = com.raldevia.kuna.R.string.alert_dialog_companion_understand_message_pet;
        public static final int alert_dialog_companion_understand_title = com.raldevia.kuna.R.string.alert_dialog_companion_understand_title;
        public static final int alert_dialog_pet = com.raldevia.kuna.R.string.alert_dialog_pet;
        public static final int button_greeting_main = com.raldevia.kuna.R.string.button_greeting_main;
        public static final int button_setup_configuration = com.raldevia.kuna.R.string.button_setup_configuration;
        public static final int button_setup_move_camera = com.raldevia.kuna.R.string.button_setup_move_camera;
        public static final int camera_default_name = com.raldevia.kuna.R.string.camera_default_name;
        public static final int camera_problems_message = com.raldevia.kuna.R.string.camera_problems_message;
        public static final int camera_problems_title = com.raldevia.kuna.R.string.camera_problems_title;
        public static final int camera_profile_notification_text = com.raldevia.kuna.R.string.camera_profile_notification_text;
        public static final int camera_setting_motion_timeout = com.raldevia.kuna.R.string.camera_setting_motion_timeout;
        public static final int camera_setting_schedule_primary = com.raldevia.kuna.R.string.camera_setting_schedule_primary;
        public static final int camera_setting_schedule_secondary = com.raldevia.kuna.R.string.camera_setting_schedule_secondary;
        public static final int companion_reset_btn = com.raldevia.kuna.R.string.companion_reset_btn;
        public static final int coupon_error_title = com.raldevia.kuna.R.string.coupon_error_title;
        public static final int coupon_success_subtitle = com.raldevia.kuna.R.string.coupon_success_subtitle;
        public static final int coupon_success_title = com.raldevia.kuna.R.string.coupon_success_title;
        public static final int custom_greeting = com.raldevia.kuna.R.string.custom_greeting;
        public static final int dialog_blank_camera = com.raldevia.kuna.R.string.dialog_blank_camera;
        public static final int dialog_blank_camera_msg1 = com.raldevia.kuna.R.string.dialog_blank_camera_msg1;
        public static final int dialog_blank_need_troubleshooting_help_msg_kuna = com.raldevia.kuna.R.string.dialog_blank_need_troubleshooting_help_msg_kuna;
        public static final int dialog_blank_need_troubleshooting_help_msg_pet = com.raldevia.kuna.R.string.dialog_blank_need_troubleshooting_help_msg_pet;
        public static final int dialog_blank_need_troubleshooting_help_title = com.raldevia.kuna.R.string.dialog_blank_need_troubleshooting_help_title;
        public static final int error_default = com.raldevia.kuna.R.string.error_default;
        public static final int fetTitle_find_camera_listing = com.raldevia.kuna.R.string.fetTitle_find_camera_listing;
        public static final int fetTitle_find_camera_listing_temporary = com.raldevia.kuna.R.string.fetTitle_find_camera_listing_temporary;
        public static final int fetTitle_find_camera_wifi_listing = com.raldevia.kuna.R.string.fetTitle_find_camera_wifi_listing;
        public static final int find_camera_category_light_info = com.raldevia.kuna.R.string.find_camera_category_light_info;
        public static final int find_camera_category_schedule_help = com.raldevia.kuna.R.string.find_camera_category_schedule_help;
        public static final int find_camera_category_schedule_help_extra = com.raldevia.kuna.R.string.find_camera_category_schedule_help_extra;
        public static final int find_camera_light_dawn_text = com.raldevia.kuna.R.string.find_camera_light_dawn_text;
        public static final int find_camera_light_dusk_text = com.raldevia.kuna.R.string.find_camera_light_dusk_text;
        public static final int find_camera_light_intro_interstitial_description = com.raldevia.kuna.R.string.find_camera_light_intro_interstitial_description;
        public static final int find_camera_light_intro_interstitial_title = com.raldevia.kuna.R.string.find_camera_light_intro_interstitial_title;
        public static final int find_camera_light_intro_title = com.raldevia.kuna.R.string.find_camera_light_intro_title;
        public static final int find_camera_light_motion_timeout_on = com.raldevia.kuna.R.string.find_camera_light_motion_timeout_on;
        public static final int find_camera_light_motion_timeout_text = com.raldevia.kuna.R.string.find_camera_light_motion_timeout_text;
        public static final int find_camera_light_weekly_schedule_status_off = com.raldevia.kuna.R.string.find_camera_light_weekly_schedule_status_off;
        public static final int find_camera_light_weekly_schedule_status_on = com.raldevia.kuna.R.string.find_camera_light_weekly_schedule_status_on;
        public static final int find_camera_location_dialog_failure_message = com.raldevia.kuna.R.string.find_camera_location_dialog_failure_message;
        public static final int find_camera_location_dialog_failure_title = com.raldevia.kuna.R.string.find_camera_location_dialog_failure_title;
        public static final int find_camera_location_fetching_title = com.raldevia.kuna.R.string.find_camera_location_fetching_title;
        public static final int find_camera_name_header = com.raldevia.kuna.R.string.find_camera_name_header;
        public static final int find_camera_timezone_choice = com.raldevia.kuna.R.string.find_camera_timezone_choice;
        public static final int find_camera_timezone_header = com.raldevia.kuna.R.string.find_camera_timezone_header;
        public static final int find_camera_wifi_check_in_progress_failed_hint = com.raldevia.kuna.R.string.find_camera_wifi_check_in_progress_failed_hint;
        public static final int find_camera_wifi_has_access = com.raldevia.kuna.R.string.find_camera_wifi_has_access;
        public static final int find_camera_wifi_listing_hint = com.raldevia.kuna.R.string.find_camera_wifi_listing_hint;
        public static final int find_camera_wifi_no_access = com.raldevia.kuna.R.string.find_camera_wifi_no_access;
        public static final int menu_settings_homesetup_arm = com.raldevia.kuna.R.string.menu_settings_homesetup_arm;
        public static final int pet_setup_troubleshoot_title = com.raldevia.kuna.R.string.pet_setup_troubleshoot_title;
        public static final int pet_troubleshooting_companion_text = com.raldevia.kuna.R.string.pet_troubleshooting_companion_text;
        public static final int product_type = com.raldevia.kuna.R.string.product_type;
        public static final int search_companion_dialog_message = com.raldevia.kuna.R.string.search_companion_dialog_message;
        public static final int search_companion_dialog_title = com.raldevia.kuna.R.string.search_companion_dialog_title;
        public static final int search_subtitle_warning = com.raldevia.kuna.R.string.search_subtitle_warning;
        public static final int settings_camera_profile_text = com.raldevia.kuna.R.string.settings_camera_profile_text;
        public static final int settings_camera_profile_text_all_cameras = com.raldevia.kuna.R.string.settings_camera_profile_text_all_cameras;
        public static final int settings_camera_profile_text_some_cameras = com.raldevia.kuna.R.string.settings_camera_profile_text_some_cameras;
        public static final int settings_location_sharing = com.raldevia.kuna.R.string.settings_location_sharing;
        public static final int setup_camera_find_servicing = com.raldevia.kuna.R.string.setup_camera_find_servicing;
        public static final int setup_camera_find_subtitle = com.raldevia.kuna.R.string.setup_camera_find_subtitle;
        public static final int setup_camera_find_subtitle_2 = com.raldevia.kuna.R.string.setup_camera_find_subtitle_2;
        public static final int setup_camera_find_title = com.raldevia.kuna.R.string.setup_camera_find_title;
        public static final int setup_camera_ready = com.raldevia.kuna.R.string.setup_camera_ready;
        public static final int setup_companion_label = com.raldevia.kuna.R.string.setup_companion_label;
        public static final int setup_companion_searching = com.raldevia.kuna.R.string.setup_companion_searching;
        public static final int setup_done_body_move = com.raldevia.kuna.R.string.setup_done_body_move;
        public static final int status_error_retry = com.raldevia.kuna.R.string.status_error_retry;
        public static final int status_error_update_camera = com.raldevia.kuna.R.string.status_error_update_camera;
        public static final int stepTitle_find_camera_listing_coordinate = com.raldevia.kuna.R.string.stepTitle_find_camera_listing_coordinate;
        public static final int timeout_always = com.raldevia.kuna.R.string.timeout_always;
        public static final int timeout_on = com.raldevia.kuna.R.string.timeout_on;
        public static final int timeout_sec = com.raldevia.kuna.R.string.timeout_sec;
        public static final int tutorial_test_lights_instructions_fragment = com.raldevia.kuna.R.string.tutorial_test_lights_instructions_fragment;
        public static final int url_account_page = com.raldevia.kuna.R.string.url_account_page;
    }

    // Push messages (GcmIntentService, GcmMessage)

    /**
     * The push message counts by notification id (the store MainActivity and the FCM service use);
     * h(Context) sets them.
     */
    public static android.content.SharedPreferences r;
    public static android.content.SharedPreferences.Editor s;

    public static void h(Context context) {
        r = unnamed.PreferencesProvider.getInstance(context).preferences;
        s = r.edit();
    }

    /**
     * The access token the requests are sent with.
     */
    public static String f(Context context) {
        return AppConfig.getInstance(context).getAuthToken();
    }

    /**
     * Logs a usage event with its detail.
     */
    public static void c(String name, String detail) {
        unnamed.AnalyticsTracker.logEvent(name, detail);
    }

    /**
     * An ISO date-time in the given format.
     */
    public static String a(String isoDate, java.text.SimpleDateFormat format) {
        return unnamed.DateFormatter.formatIsoDate(isoDate, format);
    }
}
