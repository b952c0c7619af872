/*
 * Builds the screen model for each substep of the doorbell installation guide, which runs from
 * STEP_1 to STEP_17. Before createModel runs, the base constructor has already recorded the user's
 * latest answer in the shared selections map. Steps 4 and 6 are two-option screens. Later steps
 * pick their title, image and subtitle from the answer stored under STEP_4 or STEP_6. Steps 8 and
 * 11 can hand over to the following step by changing currentSubstep and calling createModel again,
 * so the substep stored in the model always names the screen whose content was filled in.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.setup.DoorbellInstallTutorialActivity;

import java.util.HashMap;

/**
 * Provides current data for Doorbell Installation Activity
 */
public class DoorbellInstallTransformer extends DoorbellTutorialTransformer {

    /**
     * The selection passed in is stored by the base constructor under currentSubstep - 1. It is
     * therefore already in the map when createModel reads it.
     */
    public DoorbellInstallTransformer(int currentSection, int currentSubstep, int currentUserSelection, HashMap<Integer, Integer> userSelectionsList,  Context context)
    {
        super(currentSection, currentSubstep, currentUserSelection, userSelectionsList, context);
    }

    @Override
    public DoorbellTutorialPresentationModel createModel() {

        // Set before the switch, so every substep gets this header. That includes substeps outside
        // 1 to 17 and branches that find no recorded answer, which set nothing else.
        setActionBarTitle(R.string.default_header_title);


        switch (currentSubstep)
        {

            case STEP_1:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a1);
                setImage(R.drawable.illustration_transformer);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card11);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);

                break;
            }

            case STEP_2:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a2);
                setImage(R.drawable.onetransfomer);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card12);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            case STEP_3:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a3);
                setImage(R.drawable.caution);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card13);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            // The answer given on this screen is later read as the value under key STEP_4 by steps
            // 5, 9, 10 and 11.
            case STEP_4:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a4);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card14);
                setImage(R.drawable.mechdoorbellvstransbell);
                setFragmentClsName(DoorbellInstallTutorialActivity.TITLE_OPTIONS_FRAGMENT_NAME);
                setOption1Text(R.string.setup_mechdoor);
                setOption2Text(R.string.setup_transdoor);
                setHasGIF(true);
                break;
            }

            case STEP_5:
            {
                // Answers are keyed by the substep before the one being built. For example,
                // building substep 5 with selection 1 stores 4 -> 1. If the key is absent, this
                // step sets no title, image, subtitle or fragment name.
                if(getUserSelectionsList().containsKey(STEP_4))
                {
                    // The stored Integer is unboxed and compared as an int. Any value other than
                    // USER_FIRST_SELECTION, such as USER_SECOND_SELECTION, takes the else branch.
                    if (((Integer) getUserSelectionsList().get(STEP_4)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a5);
                        setImage(R.drawable.doorbell_mechanical_bell);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option1_card21);
                    }
                    else
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a6);
                        setImage(R.drawable.transbell);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option1_card22);
                    }
                    setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);

                }
                break;
            }

            // The answer given on this screen is read back as the value under key STEP_6 by steps
            // 7 and 8.
            case STEP_6:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a7);
                setImage(R.drawable.wiresconnectnotconnect);
                setFragmentClsName(DoorbellInstallTutorialActivity.TITLE_OPTIONS_FRAGMENT_NAME);
                setOption1Text(R.string.setup_wiresconnect);
                setOption2Text(R.string.setup_wiresnotconnect);
                break;
            }

            case STEP_7:
            {
                if (getUserSelectionsList().containsKey(STEP_6))
                {
                    if (((Integer) getUserSelectionsList().get(STEP_6)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a8);
                        setImage(R.drawable.wiresconnect);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option2_card21);
                    }
                    else
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a9);
                        setImage(R.drawable.wiresnotconnect);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option2_card22);
                    }
                    setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);

                }
                break;
            }

            case STEP_8:
            {
                // Step 8 has its own content only for the first answer at step 6. Any other
                // recorded answer forwards to step 9.
                if (getUserSelectionsList().containsKey(STEP_6))
                {
                    if (((Integer) getUserSelectionsList().get(STEP_6)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a10);
                        setImage(R.drawable.currentchange);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option2_card31);
                        setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                    }
                    else
                    {
                        // currentSubstep must change before the recursive call, so the call fills
                        // in step 9's content and setCurrentSubstep reports 9. For example, a map
                        // of {4:1, 6:2} with substep 8 ends up showing the mechanical-bell screen
                        // of step 9.
                        currentSubstep = STEP_9;
                        // The recursive call fills and returns this same model object, so the
                        // assignment does not replace it. The header title is simply set a second
                        // time with the same value.
                        model = createModel();

                    }
                }
                break;
            }

            case STEP_9:
            {
                // Step 9 branches on the step 4 answer, not on step 6, even though it can be
                // reached by skipping from step 8.
                if (getUserSelectionsList().containsKey(STEP_4))
                {
                    if (((Integer) getUserSelectionsList().get(STEP_4)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a11);
                        setImage(R.drawable.toothbristlemechdoorbell);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option2_card41);

                    }
                    else
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a12);
                        setImage(R.drawable.nailtransdoor);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option2_card42);
                    }
                    setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);

                }
                break;
            }

            case STEP_10:
            {
                if (getUserSelectionsList().containsKey(STEP_4))
                {
                    if (((Integer) getUserSelectionsList().get(STEP_4)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a13);
                        setImage(R.drawable.mechdoorbellopen);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option1_card31);
                    }
                    else
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a14);
                        setImage(R.drawable.transbellopened);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option1_card32);
                    }
                    setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);

                }
                break;
            }

            case STEP_11:
            {
                // Only the first answer at step 4 gets a step 11 screen. Any other recorded answer
                // is forwarded to step 12 in the same way step 8 forwards to step 9.
                if (getUserSelectionsList().containsKey(STEP_4))
                {
                    if (((Integer) getUserSelectionsList().get(STEP_4)) == USER_FIRST_SELECTION)
                    {
                        setFragmentTitle(R.string.setup_doorbell_install_instructions_a15);
                        setImage(R.drawable.bellmech);
                        setFragmentSubTitle(R.string.setup_doorbell_install_option1_card41);
                        setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                    }
                    else
                    {
                        currentSubstep = STEP_12;
                        model = createModel();

                    }
                }
                break;
            }

            case STEP_12:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a16);
                setImage(R.drawable.mechdoor);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card42);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                // In this file, step 12 is the only screen with a second button. Its label is
                // resolved from the string resource at once.
                setHasSecondButton(true);
                setTextOfTheSecondButton(R.string.cant_find_wire);
                break;
            }

            case STEP_13:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a17);
                setImage(R.drawable.screwcheck);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card51);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            case STEP_14:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a18);
                setImage(R.drawable.wiresintoholes);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card52);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            case STEP_15:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a19);
                setImage(R.drawable.updownkuna);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card53);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                // In this file, only steps 4 and 15 set the GIF flag.
                setHasGIF(true);
                break;
            }

            case STEP_16:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a20);
                setImage(R.drawable.installscrews);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card61);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                break;
            }

            case STEP_17:
            {
                setFragmentTitle(R.string.setup_doorbell_install_instructions_a21);
                setImage(R.drawable.simplelogodone);
                setFragmentSubTitle(R.string.setup_doorbell_install_option1_card62);
                setFragmentClsName(DoorbellInstallTutorialActivity.IMAGE_TEXT_FRAGMENT_NAME);
                // Step 17 is the only screen here marked final.
                setIsFinalScreen(true);
                break;
            }


        }

        // This runs after the switch and also at the end of each recursive call. After a forward,
        // both runs therefore write the same, already advanced, substep.
        setCurrentSubstep(currentSubstep);

        // The same model object is returned on every call. If createModel runs again on this
        // transformer, fields set earlier, such as option texts or the GIF flag, stay until they
        // are overwritten.
        return model;
    }
}
