package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

/**
 * Walks through the bypass install tutorial in substeps 1 to 8, and every screen shares one action
 * bar title.
 */
public class DoorbellBypassInstallTransformer extends DoorbellTutorialTransformer {

    public DoorbellBypassInstallTransformer(int currentSubstep,
                                            int totalSubsteps,
                                            int currentStep,
                                            HashMap optionsUserSelected,
                                            Context context) {
        super(currentSubstep, totalSubsteps, currentStep, optionsUserSelected, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {
        setActionBarTitle(2131820734);
        switch (currentSubstep) {
            case 1:
                setFragmentTitle(2131820678);
                setImage(2131230864);
                setFragmentSubTitle(2131820669);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 2:
                setFragmentTitle(2131820679);
                setImage(2131231135);
                setFragmentSubTitle(2131820670);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setFragmentTitle(2131820680);
                setImage(2131230865);
                setFragmentSubTitle(2131820671);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 4:
                setFragmentTitle(2131820681);
                setImage(2131230866);
                setFragmentSubTitle(2131820672);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            // This is the only options screen in this tutorial. The option picked here is stored
            // under key 5 and decides what substeps 6 and 7 show.
            case 5:
                setFragmentTitle(2131820682);
                setImage(2131230867);
                setFragmentClsName(DoorbellInstallTutorialActivity.titleOptionsFragmentName);
                setHasSecondButton(false);
                setOption1Text(2131820667);
                setOption2Text(2131820668);
                break;
            case 6:
                // Content depends on the option chosen at substep 5.
                if (getUserSelectionsList().containsKey(new Integer(5))) {
                    // Assumes the stored value is an Integer; any other type throws
                    // ClassCastException.
                    int value = ((Integer)getUserSelectionsList().get(new Integer(5))).intValue();
                    if (value == 1) {
                        setFragmentTitle(2131820683);
                        setFragmentSubTitle(2131820673);
                        setImage(2131230868);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    } else {
                        setFragmentTitle(2131820684);
                        setFragmentSubTitle(2131820674);
                        setImage(2131230869);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    }
                }
                break;
            case 7:
                // Content depends on the option chosen at substep 5.
                if (getUserSelectionsList().containsKey(new Integer(5))) {
                    int value = ((Integer)getUserSelectionsList().get(new Integer(5))).intValue();
                    if (value == 1) {
                        setFragmentTitle(2131820685);
                        setFragmentSubTitle(2131820675);
                        setImage(2131230870);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    } else {
                        setFragmentTitle(2131820686);
                        setFragmentSubTitle(2131820676);
                        setImage(2131230871);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    }
                }
                break;
            // Last substep of this tutorial, marked final with no second button.
            case 8:
                setFragmentTitle(2131820687);
                setImage(2131230872);
                setFragmentSubTitle(2131820677);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                setIsFinalScreen(true);
                break;
        }

        // Recorded after the switch, so substeps outside 1 to 8 still update the current substep.
        setCurrentSubstep(currentSubstep);

        return model;
    }
}
