package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

/**
 * Intro screens for the bypass install tutorial, substeps 1 to 4. Substep 4 is the final screen
 * and plays a video instead of an image.
 */
public class DoorbellBypassInstallIntroTransformer extends DoorbellTutorialTransformer {
    public DoorbellBypassInstallIntroTransformer(int currentSubstep,
                                                 int totalSubsteps,
                                                 int currentStep,
                                                 HashMap optionsUserSelected,
                                                 Context context) {
        super(currentSubstep, totalSubsteps, currentStep, optionsUserSelected, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {
        // Any substep outside 1 to 4 sets no content and only updates the substep number.
        switch (currentSubstep) {
            case 1:
                setActionBarTitle(2131820734);
                setFragmentTitle(2131820664);
                setImage(2131230873);
                setFragmentSubTitle(2131820661);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(true);
                setTextOfTheSecondButton(2131820658);
                break;
            // This screen reuses the same title, image and subtitle as substep 2 of the standard
            // install intro.
            case 2:
                setActionBarTitle(2131821747);
                setFragmentTitle(2131821747);
                setImage(2131231149);
                setFragmentSubTitle(2131820995);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setActionBarTitle(2131820660);
                setFragmentTitle(2131820665);
                setImage(2131230874);
                setFragmentSubTitle(2131820662);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 4:
                setActionBarTitle(2131820937);
                setFragmentTitle(2131820666);
                setFragmentSubTitle(2131820663);
                setFragmentClsName(DoorbellInstallTutorialActivity.videoTitleTextFragmentName);
                setVideo(2131820735);
                // The final screen shows a second button, as substep 1 does.
                setHasSecondButton(true);
                setTextOfTheSecondButton(2131820659);
                setIsFinalScreen(true);
                break;
        }

        // This runs after the switch so that the substep is recorded even when no case matched.
        setCurrentSubstep(currentSubstep);

        return model;
    }
}
