/*
 * Shows and edits a user's alert settings. The fragment loads the user, counts cameras with alerts
 * on, shows a status line, and lets the user snooze alerts for a chosen time. On start, and
 * whenever it becomes visible while resumed, it fetches the user again. The load callbacks store
 * the result and redraw the summary through updateCameraSummary. Taps are routed by view id,
 * mostly to the hosting MainController, and an event bus subscription shows or hides the
 * permission banner. Registration with the bus and the controller reference last from onAttach to
 * onDetach.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen for alerts: shows a one-line notification status, the promo row and the
 * greetings row, and opens the snooze picker. The hosting activity must implement MainController.
 */
public class NotificationsFragment extends Fragment implements View.OnClickListener, UserUpdateRequest.UpdateListener, UserRequest.UserLoadListener {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is usable only while
     * the fragment is attached.
     */
    public MainController controller;
    public static final int NO_SELECTION = 0;
    public User user;
    public TextView notificationsStatus;
    public View promoView;
    public View greetingsView;

    /**
     * Shared by the snooze dialog's callbacks. Tapping an item writes the index here, and the
     * confirm button reads it to pick the snooze length.
     */
    public int selectedIndex;

    public PermissionBanner permissionBanner;

    /**
     * Despite the name, a response without an error is still used: the user is stored and the
     * summary is redrawn. Only an error response shows the retrieval error dialog. Either way
     * nothing happens unless the fragment is visible.
     */
    @Override
    public void onUserLoadFailed(UserRequest task, User user) {
        if(isVisible()) {
            if(!((ApiResponse) task).hasError()){
                this.user = user;
                updateCameraSummary();
            }else {
                DialogUtils.showApiError(getActivity(), R.string.error_retrieving_user,task);
            }
        }
    }

    /**
     * Error responses are dropped here without any message, and results that arrive while the
     * fragment is not visible are ignored.
     */
    @Override
    public void onUserLoaded(UserRequest task, User user) {
        if(isVisible()) {
            if(!((ApiResponse) task).hasError()) {
                this.user = user;
                updateCameraSummary();
            }
        }
    }

    /**
     * Does nothing while no user is known. It reads promoView, notificationsStatus and
     * greetingsView, so those views must be found before it is first called.
     */
    public void updateCameraSummary(){
        if(user != null){
            if(AppConfig.getInstance(getActivity()).shouldShowNewsPromo(user.getPromoId())){
                promoView.setVisibility(View.VISIBLE);
            }else {
                promoView.setVisibility(View.GONE);
            }
            if(user.hasEnabledNotifications()){
                // A camera counts as active if its notifications are on, or if it is a doorbell
                // with door-press notifications on. With 3 cameras and 2 active, the summary
                // string is formatted with 2 and 3. With an empty list the count 0 equals the size
                // 0, so the "all enabled" text is shown.
                List<Camera> cameras = CameraQueries.listCamerasByStatus();
                int countActive = 0;
                for(Camera camera : cameras) {
                    if (camera.isNotificationsEnabled() || (camera.isDoorbell() && camera.isDoorPressNotificationsEnabled())) {
                        countActive ++;
                    }
                }
                String summary;
                if(countActive == cameras.size()){
                    summary = getString(R.string.notifications_all_enabled);
                }else if(countActive > 0){
                    summary = getString(R.string.notifications_specific_count_enabled,countActive,cameras.size());
                }else {
                    summary = getString(R.string.camera_notifications_disabled);
                }
                notificationsStatus.setText(summary);
            }else if(user.getNotificationsEnableAt() != null){
                SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                String time = DateFormatter.formatIsoDate(user.getNotificationsEnableAt(),format);
                notificationsStatus.setText(getString(R.string.notifications_snoozed,time));
            }else {
                notificationsStatus.setText(R.string.camera_notifications_disabled);
            }
            // Users who are not eligible only see the greetings row dimmed to half opacity. The
            // row keeps its click listener.
            if(user.isEligibleForCustomGreetings()){
                greetingsView.setAlpha(1.0f);
            }else {
                greetingsView.setAlpha(0.5f);
            }
        }
    }
    /**
     * The fragment registers on the event bus before the cast, then throws a RuntimeException if
     * the host is not a MainController.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusHelper.register(this);
        try {
            controller = (MainController) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must be MainController instance");
        }
    }

    /**
     * Dispatches on the clicked view's id. Each id listed here has its listener set in
     * onCreateView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_camera_notifications: {
                controller.openAlerts();
                break;
            }
            case R.id.text_snooze_notif_id:{
                String[] values = getResources().getStringArray(R.array.snooze_values);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.snooze_notification);
                ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item, values);
                // Reset so that each dialog opens with the first option checked, and an earlier
                // choice does not carry over into the confirm handler.
                selectedIndex = NO_SELECTION;
                builder.setSingleChoiceItems(adapter, selectedIndex,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                selectedIndex = which;
                            }
                        });
                builder.setPositiveButton(R.string.snooze_notification_confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Maps the chosen index to minutes: 0→30, 1→60, 2→120, 3→240,
                                // 4→480, 5→1440. Any other index keeps the starting value of 60.
                                int minutes = 60;
                                switch (selectedIndex) {
                                    case 0:
                                        minutes = 30;
                                        break;
                                    case 1:
                                        minutes = 60;
                                        break;
                                    case 2:
                                        minutes = 120;
                                        break;
                                    case 3:
                                        minutes = 240;
                                        break;
                                    case 4:
                                        minutes = 480;
                                        break;
                                    case 5:
                                        minutes = 1440;
                                        break;
                                }
                                // The snooze end is now plus the chosen minutes, written in UTC as
                                // "yyyy-MM-dd HH:mm:ss.SSS". Choosing index 2 at 10:00 UTC gives
                                // "…12:00:00.000". The string is formatted, parsed back and
                                // formatted again with the same UTC formatter, which yields the
                                // same text. If parsing throws, time stays null and null is sent.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                                Calendar cal = Calendar.getInstance();
                                cal.add(Calendar.MINUTE, minutes);
                                String time = null;
                                try {
                                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    time = format.format(format.parse(format.format(cal.getTime())));
                                } catch (ParseException ignored) {

                                }
                                // Sends the notification update for the current user with false
                                // and the computed time, and uses this fragment as the update
                                // listener.
                                ApiResponse task = (ApiResponse) TaskFactory.updateNotifications(getActivity(), UserRepository.getCurrentUser(),false, time, NotificationsFragment.this);
                                task.execute();
                            }
                        });
                builder.setNegativeButton(R.string.cancel_all_caps,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
                break;
            }

            case R.id.send_feedback_id: {
                // Builds the feedback URL from the OS release, device model, fixed app version
                // values and the stored user id, then opens it with an ACTION_VIEW intent.
                String url = getString(R.string.feedback_url, Build.VERSION.RELEASE, AppHelper.getDeviceModelName(), "2.11.2",String.valueOf(198), AppConfig.getInstance(getActivity()).getUserId());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getActivity().startActivity(intent);
                break;
            }
            case R.id.promo_btn_id: {
                controller.openNewsList();
                break;
            }
            case R.id.go_to_pushover:{
                controller.openAccountInfo();
                break;
            }
            case R.id.go_to_email_alerts:{
                controller.openReferral();
                break;
            }
            case R.id.go_to_sms_alerts:{
                controller.openGetHelp();
                break;
            }
            case R.id.go_to_greetings_id:{
                // Passes the fragment's current user, which can still be null if no user has been
                // loaded.
                GreetingUtils.openCustomGreetings((AppCompatActivity) getActivity(),user,null);
                break;
            }
        }
    }

    /**
     * Inflates the layout, sets this fragment as the click listener for every tappable row, and
     * keeps references to the views that updateCameraSummary changes. It then draws the summary at
     * once from the stored user, before onStart fetches a fresh one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        v.findViewById(R.id.text_snooze_notif_id).setOnClickListener(this);
        v.findViewById(R.id.go_to_email_alerts).setOnClickListener(this);
        v.findViewById(R.id.go_to_sms_alerts).setOnClickListener(this);
        v.findViewById(R.id.go_to_camera_notifications).setOnClickListener(this);
        v.findViewById(R.id.promo_btn_id).setOnClickListener(this);
        v.findViewById(R.id.go_to_pushover).setOnClickListener(this);
        v.findViewById(R.id.send_feedback_id).setOnClickListener(this);
        greetingsView = v.findViewById(R.id.go_to_greetings_id);
        greetingsView.setOnClickListener(this);
        AppHelper.isBetaEnabled(getActivity());
        promoView = v.findViewById(R.id.promo_layout);
        notificationsStatus = v.findViewById(R.id.text_notifications_status_id);
        user = UserRepository.getCurrentUser();
        permissionBanner = new PermissionBanner(v.findViewById(R.id.permissions_banner), false, getContext());
        updateCameraSummary();
        return v;
    }

    /**
     * Undoes onAttach: unregisters from the event bus and drops the controller reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
        controller = null;
    }

    /**
     * Runs on the main thread because it changes the view. The null check is needed because events
     * can arrive after onAttach registers but before onCreateView creates the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermBannersEvent(PermBannersEvent event) {
        if (permissionBanner != null) {
            if (event.visible) {
                permissionBanner.show();
            } else {
                permissionBanner.hide();
            }
        }
    }

    /**
     * Fetches the user each time the fragment starts. The result comes back through this
     * fragment's UserLoadListener callbacks.
     */
    @Override
    public void onStart() {
        super.onStart();
        getUserVisibleHint();
        ApiResponse task = (ApiResponse) TaskFactory.fetchUser(getActivity(), this);
        task.execute();
    }



    /**
     * Fetches again when the fragment becomes visible while already resumed. Without the isResumed
     * check, a hint set before start would trigger a fetch on top of the one in onStart.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isResumed() && isVisibleToUser){
            ApiResponse task = (ApiResponse) TaskFactory.fetchUser(getActivity(), this);
            task.execute();
        }
    }
}
