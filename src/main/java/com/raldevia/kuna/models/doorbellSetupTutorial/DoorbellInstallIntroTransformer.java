package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

/**
 * Intro screens for the standard doorbell install tutorial. It has the same four-step shape as the
 * bypass intro but different text, images and video.
 */
public class DoorbellInstallIntroTransformer extends DoorbellTutorialTransformer {

    public DoorbellInstallIntroTransformer(int currentSubstep,
                                           int totalSubsteps,
                                           int currentStep,
                                           HashMap optionsUserSelected,
                                           Context context) {
        super(currentSubstep, totalSubsteps, currentStep, optionsUserSelected, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {
        switch (currentSubstep) {
            case 1:
                setActionBarTitle(2131820937);
                setFragmentTitle(2131820944);
                setImage(2131230931);
                setFragmentSubTitle(2131820939);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(true);
                setTextOfTheSecondButton(2131820935);
                break;
            // This screen is identical to substep 2 of the bypass intro.
            case 2:
                setActionBarTitle(2131821747);
                setFragmentTitle(2131821747);
                setImage(2131231149);
                setFragmentSubTitle(2131820995);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setActionBarTitle(2131820938);
                setFragmentTitle(2131820942);
                setImage(2131230932);
                setFragmentSubTitle(2131820940);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            // The final intro screen shows a video and a second button. Its button text resource
            // is the same one used at substep 4 of the bypass intro.
            case 4:
                setActionBarTitle(2131820937);
                setFragmentTitle(2131820943);
                setFragmentSubTitle(2131820941);
                setFragmentClsName(DoorbellInstallTutorialActivity.videoTitleTextFragmentName);
                setVideo(2131820996);
                setHasSecondButton(true);
                setTextOfTheSecondButton(2131820659);
                setIsFinalScreen(true);
                break;
        }

        // Runs after the switch, so unknown substeps still record their number without setting
        // content.
        setCurrentSubstep(currentSubstep);

        return model;
    }
}
