/*
 * Supplies the eight screens of the chime bypass installation, one per substep, through the base
 * class's setters and model. Substep 5 shows a two-option screen, and substeps 6 and 7 read the
 * answer stored under key 5 in the user selections map to choose their variant, so that answer
 * must be stored before those substeps are built. Substep 8 is the final screen. Substeps 6 and 7
 * never call setHasSecondButton.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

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
        // Set before the switch, so every substep, including an unmatched one, shares the bypass
        // action bar title.
        setActionBarTitle(R.string.chimeBypass);
        switch (currentSubstep) {
            case 1:
                setFragmentTitle(R.string.byPassInstallTitleScreen1);
                setImage(R.drawable.bypass_power_off);
                setFragmentSubTitle(R.string.byPassInstallSubtitleScreen1);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 2:
                setFragmentTitle(R.string.byPassInstallTitleScreen2);
                setImage(R.drawable.bypass_open_chime);
                setFragmentSubTitle(R.string.byPassInstallSubtitleScreen2);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 3:
                setFragmentTitle(R.string.byPassInstallTitleScreen3);
                setImage(R.drawable.bypass_find_wires);
                setFragmentSubTitle(R.string.byPassInstallSubtitleScreen3);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            case 4:
                setFragmentTitle(R.string.byPassInstallTitleScreen4);
                setImage(R.drawable.bypass_loosen_screws);
                setFragmentSubTitle(R.string.byPassInstallSubtitleScreen4);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                break;
            // Uses the options fragment, with no subtitle, and sets the text for both choices;
            // substeps 6 and 7 read key 5, matching this substep's number.
            case 5:
                setFragmentTitle(R.string.byPassInstallTitleScreen5);
                setImage(R.drawable.bypass_chime_choice);
                setFragmentClsName(DoorbellInstallTutorialActivity.titleOptionsFragmentName);
                setHasSecondButton(false);
                setOption1Text(R.string.byPassInstallOption1Screen5);
                setOption2Text(R.string.byPassInstallOption2Screen5);
                break;
            case 6:
                // Content depends on the option chosen at substep 5.
                if (getUserSelectionsList().containsKey(new Integer(5))) {
                    // The key must be an Integer, since HashMap matches keys with equals and a
                    // Long 5 would not match; the stored value is cast to Integer. Example:
                    // selections {5=2} fall to the else branch and give the 6b text with the
                    // digital chime image.
                    int value = ((Integer)getUserSelectionsList().get(new Integer(5))).intValue();
                    // Any value other than 1, not just 2, selects the b variant.
                    if (value == 1) {
                        setFragmentTitle(R.string.byPassInstallTitleScreen6a);
                        setFragmentSubTitle(R.string.byPassInstallSubtitleScreen6a);
                        setImage(R.drawable.cancel_v1);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    } else {
                        setFragmentTitle(R.string.byPassInstallTitleScreen6b);
                        setFragmentSubTitle(R.string.byPassInstallSubtitleScreen6b);
                        setImage(R.drawable.bypass_digital_chime);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    }
                }
                break;
            case 7:
                // Content depends on the option chosen at substep 5.
                if (getUserSelectionsList().containsKey(new Integer(5))) {
                    int value = ((Integer)getUserSelectionsList().get(new Integer(5))).intValue();
                    if (value == 1) {
                        setFragmentTitle(R.string.byPassInstallTitleScreen7a);
                        setFragmentSubTitle(R.string.byPassInstallSubtitleScreen7a);
                        setImage(R.drawable.bypass_tighten_mechanical);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    } else {
                        setFragmentTitle(R.string.byPassInstallTitleScreen7b);
                        setFragmentSubTitle(R.string.byPassInstallSubtitleScreen7b);
                        setImage(R.drawable.bypass_tighten_digital);
                        setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                    }
                }
                break;
            // The only screen in this flow marked final.
            case 8:
                setFragmentTitle(R.string.byPassInstallTitleScreen8);
                setImage(R.drawable.bypass_done);
                setFragmentSubTitle(R.string.byPassInstallSubtitleScreen8);
                setFragmentClsName(DoorbellInstallTutorialActivity.imageTitleTextFragmentName);
                setHasSecondButton(false);
                setIsFinalScreen(true);
                break;
        }

        setCurrentSubstep(currentSubstep);

        return model;
    }
}
