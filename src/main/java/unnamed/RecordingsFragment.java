/*
 * Shows a paged list of camera recordings and keeps it in step with results from background load
 * tasks. Loads start from reload, pull-to-refresh, a refresh broadcast and the camera-filter and
 * jump-to-date activity results. Each result comes back through onRecordsLoaded, which prepends,
 * appends, builds the adapter, merges or replaces, then hands the list to a sync task on a
 * two-thread pool. The list, page tokens, has-next/previous flags and the isRefreshing, isLoading,
 * prependPending and filterChanged flags are shared state that decides which path runs. Lifecycle
 * order matters: onAttach creates the controller link, config, pool, handler and receiver;
 * onCreateView builds views; onStart reloads and registers the receiver; onStop unregisters it;
 * onDestroyView shuts the pool; onDetach clears references.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.CameraListActivity;
import com.raldevia.kuna.activities.JumpToDateActivity;
import com.raldevia.kuna.activities.PlayRecordingActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.models.User;
import com.raldevia.kuna.views.CustomLinearLayoutManager;
import com.raldevia.kuna.views.FloatingActionMenu;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Implements the listener interfaces that the load, delete, update, user and date tasks report
 * back to, plus the click, refresh and paging hooks used by the views and adapter; tasks are
 * handed this fragment as their listener.
 */
public class RecordingsFragment extends Fragment implements View.OnClickListener,
        Callbacks.Option, SwipeRefreshLayout.OnRefreshListener, RecordingActionListener,
        RecordingAdapter.ListHost, RecordingTask.RecordingTaskListener,
        RecordingStateTask.RecordingUpdateListener, UserRequest.UserLoadListener, PagingListener,
        DateTask.DateTaskListener {

    /**
     * List index of the newest end of the list, used both to scroll to the top and as the
     * insertion point when prepending.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Running total of recordings added by merges since the button was last cleared; reset by
     * reload, a click on the button and the delayed hide after scrolling.
     */
    public int newRecordingCount = 0;

    public SwipeRefreshLayout refreshLayout;

    public Button newRecordingsButton;

    public View loadingView;

    /**
     * Kept newest first, as mergeRecordings assumes; handed to the adapter in initAdapter, so each
     * add or remove here is followed by the matching adapter notify call. Null after onDetach.
     */
    public List<Recording> recordings;

    public RecordingAdapter adapter;

    public AppConfig cameraRepository;

    /**
     * Run from onDownloaded when permissions are already held, or from onRequestPermissionsResult
     * once request code 1 is granted.
     */
    public Runnable pendingAction;

    /**
     * Two-thread pool for sync tasks; null between onDestroyView and the next onCreateView.
     */
    public ThreadPoolExecutor executor;

    /**
     * Created in onAttach and nulled in onDetach, so setLoading and the scroll listener's delayed
     * hide rely on the fragment being attached.
     */
    public Handler handler;

    public FloatingActionButton fabAction;

    /**
     * Date the list was jumped to; null means no date filter, which lets updateCountLabel hide the
     * label when all cameras are selected. Pull-to-refresh clears it.
     */
    public String selectedDate;

    public RecordingExporter emptyHelper;

    public Recording pendingRecording;

    public TextView dateLabel;

    /**
     * While true, onRecordsLoaded treats a result as an older page and appends it;
     * appendRecordings clears it.
     */
    public boolean isLoading;

    public FloatingActionMenu fabMenu;

    /**
     * Cameras the list is filtered to; comparing its size with CameraQueries.countCameras() tells
     * whether a camera filter is active.
     */
    public List<Camera> cameras;

    public MainController mainController;

    /**
     * Set by setLoading and cleared by finishLoading, appendRecordings and prependRecordings.
     * While set, onRefresh and the broadcast start no load, and reload starts one only on its
     * first run after onCreateView.
     */
    public boolean isRefreshing = false;


    public StickyHeaderDecoration headerDecoration;

    public PermissionBanner permissionBanners;



    /**
     * Cursor reported by the last successful DateTask download.
     */
    public String cursor;

    public boolean hasPrevious;

    /**
     * Token for the newer page, taken from the request's previous-page URL; while non-null, reload
     * and the refresh broadcast start no full reload.
     */
    public String nextPageToken;

    /**
     * Token for the older page, taken from the request's next-page URL.
     */
    public String previousPageToken;

    public RecyclerView recyclerView;

    public boolean hasNext;

    /**
     * Set in onCreateView and consumed by the next reload, which then loads even while
     * isRefreshing or returnedFromActivity is set, and shows the spinner.
     */
    public boolean viewCreated;


    public BroadcastReceiver refreshReceiver;

    /**
     * Set when a camera or date filter result arrives so the next result replaces the list and
     * scrolls to top instead of merging; cleared in finishLoading.
     */
    public boolean filterChanged;

    public LoadingDialog eventLogger;

    /**
     * While set, reload skips its load unless viewCreated is set; onStart clears it after its own
     * reload.
     */
    public boolean returnedFromActivity;


    /**
     * When set, the next result is prepended as a newer page; prependRecordings clears it.
     */
    public boolean prependPending;


    /**
     * Hides the filter label and permission banners on downward scrolls and shows them again on
     * upward ones; a 20-pixel threshold in each direction keeps small movements from toggling
     * them.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {

        ScrollListener() {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 20) {
                DeviceHelper.hideIfVisible(dateLabel);

                if (permissionBanners != null && permissionBanners.isShowing()) {
                    permissionBanners.hide();
                }

            } else if (dy < -20) {

                // The label only comes back while a camera or date filter is active, the same
                // condition under which updateCountLabel keeps it shown.
                if (cameras.size() != CameraQueries.countCameras() || selectedDate != null) {
                    DeviceHelper.showIfHidden(dateLabel);
                }

                if (permissionBanners != null && permissionBanners.isShowing()) {
                    permissionBanners.reveal();
                }

            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Any scroll state change while the new-recordings button shows schedules a hide 1.5 s
            // later; the visibility is checked again inside the runnable because a click on the
            // button may already have hidden it and reset the count.
            if (newRecordingsButton.getVisibility() == View.VISIBLE) {

                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (newRecordingsButton.getVisibility() == View.VISIBLE) {
                            newRecordingCount = 0;
                            newRecordingsButton.setVisibility(View.GONE);
                        }
                    }

                }, 1500);
            }
        }
    }

    /**
     * Builds the filter label from the selected camera count and optional date. Example: 3 of 5
     * cameras and no date shows the count string with 3 and 5; all 5 cameras and a null date hides
     * the label and clears its text.
     */
    public void updateCountLabel(int total, String date) {

        if (cameras.size() == total && date == null) {
            DeviceHelper.hideIfVisible(dateLabel);
            dateLabel.setText(null);
        } else {
            String label;

            if (cameras.size() == total) {
                label = getString(R.string.filterCamerasAll);
            } else {
                label = getString(R.string.filterCamerasCount,
                        cameras.size(), total);
            }

            if (date != null) {
                // A date filter adds a second line with the date formatted as weekday, month, day
                // and year in the device locale, through DateFormatter's relative formatting.
                label = StringUtils.concat3(
                        label,
                        "\n starting on ",
                        DateFormatter.formatRelativeDate(
                                date, new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())));
            }

            dateLabel.setText(label);

            DeviceHelper.showIfHidden(dateLabel);
        }
    }

    /**
     * Reconciles a freshly loaded newest page with the current list without resetting it: drops
     * current items ahead of the page's first recording, removes items within the page's date span
     * that the page no longer has, inserts new ones at their date position, redraws dirty ones and
     * adds the insert count to the button. The page must be non-empty, since merge.get(0) is read
     * first; matching uses indexOf and so Recording's equals.
     */
    public void mergeRecordings(List<Recording> merge) {
        Recording start = merge.get(0);
        Recording end = merge.get(merge.size() - 1);

        // findInsertIndex gives where the page's newest date would sit; the entries before that
        // index are dropped below.
        int first = PlanTextFormatter.findInsertIndex(recordings, start.getDate());
        int last = -1;

        // Drop entries that come before the newest loaded recording
        if (first > 0) {
            recordings.subList(0, first).clear();
            // Reported after the list change; getPositionFor maps list index 0 to its adapter
            // position, since the adapter may place rows ahead of the items.
            adapter.notifyItemRangeRemoved(adapter.getPositionFor(0), first);
        }

        // After the removal the page's span starts at index 0. A negative result is left
        // unchanged, which skips the span removal below.
        if (first > 0) {
            first = 0;
        }

        DateTime match = ISODateTimeFormat.dateTime().parseDateTime(end.getDate());

        // Scans from the oldest end for the last entry dated at or after the page's oldest
        // recording; that index closes the span. Example: dates 10:05, 10:03, 10:01 with the page
        // ending at 10:02 give last = 1.
        for (int i = recordings.size() - 1;
             i >= 0;
             i--) {

            DateTime curr = ISODateTimeFormat.dateTime().parseDateTime(recordings.get(i).getDate());

            if (curr.isEqual(match) || curr.isAfter(match)) {
                last = i;
                break;
            }
        }

        // Remove entries in the loaded range that are missing from the loaded list
        if (first >= 0 && last >= 0) {

            // Removing through the sublist iterator edits the backing list; the index is looked up
            // before the remove so it still names the row being removed from the adapter.
            List<Recording> subList = recordings.subList(first, last + 1);

            Iterator<Recording> i = subList.iterator();

            while (i.hasNext()) {
                Recording recording = i.next();
                int pos = merge.indexOf(recording);

                if (pos == -1) {
                    int index = recordings.indexOf(recording);
                    i.remove();
                    adapter.removeItemAt(index);
                }
            }
        }

        int merges = 0;

        // Page items not yet present are inserted at their date position and counted; items
        // already present are only redrawn when marked dirty. A negative insert index drops the
        // item.
        for (Recording newRecording : merge) {
            int pos = recordings.indexOf(newRecording);

            if (pos == -1) {

                int ins = PlanTextFormatter.findInsertIndex(recordings, newRecording.getDate());

                if (ins >= 0) {
                    recordings.add(ins, newRecording);
                    adapter.notifyItemInserted(adapter.getPositionFor(ins));
                    merges++;
                }

            } else {
                if (newRecording.isDirty()) {
                    adapter.refreshItemAt(pos);
                }
            }

        }

        // The count is passed twice to the plural lookup: once to choose the plural form and once
        // as the number shown.
        if (merges > 0) {
            newRecordingCount += merges;

            if (newRecordingsButton.getVisibility() != View.VISIBLE) {
                newRecordingsButton.setVisibility(View.VISIBLE);
            }

            newRecordingsButton.setText(
                    getResources().getQuantityString(
                            R.plurals.new_recordings,
                            newRecordingCount,
                            newRecordingCount));
        }
    }

    @Override
    public void onRecordingDeleted(RecordingTask task, Recording recording) {
        eventLogger.dismiss();

        if (((ApiResponse) task).hasError()) {
            DialogUtils.showApiError(
                    getActivity(),
                    R.string.deleteRecordingError,
                    task);

        } else {
            int index = recordings.indexOf(recording);

            if (index >= 0) {
                recordings.remove(index);
                adapter.removeItemAt(index);

                if (recordings.size() == 0) {
                    adapter.showFooter = false;
                    adapter.notifyDataSetChanged();
                }

                updateEmptyState();
            }
        }
    }

    @Override
    public void onUserLoaded(UserRequest request, User user) {
        if (!isVisible()) {
            return;
        }

        if (((ApiResponse) request).hasError()) {
            DialogUtils.showApiError(
                    getActivity(),
                    R.string.getUserError,
                    request);
        }
    }

    @Override
    public void onRecordingUpdated(RecordingStateTask task,
                                   Recording recording) {
        if (((ApiResponse) task).hasError()) {
            return;
        }

        if (recordings != null) {
            int index = recordings.indexOf(recording);

            if (index >= 0) {
                if (recording.isDirty()) {
                    adapter.refreshItemAt(index);
                }
            }
        }
    }

    @Override
    public void onDownloaded(DateTask next, String cursor) {
        if (((ApiResponse) next).hasError()) {
            DialogUtils.showMessageDialog(
                    getActivity(),
                    R.string.downloadErrorTitle,
                    R.string.downloadErrorMessage, null);

        } else {
            this.cursor = cursor;

            if (PermissionUtils.hasPermissions(this)) {
                if (pendingAction != null) {
                    pendingAction.run();
                }
            }
        }
    }

    @Override
    public synchronized void onRefresh() {
        if (!isRefreshing && cameras.size() > 0) {
            selectedDate = null;
            updateCountLabel(CameraQueries.countCameras(), selectedDate);
            setLoading(false);

            ((ApiResponse) TaskFactory.loadRecordings(
                    getActivity(),
                    recordings,
                    cameras,
                    this)).retry();

        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adds an older page after the current items. The request's next page becomes this list's
     * previous page, and the insert position comes from the size taken before addAll.
     */
    public void appendRecordings(Callbacks callbacks, List<Recording> recordings) {
        hasPrevious = ((RecordingsRequest) callbacks).hasNextPage();
        previousPageToken = ((RecordingsRequest) callbacks).nextPageUrl;
        int last = this.recordings.size() - 1;

        // An older page does not change hasNext; it is only passed to the adapter again.
        adapter.setHasNext(hasNext);
        adapter.setHasPrevious(hasPrevious);
        this.recordings.addAll(recordings);
        adapter.notifyItemRangeInserted(
                adapter.getPositionFor(
                        last + 1),
                recordings.size());
        isRefreshing = false;
        isLoading = false;
    }

    /**
     * Empties the list and adapter while keeping the page tokens and flags from the request, then
     * ends the loading state.
     */
    public synchronized void resetRecordings(Callbacks callbacks) {
        nextPageToken = ((RecordingsRequest) callbacks).previousPageUrl;
        previousPageToken = ((RecordingsRequest) callbacks).nextPageUrl;
        hasNext = ((RecordingsRequest) callbacks).hasPreviousPage();
        hasPrevious = ((RecordingsRequest) callbacks).hasNextPage();

        if (recordings != null) {
            recordings.clear();
        }

        updateEmptyState();

        if (adapter != null) {
            adapter.setHasNext(hasNext);
            adapter.setHasPrevious(hasPrevious);
            adapter.notifyDataSetChanged();
            adapter.pauseThumbnails();
            adapter.resumeThumbnails();
        }

        finishLoading();
    }

    /**
     * Entry point for each recordings result. A pending prepend comes first, then an active
     * older-page load appends. Otherwise the first result builds the adapter, and later ones merge
     * unless the refresh spinner is showing, a filter changed or the list is empty, in which case
     * the list is replaced. Only these non-paging paths call finishLoading.
     */
    public synchronized void onRecordsLoaded(Callbacks callbacks, List<Recording> recordings) {
        this.loadingView.setVisibility(View.GONE);
        // c is the list size before this result is applied and is handed to the sync task.
        int c = 0;

        if (this.recordings != null) {
            c = this.recordings.size();
        }

        if (this.isLoading || prependPending) {

            if (prependPending) {
                prependRecordings(callbacks, recordings);
            } else {
                appendRecordings(callbacks, recordings);
            }

        } else {
            if (adapter == null) {
                initAdapter(callbacks, recordings);

            } else {
                boolean reset =
                        !refreshLayout.isRefreshing() &&
                                !filterChanged &&
                                this.recordings.size() > 0;

                if (reset) {
                    mergeRecordings(recordings);
                } else {
                    replaceRecordings(callbacks, recordings, filterChanged);
                }
            }
            finishLoading();
        }

        // Submits a sync task with the old size, the updated list, the pool and the auth token.
        // Any exception from submitting, including a null or shut-down pool after onDestroyView,
        // is swallowed so the result handling above still stands.
        ThreadPoolExecutor ex = executor;
        List<Recording> current = this.recordings;
        String token = cameraRepository.getAuthToken();

        try {
            ex.execute(new RecordingsSyncTask(
                    c,
                    current,
                    ex,
                    token));

        } catch (Exception e) {}
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        returnedFromActivity = true;

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    if (data != null) {
                        // Playback returning OK with a recording means that recording is removed
                        // from the list.
                        Recording working = data.getParcelableExtra("recording");

                        if (recordings != null) {
                            int index = recordings.indexOf(working);

                            if (index >= 0) {
                                recordings.remove(index);
                                adapter.removeItemAt(index);
                                updateEmptyState();
                            }
                        }

                    }

                    break;
                }




                case 3: {
                    // Without data the date stays an empty string rather than null, which
                    // updateCountLabel treats as a date being set.
                    selectedDate = "";

                    if (data != null) {
                        selectedDate = data.
                                getStringExtra("selectedDate");
                    }

                    // filterChanged makes the coming result replace the list; setLoading(true)
                    // marks the load without showing the spinner.
                    filterChanged = true;
                    setLoading(true);
                    updateCountLabel(CameraQueries.countCameras(), selectedDate);

                    ((ApiResponse) TaskFactory.loadRecordingsFromDate(
                            getActivity(),
                            recordings,
                            cameras,
                            selectedDate,
                            this)).retry();

                    break;
                }


                case 2: {
                    // The camera list is re-read from the repository only when data comes back;
                    // the label's total comes from the cameras_size extra and stays 0 without
                    // data.
                    int size = 0;

                    if (data != null) {
                        cameras = cameraRepository.getFilteredCameras();
                        size = data.getIntExtra("cameras_size", 0);
                    }

                    filterChanged = true;
                    setLoading(true);
                    updateCountLabel(size, selectedDate);

                    ((ApiResponse) TaskFactory.loadRecordingsFromDate(
                            getActivity(),
                            recordings,
                            cameras,
                            selectedDate,
                            this)).retry();
                    break;
                }

                default: {

                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        EventBusHelper.register(this);

        try {
            // The host must implement MainController; any other host fails at attach.
            mainController = (MainController) context;

        } catch (ClassCastException e) {
            throw new RuntimeException("Must be MainController instance");
        }

        cameraRepository = AppConfig.getInstance(context);


        // Two threads are created up front for sync tasks. The pool is created here, shut down in
        // onDestroyView and created again in onCreateView.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
        executor.prestartAllCoreThreads();

        handler = new Handler();

        // Reloads on the refresh broadcast only when no load is running and the list is at the
        // newest page, with no newer-page token; onStart registers this receiver and onStop
        // unregisters it.
        refreshReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (action.equals("com.raldevia.kuna.refresh.recordings")) {

                    if (!isRefreshing && nextPageToken == null) {
                        setLoading(true);
                        ((ApiResponse) TaskFactory.loadRecordings(
                                getActivity(),
                                recordings,
                                cameras,
                                RecordingsFragment.this)).retry();
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnEvents: {
                // The confirm callback is a DeleteRecordingsPrompt bound to this fragment; the
                // menu collapses right away.
                DialogUtils.showConfirmDialog(
                        getActivity(),
                        R.string.clearRecordings,
                        R.string.clearRecordingsPrompt,
                        new DeleteRecordingsPrompt(this), null);

                fabMenu.collapse();

                break;
            }


            case R.id.dateLabel: {
                Bundle bundle = new Bundle();
                // The camera list is cast to Serializable, so its runtime type must be
                // serializable or the cast throws.
                bundle.putSerializable("filteredCameras", (Serializable) cameras);

                Intent intent = new Intent(getActivity(), JumpToDateActivity.class);
                intent.putExtras(bundle);

                fabMenu.collapse();

                startActivityForResult(intent, 3);
                break;
            }


            case R.id.fragmentHolder: {
                fabMenu.collapse();

                Intent intent = new Intent(getActivity(), CameraListActivity.class);
                startActivityForResult(intent, 2);
                break;
            }


            case R.id.btnCameras: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("filteredCameras", (Serializable) cameras);

                Intent intent = new Intent(getActivity(), CameraListActivity.class);
                intent.putExtras(bundle);

                startActivityForResult(intent, 2);
                break;
            }



            case R.id.btnEventCount: {
                // Clears the new-recordings count and scrolls to the newest end.
                newRecordingCount = 0;
                newRecordingsButton.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(DEFAULT_INDEX);
                break;
            }

            case R.id.buyPlan: {
                AppHelper.openUrl(
                        "https://my.vendor.example/account/login_expiring_token/?next=/payment/subscriptions/",
                        getActivity());
                break;
            }

            default:

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recordings, container, false);
        viewCreated = true;

        if (executor == null) {
            executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);
            executor.prestartAllCoreThreads();
        }

        eventLogger = new LoadingDialog(getActivity());

        refreshLayout = rootView.findViewById(R.id.swipe_containerevents);
        refreshLayout.setOnRefreshListener(this);

        loadingView = rootView.findViewById(R.id.downloading_indicator);

        newRecordingsButton = rootView.findViewById(R.id.btnEventCount);
        newRecordingsButton.setOnClickListener(this);

        dateLabel = rootView.findViewById(R.id.btnCameras);
        dateLabel.setOnClickListener(this);

        dateLabel.bringToFront();

        cameras = cameraRepository.getFilteredCameras();

        if (cameras == null) {
            cameras = CameraQueries.listCamerasByStatus();
        }

        recyclerView = rootView.findViewById(R.id.grid_list);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new ScrollListener());
        // Removal animations run for 500 ms.
        recyclerView.getItemAnimator().setRemoveDuration(500);

        fabMenu = rootView.findViewById(R.id.clickMenu);

        View fabRemove = rootView.findViewById(R.id.btnEvents);
        fabRemove.setOnClickListener(this);

        fabAction = rootView.findViewById(R.id.filter);

        // Keep the last list item clear of the floating button
        fabAction.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        recyclerView.setPadding(
                                0,
                                0,
                                0,
                                fabAction.getHeight());

                        fabAction
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        View fabEdit = rootView.findViewById(R.id.fragmentHolder);
        fabEdit.setOnClickListener(this);

        View fabFilterDate = rootView.findViewById(R.id.dateLabel);
        fabFilterDate.setOnClickListener(this);

        View fabAssistant = rootView.findViewById(R.id.xBanner);
        fabAssistant.setOnClickListener(this);

        View fabBuyPlan = rootView.findViewById(R.id.buyPlan);
        fabBuyPlan.setOnClickListener(this);

        View permBanners = rootView.findViewById(R.id.perm_banners);

        permissionBanners = new PermissionBanner(
                permBanners,
                true,
                getContext());

        return rootView;
    }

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

        EventBusHelper.unregister(this);
        handler.removeCallbacksAndMessages(null);

        handler = null;
        cameras = null;
        adapter = null;
        recordings = null;
        mainController = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermBannersEvent(PermBannersEvent event) {

        if (permissionBanners != null) {
            if (event.visible) {
                permissionBanners.show();
            } else {
                permissionBanners.hide();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (pendingAction != null) {
                    pendingAction.run();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        getUserVisibleHint();

        reload();

        returnedFromActivity = false;

        IntentFilter intentFilter = new IntentFilter("com.raldevia.kuna.refresh.recordings");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adapter != null) {
            adapter.pauseThumbnails();
        }

        getActivity().unregisterReceiver(refreshReceiver);
    }


    
    /**
     * Builds the adapter from the first result. The request's previous page counts as this list's
     * next, newer page and its next page as the previous, older one, the same mapping the other
     * result handlers use. Rows get a height equal to the screen height minus the toolbar height.
     */
    public void initAdapter(Callbacks callbacks, List<Recording> recordings) {
        hasNext = ((RecordingsRequest) callbacks).hasPreviousPage();
        hasPrevious = ((RecordingsRequest) callbacks).hasNextPage();
        previousPageToken = ((RecordingsRequest) callbacks).nextPageUrl;
        nextPageToken = ((RecordingsRequest) callbacks).previousPageUrl;
        this.recordings = recordings;

        User user = UserRepository.getCurrentUser();

        boolean showPlan =
                PlanTextFormatter
                        .getRecordingPlan(getActivity(), user, false) != null;

        int height = AppHelper.getScreenHeight(getActivity()) - mainController.getToolbarHeight();

        adapter = new RecordingAdapter(
                getActivity(), this.recordings, height, hasPrevious,
                getUserVisibleHint(), showPlan, handler,
                this, recyclerView.getLayoutManager(), refreshLayout, recyclerView);

        // Stable ids let the RecyclerView keep rows matched across full redraws.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        headerDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(headerDecoration);

        // On each full redraw the sticky-header view cache and bounds are emptied so headers are
        // rebuilt from the new data; range notifications do not reach onChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                // Drop cached header views and bounds
                StickyHeaderDecoration decoration = headerDecoration;
                ((HeaderCache) decoration.headerProvider).views.clear();
                decoration.headerBounds.clear();
            }
        });
    }

    /**
     * silent=false posts the spinner on through the handler. Either way isRefreshing is set, which
     * blocks further loads until finishLoading or a paging handler clears it.
     */
    public void setLoading(final boolean silent) {
        if (!silent) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }

        isRefreshing = true;
    }

    /**
     * Also ends a filter change, so later results merge again.
     */
    public void finishLoading() {
        refreshLayout.setRefreshing(false);
        isRefreshing = false;
        filterChanged = false;
    }

    /**
     * Starts playback with request code 1; an OK reply carrying the recording removes it from the
     * list.
     */
    public void openRecording(Recording recording) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("recording", recording);

        Intent intent = new Intent(getContext(), PlayRecordingActivity.class);
        intent.putExtras(bundle);

        startActivityForResult(intent, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isResumed() && isVisibleToUser) {
            reload();

            if (permissionBanners != null) {
                boolean gone = permissionBanners.bannerView.getVisibility() == View.GONE;

                if (gone) {
                    permissionBanners.show();
                }
            }

        } else if (adapter != null) {
            adapter.pauseThumbnails();
        }
    }

    /**
     * With no recordings it shows the loading indicator, and the empty-state view only when the
     * user has a recording plan; with recordings it hides both. Does nothing before the view
     * exists.
     */
    public void updateEmptyState() {
        View root = getView();

        if (root == null) {
            return;
        }

        View emptyView = root.findViewById(R.id.empty_state);

        if (recordings == null || recordings.size() == 0) {

            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }


            User user = UserRepository.getCurrentUser();

            boolean showPlan =
                    PlanTextFormatter
                            .getRecordingPlan(getActivity(), user, false) != null;
            if (showPlan) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);

            if (this.loadingView.getVisibility() == View.VISIBLE) {
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the progress dialog and marks the recording as having feedback before the task runs;
     * the position is passed on to the task.
     */
    public void showFeedbackDialog(Recording event, int position) {
        eventLogger.show();

        event.setAddedFeedback(true);
        FragmentActivity activity = getActivity();

        new FeedbackTask(
                activity,
                TaskFactory.getToken(activity),
                event,
                position,
                this).execute();
    }

    /**
     * Paging calls are forwarded to the adapter and do nothing before initAdapter.
     */
    @Override
    public void loadNextPage() {
        if (adapter != null) {
            adapter.loadNextPage();
        }
    }

    @Override
    public void refreshRecordings() {
        if (adapter != null) {
            adapter.refreshRecordings();
        }
    }

    /**
     * Inserts a newer page at the top, updating only the newer-page state from the request.
     * Scrolling to the page size keeps the view on the item that was first before. Example:
     * prepending 20 items scrolls to list index 20.
     */
    public void prependRecordings(Callbacks callbacks, List<Recording> recordings) {
        hasNext = ((RecordingsRequest) callbacks).hasPreviousPage();
        nextPageToken = ((RecordingsRequest) callbacks).previousPageUrl;

        int first = recordings.size();

        adapter.setHasNext(hasNext);
        adapter.setHasPrevious(hasPrevious);
        this.recordings.addAll(0, recordings);
        adapter.notifyItemRangeInserted(
                adapter.getPositionFor(
                        DEFAULT_INDEX),
                recordings.size());

        recyclerView.scrollToPosition(first);

        isRefreshing = false;
        prependPending = false;
    }

    /**
     * Loads the user, resumes thumbnails, clears the new-recordings button, drops filtered cameras
     * no longer returned by the status query and updates the label. With no cameras left it shows
     * the empty state instead of loading.
     */
    public synchronized void reload() {
        ((ApiResponse) TaskFactory.loadUser(getActivity(), this)).retry();

        if (adapter != null) {
            adapter.resumeThumbnails();
        }

        newRecordingCount = 0;
        newRecordingsButton.setVisibility(View.GONE);

        cameras.retainAll(
                CameraQueries.listCamerasByStatus());

        updateCountLabel(
                CameraQueries.listCamerasByStatus().size(),
                selectedDate);

        if (cameras.size() > 0) {
            // The first reload after onCreateView shows the spinner through setLoading(false);
            // later ones load silently. viewCreated is consumed even when a newer-page token stops
            // the load.
            if (viewCreated || (!isRefreshing && !returnedFromActivity)) {
                boolean load = !viewCreated;
                viewCreated = false;

                if (nextPageToken == null) {
                    setLoading(load);

                    ((ApiResponse) TaskFactory.loadRecordings(
                            getActivity(),
                            recordings,
                            cameras,
                            this)).retry();
                }
            }

        } else {
            updateEmptyState();
        }
    }

    /**
     * Swaps the contents in place, keeping the list object passed to the adapter in initAdapter,
     * then redraws everything. Scrolls to the top only when a filter change caused the replace.
     */
    public void replaceRecordings(Callbacks callbacks, List<Recording> recordings, boolean clear) {
        hasNext = ((RecordingsRequest) callbacks).hasPreviousPage();
        hasPrevious = ((RecordingsRequest) callbacks).hasNextPage();
        nextPageToken = ((RecordingsRequest) callbacks).previousPageUrl;
        previousPageToken = ((RecordingsRequest) callbacks).nextPageUrl;

        this.recordings.clear();
        this.recordings.addAll(recordings);

        adapter.setHasNext(hasNext);
        adapter.setHasPrevious(hasPrevious);
        adapter.notifyDataSetChanged();
        adapter.pauseThumbnails();
        adapter.resumeThumbnails();

        if (clear) {
            recyclerView.scrollToPosition(0);
        }
    }


}
