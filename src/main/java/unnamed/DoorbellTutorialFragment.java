/*
 * Builds one tutorial page from its model and sends the user's choice back. onCreateView reads the
 * model's fragment name once, compares it with the activity's two name constants, and shows or
 * hides each part by that and by which texts the model holds. The model and the listener come from
 * TutorialFragment. onClick stores an option's choice in the model before handing the model on,
 * and passes Next and Go back on to the superclass.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialPresentationModel;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialTransformer;

/**
 * One page of the doorbell install tutorial, laid out as its model's fragment name says: an image
 * with a title and text, the same with two options to choose from (no Next), or a video with a
 * title and text. Parts the model leaves empty are hidden.
 */
public class DoorbellTutorialFragment extends TutorialFragment {

    public DoorbellTutorialFragment(DoorbellTutorialPresentationModel model) {
        super(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doorbell_tutorial, container, false);
        String kind = model.getFragmentClsName();
        // An unrecognised name leaves both flags false, giving the plain image page with Next and
        // no options.
        boolean options = DoorbellInstallTutorialActivity.titleOptionsFragmentName.equals(kind);
        boolean video = DoorbellInstallTutorialActivity.videoTitleTextFragmentName.equals(kind);

        show((TextView) view.findViewById(R.id.title), model.getFragmentTitle());
        show((TextView) view.findViewById(R.id.subtitle), model.getFragmentSubTitle());
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(model.getImageRes());
        // A model whose resource gives no drawable hides the image instead of leaving an empty
        // gap.
        image.setVisibility(image.getDrawable() == null ? View.GONE : View.VISIBLE);
        WebView videoView = view.findViewById(R.id.webView);
        // A video page without a URL loads nothing and drops the WebView, like every non-video
        // page.
        if (video && model.getVideoUrl() != null) {
            videoView.loadUrl(model.getVideoUrl());
        } else {
            videoView.setVisibility(View.GONE);
        }

        Button option1 = view.findViewById(R.id.option1);
        Button option2 = view.findViewById(R.id.option2);
        // Passing null lets show hide the options on every page but the option page.
        show(option1, options ? model.getOption1Text() : null);
        show(option2, options ? model.getOption2Text() : null);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        // On the option page, picking an option is what advances, so Next is removed.
        view.findViewById(R.id.btnNext).setVisibility(options ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btnNext).setOnClickListener(this);
        view.findViewById(R.id.btnGoBack).setOnClickListener(this);
        Button skip = view.findViewById(R.id.skip);
        // Skip shows only when the model has a skip button and a non-empty second button text.
        show(skip, model.hasSkipButton() ? model.getSecondButtonText() : null);
        skip.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The selection is set before onNext, so the listener receives the model already
            // holding the choice.
            case R.id.option1:
                model.setUserSelection(DoorbellTutorialTransformer.USER_FIRST_SELECTION);
                listener.onNext(model);
                break;
            case R.id.option2:
                model.setUserSelection(DoorbellTutorialTransformer.USER_SECOND_SELECTION);
                listener.onNext(model);
                break;
            case R.id.skip:
                listener.onSkip(model);
                break;
            // Next and Go back reach this branch and are handled by TutorialFragment.
            default:
                super.onClick(v);
        }
    }

    @Override
    public DoorbellTutorialPresentationModel getModel() {
        return model;
    }

    private static void show(TextView view, String text) {
        // Views are only ever hidden here, never made visible, so a shown text relies on the
        // layout's own visibility.
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
