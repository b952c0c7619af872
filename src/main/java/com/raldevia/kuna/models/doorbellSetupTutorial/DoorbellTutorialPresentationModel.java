/*
 * Plain holder for what one tutorial screen shows: resolved texts, a drawable id, the fragment
 * name, flags for GIF, second button and final screen, plus the section, substep and map of
 * earlier answers. The transformers fill it through their setters, and each getter returns the
 * stored field unchanged.
 */
package com.raldevia.kuna.models.doorbellSetupTutorial;

import java.util.HashMap;

/**
 * Model for the doorbell tutorial steps.
 */
public class DoorbellTutorialPresentationModel {

    /**
     * Set by the transformer to the substep whose content was actually filled in, which after a
     * forward is later than the one requested.
     */
    private int currentSubstep;
    /**
     * Android drawable resource id, stored as an int rather than a loaded image.
     */
    private int imageRes;
    private int userSelection;
    private int section;

    /**
     * The text fields hold strings already resolved from resources by the transformer, not
     * resource ids.
     */
    private String fragmentTitle;
    private String fragmentSubTitle;
    private String headerTitle;
    private String option1Text;
    private String option2Text;
    private String fragmentClsName;
    private String secondButtonText;
    private String videoUrl;

    private boolean isFinalScreen;
    private boolean hasGIF;
    private boolean hasSecondButton;

    /**
     * Raw map from a substep number to the selection made on it. The transformer stores the
     * caller's map reference here and adds entries to it directly.
     */
    private HashMap userSelectionsList;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setHasGIF(boolean hasGIF) {
        this.hasGIF = hasGIF;
    }

    public boolean hasGIF() {
        return hasGIF;
    }

    public int getCurrentSubstep() {
        return currentSubstep;
    }

    public boolean isFinalScreen() {
        return isFinalScreen;
    }

    public void setCurrentSubstep(int currentSubstep) {
        this.currentSubstep = currentSubstep;
    }

    /**
     * Writes the same field as setCurrentSubstep.
     */
    public void setCurrentSubstepboolean(int currentSubstep) {
        this.currentSubstep = currentSubstep;
    }


    public void setIsFinalScreen(boolean isFinalScreen) {
        this.isFinalScreen = isFinalScreen;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getFragmentClsName() {
        return fragmentClsName;
    }

    public void setFragmentClsName(String fragmentClsName) {
        this.fragmentClsName = fragmentClsName;
    }

    public String getFragmentSubTitle() {
        return fragmentSubTitle;
    }

    public void setFragmentSubTitle(String fragmentSubTitle) {
        this.fragmentSubTitle = fragmentSubTitle;
    }

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public int getUserSelection() {
        return userSelection;
    }

    public void setUserSelection(int userSelection) {
        this.userSelection = userSelection;
    }

    public HashMap getUserSelectionsList() {
        return userSelectionsList;
    }

    public void setUserSelectionsList(HashMap userSelectionsList) {
        this.userSelectionsList = userSelectionsList;
    }

    public String getOption1Text() {
        return option1Text;
    }

    public void setOption1Text(String option1Text) {
        this.option1Text = option1Text;
    }

    public String getOption2Text() {
        return option2Text;
    }

    public void setOption2Text(String option2Text) {
        this.option2Text = option2Text;
    }

    /**
     * Both this getter and hasSkipButton read the same hasSecondButton flag.
     */
    public boolean isHasSecondButton() {
        return hasSecondButton;
    }

    public boolean hasSkipButton() {
        return hasSecondButton;
    }

    public void setHasSecondButton(boolean hasSecondButton) {
        this.hasSecondButton = hasSecondButton;
    }
    public void setSecondButtonText(String secondBuText) {
        this.secondButtonText = secondBuText;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Writes the same field as setIsFinalScreen.
     */
    public void setFinalScreen(boolean isFinalScreen) {
        this.isFinalScreen = isFinalScreen;
    }

    public String getSecondButtonText() {
        return this.secondButtonText;
    }
}
