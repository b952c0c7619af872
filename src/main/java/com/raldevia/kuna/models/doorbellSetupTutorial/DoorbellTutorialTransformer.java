/*
 * Base for tutorial step builders. It owns one presentation model, records the user's latest
 * answer in that model's selections map when it is built, and offers setters that turn string
 * resource ids into text through a weakly held Context. Subclasses implement createModel, which
 * switches on currentSubstep, fills the model through these setters and returns it. Answers are
 * keyed by the previous substep, so a subclass reads the choice made on step N under key N.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Defines formats for the tutorial layout.
 */
public abstract class DoorbellTutorialTransformer
{

    /**
     * Created once per transformer. Every setter and every createModel call writes into this
     * single object.
     */
    public DoorbellTutorialPresentationModel model;

    /**
     * Held weakly so the transformer does not keep the Context reachable. The string setters need
     * it still alive, since get() returns null once it is collected.
     */
    private WeakReference<Context> contextWeakReference;

    /**
     * Public and mutable so subclasses can move to a later step before calling createModel again.
     */
    public int currentSubstep;

    public int currentUserSelection;

    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;
    public static final int STEP_11 = 11;
    public static final int STEP_12 = 12;
    public static final int STEP_13 = 13;
    public static final int STEP_14 = 14;
    public static final int STEP_15 = 15;
    public static final int STEP_16 = 16;
    public static final int STEP_17 = 17;

    public static final int USER_FIRST_SELECTION = 1;
    public static final int USER_SECOND_SELECTION = 2;
    /**
     * Sentinel meaning no answer accompanies this construction, so nothing is written to the map.
     */
    public static final int NO_USER_SELECTION = -1;

    public DoorbellTutorialTransformer(int currentSection, int currentSubstep ,int currentUserSelection, HashMap<Integer, Integer> userSelectionsList, Context context)
    {
        model = new DoorbellTutorialPresentationModel();
        this.currentSubstep = currentSubstep;
        this.currentUserSelection = currentUserSelection;

        // This must run before setUserSelectionsList, so the new answer is added to the caller's
        // map rather than to a fresh one.
        model.setUserSelectionsList(userSelectionsList);

        if (currentUserSelection != NO_USER_SELECTION)
        {
            setUserSelectionsList(currentUserSelection);
        }

        contextWeakReference = new WeakReference<>(context);
        model.setSection(currentSection);
    }

    /**
     * When the model has no map, a new empty map is returned that is not stored. Anything put into
     * it is lost, and lookups find no keys.
     */
    public HashMap getUserSelectionsList() {

        HashMap userSelection = model.getUserSelectionsList();

        if (userSelection != null) {
            return userSelection;
        }

        return new HashMap<>();
    }

    private Context getContext()
    {
        return contextWeakReference.get();
    }

//****************************** Setters *******************************************************//

    public void setHasSecondButton(boolean hasSecondButton) {
        this.model.setHasSecondButton(hasSecondButton);
    }
    public void setTextOfTheSecondButton(int buText) {

        // Like the other int-taking text setters, this resolves the resource to a string
        // immediately, using the current Context.
        this.model.setSecondButtonText(getContext().getResources().getString(buText));
    }


    public void setActionBarTitle(int actionBarTitle)
    {
        this.model.setHeaderTitle(getContext().getResources().getString(actionBarTitle));
    }

    public void setHasGIF(boolean hasGIF) {
        this.model.setHasGIF(hasGIF);
    }

    public void setCurrentSubstep(int currentSubstep) {
        this.model.setCurrentSubstep(currentSubstep);
    }

    public void setIsFinalScreen(boolean isFinalScreen) {
        this.model.setIsFinalScreen(isFinalScreen);
    }

    public void setImage(int image) {
        this.model.setImageRes(image);
    }

    public void setFragmentSubTitle(int fragmentSubTitle) {
        this.model.setFragmentSubTitle(getContext().getResources().getString(fragmentSubTitle));
    }

    public void setFragmentTitle(int fragmentTitle) {
        this.model.setFragmentTitle(getContext().getResources().getString(fragmentTitle));
    }

    public void setCurrentUserSelection(int selection)
    {
        this.model.setUserSelection(selection);
    }

    public void setFragmentClsName(String clsName)
    {
        this.model.setFragmentClsName(clsName);
    }

    // Stores the selection under the key of the previous substep
    public void setUserSelectionsList(int userCurrentSelection) {

        // If no map was supplied, a new one is created here and attached to the model.
        HashMap mapsList = model.getUserSelectionsList();

        if (mapsList == null)
        {
            mapsList = new HashMap<Integer, Integer>();
        }

        // For example, constructing with currentSubstep 7 and selection 2 stores 6 -> 2. A repeat
        // answer for the same step replaces the earlier value.
        mapsList.put((currentSubstep - 1), userCurrentSelection);
        model.setUserSelectionsList(mapsList);

    }

    public void setOption1Text(int textOp1) {
        this.model.setOption1Text(getContext().getResources().getString(textOp1));
    }

    public void setOption2Text(int textOp2) {
        this.model.setOption2Text(getContext().getResources().getString(textOp2));
    }

    public void setVideo(int videoUrl) {
        // The resource is read as a string and stored as the video URL.
        this.model.setVideoUrl(getContext().getResources().getString(videoUrl));
    }

    public abstract DoorbellTutorialPresentationModel createModel();
}
