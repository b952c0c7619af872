/*
 * Supplies the four screens of the chime bypass install intro, one per substep. createModel picks
 * the resources for currentSubstep through setters inherited from DoorbellTutorialTransformer,
 * records the substep and returns the inherited model. A substep outside 1 to 4 matches no case,
 * so only the substep number is recorded.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

public class DoorbellBypassInstallIntroTransformer extends DoorbellTutorialTransformer {
    /**
     * Passes every argument to the base class unchanged; optionsUserSelected is a raw HashMap and
     * is not read by this class.
     */
    public DoorbellBypassInstallIntroTransformer(int currentSubstep,
                                                 int totalSubsteps,
                                                 int currentStep,
                                                 HashMap optionsUserSelected,
                                                 Context context) {
        super(currentSubstep, totalSubsteps, currentStep, optionsUserSelected, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {
        // Screens 1 and 4 show a second button with its own text; screen 4 is the only one marked
        // final, and it shows a video instead of an image.
        switch (currentSubstep) {
            case 1:
                setActionBarTitle(R.string.chimeBypass);
                setFragmentTitle(R.string.byPassInstallIntroTitleScreen1);
                setImage(R.drawable.bypass_intro);
                setFragmentSubTitle(R.string.byPassInstallIntroSubtitleScreen1);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(true);
                setTextOfTheSecondButton(R.string.byPassInstallIntroBottomButtonScreen1);
                break;
            // Same content as substep 2 of DoorbellInstallIntroTransformer, so changing the shared
            // warning resources affects both flows.
            case 2:
                setActionBarTitle(R.string.warning);
                setFragmentTitle(R.string.warning);
                setImage(R.drawable.install_warning);
                setFragmentSubTitle(R.string.doorbellInstallWarningText);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setActionBarTitle(R.string.byPassInstallIntroHeaderScreen3);
                setFragmentTitle(R.string.byPassInstallIntroTitleScreen3);
                setImage(R.drawable.bypass_intro_parts);
                setFragmentSubTitle(R.string.byPassInstallIntroSubtitleScreen3);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            // Uses the video fragment with the id held in chimeBypassInstallationYouTubeURLId, and
            // sets no image.
            case 4:
                setActionBarTitle(R.string.doorbellInstallIntroHeaderScreen1);
                setFragmentTitle(R.string.byPassInstallIntroTitleScreen4);
                setFragmentSubTitle(R.string.byPassInstallIntroSubtitleScreen4);
                setFragmentClsName(DoorbellInstallTutorialActivity.videoTitleTextFragmentName);
                setVideo(R.string.chimeBypassInstallationYouTubeURLId);
                setHasSecondButton(true);
                setTextOfTheSecondButton(R.string.byPassInstallIntroBottomButtonScreen4);
                setIsFinalScreen(true);
                break;
        }

        // Runs after the switch, so even an unmatched substep is written to the model.
        setCurrentSubstep(currentSubstep);

        return model;
    }
}
