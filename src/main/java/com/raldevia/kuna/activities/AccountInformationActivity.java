/*
 * Shows the signed-in account's email and current recording plan, and sends taps to password
 * change, premium plans, logout and account deletion. The plan text is filled by a chain of
 * asynchronous requests in which each callback starts the next one. The chain runs plans (when
 * none are stored), then the user, then the subscription when the user has one, and ends in
 * updatePlanText. The user and subscription fields are shared across these callbacks, so
 * updatePlanText reads whatever the latest callback stored. A logout callback clears local state
 * and restarts the app at the welcome screen.
 */
package com.raldevia.kuna.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.RecordingPlan;
import com.raldevia.kuna.models.Subscription;
import com.raldevia.kuna.models.User;

import java.util.List;

import unnamed.ActivityCallbacks;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.ByteUtils;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;
import unnamed.DeviceListTask;
import unnamed.DialogUtils;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogoutConfirmListener;
import unnamed.PlanCatalog;
import unnamed.PlanTextFormatter;
import unnamed.PlansRequest;
import unnamed.SubscriptionRequest;
import unnamed.TaskFactory;
import unnamed.UserRepository;
import unnamed.UserRequest;

public class AccountInformationActivity extends AppCompatActivity implements SubscriptionRequest.SubscriptionLoadListener, PlansRequest.PlansLoadListener, android.view.View.OnClickListener, UserRequest.UserLoadListener, DeviceListTask.DeviceListListener, ActivityCallbacks
{

    public static final int defaultValue = 0;
    public LoadingDialog progressHelper;
    public Subscription subscription;
    public User user;
    public TextView planText;

    @Override
    public void onLogout(DeviceListTask deviceListTask)
    {
        // Cleanup runs only when the device list task reports that the session is no longer
        // authorized; an authorized result leaves the user on this screen.
        if (!deviceListTask.isAuthorized()) {
            ByteUtils.wipeLocalData(this);

            // cancel active notifications
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // clear local storage
            AppConfig.getInstance(getApplicationContext()).clearSession();

            // NEW_TASK with CLEAR_TASK empties the back stack, so back on the welcome screen
            // cannot return here once the session is gone; finish() also ends this instance.
            Intent launchIntent = new Intent(AccountInformationActivity.this, WelcomeActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
            finish();
        }
    }

    /**
     * Updates the plan text in UI.
     */
    public void updatePlanText()
    {
        RecordingPlan plan;
        // With no subscription the free plan is used, so plan always ends up with a value, even
        // for accounts without subscriptions.
        if (subscription != null) {
            plan = PlanCatalog.findPlan(subscription.getPlanId());
        } else {
            plan = PlanCatalog.getFreePlan();
        }
        String text;

        if (plan.isFree()) {
            text = getString(2131821136);
        } else {
            text = plan.getDisplayName();
        }

        // A trial overrides the text chosen above. The label becomes a formatted string built from
        // the trial plan's display name and the trial end date, so a user on the free plan who is
        // on trial sees the trial message, not the free-plan label.
        if (user.isOnTrial()) {
            String trialPlanName = PlanCatalog.getTrialPlan().getDisplayName();
            String trialEndDate = PlanTextFormatter.formatTrialEnd(this, user);

            text = getString(2131821403, trialPlanName, trialEndDate);
        }

        planText.setText(text);
    }

    @Override
    public void onUserLoaded(UserRequest userRequest, User result)
    {
        // A response that arrives after the user has left is dropped, so no dialog or view update
        // targets a closing screen.
        if (!isFinishing()) {
            if (!((ApiResponse) userRequest).hasError()) {
                user = result;

                // An account with subscriptions needs one more request, and its result arrives in
                // onSubscriptionLoaded. Without subscriptions, any subscription kept from an
                // earlier start is cleared, so the text falls back to the free plan.
                if (result.isHasSubscriptions()) {
                    ApiResponse subscriptionTask = (ApiResponse) TaskFactory.createSubscriptionTask(this, this);
                    subscriptionTask.execute();
                } else {
                    subscription = null;
                    updatePlanText();
                }
            } else {
                // show error
                DialogUtils.showApiError(
                    this, R.string.getUserError, userRequest
                );
            }
        }
    }

    @Override
    public void onPlansLoaded(PlansRequest plansRequest, List<RecordingPlan> list)
    {
        // On success the chain continues with the user request. On error the chain stops and only
        // an error dialog appears, so the plan text keeps its previous value.
        if (!((ApiResponse) plansRequest).hasError()) {
            ApiResponse userTask = (ApiResponse) TaskFactory.createUserTask(this, this);
            userTask.execute();
        } else {
            DialogUtils.showApiError(this, 2131821146, plansRequest);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.buy_premium:
                startActivity(new Intent(this, PremiumPlansActivity.class));
                break;
            // Logout and deletion are only confirmed here; the positive-button listeners receive
            // this activity and carry out the action.
            case R.id.action_logout:
                AlertDialog.Builder logOutDialogBuilder = new AlertDialog.Builder(this);
                logOutDialogBuilder.setTitle(R.string.logout);
                logOutDialogBuilder.setMessage(R.string.areYouSure);
                logOutDialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
                logOutDialogBuilder.setPositiveButton(R.string.ok, new LogoutConfirmListener(this));
                logOutDialogBuilder.show();
                break;
            case R.id.action_delete_account:
                AlertDialog.Builder deleteAccountDialog = new AlertDialog.Builder(this);
                deleteAccountDialog.setTitle(R.string.deleteAccount);
                deleteAccountDialog.setMessage(R.string.deleteAccountValidation);
                deleteAccountDialog.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));
                deleteAccountDialog.setPositiveButton(R.string.delete, new DeleteConfirmListener(this));
                deleteAccountDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);

        // The cached current user is replaced by the freshly loaded one in onUserLoaded.
        user = UserRepository.getCurrentUser();

        TextView userEmail = (TextView) findViewById(R.id.email_address);
        userEmail.setText(AppConfig.getInstance(this).getUserId());

        // Kept in a field because the asynchronous callbacks write to it later; onCreate runs
        // before onStart starts them.
        planText = (TextView) findViewById(R.id.current_plan);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // check if dialog exists and is showing
        if (progressHelper != null && ((ProgressDialog) progressHelper.dialog).isShowing()) {
            progressHelper.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The plans are loaded first when none are stored (the plan text looks them up); both
        // branches end in a user load, since a successful plans load starts one. This runs on
        // every start, so returning from the premium screen refreshes the plan text.
        if (!PlanCatalog.isLoaded()) {
            ApiResponse task = (ApiResponse) TaskFactory.createPlansTask(this, this);
            task.execute();
        } else {
            // load user account data
            ApiResponse task = (ApiResponse) TaskFactory.createUserTask(this, this);
            task.execute();
        }
    }

    @Override
    public void onSubscriptionLoaded(SubscriptionRequest subscriptionRequest, Subscription result)
    {
        // The response is dropped if the activity has been destroyed, since the views it would
        // update are gone.
        if (!isDestroyed()) {
            if (!((ApiResponse) subscriptionRequest).hasError()) {
                subscription = result;
                updatePlanText();
            } else {
                // show error
                DialogUtils.showApiError(
                    this, 2131821151, subscriptionRequest
                );
            }
        }
    }
}
