package com.raldevia.kuna.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.CustomGreeting;

import unnamed.ApiResponse;
import unnamed.CameraStatus;
import unnamed.DialogUtils;
import unnamed.EditModeListener;
import unnamed.FragmentChangeListener;
import unnamed.GreetingListFragment;
import unnamed.GreetingRecorderFragment;
import unnamed.GreetingRenameListener;
import unnamed.GreetingSaveTask;
import unnamed.GreetingUpdateTask;
import unnamed.LoadingDialog;
import unnamed.TaskFactory;
import unnamed.UserRepository;

/**
 * Hosts the greeting list and greeting sound fragments in one container; the back stack decides
 * which is shown and whether Done is in the menu.
 */
public class CustomGreetingsActivity extends AppCompatActivity implements EditModeListener, FragmentManager.OnBackStackChangedListener, CameraStatus.CameraStatusListener, FragmentChangeListener, GreetingRenameListener
{

    public static final int defaultIndex = 0;
    public boolean addEnabled;
    public LoadingDialog progressHelper;
    public boolean greetingChanged;
    public boolean exitConfirmed;

    @Override
    public void onEditEnabled()
    {
        addEnabled = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackStackChanged()
    {
        // Fragment.class matches any fragment, so this returns whatever is in the container, or
        // null.
        Fragment fragment = findFragment(Fragment.class);
        if (fragment instanceof GreetingListFragment) {
            // Back on the list the Done item is removed; onEditEnabled adds it again when editing
            // starts.
            addEnabled = false;
            // re-create activity option menu here
            supportInvalidateOptionsMenu();

        } else if ((fragment instanceof GreetingRecorderFragment)) {
            if (greetingChanged) {
                greetingChanged = false;
            }
        }
    }

    /**
     * Displays a dialog for changing the name of an already saved greeting.
     *
     * @param greeting Greeting to rename.
     */
    @Override
    public void onRenameGreeting(CustomGreeting greeting)
    {
        showNameDialog(greeting, true);
    }

    /**
     * Fetches a fragment hosted in this activity.
     *
     * @param type Class denoting the fragment type to fetch
     * @param <T>  Fragment subclass to fetch
     * @return A {@link Fragment} or <code>null</code> if runtime fragment is undetermined or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> type)
    {
        T fragment = null;
        try {
            // Class.cast throws when the fragment is another type; that case returns null here.
            fragment = type.cast(getSupportFragmentManager().findFragmentById(com.raldevia.kuna.R.id.fragment_container_greetings));
        } catch (ClassCastException ignored) {
        }
        return fragment;
    }

    /**
     * Leaves the greeting sound screen, asking first whether pending changes may be discarded.
     *
     * @return <code>true</code> if the greeting sound screen was shown and the back navigation was handled here,
     * <code>false</code> otherwise.
     */
    public boolean confirmDiscardChanges()
    {
        // Reset on each call so a result from an earlier back press is not reused.
        exitConfirmed = false;
        Fragment fragment = findFragment(Fragment.class);
        if (fragment instanceof GreetingRecorderFragment) {
            GreetingRecorderFragment greetingFragment = (GreetingRecorderFragment) fragment;
            if (greetingFragment.hasRecording) {
                // The dialog callbacks run later. exitConfirmed is set to true right below, so
                // true is returned at once and the normal back handling is skipped while the
                // dialog is open.
                DialogUtils.showChoiceDialog(this, R.string.unsavedChangesTitle,
                        R.string.unsavedChangesMsg, R.string.discard,
                        R.string.cancel, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Pops the back stack, leaving the sound screen for the list, only
                                // once the user agrees to discard.
                                getSupportFragmentManager().popBackStack();
                                exitConfirmed = true;
                            }
                        }, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                exitConfirmed = true;
                            }
                        }
                );
            } else {
                getSupportFragmentManager().popBackStack();
            }
            exitConfirmed = true;
        }
        return exitConfirmed;
    }

    public final void openSoundFragment(CustomGreeting greeting)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("customGreetingSound", greeting);
        Fragment fragment = Fragment
                .instantiate(CustomGreetingsActivity.this, GreetingRecorderFragment.class.getName(), bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R
                .anim.fade_in, android.R.anim.fade_out);
        // Added to the back stack so Back or a pop returns to the list instead of closing the
        // activity.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.replace(com.raldevia.kuna.R.id.fragment_container_greetings, fragment, fragment.getClass().getName());
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    public void showNameDialog(final CustomGreeting greeting, final boolean saveToServer)
    {
        AlertDialog.Builder nameDialogBuilder = new AlertDialog.Builder(this);
        nameDialogBuilder.setTitle(R.string.nameYourClip);
        nameDialogBuilder.setMessage(R.string.nameYourClipMessage);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_greeting_name, null);
        nameDialogBuilder.setView(dialogLayout);

        final EditText nameInput = (EditText) dialogLayout.findViewById(R.id.text);
        nameInput.setText(greeting.getName());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        nameInput.setHint(R.string.nameOfSoundClip);
        // Names are capped at 25 characters at input time.
        nameInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(25)
        });

        nameDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // The name is set on the same greeting object before the task runs, so cancelling
                // the request does not restore the old name.
                progressHelper.show();
                greeting.setName(nameInput.getText().toString());
                // saveToServer is true for renaming a saved greeting and false for the name step
                // after editing a sound; each path uses a different task.
                if (saveToServer) {
                    new GreetingSaveTask(CustomGreetingsActivity.this, TaskFactory.createLoadingDialog
                            (CustomGreetingsActivity.this), greeting,
                            CustomGreetingsActivity.this).execute();
                } else {
                    new GreetingUpdateTask(CustomGreetingsActivity.this, TaskFactory.createLoadingDialog
                            (CustomGreetingsActivity.this), greeting, CustomGreetingsActivity.this).execute
                            ();
                }
                dialogInterface.dismiss();
                greetingChanged = true;
            }
        });
        nameDialogBuilder.setNegativeButton(R.string.cancel, null);
        nameDialogBuilder.show();
    }

    @Override
    public void onBackPressed()
    {
        // Activity back handling runs only when not on the sound screen.
        if (!confirmDiscardChanges()) {
            super.onBackPressed();
        }
    }

    /**
     * Called when the activity is starting.  This is where most initialization should go: calling
     * {@link #setContentView(int)} to inflate the activity's UI, using {@link #findViewById} to programmatically
     * interact with widgets in the UI, calling
     * {@link #managedQuery(Uri, String[], String, String[], String)} to retrieve cursors for data being displayed,
     * etc.
     * <p>
     * <p>You can call {@link #finish} from within this function, in which case onDestroy() will be immediately called
     * after {@link #onCreate} without any of the rest of the activity lifecycle ({@link #onStart}, {@link
     * #onResume}, {@link #onPause}, etc) executing.
     * <p>
     * <p><em>Derived classes must call through to the super class's implementation of this method. If they do not,
     * an exception will be thrown.</em></p>
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     *                           Bundle contains the data it most recently supplied in
     *                           {@link #onSaveInstanceState(Bundle)}. <b><i>Note: Otherwise it is null.</i></b>
     * @see #onStart
     * @see #onSaveInstanceState
     * @see #onRestoreInstanceState
     * @see #onPostCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_greetings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Registered so onBackStackChanged can switch the Done item as fragments change.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        progressHelper = new LoadingDialog(this);
        // This dialog stays up until the camera status load succeeds in onCameraStatus; on
        // failure only the error is shown.
        progressHelper.show();
    }

    /**
     * Handles menu item click events
     *
     * @param item Item which has been clicked
     * @return <code>true</code> to consume the click event, <code>false</code> to let the default action be taken.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean canConsume = false;

        // choose action
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button follows the same discard rules as Back; outside the sound screen
                // it falls back to onBackPressed.
                canConsume = confirmDiscardChanges();
                if (!canConsume) {
                    onBackPressed();
                    canConsume = true;
                }
                break;
            case com.raldevia.kuna.R.id.action_done:
                GreetingRecorderFragment fragment = findFragment(GreetingRecorderFragment.class);
                if (fragment != null) {
                    // The player is stopped and released before the naming step so playback does
                    // not continue and its resources are freed; the field is nulled so it is not
                    // used after release.
                    if (fragment.mediaPlayer != null) {
                        fragment.stopPlayback();
                        // clean internal resources
                        fragment.mediaPlayer.stop();
                        fragment.mediaPlayer.release();
                        fragment.mediaPlayer = null;
                    }
                    fragment.controller.onEditGreeting(fragment.greeting);
                }
                canConsume = true;
                break;
        }

        return canConsume;
    }

    /**
     * Initialise the contents of the Activity's standard options menu. You should place your menu items in to
     * <var>menu</var>.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem updateAction;
        // The Done item is rebuilt on each prepare, and the menu is cleared when editing is off,
        // so at most one Done item shows.
        if (addEnabled) {
            updateAction = menu.add(Menu.NONE, com.raldevia.kuna.R.id.action_done, 100,
                    R.string.save);
            updateAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            updateAction.setEnabled(true);
        } else {
            menu.clear();
        }

        return true;
    }

    /**
     * Loads the camera status when the greeting list is (or is about to be) shown.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        Fragment fragment = findFragment(Fragment.class);
        // Status is loaded when the container is empty, as on first start, or shows the list; it
        // is skipped while the sound screen is up.
        if (fragment == null || fragment instanceof GreetingListFragment) {
            ApiResponse task = (ApiResponse) TaskFactory.createCameraStatusTask(this, this);
            task.execute();
        }
    }

    /**
     * Displays a dialog to the user for confirming that he/she intends to edit a currently available recording.
     *
     * @param greeting A custom voice greeting
     */
    @Override
    public void onGreetingSlotSelected(final CustomGreeting greeting)
    {
        // Overwriting a slot that holds a recording needs confirmation; an empty slot opens right
        // away.
        if (greeting.isNotEmptySlot()) {
            DialogUtils.showChoiceDialog(this,
                    R.string.replaceGreetingTitle, R.string.replaceGreetingMsg,
                    R.string.replace, R.string.cancel, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            openSoundFragment(greeting);
                        }
                    }, null
            );
        } else {
            openSoundFragment(greeting);
        }
    }

    /**
     * Displays a naming dialog for the greeting being edited.
     *
     * @param greeting Greeting to edit.
     */
    @Override
    public void onEditGreeting(CustomGreeting greeting)
    {
        showNameDialog(greeting, false);
    }

    /**
     * Updates the UI with the list of greetings on a given camera.
     *
     * @param status {@link CameraStatus} referencing the camera for which to show greetings.
     */
    @Override
    public void onCameraStatus(CameraStatus status)
    {
        if (!isDestroyed()) {
            if (!((ApiResponse) status).hasError()) {
                // The list fragment is shown again on each successful fetch.
                UserRepository.showFragment(new GreetingListFragment(), this,
                        com.raldevia.kuna.R.id.fragment_container_greetings, false, false);
                progressHelper.dismiss();
            } else {
                // show error
                DialogUtils.showApiError(
                        this, R.string.unexpectedError, status
                );
            }
        }
    }
}
