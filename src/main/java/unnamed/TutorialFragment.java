/*
 * Base fragment for a doorbell tutorial step. It holds a presentation model and forwards Back and
 * Next clicks, with that model, to the hosting context, which must implement TutorialListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialPresentationModel;

public abstract class TutorialFragment extends Fragment implements View.OnClickListener {
    public DoorbellTutorialPresentationModel model;
    public TutorialListener listener;

    public TutorialFragment(DoorbellTutorialPresentationModel model) {
        this.model = model;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement TutorialListener fails here at attach time rather
            // than on the first click.
            listener = (TutorialListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be DoorbellTutorialController instance");
        }
    }

    @Override
    public void onClick(View v) {
        // Other view ids are ignored; this works only while attached, since onDetach sets the
        // listener to null.
        switch (v.getId()) {
            case R.id.btnGoBack:
                listener.onGoBack(model);
                break;
            case R.id.btnNext:
                listener.onNext(model);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public abstract DoorbellTutorialPresentationModel getModel();

}
