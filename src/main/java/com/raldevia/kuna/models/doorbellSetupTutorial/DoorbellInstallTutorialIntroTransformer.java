/*
 * Builds the model for a two-screen intro. Substep 1 is an image-and-text screen, and substep 2 is
 * an image-only screen marked final. The action bar title is set inside each case, so any other
 * substep leaves the title, image and fragment name unset and records only the substep.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

/**
 * Provides current step data for Doorbell Installation Tutorial.
 */
public class DoorbellInstallTutorialIntroTransformer extends DoorbellTutorialTransformer {


    public DoorbellInstallTutorialIntroTransformer(int currentSection, int currentSubstep, int currentUserSelection, HashMap<Integer, Integer> userSelectionsList, Context context)
    {
        super(currentSection, currentSubstep, currentUserSelection, userSelectionsList, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {

        switch (currentSubstep)
        {

            case STEP_1:
            {
                setActionBarTitle(R.string.intro_tutorial_title);
                setFragmentTitle(R.string.setup_doorbell_install_intro_subtitle1);
                setImage(R.drawable.thermoic);
                setFragmentSubTitle(R.string.setup_doorbell_install_intro_discription1);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            case STEP_2:
            {
                setActionBarTitle(R.string.setup_doorbell_install_heating_warning);
                // The image-only fragment is used here, so no title or subtitle is resolved for
                // this screen.
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_FRAGMENT_NAME);
                setImage(R.drawable.termicdiagram);
                setIsFinalScreen(true);
                break;
            }
        }

        setCurrentSubstep(currentSubstep);
        return model;
    }
}
