/*
 * The settings screen for a host activity that implements MainController. It starts from the user
 * held in UserStore. On onStart, and whenever it becomes visible while resumed, it passes itself
 * as a UserListener to R.a and starts what that returns. The onUserLoaded and onUserResult
 * callbacks store a fresh user and call updateUi, but only while the fragment is visible. updateUi
 * shows or hides the promo view and writes a notification summary, and onClick routes taps to
 * controller methods, a single-choice dialog or a web page.
 */
package com.raldevia.kuna.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.ChoiceListener;
import unnamed.MainController;
import unnamed.NegativeListener;
import unnamed.PositiveListener;
import unnamed.Refreshable;
import unnamed.SessionLogger;
import unnamed.UserListener;
import unnamed.UserResponse;
import unnamed.UserStore;

public class Settings extends Fragment implements View.OnClickListener, UserListener, Refreshable {
    private MainController controller;
    private View promoView;
    private TextView notificationsText;
    private User user;
    /**
     * This holds the option currently checked in the single-choice dialog and is reset to 0 each
     * time the dialog opens. The listeners created with this fragment get access to it.
     */
    private int choice;

    public Settings() {
    }

    public static Settings newInstance(int section) {
        Bundle args = new Bundle();
        // The section is stored in the fragment's arguments under ARG_PAGE, which Android keeps
        // across fragment recreation.
        args.putInt("ARG_PAGE", section);
        Settings fragment = new Settings();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            controller = (MainController) context;
        } catch (ClassCastException e) {
            // Unlike the setup fragments, a failed cast here surfaces as a RuntimeException.
            throw new RuntimeException("Must be MainController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.settings_profile).setOnClickListener(this);
        view.findViewById(R.id.settings_smart_phones).setOnClickListener(this);
        view.findViewById(R.id.settings_camera_profile).setOnClickListener(this);
        view.findViewById(R.id.settings_cellular_data_usage).setOnClickListener(this);
        view.findViewById(R.id.settings_promo_container).setOnClickListener(this);

        R.k(getActivity());

        promoView = view.findViewById(R.id.settings_promo);
        notificationsText = (TextView) view.findViewById(R.id.settings_camera_profile_text);
        // The cached user fills the screen right away, before any refresh result arrives.
        user = UserStore.getCurrentUser();
        updateUi();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Refresh the user when the fragment becomes visible
        if (isResumed() && visible) {
            R.a(getActivity(), this).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refresh the user when the fragment starts
        R.a(getActivity(), this).start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131690005:
                controller.openPromo();
                break;
            case 2131690008:
                // Show a single-choice dialog starting at the first option
                String locationSharingOptions[] = getResources().getStringArray(2131623940);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(R.string.settings_location_sharing);
                ArrayAdapter adapter = new ArrayAdapter(getActivity(), 2130903183, locationSharingOptions);
                // The dialog always opens with the first option checked, whatever was chosen last
                // time.
                choice = 0;
                dialogBuilder.setSingleChoiceItems(adapter, choice, new ChoiceListener(this));
                dialogBuilder.setPositiveButton(2131231299, new PositiveListener(this));
                dialogBuilder.setNegativeButton(2131230868, new NegativeListener(this));
                dialogBuilder.show();
                break;
            case 2131690009:
                controller.openSmartPhones();
                break;
            case 2131690011:
                controller.openCameraProfile();
                break;
            case 2131690012:
                controller.openDataUsage();
                break;
            case 2131690014:
                // Open the web page with the system, app and session details
                SessionLogger.init(getActivity());
                // The URL comes from a format string filled with the OS release, R.m(), the
                // product type, the literal "138" and the session id, then opened with a VIEW
                // intent.
                Intent directionsIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse(getString(R.string.url_account_page,
                                Build.VERSION.RELEASE,
                                R.m(),
                                getString(R.string.product_type),
                                "138",
                                SessionLogger.getSessionId())));
                getActivity().startActivity(directionsIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public final void onUserLoaded(UserResponse response, User userStored) {
        // Results that arrive while the fragment is not visible are dropped. Errors are silent
        // here, whereas onUserResult reports them.
        if (isVisible()) {
            if (!response.isError()) {
                user = userStored;
                updateUi();
            }
        }
    }

    @Override
    public final void onUserResult(UserResponse response, User userStored) {
        if (isVisible()) {
            if (!response.isError()) {
                user = userStored;
                updateUi();
            } else {
                R.a(getActivity(), R.string.status_error_update_camera, response);
            }
        }
    }

    private void updateUi() {
        // A null user leaves the promo and notification views as they are.
        if (user != null) {
            if (SessionLogger.isPromoActive(user.getPromoId())) promoView.setVisibility(View.VISIBLE);
            else promoView.setVisibility(View.GONE);

            // Example: with 3 cameras and 1 enabled, the "some" text gets 1 and 3. With all 3
            // enabled, it uses the all-cameras text, and with 0 the plain text. An empty camera
            // list gives 0 == 0, so it shows the all-cameras text.
            if (user.hasEnabledNotifications()) {
                List<Camera> cameras = R.f();
                int notificationsTracked = 0;

                for (Camera currentCamera : cameras) {
                    if (currentCamera.isNotificationsEnabled()) {
                        notificationsTracked++;
                    }
                }

                String notificationsText;

                if (notificationsTracked == cameras.size()) {
                    notificationsText = getString(R.string.settings_camera_profile_text_all_cameras);
                } else if (notificationsTracked > 0) {
                    notificationsText = getString(R.string.settings_camera_profile_text_some_cameras,
                            notificationsTracked,
                            cameras.size());
                } else {
                    notificationsText = getString(R.string.settings_camera_profile_text);
                }

                this.notificationsText.setText(notificationsText);
            } else if (user.getNotificationsEnableAt() != null) {
                // When notifications are off but have a re-enable time, that time is shown in
                // 12-hour form for the default locale, such as 3:05 PM.
                SimpleDateFormat formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
                String enableTime = R.a(user.getNotificationsEnableAt(), formatter);
                notificationsText.setText(getString(R.string.camera_profile_notification_text, enableTime));
            } else {
                notificationsText.setText(R.string.settings_camera_profile_text);
            }
        }
    }
}
