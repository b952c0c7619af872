package com.raldevia.kuna.activities.settings;

import com.raldevia.kuna.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.raldevia.kuna.models.Camera;

import unnamed.AppHelper;
import unnamed.DeleteFeedbackRequest;
import unnamed.UserRepository;
import unnamed.DeleteScreen;
import unnamed.DeleteDeviceRequest;
import unnamed.LoadingDialog;
import unnamed.ReasonFragment;
import unnamed.ToolbarHost;
import unnamed.ConfirmFragment;
import unnamed.IntroFragment;
import unnamed.WarningFragment;
import unnamed.ApiResponse;
import unnamed.TextUtils2;
import unnamed.TaskFactory;
import unnamed.DeviceHelper;

/**
 * This class is responsible for
 * 1. Provide a list of general reasons [fragment: "ReasonFragment"].
 * 2. Confirms if they want to continue. [fragment: "ConfirmFragment"]
 * 3. Collects their responses [fragment: "ConfirmFragment"]
 * 4. Sends out a delete device request to the API.
 */

public class DeleteDeviceActivity extends AppCompatActivity implements ToolbarHost, View.OnClickListener, DeleteFeedbackRequest.Listener, DeleteScreen
{
    /**
     * Camera being deleted, read from the intent extras in onCreate.
     */
    public Camera mCamera;

    /**
     * Value is "FAST_DELETE", a reason chosen in ReasonFragment, or empty after a restart of the
     * reason page.
     */
    public String mDeleteReason;
    /**
     * Free text for the "OTHER_REASON" choice; it is sent with the delete request.
     */
    public String mOtherReasonText;

    public LoadingDialog mLoader;

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_delete_device);

        ActionBar bar = getSupportActionBar();

        if (bar != null)
        {
            // The toolbar up arrow is enabled so onOptionsItemSelected gets android.R.id.home.
            bar.setDisplayHomeAsUpEnabled(true);
        }

        // camera to delete
        Bundle args = getIntent().getExtras();
        mLoader = new LoadingDialog(this);
        mCamera = AppHelper.getCameraFromBundle(args);

        // intro fragment has to be shown first
        IntroFragment intro = new IntroFragment();
        intro.camera = mCamera;

        // Not added to the back stack, so backing out of the intro page closes the screen.
        UserRepository.showFragment(intro, this, R.id.contentFrame, false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {

            // the back button of the top action bar
            case android.R.id.home:
                Fragment frag = UserRepository.findFragment(this, R.id.contentFrame, Fragment.class);

                // on the home screen (i.e. IntroFragment)
                // back button def. closes whatever's going on here
                if (frag instanceof IntroFragment)
                {
                    // Nothing has been entered yet, so the screen closes without a warning.
                    finish();
                }
                // display warning dialog/alert
                else if (frag instanceof ReasonFragment || frag instanceof ConfirmFragment)
                {
                    // The reason and confirm pages hold user input, so leaving needs a
                    // confirmation.
                    showConfirmDialog();
                }
                // just back navigate to previous screen
                else
                {
                    super.onBackPressed();
                }
                break;
            default:
                break;
        }

        return true;
    }

    /*
     * Asks the user whether to leave the delete flow
     */
    public void showConfirmDialog()
    {
        AlertDialog.Builder confirm = new AlertDialog.Builder(this);
        confirm.setTitle(R.string.confirmTitle);
        confirm.setMessage(R.string.confirmCancelMessage);
        confirm.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface popup, int which)
            {
                finish();
            }
        });

        confirm.setNegativeButton(R.string.no, null);
        // Not cancelable, so the user has to choose one of the two buttons.
        confirm.setCancelable(false);
        confirm.show();
    }

    /*
     * Sends the delete device request.
     */
    public final void deleteDevice(String reason, String texts)
    {
        // The outcome comes to this listener; this class does not change the loader after the
        // delete itself.
        DeleteDeviceRequest request = new DeleteDeviceRequest(this, TaskFactory.getToken(this), mCamera, reason, texts, this);
        request.execute();
    }

    /*
     * Called when the feedback request has finished
     */
    @Override
    public void onDeleteResult(DeleteFeedbackRequest task, String comment, String email)
    {
        ApiResponse request = (ApiResponse) task;

        // sent out feedback, then proceed
        if (!request.hasError())
        {
            // Uses the reason kept from the reason page, not the comment typed as feedback.
            deleteDevice(mDeleteReason, mOtherReasonText);
        }
        // failed, user can try again
        else
        {
            mLoader.dismiss();

            // show the fragment's view again
            ConfirmFragment frag = (ConfirmFragment) UserRepository.findFragment(DeleteDeviceActivity.this, R.id.contentFrame, Fragment.class);
            // The confirm page is brought back so the user can send again.
            frag.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View item)
    {
        Fragment frag = UserRepository.findFragment(DeleteDeviceActivity.this, R.id.contentFrame, Fragment.class);

        switch (item.getId())
        {
            // ask before leaving
            case R.id.cancelDeleteEnterPassScreen:
                showConfirmDialog();
                break;

            case R.id.cancelDeleteFirstScreen:
                finish();
                break;

            // no thanks
            case R.id.cancelDeleteSecondScreen:
                finish();
                break;

            // delete button on the intro page
            case R.id.continueDeleteSecondScreen:

                // fast delete skips the reason and feedback pages
                if (AppHelper.isFastDeviceDeleteEnabled(this))
                {
                    // Only the fast path shows the loader here; the feedback path shows it in its
                    // own case.
                    mLoader.show();

                    mDeleteReason = "FAST_DELETE";
                    // Fast delete sends no feedback request and goes straight to deletion.
                    deleteDevice("FAST_DELETE", "FAST_DELETE");
                }
                // otherwise show the warning page
                else
                {
                    UserRepository.showFragment(new WarningFragment(), this, R.id.contentFrame, true, true);
                }
                break;

            // replace intro page with screen where they can indicate why they want to delete
            case R.id.continueDeleteChooseReasonScreen:
                // Reset so a reason from an earlier visit to this page does not carry over.
                mDeleteReason = "";
                mOtherReasonText = "";

                ReasonFragment reason = new ReasonFragment();
                reason.camera = mCamera;

                UserRepository.showFragment(reason, this, R.id.contentFrame, true, true);
                break;

            // show confirm screen.
            case R.id.continueDeleteEnterPassScreen:
                // take over the selected reason and the text for "other reason"
                if (frag instanceof ReasonFragment)
                {
                    ReasonFragment warning = (ReasonFragment) frag;
                    mDeleteReason = warning.selectedReason;

                    // The typed text is used only for "OTHER_REASON" and only when it is not
                    // blank; otherwise the fragment's earlier otherReasonText stays.
                    if (mDeleteReason.equalsIgnoreCase("OTHER_REASON") && !TextUtils2.isBlank(warning.otherReasonInput.getText().toString()))
                    {
                        warning.otherReasonText = warning.otherReasonInput.getText().toString();
                    }

                    // This runs only when the reason page is on top; otherwise the values already
                    // stored are kept.
                    mOtherReasonText = warning.otherReasonText;
                }

                // refresh the options menu
                supportInvalidateOptionsMenu();

                // where user can indicate their feedback
                ConfirmFragment confirm = new ConfirmFragment();
                confirm.camera = mCamera;

                UserRepository.showFragment(confirm, this, R.id.contentFrame, true, true);
                break;

            // sends the feedback, then deletes the device
            case R.id.finishDelete:
                mLoader.show();

                // no validation for feedback
                ConfirmFragment feed = (ConfirmFragment) frag;
                feed.progressView.setVisibility(View.GONE);

                // upload feedback first before deleting
                if (frag instanceof ConfirmFragment)
                {
                    // hide the keyboard
                    DeviceHelper.hideKeyboard(this);

                    // A blank comment is sent as an empty string.
                    String texts = TextUtils2.isBlank(feed.commentInput.getText().toString()) ? "" : feed.commentInput.getText().toString();

                    // Feedback is sent with the email of the signed-in user.
                    String email = UserRepository.getCurrentUser().getEmail();
                    DeleteFeedbackRequest task = new DeleteFeedbackRequest(this, email, texts, this);

                    task.execute();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHomeIndicatorChanged(boolean enabled)
    {
        ActionBar toolbar = getSupportActionBar();

        if (toolbar != null)
        {
            // The icon is changed only while the indicator is enabled, so the second resource in
            // the ternary is never used.
            if (enabled == true)
            {
                toolbar.setHomeAsUpIndicator(enabled == true ? R.drawable.ic_close : R.drawable.ic_arrow_back);
            }
        }
    }
}
