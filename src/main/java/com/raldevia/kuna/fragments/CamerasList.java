/*
 * Shows the user's cameras in a swipe-to-refresh RecyclerView with a floating add button, and acts
 * as the callback target for the camera tasks it starts. Loads start from onStart, from becoming
 * visible while resumed and from pull-to-refresh; a loaded list is merged into the current one
 * item by item so the adapter can animate each change. The loading flag makes pull-to-refresh wait
 * instead of overlapping a running load. A broadcast receiver lives as long as the view, and the
 * host activity must implement MainController, which opens cameras and the add-device screen.
 */
package com.raldevia.kuna.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

import java.util.Iterator;
import java.util.List;

import unnamed.Analytics;
import unnamed.CameraClickListener;
import unnamed.CameraEventTask;
import unnamed.CameraLayoutListener;
import unnamed.CameraOperationRunnable;
import unnamed.CameraRefreshReceiver;
import unnamed.CameraSwipeCallback;
import unnamed.CameraUpdateCallback;
import unnamed.CameraUpdateRunnable;
import unnamed.CamerasAdapter;
import unnamed.CamerasLoadCallback;
import unnamed.ActivityCallback;
import unnamed.BrightnessCallback;
import unnamed.CompanionListener;
import unnamed.LightCallback;
import unnamed.LightCommandResult;
import unnamed.LightToggleCallback;
import unnamed.LoadingRunnable;
import unnamed.MainController;
import unnamed.RefreshRunnable;

public class CamerasList extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, CameraClickListener, CompanionListener,
        ActivityCallback, CameraUpdateCallback, CamerasLoadCallback,
        BrightnessCallback, LightToggleCallback {

    private MainController mainController;
    private Activity activity;
    private RecyclerView recyclerView;
    private CamerasAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private BroadcastReceiver refreshReceiver;

    /**
     * True from startRefreshing until stopRefreshing or onCamerasLoaded clears it; also set
     * briefly around the list swap in onActivityResult.
     */
    private boolean loading;
    private List<Camera> cameras;
    private Handler handler;
    private View emptyView;

    // Accessors used by the helper classes outside this package
    public static RecyclerView getRecyclerView(CamerasList fragment) {
        return fragment.recyclerView;
    }

    public static SwipeRefreshLayout getRefreshLayout(CamerasList fragment) {
        return fragment.refreshLayout;
    }

    public static Activity getHostActivity(CamerasList fragment) {
        return fragment.activity;
    }

    public static CamerasList newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        CamerasList fragment = new CamerasList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainController, otherwise attach fails with a
        // RuntimeException. The Handler is bound to the thread running attach.
        activity = getActivity();
        try {
            mainController = (MainController) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must be MainController instance");
        }
        handler = new Handler();
        refreshReceiver = new CameraRefreshReceiver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Registered each time the view is created and unregistered in onDestroyView, so the
        // receiver lives only as long as the view.
        IntentFilter refreshFilter = new IntentFilter(
                "com.raldevia.kuna.refresh.cameras");
        activity.registerReceiver(refreshReceiver, refreshFilter);

        // Inflate the layout for this fragment
        View view = inflater.inflate(2130903145,
                container, false);

        FloatingActionButton fab = (FloatingActionButton) view
                .findViewById(2131689913);
        view.findViewById(2131689913).setOnClickListener(CamerasList.this);
        emptyView = view.findViewById(2131689700);

        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(2131689698);
        refreshLayout.setOnRefreshListener(this);

        // Initialize cameras
        cameras = R.h();

        // Initialize recycler view
        recyclerView = (RecyclerView) view
                .findViewById(2131689699);

        int layout = R.h(activity);
        // The adapter receives the same list object that onCamerasLoaded later edits in place,
        // reporting each edit with a per-item notify.
        adapter = new CamerasAdapter(activity, cameras, layout, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Row change animations last one second, which applies to every notifyItemChanged sent
        // from this class.
        recyclerView.getItemAnimator().setChangeDuration(1000L);

        // RecyclerView bottom padding to avoid showing last item in list behind
        // fab
        fab.getViewTreeObserver().addOnGlobalLayoutListener(new CameraLayoutListener(this, fab));
        // Uses the fab's height at this moment, which is 0 before the first layout pass.
        recyclerView.setPadding(0, 0, 0, fab.getHeight());

        // Add swipe to delete capability
        CameraSwipeCallback swipeHandler = new CameraSwipeCallback(adapter, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getUserVisibleHint();
        // Every start triggers a load; setUserVisibleHint below adds another when a resumed page
        // becomes visible.
        loadCameras();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            loadCameras();
        }
    }

    private void loadCameras() {
        // Redraw cameras whose thumbnail is old
        for (Camera camera : cameras) {
            // Rows whose thumbnail is old are redrawn first, before any task starts.
            if (camera.isThumbnailOld()) {
                int index = cameras.indexOf(camera);
                if (index >= 0) adapter.notifyItemChanged(index);
            }
        }
        // When R.i returns false no load starts and R.g is called instead. A live argument is
        // honoured once: the bundle is cleared after it is read, so later loads take the normal
        // path.
        if (R.i((Context) activity)) {
            // Only a load into an empty list posts the LoadingRunnable; a refresh of a filled list
            // does not.
            boolean initialLoad = cameras.isEmpty();
            if (getArguments() != null && getArguments().getBoolean("live")) {
                getArguments().clear();
                // Request refresh for each camera
                if (cameras.size() > 0) {
                    // With cameras already present, live mode starts a task for each camera that
                    // is not offline and leaves loading unset; an empty list falls back to a full
                    // load.
                    for (Camera camera : cameras) {
                        if (!camera.isOffline()) {
                            R.a((Context) activity, camera, (CameraUpdateCallback) this).execute();
                        }
                    }
                } else {
                    startRefreshing(initialLoad);
                    R.a(activity, this).execute();
                }
            } else {
                startRefreshing(initialLoad);
                R.a(activity, this).execute();
            }
        } else {
            R.g((Context) activity);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while not visible. If a load is still running, the request is retried through
        // RefreshRunnable one second later instead of starting a second load.
        if (isVisible()) {
            if (loading) {
                handler.postDelayed(new RefreshRunnable(this), 1000L);
            } else {
                startRefreshing(true);
                R.a(activity, this).execute();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689913:
                mainController.openAddDevice();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(Camera camera, int position) {
        mainController.openCamera(camera);
    }

    @Override
    public final void onCamerasLoaded(CameraEventTask task,
            List<Camera> cameras) {
        // Results that arrive while the fragment is not visible are dropped, but the loading flag
        // is still cleared.
        this.loading = false;
        if (isVisible()) {
            // On error the current list is left untouched. Otherwise the loaded list is merged in
            // two passes, matching by indexOf, so the merge depends on how Camera defines
            // equality.
            if (!task.hasError()) {
                // Remove cameras that are not in the list anymore
                Iterator<Camera> iterator = this.cameras.iterator();
                // The iterator lets items be dropped mid-loop, and the index is read before
                // removal so the adapter gets the old position. Example: current [A, B, C], loaded
                // [A, C]: B is found at 1, removed, and notifyItemRemoved(1) is sent.
                while (iterator.hasNext()) {
                    Camera camera = iterator.next();
                    if (cameras.indexOf(camera) == -1) {
                        // Remove camera from adapter
                        int index = this.cameras.indexOf(camera);
                        iterator.remove();
                        R.d(camera);
                        adapter.notifyItemRemoved(index);
                    }
                }
                // Update existing cameras and add new ones
                for (Camera camera : cameras) {
                    // Known cameras are replaced by the loaded object at the same position and
                    // redrawn only when dirty; unknown ones are appended, so a list of 3 grows to
                    // 4 and notifyItemInserted(3) is sent.
                    int pos = this.cameras.indexOf(camera);
                    if (pos >= 0) {
                        this.cameras.set(pos, camera);
                        if (camera.isDirty()) {
                            adapter.notifyItemChanged(pos);
                        }
                    } else {
                        this.cameras.add(camera);
                        adapter.notifyItemInserted(this.cameras.size() - 1);
                    }
                }
                stopRefreshing();
                // Emptiness is judged on the loaded list. Each camera in the merged list then gets
                // a task with argument 1 and this as ActivityCallback, and cameras that are not
                // offline also get an update task.
                if (!cameras.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    for (Camera camera : this.cameras) {
                        R.a((Context) activity, camera, "1", (ActivityCallback) this).execute();
                        if (!camera.isOffline()) {
                            R.a((Context) activity, camera, (CameraUpdateCallback) this).execute();
                        }
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                stopRefreshing();
            }
        }
    }

    @Override
    public final void onLightCallback(LightCallback callback, Camera camera) {
        // Runs on success or on an error that still has a partial result; the row is redrawn only
        // if the camera is marked dirty.
        if (!callback.hasError() || callback.hasPartialResult()) {
            int position = cameras.indexOf(camera);
            if (camera.isDirty()) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onThumbnailUpdated(CameraEventTask task, Camera camera) {
        // The thumbnail is flagged dirty only when the task succeeded and image bytes exist, but
        // the row is redrawn either way while the camera is still in the list.
        if (!task.hasError()) {
            if (camera.getImageBytes() != null) {
                camera.setIsThumbnailDirty(true);
            }
        }

        int position = cameras.indexOf(camera);
        if (position >= 0)
            adapter.notifyItemChanged(position);
    }

    /**
     * The parameter shadows the field: the field always becomes true, and the parameter only
     * decides whether LoadingRunnable is posted.
     */
    private void startRefreshing(boolean loading) {
        this.loading = true;
        if (loading) {
            handler.post(new LoadingRunnable(this));
        }
    }

    private void stopRefreshing() {
        // Hides the pull-to-refresh spinner if it is showing, then ends the loading state that
        // onRefresh checks.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        this.loading = false;
    }

    @Override
    public final void onLightCommandDone(LightCommandResult result, Camera camera) {
        // The updating flag is cleared whether or not the command failed. Success schedules
        // CameraUpdateRunnable 500 ms later; failure, while visible, shows a message for the
        // result and starts a task with argument 1 for the camera.
        camera.setIsUpdatingLight(false);
        if (!result.hasError()) {
            handler.postDelayed(new CameraUpdateRunnable(this, camera), 500L);
        } else {
            if (isVisible()) {
                R.a(activity, 2131231574, result);
                R.a((Context) activity, camera, "1", (ActivityCallback) this).execute();
            }
        }
    }

    @Override
    public final void onCameraCommandDone(CameraEventTask task, Camera camera) {
        int pos = cameras.indexOf(camera);
        // Results for cameras no longer in the list are ignored; on success the row is redrawn and
        // CameraOperationRunnable runs 500 ms later.
        if (pos >= 0) {
            if (task.hasError()) {
                R.a(getActivity(), 2131231562, task);
            } else {
                adapter.notifyItemChanged(pos);
                handler.postDelayed(new CameraOperationRunnable(this, camera), 500L);
            }
        }
    }

    @Override
    public final void openCameraSettings(Camera camera) {

        // Opens settings for this camera's serial number, passed as camera_id, with request code
        // 1, which onActivityResult answers by reloading the list.
        Intent i = new Intent(activity, SelectCameraInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putString("camera_id",
                camera.getSerialNumber());
        i.putExtras(extras);

        startActivityForResult(i, 1);
    }

    @Override
    public final void onCameraTapped(Camera camera) {
        Analytics.logEvent("Devices", camera);
        // A camera whose isToucan is true and that has no companions goes to R.a with the activity
        // instead of a light command, and its updating flag is cleared and its row redrawn. Any
        // other camera gets a LightCommandResult, prepared before it runs, with this fragment as
        // the toggle callback.
        if (camera.isToucan() && camera.getCompanionsCount() == 0) {
            R.a(getActivity(), camera);
            camera.setIsUpdatingLight(false);
            int pos = cameras.indexOf(camera);
            if (pos >= 0) {
                adapter.notifyItemChanged(pos);
            }
        } else {
            LightCommandResult state = R.a((Context) activity, camera, (LightToggleCallback) this);
            state.prepare();
            state.execute();
        }
    }

    @Override
    public final void onBrightnessChanged(Camera camera, int brightness) {
        // The brightness is stored on the camera before the task is built from it.
        camera.setBrightness(brightness);
        R.a((Context) getActivity(), camera, (BrightnessCallback) this).execute();
    }

    @Override
    public final void disableSwipeRefresh() {
        refreshLayout.setEnabled(false);
    }

    @Override
    public final void enableSwipeRefresh() {
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // Only request code 1 with RESULT_OK reloads: the list from R.h replaces both the
            // fragment's and the adapter's list reference, followed by a full data-set notify
            // instead of per-item animations.
            switch (requestCode) {
                case 1:
                    //Reload adapter data
                    loading = true;
                    cameras = R.h();
                    adapter.cameras = cameras;
                    adapter.notifyDataSetChanged();
                    loading = false;
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView and runs before the superclass call, while
        // activity is still set.
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Host references are cleared on detach; onAttach sets them again on the next attach.
        mainController = null;
        activity = null;
    }
}
