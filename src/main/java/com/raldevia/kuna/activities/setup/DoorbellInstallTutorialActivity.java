/*
 * Drives a page-by-page tutorial held in one fragment container. showPage picks a transformer by
 * section and lets it build a DoorbellTutorialPresentationModel. It records {section, substep} in
 * the history and swaps the fragment in synchronously. The fragment reports Next, Skip and Go back
 * through TutorialListener, and each handler works out the next section and substep and calls
 * showPage again. The userSelections map is handed to every transformer, so choices made on one
 * page are there for later ones. Go back replays the history without a selection.
 */
package com.raldevia.kuna.activities.setup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellBypassInstallIntroTransformer;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellBypassInstallTransformer;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellInstallIntroTransformer;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellInstallTransformer;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialPresentationModel;
import com.raldevia.kuna.models.doorbellSetupTutorial.DoorbellTutorialTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DoorbellTutorialFragment;
import unnamed.TutorialListener;

/**
 * The doorbell's install tutorial, shown before its setup. Each page comes from a transformer for
 * the current section and substep: the install intro, then the install; the second button of an
 * intro skips to its install, the install's ("can't find the wire") turns to the chime-bypass
 * intro and its install. The last page of an install hands on to SetupCameraActivity with the
 * device type this screen was given.
 */
public class DoorbellInstallTutorialActivity extends AppCompatActivity implements TutorialListener {

    public static final String imageTitleTextFragmentName = "ImageTitleTextFragment";
    public static final String titleOptionsFragmentName = "TitleOptionsFragment";
    public static final String videoTitleTextFragmentName = "VideoTitleTextFragment";
    /**
     * Aliases of the two names above, with the same values.
     */
    public static final String IMAGE_TEXT_FRAGMENT_NAME = imageTitleTextFragmentName;
    public static final String TITLE_OPTIONS_FRAGMENT_NAME = titleOptionsFragmentName;
    public static final String IMAGE_FRAGMENT_NAME = "ImageFragment";

    /**
     * Sections are numbered so that an intro's install is the section right after it (1 to 2, 3 to
     * 4), which onNext and onSkip rely on with section + 1.
     */
    public static final int SECTION_INSTALL_INTRO = 1;
    public static final int SECTION_INSTALL = 2;
    public static final int SECTION_BYPASS_INTRO = 3;
    public static final int SECTION_BYPASS = 4;

    /** The pages shown so far, as {section, substep}; Go back returns along them. */
    private final List<int[]> history = new ArrayList<>();
    /**
     * The same map goes to every transformer built in showPage, so selections outlive a single
     * page; this class only passes it on.
     */
    private final HashMap<Integer, Integer> userSelections = new HashMap<>();
    /**
     * The model of the page now shown; the listener methods get their own model argument, which
     * shadows this field.
     */
    public DoorbellTutorialPresentationModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_install_tutorial);
        // The tutorial opens on the first substep of the install intro, with no earlier selection.
        showPage(SECTION_INSTALL_INTRO, DoorbellTutorialTransformer.STEP_1, DoorbellTutorialTransformer.NO_USER_SELECTION);
    }

    /** Builds the page's model and shows it; the selection is the one made on the page before. */
    public void showPage(int section, int substep, int userSelection) {
        DoorbellTutorialTransformer transformer;
        // Any section other than 1 to 3 falls to the bypass install transformer, section 4
        // included.
        switch (section) {
            case SECTION_INSTALL_INTRO:
                transformer = new DoorbellInstallIntroTransformer(section, substep, userSelection, userSelections, this);
                break;
            case SECTION_INSTALL:
                transformer = new DoorbellInstallTransformer(section, substep, userSelection, userSelections, this);
                break;
            case SECTION_BYPASS_INTRO:
                transformer = new DoorbellBypassInstallIntroTransformer(section, substep, userSelection, userSelections, this);
                break;
            default:
                transformer = new DoorbellBypassInstallTransformer(section, substep, userSelection, userSelections, this);
        }
        model = transformer.createModel();
        // The substep recorded is the one the model reports, so the history holds the page
        // actually shown.
        history.add(new int[]{section, model.getCurrentSubstep()});
        setTitle(model.getHeaderTitle());
        // commitNow puts the new page in place before this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new DoorbellTutorialFragment(model)).commitNow();
    }

    @Override
    public void onNext(DoorbellTutorialPresentationModel model) {
        if (!model.isFinalScreen()) {
            // A selection of 0 is passed on as NO_USER_SELECTION, any other value goes to the next
            // page's transformer; for example, selection 2 on substep 3 of section 2 shows substep
            // 4 of section 2 with selection 2.
            int selection = model.getUserSelection() == 0 ? DoorbellTutorialTransformer.NO_USER_SELECTION
                    : model.getUserSelection();
            showPage(model.getSection(), model.getCurrentSubstep() + 1, selection);
        } else if (model.getSection() == SECTION_INSTALL_INTRO || model.getSection() == SECTION_BYPASS_INTRO) {
            // The last page of an intro (section 1 or 3) leads to the first page of the section
            // after it.
            showPage(model.getSection() + 1, DoorbellTutorialTransformer.STEP_1, DoorbellTutorialTransformer.NO_USER_SELECTION);
        } else {
            // The last page of an install (section 2 or 4) starts setup, passing on the device
            // type this screen was given and the doorbell when it was given none.
            startActivity(new Intent(this, SetupCameraActivity.class).putExtra(SetupCameraActivity.EXTRA_DEVICE_TYPE,
                    getIntent().getIntExtra(SetupCameraActivity.EXTRA_DEVICE_TYPE, AddNewDeviceActivity.DEVICE_DOORBELL)));
            // Finishing removes the tutorial from the back stack, so Back from setup does not
            // return here.
            finish();
        }
    }

    @Override
    public void onSkip(DoorbellTutorialPresentationModel model) {
        // Skipping starts the next section on its first page: 1 goes to 2, 2 to 3, 3 to 4; a skip
        // from 4 asks for section 5, which showPage builds with the bypass install transformer.
        int section = model.getSection() == SECTION_INSTALL ? SECTION_BYPASS_INTRO : model.getSection() + 1;
        showPage(section, DoorbellTutorialTransformer.STEP_1, DoorbellTutorialTransformer.NO_USER_SELECTION);
    }

    @Override
    public void onGoBack(DoorbellTutorialPresentationModel model) {
        // The last history entry is the page now shown, so it is dropped first; an empty history
        // after that means the first page was showing, and the tutorial closes.
        history.remove(history.size() - 1);
        if (history.isEmpty()) {
            finish();
            return;
        }
        // The previous entry is popped as well, because showPage adds it back; e.g. history
        // [(1,1),(1,2),(2,1)] becomes [(1,1)] and then [(1,1),(1,2)] with page (1,2) shown again,
        // without its earlier selection.
        int[] previous = history.remove(history.size() - 1);
        showPage(previous[0], previous[1], DoorbellTutorialTransformer.NO_USER_SELECTION);
    }
}
