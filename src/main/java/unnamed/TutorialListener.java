package unnamed;

import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialPresentationModel;

/**
 * What the doorbell install tutorial's pages (TutorialFragment) require of their host.
 */
public interface TutorialListener {

    /** Back to the page shown before this one. */
    void onGoBack(DoorbellTutorialPresentationModel model);

    /** On to the page after this one; an option page first sets the model's user selection. */
    void onNext(DoorbellTutorialPresentationModel model);

    /** The page's second button (the model's hasSkipButton). */
    void onSkip(DoorbellTutorialPresentationModel model);
}
