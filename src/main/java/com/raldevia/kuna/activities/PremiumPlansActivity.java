/*
 * Shows the user's current recording plan and a per-camera plan list. Data loads through a chain
 * of requests, each started from the previous one's callback. Plans are fetched first only if
 * PlanCatalog is empty. Next comes the user, and then, only for users with subscriptions, the
 * camera list followed by the subscription. The chain ends in populateView, with the loading
 * dialog dismissed at the last step or at the first error. The event bus is registered in onStart
 * and unregistered in onStop.
 */
package com.raldevia.kuna.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;
import com.raldevia.kuna.views.RecordingPlanView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.CameraListRequest;
import unnamed.CameraOwnershipComparator;
import unnamed.CameraPlanAdapter;
import unnamed.CameraQueries;
import unnamed.DialogUtils;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.PermBannersEvent;
import unnamed.PlanCatalog;
import unnamed.PlanTextFormatter;
import unnamed.PlansRequest;
import unnamed.SubscriptionRequest;
import unnamed.StringUtils;
import unnamed.TaskFactory;
import unnamed.UserRepository;
import unnamed.UserRequest;

public class PremiumPlansActivity extends AppCompatActivity implements
        CameraPlanAdapter.PlanSelectListener, PlansRequest.PlansLoadListener,
        UserRequest.UserLoadListener, CameraListRequest.CamerasLoadListener,
        SubscriptionRequest.SubscriptionLoadListener, View.OnClickListener {

    /**
     * These fields are filled in by the request callbacks and read together in populateView.
     */
    public User user;
    public RecordingPlan plan;
    public Subscription subscription;
    public LoadingDialog loadingDialog;
    public List<Camera> cameras;
    public CameraPlanAdapter planAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_plans);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the screen, so the local user is reread and the whole
        // request chain restarts each time, each run with a new loading dialog.
        user = UserRepository.getCurrentUser();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // A filled PlanCatalog skips the plans request and goes straight to the user request.
        if (!PlanCatalog.isEmpty()) {
            ((ApiResponse) TaskFactory.createUserRequest(this, this)).execute();
        } else {
            ((ApiResponse) TaskFactory.createPlansRequest(this, this)).execute();
        }

        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onUserLoaded(UserRequest userRequest, User user) {
        if (!((ApiResponse) userRequest).hasError()) {
            this.user = user;

            // Only users with subscriptions need cameras and a subscription. Other users go
            // straight to populateView with no subscription.
            if (user.isHasSubscriptions()) {
                ((ApiResponse) TaskFactory.createCameraListRequest(this, this)).execute();
            } else {
                loadingDialog.dismiss();

                subscription = null;
                populateView();
            }
        } else {
            loadingDialog.dismiss();

            DialogUtils.showApiError(PremiumPlansActivity.this, R.string.user_request_failed, userRequest);
        }
    }

    @Override
    public void onPlansLoaded(PlansRequest plansRequest, List<RecordingPlan> plans) {
        if (!((ApiResponse) plansRequest).hasError()) {
            ((ApiResponse) TaskFactory.createUserRequest(this, this)).execute();
        } else {
            loadingDialog.dismiss();

            DialogUtils.showApiError(PremiumPlansActivity.this, R.string.plan_request_failed, plansRequest);
        }
    }

    @Override
    public void onCamerasLoaded(CameraListRequest cameraRequest, List<Camera> cameras) {
        // A failed camera request doesn't stop the chain. cameras stays as it was, and
        // populateView loads the local list if it is still null.
        if (!((ApiResponse) cameraRequest).hasError()) {
            this.cameras = cameras;
        }

        ((ApiResponse) TaskFactory.createSubscriptionRequest(this, this)).execute();
    }

    @Override
    public void onSubscriptionLoaded(SubscriptionRequest subRequest, Subscription sub) {
        // The subscription is the last request, so the dialog closes here whether it succeeded or
        // not.
        loadingDialog.dismiss();

        if (!((ApiResponse) subRequest).hasError()) {
            subscription = sub;
            populateView();
        } else {
            DialogUtils.showApiError(PremiumPlansActivity.this, R.string.user_request_failed, subRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermBannersEvent(PermBannersEvent event) {
        // no-op
    }

    /**
     * Requires user to be set; it is dereferenced throughout.
     */
    public void populateView() {
        RecordingPlanView currentPlanView = (RecordingPlanView) findViewById(R.id.current_plan_view);

        if (cameras == null) {
            cameras = CameraQueries.listCamerasByName();
        }

        // Cameras are ordered by the comparator built from the user, before the count and the
        // adapter use them.
        Collections.sort(cameras, new CameraOwnershipComparator(user));

        if (user.isHasSubscriptions()) {
            int subCount = 0;

            // Counts cameras that have a subscription and are owned by the user. Example: three
            // cameras, two with subscriptions, one of those owned by someone else, gives a count
            // of 1.
            for (Camera camera : cameras) {
                Subscription cameraSub = camera.getSubscription();

                if (cameraSub != null && user.isOwnerOf(camera)) {
                    subCount++;
                }
            }

            if (subscription != null) {
                subscription.setSubscribedCount(subCount);
            }
        }

        if (subscription != null) {
            // With a subscription, the plan comes from its plan id and the view shows the billing
            // period. Without one, the default plan is shown with no dates.
            plan = PlanCatalog.getPlan(subscription.getPlanId());
            currentPlanView.setPlan(
                plan,
                subscription.getFormattedPeriodStart(),
                subscription.getFormattedPeriodEnd()
            );
        } else {
            plan = PlanCatalog.getDefaultPlan();
            currentPlanView.setPlan(plan);
        }

        // During a trial, the top view shows the trial plan, and the planned view shows the plan
        // chosen above.
        if (user.isOnTrial()) {
            TextView tv = (TextView) findViewById(R.id.trial_is_active);
            String trialText = getString(R.string.trial_active_plan_until_end);

            if (user.isHasSubscriptions()) {
                String formattedDate = PlanTextFormatter.formatTrialEnd(PremiumPlansActivity.this, user);

                // The trial end date is appended only for users with subscriptions. Others see the
                // fixed sentence alone.
                trialText = StringUtils.concat3(trialText, " ", formattedDate);
            }

            tv.setText(trialText);

            findViewById(R.id.trial_box).setVisibility(View.VISIBLE);

            RecordingPlan trialPlan = PlanCatalog.getTrialPlan();
            RecordingPlanView currentPlan = (RecordingPlanView) findViewById(R.id.current_plan_planned);

            currentPlan.setPlan(plan);
            currentPlanView.setPlan(trialPlan);
        }

        // A user with no subscriptions whose trial has started gets neither registration button.
        if (!user.isHasSubscriptions() && user.hasTrialStarted()) {
            findViewById(R.id.btn_register_get_started).setVisibility(View.GONE);
            findViewById(R.id.btn_register_learn_more).setVisibility(View.GONE);
        }

        planAdapter = new CameraPlanAdapter(user, cameras, subscription, plan, this);

        String footerText = PlanTextFormatter.buildFooterText(
            this,
            user,
            subscription,
            plan
        );

        // The footer is set before the adapter is attached to the list.
        planAdapter.footer = footerText;

        StickyListHeadersListView lv = (StickyListHeadersListView) findViewById(R.id.plan_selection);
        lv.setAdapter(planAdapter);

        // The container is shown only after every view has been filled in.
        findViewById(R.id.general_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_learn_more:
                AppHelper.openUrl("https://my.vendor.example/account/login_expiring_token/?next=/account/profile/", this);
                break;
        }
    }
}
