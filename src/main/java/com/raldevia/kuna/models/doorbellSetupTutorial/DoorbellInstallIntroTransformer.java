/*
 * Supplies the four screens of the standard doorbell install intro, one per substep, in the same
 * shape as DoorbellBypassInstallIntroTransformer: image screens for substeps 1 to 3, a video
 * screen for 4 marked final, and the second button only on 1 and 4. createModel fills the
 * inherited model through inherited setters and returns it; an unmatched substep only records its
 * number.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

public class DoorbellInstallIntroTransformer extends DoorbellTutorialTransformer {

    public DoorbellInstallIntroTransformer(int currentSubstep,
                                           int totalSubsteps,
                                           int currentStep,
                                           HashMap optionsUserSelected,
                                           Context context) {
        // Arguments go to the base class unchanged; totalSubsteps and the selections map are not
        // read here.
        super(currentSubstep, totalSubsteps, currentStep, optionsUserSelected, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {
        switch (currentSubstep) {
            case 1:
                setActionBarTitle(R.string.doorbellInstallIntroHeaderScreen1);
                setFragmentTitle(R.string.doorbellInstallIntroTitleScreen1);
                setImage(R.drawable.doorbell_install_intro);
                setFragmentSubTitle(R.string.doorbellInstallIntroSubtitleScreen1);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(true);
                setTextOfTheSecondButton(R.string.doorbellInstallIntroBottomButtonScreen1);
                break;
            // Same resources as substep 2 of the bypass intro, so edits to the warning screen
            // reach both flows.
            case 2:
                setActionBarTitle(R.string.warning);
                setFragmentTitle(R.string.warning);
                setImage(R.drawable.install_warning);
                setFragmentSubTitle(R.string.doorbellInstallWarningText);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setActionBarTitle(R.string.doorbellInstallIntroHeaderScreen3);
                setFragmentTitle(R.string.doorbellInstallIntroTitleFirstScreen3);
                setImage(R.drawable.doorbell_install_tools);
                setFragmentSubTitle(R.string.doorbellInstallIntroSubtitleScreen3);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 4:
                // Reuses the action bar title of substep 1 instead of a title of its own.
                setActionBarTitle(R.string.doorbellInstallIntroHeaderScreen1);
                setFragmentTitle(R.string.doorbellInstallIntroTitleFirstScreen4);
                setFragmentSubTitle(R.string.doorbellInstallIntroSubtitleScreen4);
                setFragmentClsName(DoorbellInstallTutorialActivity.videoTitleTextFragmentName);
                setVideo(R.string.doorbellInstallationYouTubeURLId);
                setHasSecondButton(true);
                // This button text comes from the bypass intro's string, so changing that resource
                // changes both intros.
                setTextOfTheSecondButton(R.string.byPassInstallIntroBottomButtonScreen4);
                setIsFinalScreen(true);
                break;
        }

        // Written after the switch, so the model always carries the substep number, matched or
        // not.
        setCurrentSubstep(currentSubstep);

        return model;
    }
}
