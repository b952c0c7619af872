/*
 * One page of a tutorial shown inside a parent fragment that must implement TutorialHost. The page
 * index and an optional camera come from the fragment arguments, and the current user is read when
 * the view is created. Pages 0 to 2 share one layout and show a title and an image. Page 3 uses
 * another layout whose buttons and texts depend on the user's eligibility and subscriptions.
 * Clicks on page 3 open the greetings screen, post a PaywallEvent or open a web page, and every
 * handled click then asks the host to close the tutorial.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.CustomGreetingsActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.User;

import org.greenrobot.eventbus.EventBus;

public class TutorialPageFragment extends Fragment implements View.OnClickListener
{
    /**
     * Stays 0 when the fragment has no arguments, so that case shows the first page.
     */
    public int mPageIndex;
    public static final int INITIAL_STATE = 0;
    /**
     * Read from the arguments and may be null; onClick treats a null camera as needing no
     * subscription or firmware check.
     */
    public Camera camera;
    public User user;

    /**
     * Only page 3 registers this listener. getParentFragment() is cast to TutorialHost, so any
     * other parent throws ClassCastException.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.remind_me_later:
                ((TutorialHost)getParentFragment()).closeTutorial(false, false);
                break;
            case R.id.go_premium:
                // If the user is eligible and there is no camera, the greetings screen opens
                // directly. With a camera, a subscription or a trial is required, and then
                // firmware support decides between the screen and PaywallEvent(false, true).
                // Without either, PaywallEvent(true, false) is posted. Example: an eligible user
                // on trial with an unsubscribed camera lacking firmware support gets
                // PaywallEvent(false, true).
                if(user != null && user.isEligibleForCustomGreetings())
                {
                    if(camera != null)
                    {
                        if(camera.getSubscription()!=null || user.isOnTrial())
                        {
                            if(camera.hasCustomGreetingsFirmwareSupport())
                                startActivity(new Intent(getActivity(), CustomGreetingsActivity.class));
                            else
                                EventBus.getDefault().post(new PaywallEvent(false, true));
                        }
                        else
                        {
                            EventBus.getDefault().post(new PaywallEvent(true,false));
                        }
                    }
                    else
                    {
                        startActivity(new Intent(getActivity(), CustomGreetingsActivity.class));
                    }
                }
                else
                {
                    // A user who is not eligible, or a null user, is sent to the web subscriptions
                    // page instead.
                    AppHelper.openUrl("https://my.app.example/account/login_expiring_token/?next=/payment/subscriptions/", getActivity());
                }
                ((TutorialHost)getParentFragment()).closeTutorial(false, false);
                break;
            case R.id.contact_support:
                AppHelper.openUrl("https://my.app.example/account/login_expiring_token/?next=/payment/subscriptions/", getActivity());
                ((TutorialHost)getParentFragment()).closeTutorial(false, false);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            mPageIndex = getArguments().getInt("tutorialPage");
            camera = getArguments().getParcelable("camera");
        }
        // Read on each view creation, so onClick uses the user as it was when the view was last
        // built.
        user = UserRepository.getCurrentUser();
        int layout;
        // Any index other than 3 gets the same layout as pages 0 to 2; an index above 3 also
        // matches no case below, so its title and image keep the layout's defaults.
        switch (mPageIndex)
        {
            case 0:
            case 1:
            case 2:
                layout = 2131493001;
                break;
            case 3:
                layout = 2131493000;
                break;
            default:
                layout = 2131493001;
        }
        final View view = inflater.inflate(layout, container, false);
        final TextView title = (TextView) view.findViewById(R.id.title);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image);

        switch (mPageIndex)
        {
            case 0:
            {
                title.setText(R.string.customGreetingsTutorialTitle1);
                imageView.setImageResource(2131231056);
            }
            break;

            case 1:
            {
                title.setText(R.string.customGreetingsTutorialTitle2);
                imageView.setImageResource(2131231057);
            }
            break;

            case 2:
            {
                title.setText(R.string.customGreetingsTutorialTitle3);
                imageView.setImageResource(2131231058);
            }
            break;

            case 3:
            {
                final TextView description = (TextView) view.findViewById(R.id.description);
                final View dummy = view.findViewById(R.id.dummy);
                final View spacer = view.findViewById(R.id.spacer);
                final Button goPremium = (AppCompatButton) view.findViewById(R.id.go_premium);
                goPremium.setOnClickListener(this);
                final Button contactSupport = (AppCompatButton) view.findViewById(R.id.contact_support);
                contactSupport.setOnClickListener(this);
                final View remindMeLater = view.findViewById(R.id.remind_me_later);
                remindMeLater.setOnClickListener(this);
                final View fill = view.findViewById(R.id.fill);
                final LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.linearLayout);
                // An eligible user gets the centered text variant with the dummy view hidden.
                // Among eligible users, those without subscriptions also see the contact-support
                // button and a different description.
                if(user != null && user.isEligibleForCustomGreetings())
                {
                    dummy.setVisibility(View.GONE);
                    description.setGravity(Gravity.CENTER);
                    goPremium.setText(2131821671);
                    title.setText(2131821019);
                    if(user.isHasSubscriptions())
                    {
                        description.setText(2131821418);

                    } else
                    {
                        contactSupport.setVisibility(View.VISIBLE);
                        description.setText(2131821419);
                    }
                }
                else
                {
                    dummy.setVisibility(View.VISIBLE);
                    goPremium.setText(2131821719);
                    description.setText(2131820572);
                    title.setText(2131821133);
                }
                // Waits for the first layout pass, because measured heights are zero before it
                // runs.
                spacer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Example: a 400 px linear layout and a 320 px image give 400 + 320/8 =
                        // 440 px for the fill view.
                        int offset = layout1.getMeasuredHeight() + imageView.getMeasuredHeight()/8;
                        ViewGroup.LayoutParams params = fill.getLayoutParams();
                        params.height = offset;
                        fill.requestLayout();

                        // Removing the listener stops the layout pass triggered by requestLayout
                        // from calling it again and again.
                        spacer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    });
            }
            break;
        }

        return view;
    }
}
