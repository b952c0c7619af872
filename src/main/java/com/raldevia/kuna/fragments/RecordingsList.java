/*
 * Shows a pull-to-refresh, paged list of recordings in a fragment whose host activity must
 * implement MainController, filtered by a camera selection and an optional start date. Loads run
 * as CameraEventTask instances that report to onRecordingsLoaded. applyRecordings then does one of
 * three things: builds the adapter on first data, merges or replaces the whole list, or adds a
 * page at the front or back, chosen by the loadingNewer and loadingOlder flags. The shared loading
 * flag blocks new loads until one of the finish methods clears it. Filter, date and playback
 * screens report back through onActivityResult with request codes 2, 3 and 1. Downloads wait in
 * pendingAction until the storage permission is granted.
 */
package com.raldevia.kuna.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.raldevia.kuna.activities.CameraListActivity;
import com.raldevia.kuna.activities.JumpToDateActivity;
import com.raldevia.kuna.activities.PlayRecordingActivity;
import com.raldevia.kuna.activities.RecordingReasonActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.models.User;
import com.raldevia.kuna.views.FloatingActionMenu;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import unnamed.UserSession;
import unnamed.MainController;
import unnamed.RecordingsAdapter;
import unnamed.RecordingsListener;
import unnamed.RefreshReceiver;
import unnamed.ConfirmListener;
import unnamed.LayoutListener;
import unnamed.AdapterObserver;
import unnamed.RefreshRunnable;
import unnamed.ShowRecordingRunnable;
import unnamed.DownloadRecordingRunnable;
import unnamed.DismissListener;
import unnamed.ConfirmDeleteListener;
import unnamed.PagingScrollListener;
import unnamed.PrefetchTask;
import unnamed.RecordingLoader;
import unnamed.UserListener;
import unnamed.RecordingListener;
import unnamed.RecordingResult;
import unnamed.RecordingActionListener;
import unnamed.DownloadListener;
import unnamed.PagingListener;
import unnamed.UserResult;
import unnamed.TaskListener;
import unnamed.DeleteListener;
import unnamed.FeedbackTask;
import unnamed.AnalyticsTracker;
import unnamed.SessionLogger;
import unnamed.StickyHeaderDecoration;
import unnamed.CameraEventTask;

public class RecordingsList extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RecordingsListener,
        UserListener,
        RecordingListener,
        RecordingActionListener,
        DownloadListener,
        PagingListener,
        TaskListener,
        DeleteListener {

    /**
     * Bundle key under which newInstance stores its int argument.
     */
    private final static String ARG_PAGE = "ARG_PAGE";

    private String accountLabel;

    /**
     * True while any load is in flight. loadOlder, loadNewer and onRefresh start nothing while it
     * is set, and each finish method clears it.
     */
    private boolean loading = false;

    /**
     * Set again in onCreateView so the next refreshList always loads, and loads with
     * startLoading(false), which posts RefreshRunnable.
     */
    private boolean firstLoad;

    /**
     * Tell applyRecordings that a result is one page to add after the list (older) or before it
     * (newer), not a full list.
     */
    private boolean loadingOlder;
    private boolean loadingNewer;
    /**
     * Copied from the latest task that carried them and passed on to the adapter.
     */
    private boolean endReached;
    private boolean startReached;

    /**
     * Recordings inserted by merges since the new-recordings button was last hidden; it feeds the
     * button's plural text.
     */
    private int newItemCount = 0;

    /**
     * Cursor that loadOlder hands to its task.
     */
    private String nextPageToken;
    /**
     * Cursor that loadNewer hands to its task. refreshList starts a full load only while this is
     * null.
     */
    private String pageToken;

    /**
     * Null means no date filter. It is set from the jump-to-date result and cleared by onRefresh
     * and loadNewer.
     */
    private String selectedDate;

    private MainController controller;
    private StickyHeaderDecoration headerDecoration;
    private RecordingLoader loader;
    private FloatingActionButton fab;
    private BroadcastReceiver refreshReceiver;
    private RecordingsAdapter adapter;
    private RecyclerView recyclerView;
    private List<Camera> cameras;
    private List<Recording> recordings;
    private Handler handler;
    /**
     * Set by prepareDownload and onDownloadPathReady before the deferred download step runs.
     */
    public Recording pendingRecording;
    public String downloadPath;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Deferred download step. It runs at once if the storage permission is already granted,
     * otherwise from onRequestPermissionsResult with request code 1.
     */
    private Runnable pendingAction;
    private FloatingActionMenu fabMenu;
    private Button newRecordingsButton;
    private View emptyView;
    private TextView filterSummary;
    private TextView accountLabelView;
    private View trialBanner;

    private AnalyticsTracker tracker;
    /**
     * Set before filter, date and post-send reloads. It makes applyRecordings replace the list
     * instead of merging, then scroll to position 0. finishLoading clears it.
     */
    private boolean scrollToTop;

    /**
     * Two-thread pool used only for PrefetchTask. It is created on attach, shut down and nulled in
     * onDestroyView, and created again in onCreateView.
     */
    private ThreadPoolExecutor executor;

    private SessionLogger preferences;
    /**
     * Set by every onActivityResult, even a cancelled one, and cleared at the end of onStart.
     * While it is set and this is not the first load, refreshList does not reload.
     */
    private boolean returnedFromActivity;

    /**
     * Wraps the given int in the arguments bundle under ARG_PAGE.
     */
    public static RecordingsList newInstance(int experiment) {

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, experiment);

        RecordingsList fragment = new RecordingsList();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement MainController fails here with a RuntimeException, so
            // later controller calls can assume the cast.
            this.controller = (MainController) context;

        } catch (ClassCastException e) {
            throw new RuntimeException("Must be MainController instance");
        }

        preferences = SessionLogger.getInstance(context);

        // Core threads are started up front, so the first prefetch does not wait for thread
        // creation.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
        executor.prestartAllCoreThreads();

        handler = new Handler();

        // Created here but registered only between onStart and onStop.
        refreshReceiver = new RefreshReceiver(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(2130903158, container, false);

        // The pool is shut down in onDestroyView; a view made again while attached gets a new one.
        if (executor == null) {
            executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
            executor.prestartAllCoreThreads();
        }

        // firstLoad is reset for each new view, so a recreated view loads its list again.
        firstLoad = true;
        tracker = new AnalyticsTracker(getActivity());

        trialBanner = contentView.findViewById(2131689989);

        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(2131689698);
        refreshLayout.setOnRefreshListener(this);

        emptyView = contentView.findViewById(2131689700);

        newRecordingsButton = (Button) contentView.findViewById(2131689987);
        newRecordingsButton.setOnClickListener(this);

        accountLabelView = (TextView) contentView.findViewById(2131689991);
        accountLabelView.setOnClickListener(this);

        filterSummary = (TextView) contentView.findViewById(2131689985);
        filterSummary.setOnClickListener(this);

        // Draws the summary above its sibling views.
        filterSummary.bringToFront();

        // use the cached camera filter, or fall back to all cameras
        cameras = SessionLogger.getCachedCameras();

        // Falls back to the list R.f() returns when nothing is cached.
        if (cameras == null) {
            cameras = R.f();
        }

        recyclerView = (RecyclerView) contentView.findViewById(2131689986);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        // The listener is given this fragment, which as a PagingListener offers loadOlder and
        // loadNewer.
        recyclerView.addOnScrollListener(new PagingScrollListener(this));

        // Row removals from deletes and merges animate over 500 ms.
        recyclerView.getItemAnimator().setRemoveDuration(500);

        fabMenu = (FloatingActionMenu) contentView.findViewById(2131689993);

        FloatingActionButton confirmButton = (FloatingActionButton) contentView.findViewById(2131689997);
        confirmButton.setOnClickListener(this);

        fab = (FloatingActionButton) contentView.findViewById(2131689994);

        // setup fab once laid out
        fab.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        View filterCameras = contentView.findViewById(2131689996);
        filterCameras.setOnClickListener(this);

        View filterDate = contentView.findViewById(2131689995);
        filterDate.setOnClickListener(this);

        View trialDismiss = contentView.findViewById(2131689990);
        trialDismiss.setOnClickListener(this);

        View addAccount = contentView.findViewById(2131689905);
        addAccount.setOnClickListener(this);

        return contentView;

    }

    @Override
    public void onStart() {

        // The reload runs before the receiver is registered. The skip flag is cleared only
        // afterwards, so an activity result suppresses just this one reload.
        super.onStart();

        getUserVisibleHint();

        refreshList();

        returnedFromActivity = false;

        IntentFilter intentFilter = new IntentFilter("com.raldevia.kuna.refresh.recordings");
        getActivity().registerReceiver(refreshReceiver, intentFilter);

    }

    @Override
    public void onStop() {
        super.onStop();

        if (adapter != null) {
            adapter.stopImageLoading();
        }

        // Pairs with the register call in onStart; without it the receiver would stay attached to
        // the activity.
        getActivity().unregisterReceiver(refreshReceiver);

    }

    /**
     * When the fragment becomes visible while resumed, the list reloads. In every other case,
     * including becoming visible before resume, image loading is only paused.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isResumed() && isVisibleToUser) {
            refreshList();

        } else {

            if (adapter != null) {
                adapter.stopImageLoading();
            }

        }
    }

    /**
     * Reloads the banner, filter summary and list. It is synchronized with the load callbacks, so
     * the flags it reads are not changed halfway.
     */
    private synchronized void refreshList() {

        R.a((Context) getActivity(), (TaskListener) this).execute();

        User currentUser = UserSession.getCurrentUser();
        updateTrialBanner(currentUser);

        if (adapter != null) {
            adapter.startImageLoading();
        }

        // Any unseen-new-items count is dropped and the button hidden at once, without the fade
        // that hideNewRecordingsButton uses.
        newItemCount = 0;

        newRecordingsButton.setVisibility(View.GONE);

        // Removes from the selection, in place, every camera not in the list R.f() returns.
        cameras.retainAll(R.f());

        int totalCameraCount = R.f().size();
        String filteredDate = selectedDate;

        updateFilterSummary(totalCameraCount, filteredDate);

        // An empty camera selection shows the empty state and starts no task.
        if (cameras.size() > 0) {

            boolean refreshing = true;

            // Reloads on the first load, or when nothing is loading and no activity result just
            // arrived. Example: after the filter screen returns, returnedFromActivity is true, so
            // this skips, because the result handler has already started its own load.
            if (firstLoad || !(loading || returnedFromActivity)) {

                refreshing = !firstLoad;
                firstLoad = false;

                // Once a newer-page cursor exists, the list is kept as is rather than reloaded
                // from scratch.
                if (pageToken == null) {
                    startLoading(refreshing);
                    R.a(getActivity(), recordings, cameras, this).execute();
                }

            }

        } else {
            updateEmptyState();
        }

    }

    /**
     * Swipe handler. If a load is running or no camera is selected, it only stops the spinner.
     * Otherwise it drops the date filter and reloads everything.
     */
    @Override
    public synchronized void onRefresh() {

        if (loading || cameras.size() <= 0) {
            refreshLayout.setRefreshing(false);

        } else {

            selectedDate = null;
            // The camera part of the summary is compared with R.g() here, while refreshList
            // compares with the size of R.f().
            updateFilterSummary(R.g(), selectedDate);

            startLoading(false);

            CameraEventTask recordingsTask = R.a(getActivity(), recordings, cameras, this);
            recordingsTask.execute();

        }

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Each case matches a view wired in onCreateView by the same id.
        switch (id) {

            case 2131689990:
                hideTrialBanner();
                break;

            case 2131689987:
                // Resets the count and fades the button out before scrolling to the top row.
                hideNewRecordingsButton();

                recyclerView.smoothScrollToPosition(0);
                break;

            case 2131689905:
                R.b(getActivity());
                break;

            case 2131689991:
                controller.openAccountPicker();
                break;

            // Tapping the summary opens the camera picker with the current selection, and the
            // result arrives under request code 2.
            case 2131689985: {
                Bundle filteredCamerasBundle = new Bundle();
                filteredCamerasBundle.putSerializable("filteredCameras", (Serializable) cameras);
                Intent cameraList = new Intent(getActivity(), CameraListActivity.class);

                cameraList.putExtras(filteredCamerasBundle);
                startActivityForResult(cameraList, 2);

                break;
            }

            // The same camera picker, opened from the floating menu, so the menu is closed first.
            case 2131689996: {
                Bundle filteredCamerasBundle = new Bundle();
                filteredCamerasBundle.putSerializable("filteredCameras", (Serializable) cameras);
                Intent cameraList = new Intent(getActivity(), CameraListActivity.class);

                cameraList.putExtras(filteredCamerasBundle);

                fabMenu.close();
                startActivityForResult(cameraList, 2);

                break;
            }

            // Opens the jump-to-date screen, which reports back under request code 3. It also
            // receives the camera selection.
            case 2131689995: {
                Bundle selectedDateBundle = new Bundle();
                selectedDateBundle.putSerializable("filteredCameras", (Serializable) cameras);
                Intent jumpToDate = new Intent(getActivity(), JumpToDateActivity.class);

                jumpToDate.putExtras(selectedDateBundle);

                fabMenu.close();
                startActivityForResult(jumpToDate, 3);

                break;
            }

            case 2131689997:
                R.a(
                        getActivity(),
                        2131230888,
                        2131230890,
                        new ConfirmListener(this),
                        null);

                fabMenu.close();

                break;

        }

    }

    /**
     * Routes a finished load. Errors go to showError and a non-empty list to applyRecordings. An
     * empty list goes to a reset when task.isEmpty() is true, and otherwise to clearRecordings.
     */
    @Override
    public final synchronized void onRecordingsLoaded(CameraEventTask task, List<Recording> recordings) {

        // Results that arrive after the fragment is hidden are dropped. The loading flags are
        // still cleared so later loads are not blocked.
        if (!isVisible()) {
            finishLoading();
            finishLoadingOlder();
            finishLoadingNewer();
            return;
        }

        if (!task.hasError()) {

            if (!recordings.isEmpty()) {
                applyRecordings(task, recordings);

            } else if (task.isEmpty()) {
                // Clearing pageToken means the next refreshList will start a full load. Only the
                // newer-load flags and loading are cleared here; the spinner is left as it is.
                endReached = false;
                pageToken = null;
                adapter.setEndReached(false);
                finishLoadingNewer();

            } else {
                clearRecordings(task);
            }

        } else {
            showError(task);
        }

    }

    /**
     * Ignored while the fragment is hidden. On success the banner shows the fresh user's label.
     */
    @Override
    public final void onUserLoaded(UserResult result, User user) {

        if (!isVisible()) {
            return;
        }

        if (!result.hasError()) {
            updateTrialBanner(user);

        } else {

            R.a(
                    getActivity(),
                    2131231132,
                    result);

        }

    }

    /**
     * Hides the banner when no account label is known. Otherwise it sets the label text and picks
     * colours by whether the current user's trial has expired. The 500 ms fade-in runs only when
     * the banner was not already visible, so repeated calls do not restart it.
     */
    private void updateTrialBanner(User user) {

        if (!loadUserLabel(user)) {
            hideTrialBanner();

            return;
        }

        accountLabelView.setText(accountLabel);

        User currentUser = UserSession.getCurrentUser();

        if (currentUser != null) {

            Resources resources = getResources();

            if (currentUser.hasTrialExpired()) {
                trialBanner.setBackgroundColor(
                        ResourcesCompat.getColor(resources, 2131558519, null));

                accountLabelView.setTextColor(
                        ResourcesCompat.getColor(resources, 2131558538, null));

            } else {
                trialBanner.setBackgroundColor(
                        ResourcesCompat.getColor(resources, 2131558541, null));

                accountLabelView.setTextColor(
                        ResourcesCompat.getColor(resources, 2131558519, null));

            }

        }

        if (trialBanner.getVisibility() != View.VISIBLE) {
            Animation textFade = new AlphaAnimation(0.0f, 1.0f);
            textFade.setDuration(500);

            trialBanner.setAnimation(textFade);
            trialBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns whether an account label is known. A null user leaves the earlier label in place, so
     * once a label has loaded this keeps returning true.
     */
    private boolean loadUserLabel(User user) {

        boolean updated = false;

        if (user != null) {
            accountLabel = R.a(getActivity(), user, false);
        }

        if (accountLabel != null) {
            updated = true;
        }

        return updated;

    }

    /**
     * Redraws the row only when the recording is found by equals and is marked dirty.
     */
    @Override
    public final void onRecordingChanged(RecordingResult result, Recording recording) {

        if (!result.hasError() && recordings != null) {
            int recordingIndex = recordings.indexOf(recording);

            if (recordingIndex >= 0) {

                if (recording.isDirty()) {
                    adapter.notifyItemChanged(recordingIndex);
                }

            }

        }

    }

    /**
     * Applies a non-empty load result. A full load either creates the adapter or updates the
     * existing list in place and announces each change with notify calls. A page load inserts at
     * the front or the back. After any of these, a prefetch is queued.
     */
    private synchronized void applyRecordings(CameraEventTask task, List<Recording> recordings) {

        emptyView.setVisibility(View.GONE);

        // Size before this merge, handed to PrefetchTask.
        int currentSize = this.recordings != null ? this.recordings.size() : 0;

        // True for a page load started by loadOlder or loadNewer; false for any full load.
        boolean additional = loadingOlder || loadingNewer;

        if (!additional) {

            if (adapter == null) {
                endReached = task.isEndReached();
                startReached = task.isStartReached();

                nextPageToken = task.getNextPageToken();
                pageToken = task.getPageToken();

                // From here on the fragment edits this.recordings in place and reports every
                // change to the adapter, so the two must not be changed separately.
                this.recordings = recordings;

                boolean hasLabel = loadUserLabel(UserSession.getCurrentUser());

                // Row-space height handed to the adapter: R.g(activity) minus the controller's
                // header height.
                int parentHeight = R.g(getActivity()) - controller.getHeaderHeight();

                adapter = new RecordingsAdapter(
                        getActivity(),
                        this.recordings,
                        parentHeight,
                        startReached,
                        getUserVisibleHint(),
                        hasLabel,
                        handler,
                        this
                );

                // Stable ids let the RecyclerView keep rows matched across the many notify calls
                // below.
                adapter.setHasStableIds(true);

                recyclerView.setAdapter(adapter);
                headerDecoration = new StickyHeaderDecoration(adapter);
                recyclerView.addItemDecoration(headerDecoration);

                adapter.registerAdapterDataObserver(new AdapterObserver(this));

            } else {

                // Replaces the whole list when the user swiped, when a filter, date or post-send
                // reload set scrollToTop, or when the list is empty. Any other full load, such as
                // one from refreshList or the refresh broadcast, is merged.
                boolean prependRecordings = (refreshLayout.isRefreshing() || scrollToTop || this.recordings.size() <= 0);

                if (!prependRecordings) {

                    Recording recording = recordings.get(0);
                    Recording lastRecording = recordings.get(recordings.size() - 1);

                    int itemsRemoved = 0;

                    // Worked case: if R.a returns 3 for the first loaded recording's date,
                    // existing entries 0 to 2 are removed and the index becomes 0. A result of 0
                    // removes nothing, and a negative one also skips the pruning below.
                    int insertIndex = R.a(this.recordings, recording.getDate());

                    if (insertIndex > 0) {
                        itemsRemoved = insertIndex;

                        this.recordings.subList(0, insertIndex).clear();
                        adapter.notifyItemRangeRemoved(0, itemsRemoved);
                    }

                    insertIndex = itemsRemoved > 0 ? 0 : insertIndex;

                    int firstIndex = insertIndex;

                    // last existing recording that is not older than the last loaded one
                    DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
                    DateTime lastDate = formatter.parseDateTime(lastRecording.getDate());

                    int lastIndex = this.recordings.size() - 1;

                    // Scans from the end for the last existing entry dated at or after the last
                    // loaded one. Example: existing dates 10:00, 9:00 and 8:00 with a last loaded
                    // 9:00 give lastIndex 1.
                    while (lastIndex >= 0) {
                        DateTime existingDate = formatter.parseDateTime(this.recordings.get(lastIndex).getDate());

                        if (existingDate.isEqual(lastDate) || existingDate.isAfter(lastDate)) {
                            break;
                        }

                        lastIndex--;
                    }

                    // Inside the window from firstIndex to lastIndex, existing entries missing
                    // from the loaded list are dropped. removeIndex is read before the iterator
                    // removes the entry, so the adapter gets the entry's old position.
                    if (firstIndex >= 0 && lastIndex >= 0) {
                        Iterator<Recording> existingItem = this.recordings.subList(firstIndex, lastIndex + 1).iterator();

                        while (existingItem.hasNext()) {

                            Recording next = existingItem.next();

                            if (recordings.indexOf(next) == -1) {
                                int removeIndex = this.recordings.indexOf(next);
                                existingItem.remove();

                                adapter.notifyItemRemoved(removeIndex);

                            }

                        }

                    }

                    int itemsInserted = 0;

                    // Loaded entries not yet present are inserted where R.a places them by date,
                    // and a negative position skips the entry. Entries already present are only
                    // redrawn, and only if dirty.
                    for (Recording newItem : recordings) {
                        int recordingIndex = this.recordings.indexOf(newItem);

                        if (recordingIndex == -1) {
                            insertIndex = R.a(this.recordings, newItem.getDate());

                            if (insertIndex >= 0) {
                                this.recordings.add(insertIndex, newItem);

                                adapter.notifyItemInserted(insertIndex);
                                itemsInserted++;

                            }

                        } else if (newItem.isDirty()) {
                            adapter.notifyItemChanged(recordingIndex);
                        }

                    }

                    // The count adds up across merges. Example: 3 earlier plus 2 now shows the
                    // plural text for 5, and the button fades in only the first time.
                    if (itemsInserted > 0) {
                        newItemCount += itemsInserted;

                        if (newRecordingsButton.getVisibility() != View.VISIBLE) {
                            Animation textFade = new AlphaAnimation(0.0f, 1.0f);
                            textFade.setDuration(500);

                            newRecordingsButton.setAnimation(textFade);
                            newRecordingsButton.setVisibility(View.VISIBLE);
                        }

                        newRecordingsButton.setText(
                                getResources().getQuantityString(
                                        2131755017, newItemCount, newItemCount));

                    }

                } else {

                    // scrollToTop is read now; finishLoading below clears it.
                    boolean highlightTop = scrollToTop;

                    endReached = task.isEndReached();
                    startReached = task.isStartReached();

                    pageToken = task.getPageToken();
                    nextPageToken = task.getNextPageToken();

                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter was built on this object.
                    this.recordings.clear();
                    this.recordings.addAll(recordings);

                    adapter.setEndReached(endReached);
                    adapter.setStartReached(startReached);

                    adapter.notifyDataSetChanged();

                    // Image loading is stopped and started again, so it runs against the new rows.
                    adapter.stopImageLoading();
                    adapter.startImageLoading();

                    if (highlightTop) {
                        recyclerView.scrollToPosition(0);
                    }

                }

            }

            finishLoading();

        } else {

            // A newer page goes in at position 0. Scrolling to the incoming count lands on the row
            // that was first before: with 4 new items, the old top row is now at index 4.
            if (loadingNewer) {
                endReached = task.isEndReached();
                pageToken = task.getPageToken();

                int recordingIndex = recordings.size();

                adapter.setEndReached(endReached);
                adapter.setStartReached(startReached);

                this.recordings.addAll(0, recordings);
                adapter.notifyItemRangeInserted(0, recordings.size());

                recyclerView.scrollToPosition(recordingIndex);

                finishLoadingNewer();

            } else {

                // An older page is appended. With 20 rows and 10 loaded, the adapter is told 10
                // rows were inserted at 20.
                startReached = task.isStartReached();
                nextPageToken = task.getNextPageToken();

                int recordingIndex = this.recordings.size();

                adapter.setEndReached(endReached);
                adapter.setStartReached(startReached);

                this.recordings.addAll(recordings);
                adapter.notifyItemRangeInserted(recordingIndex, recordings.size());

                finishLoadingOlder();

            }

        }

        // The pool is null after onDestroyView and refuses work once shut down. Either way the
        // exception is swallowed and no prefetch runs.
        ThreadPoolExecutor prefetchExecutor = executor;
        String sessionId = SessionLogger.getSessionId();

        try {
            prefetchExecutor.execute(new PrefetchTask(currentSize, this.recordings, prefetchExecutor, sessionId));

        } catch (Exception ignored) {
        }

    }

    /**
     * Used when a load returns nothing and the task is not flagged empty. It takes the task's
     * cursors and end flags, empties the list in place, and shows the empty state.
     */
    private synchronized void clearRecordings(CameraEventTask task) {

        pageToken = task.getPageToken();
        nextPageToken = task.getNextPageToken();

        endReached = task.isEndReached();
        startReached = task.isStartReached();

        if (recordings != null) {
            recordings.clear();
        }

        updateEmptyState();

        if (adapter != null) {
            adapter.setEndReached(endReached);
            adapter.setStartReached(startReached);

            adapter.notifyDataSetChanged();
            adapter.stopImageLoading();
            adapter.startImageLoading();
        }

        finishLoading();

    }

    /**
     * Clears every loading flag, and shows the message only while visible.
     */
    private synchronized void showError(CameraEventTask result) {

        finishLoading();
        finishLoadingOlder();
        finishLoadingNewer();

        // The empty state is refreshed so an empty list after a failed first load shows its
        // placeholder.
        updateEmptyState();

        if (isVisible()) {
            R.a(
                    getActivity(),
                    2131231128,
                    result);

        }

    }

    /**
     * shutdownNow stops any running prefetch. The null field tells onCreateView and
     * applyRecordings that there is no pool.
     */
    @Override
    public void onDestroyView() {

        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        super.onDestroyView();

    }

    @Override
    public void onDetach() {

        super.onDetach();

        // Drops any RefreshRunnable still queued by startLoading, so it cannot run after detach.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        cameras = null;
        adapter = null;
        recordings = null;

        controller = null;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Each finish method clears the shared loading flag along with its own direction flag.
     */
    private void finishLoadingNewer() {

        loading = false;
        loadingNewer = false;

    }

    private void finishLoadingOlder() {

        loading = false;
        loadingOlder = false;

    }

    /**
     * A full load (false) also posts RefreshRunnable. Reloads after filters, dates or a send pass
     * true and post nothing.
     */
    public final void startLoading(boolean additional) {
        if (!additional) {
            handler.post(new RefreshRunnable(this));
        }

        loading = true;

    }

    /**
     * The only method that stops the swipe spinner and clears scrollToTop.
     */
    private void finishLoading() {

        refreshLayout.setRefreshing(false);
        loading = false;
        scrollToTop = false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Set before the result code is checked, so even a cancelled screen suppresses the next
        // onStart reload.
        returnedFromActivity = true;

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // Playback (code 1) may return a recording under "recording". If it is in the list by
            // equals, the row is removed and the empty state rechecked.
            case 1:

                if (data != null) {

                    Recording recording = (Recording) data.getSerializableExtra("recording");

                    if (recordings != null) {

                        int recordingIndex = recordings.indexOf(recording);

                        if (recordingIndex >= 0) {
                            recordings.remove(recordingIndex);

                            adapter.notifyItemRemoved(recordingIndex);

                            updateEmptyState();
                        }

                    }

                }

                break;

            case 2:

                // Camera picker (code 2). Without data the selection stays as it was but the
                // summary is built with a total of 0. The new selection is cached and a full
                // reload keeps the current date filter.
                int filteredCount = 0;

                if (data != null) {
                    cameras = (List<Camera>) data.getSerializableExtra("cameras");
                    filteredCount = data.getIntExtra("cameras_size", 0);

                    SessionLogger.setCachedCameras(cameras);
                }

                scrollToTop = true;
                startLoading(true);

                updateFilterSummary(filteredCount, selectedDate);

                R.a(
                        getActivity(),
                        recordings,
                        cameras,
                        selectedDate,
                        this)
                        .execute();

                break;

            case 3:

                // Jump-to-date (code 3). Without data the date stays "" rather than null, so the
                // summary and isFiltered still count a date filter.
                selectedDate = "";

                if (data != null) {
                    selectedDate = data.getStringExtra("selectedDate");
                }

                scrollToTop = true;
                startLoading(true);

                updateFilterSummary(R.g(), selectedDate);

                R.a(
                        getActivity(),
                        recordings,
                        cameras,
                        selectedDate,
                        this)
                        .execute();

                break;

        }

    }

    /**
     * Shows the summary when the selection size differs from the given total or a date is set;
     * otherwise it clears it. Example: 3 of 5 cameras and no date gives the counted camera string
     * formatted with 3 and 5.
     */
    private void updateFilterSummary(int totalCameraCount, String filteredDate) {

        if (cameras.size() != totalCameraCount || filteredDate != null) {

            String summaryMessage = "";

            if (cameras.size() != totalCameraCount) {
                String cameraLabel = getString(2131231084, cameras.size(), totalCameraCount);

                summaryMessage = cameraLabel;

            } else {
                String allCameraLabel = getString(2131231083);

                summaryMessage = allCameraLabel;
            }

            if (filteredDate != null) {

                // Full weekday and month names, two-digit day and four-digit year, in the device
                // locale.
                DateFormat dateFormatter = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());

                String displayDate = R.a(filteredDate, dateFormatter);

                summaryMessage += "\n starting on " + displayDate;

            }

            filterSummary.setText(summaryMessage);
            R.b(filterSummary);

        } else {
            R.c(filterSummary);

            filterSummary.setText(null);
        }

    }

    /**
     * Stops the timer started in submitFeedback. On success it swaps in the returned recording at
     * the index found by equals and redraws that row.
     */
    @Override
    public final synchronized void onRecordingReplaced(RecordingResult result, Recording recording) {

        tracker.stopTimer();

        if (result.hasError()) {

            R.a(
                    getActivity(),
                    2131231061,
                    result);

        } else {

            int recordingIndex = recordings.indexOf(recording);

            if (recordingIndex >= 0) {
                recordings.set(recordingIndex, recording);
                adapter.notifyItemChanged(recordingIndex);

            }

        }

    }

    @Override
    public final synchronized void loadOlder() {

        // Synchronized with the load callbacks, so two scroll events cannot both pass the loading
        // check.
        if (!loading) {
            loading = true;
            loadingOlder = true;

            CameraEventTask newTask = R.a(
                    getActivity(),
                    recordings,
                    cameras,
                    this);

            // Continues from the cursor the last full or older load stored.
            newTask.setNextPageToken(nextPageToken);

            newTask.execute();

        }

    }

    /**
     * Starts a newer-page load from pageToken. It also drops the date filter, since newer pages
     * are loaded without it.
     */
    @Override
    public final void loadNewer() {

        if (!loading) {
            selectedDate = null;
            updateFilterSummary(R.g(), selectedDate);

            loading = true;
            loadingNewer = true;

            CameraEventTask task = R.a(
                    getActivity(),
                    recordings,
                    cameras,
                    this);

            task.setPageToken(pageToken);

            task.execute();

        }

    }

    @Override
    public final void openSettings() {
        R.b(getActivity());
    }

    @Override
    public final void submitFeedback(Recording recording, int newVoteValue) {

        // The tracker's timer is stopped in onRecordingReplaced, onRecordingDeleted and
        // onRecordingsSent.
        tracker.startTimer();

        // The recording is marked before the task runs, so its row can reflect the vote at once.
        recording.setAddedFeedback(true);

        FragmentActivity activity = getActivity();

        new FeedbackTask(activity, R.f((Context) activity), recording, newVoteValue, this).execute();

    }

    @Override
    public final void playRecording(Recording recording) {

        Bundle recordingBundle = new Bundle();
        recordingBundle.putSerializable("recording", recording);

        Intent playFilm = new Intent(getContext(), PlayRecordingActivity.class);

        playFilm.putExtras(recordingBundle);
        // Request code 1 lets onActivityResult remove a recording that playback returns.
        startActivityForResult(playFilm, 1);

    }

    @Override
    public final void prepareDownload(Recording recording) {

        // The recording and ShowRecordingRunnable are stored first, so onDownloadPathReady can run
        // them once the path task reports back to this fragment.
        pendingRecording = recording;
        pendingAction = new ShowRecordingRunnable(this);

        R.a((Context) getActivity(), recording, (DownloadListener) this).execute();

    }

    @Override
    public final void downloadRecording(Recording recording) {

        // Replaces any earlier pending step. If R.a reports no permission yet, the step waits for
        // onRequestPermissionsResult.
        pendingAction = new DownloadRecordingRunnable(this, recording);
        boolean granted = R.a(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (granted) {
            pendingAction.run();

        }

    }

    @Override
    public final void openRecordingReason(Recording recording) {

        Intent openReason = new Intent(getActivity(), RecordingReasonActivity.class);
        openReason.putExtra("recording", recording);

        startActivity(openReason, null);

    }

    @Override
    public final void onDownloadPathReady(CameraEventTask task, String path) {

        // On success the path is stored before the pending step runs. On failure a message is
        // shown and the step stays pending.
        if (!task.hasError()) {
            downloadPath = path;

            boolean granted = R.a(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (granted) {

                if (pendingAction != null) {
                    pendingAction.run();
                }

            }

        } else {
            R.a(
                    getActivity(),
                    2131231033,
                    2131231032);

        }

    }

    @Override
    public final void confirmDelete(Recording recording) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(2131230911);

        builder.setNegativeButton(2131230868, new DismissListener(this));
        // The positive button gets the recording, so the delete goes to that entry only.
        builder.setPositiveButton(2131230971, new ConfirmDeleteListener(this, recording));

        builder.show();

    }

    @Override
    public final void onRecordingDeleted(CameraEventTask task, Recording recording) {

        tracker.stopTimer();

        if (task.hasError()) {

            R.a(
                    getActivity(),
                    2131230985,
                    task);

        } else {

            // Removes the row found by equals. When that leaves no rows, the footer is turned off
            // and the whole list redrawn.
            int recordingIndex = recordings.indexOf(recording);

            if (recordingIndex >= 0) {
                recordings.remove(recordingIndex);

                adapter.notifyItemRemoved(recordingIndex);

                if (recordings.size() == 0) {
                    adapter.showFooter = false;
                    adapter.notifyDataSetChanged();
                }

                updateEmptyState();

            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 1:

                // Code 1 is the storage request from downloadRecording and onDownloadPathReady.
                // The stored step runs only when R.a accepts the grant results.
                if (R.a(grantResults)) {

                    if (pendingAction != null) {
                        pendingAction.run();
                    }

                }

                break;

        }

    }

    @Override
    public final void onRecordingsSent(CameraEventTask task) {

        tracker.stopTimer();

        if (!task.hasError()) {

            // After a successful send, the list is reloaded in full and scrolled to the top.
            Toast.makeText(getActivity(), 2131231376, Toast.LENGTH_SHORT).show();

            scrollToTop = true;

            startLoading(true);

            R.a(getActivity(), recordings, cameras, this).execute();

        } else {

            R.a(
                    getActivity(),
                    2131230986,
                    task);

        }

    }


    /**
     * Fades out only a visible banner, so hiding twice does not replay the animation.
     */
    private void hideTrialBanner() {

        if (trialBanner.getVisibility() == View.VISIBLE) {
            Animation textFade = new AlphaAnimation(1.0f, 0.0f);

            textFade.setDuration(500);
            trialBanner.setAnimation(textFade);
            trialBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Always resets the count and fades the button out, even if it is already hidden.
     */
    public final void hideNewRecordingsButton() {

        newItemCount = 0;

        Animation textFade = new AlphaAnimation(1.0f, 0.0f);
        textFade.setDuration(500);

        newRecordingsButton.setAnimation(textFade);
        newRecordingsButton.setVisibility(View.GONE);

    }

    /**
     * Does nothing without a view. For a null or empty list it shows the empty view, and shows the
     * message view only while an account label is known.
     */
    private void updateEmptyState() {

        View contentView = getView();

        if (contentView != null) {
            View msgView = contentView.findViewById(2131689988);

            if (recordings == null || recordings.size() == 0) {

                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }

                if (loadUserLabel(UserSession.getCurrentUser())) {
                    msgView.setVisibility(View.VISIBLE);

                } else {
                    msgView.setVisibility(View.GONE);
                }

            } else {

                msgView.setVisibility(View.GONE);

                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Static check on the given fragment: true when the camera selection size differs from R.g()
     * or any date, "" included, is set.
     */
    public static boolean isFiltered(RecordingsList list) {
        return list.cameras.size() != R.g() || list.selectedDate != null;

    }

}
