/*
 * Shows the stored cameras in a swipe-to-refresh list and keeps that list in step with the server.
 * refreshCameras runs on start and when the page becomes visible, and either reloads the whole
 * list or only the thumbnails. onCamerasLoaded merges the loaded list into cameras, which the
 * adapter shares, then requests details and thumbnails for each camera; those results come back
 * through the listener methods and update single rows. The loading flag, set by startRefresh and
 * cleared when a list arrives, makes onRefresh wait instead of starting a second load. onAttach
 * must run before onCreateView, which needs the activity and the receiver that onAttach builds.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldevia.kuna.models.Camera;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraListFragment extends Fragment implements
		CameraUpdate.CameraChangeListener, SwipeRefreshLayout.OnRefreshListener, CameraListRequest.CamerasLoadListener,
		ThumbnailRequest.ThumbnailListener, CameraEvent.CameraListener, CameraAdapter.ActionListener,
		SelectionHost.SelectionCallbacks, View.OnClickListener, CommandResult.CommandListener {
	public static final int DEFAULT_FLAGS;
	public Activity activity;
	public MainController controller;
	public View emptyView;
	/**
	 * True from startRefresh until a list result or the reload in onActivityResult finishes; while
	 * it is true, onRefresh defers itself by a second.
	 */
	public boolean loading;
	public CameraAdapter adapter;
	public RecyclerView recyclerView;
	/**
	 * The same list object the adapter was built with, so a change here followed by a notify call
	 * shows in the rows; onActivityResult swaps both together.
	 */
	public List<Camera> cameras;
	public SwipeRefreshLayout swipeRefresh;
	/**
	 * Created in onAttach on the calling thread; used to delay snapshot requests and retried
	 * refreshes.
	 */
	public Handler handler;
	public BroadcastReceiver refreshReceiver;
	public PermissionBanner permissionBanners;

	@Override
	public void onCommandResult(final CommandResult request, final Camera camera) {
		// A camera no longer in the list gets neither an error dialog nor a refresh.
		final int index = this.cameras.indexOf(camera);
		if (index >= 0) {
			if (((ApiResponse) request).hasError()) {
				DialogUtils.showApiError(CameraListFragment.this.getActivity(), R.string.unexpectedError, request);
			} else {
				CameraListFragment.this.adapter.notifyItemChanged(index);
				// After a successful command, waits half a second, then marks the thumbnail as
				// refreshing and requests a new snapshot; the visibility check drops this if the
				// fragment went away meanwhile.
				CameraListFragment.this.handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!CameraListFragment.this.isVisible()) {
							return;
						}
						CameraListFragment.this.refreshThumbnail(camera);
						((ApiResponse) TaskFactory
								.getSnapshot(CameraListFragment.this.activity, camera, "1", CameraListFragment.this))
										.retry();
					}
				}, 500L);
			}
		}
	}

	@Override
	public void onCameraEvent(final CameraEvent cameraEvent, final Camera camera) {
		// The light-update flag is cleared whatever the result, so the row stops showing the
		// pending state.
		camera.setIsUpdatingLight(false);
		if (((ApiResponse) cameraEvent).hasError()) {
			if (isVisible()) {
				// On error, the dialog and a reload of the camera's details happen only while the
				// fragment is visible.
				DialogUtils.showApiError(this.activity, R.string.updateLightError, cameraEvent);
				((ApiResponse) TaskFactory.getCameraDetails(this.activity, camera, "1", this)).retry();
			}
		} else {
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!CameraListFragment.this.isVisible()) {
						return;
					}
					CameraListFragment.this.refreshThumbnail(camera);
					((ApiResponse) TaskFactory
							.getSnapshot(CameraListFragment.this.activity, camera, "1", CameraListFragment.this))
									.retry();
				}
			}, 500L);
		}
	}

	@Override
	public void onRefresh() {
		if (!isVisible()) {
			return;
		}
		// A load already running makes this retry every 1000 ms until loading is cleared; the
		// visibility check at the top ends the retries once the fragment is hidden.
		if (this.loading) {
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					CameraListFragment.this.onRefresh();
				}
			}, 1000L);
		} else {
			// Loading is marked before the list request, so further swipes wait for this load.
			this.startRefresh(true);
			((ApiResponse) TaskFactory.getCameras(this.activity, this)).retry();
		}
	}

	@Override
	public void onThumbnailResult(final ThumbnailRequest thumbnailRequest, final Camera camera) {
		// Both flags are reset first; then an error result or missing image bytes set the error
		// flag, and otherwise the thumbnail is marked dirty for the row to redraw.
		camera.setHasThumbnailError(false);
		camera.setThumbnailRefreshing(false);
		if (((ApiResponse) thumbnailRequest).hasError() || camera.getImageBytes() == null) {
			camera.setHasThumbnailError(true);
		} else {
			camera.setIsThumbnailDirty(true);
		}
		final int index = this.cameras.indexOf(camera);
		if (index >= 0) {
			this.adapter.notifyItemChanged(index);
		}
	}

	public void startRefresh(final boolean animate) {
		this.loading = true;
		if (animate) {
			// The spinner is switched on through the handler rather than directly, so it happens
			// in a later message on the handler's thread.
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					CameraListFragment.this.swipeRefresh.setRefreshing(true);
				}
			});
		}
	}

	public final void refreshThumbnail(final Camera camera) {
		camera.setThumbnailRefreshing(true);
		// Like the other per-camera callbacks, this skips a camera that is not in the list.
		final int index = this.cameras.indexOf(camera);
		if (index >= 0) {
			this.adapter.notifyItemChanged(index);
		}
	}

	public void refreshCameras() {
		for (final Camera source : this.cameras) {
			// Rows whose thumbnail is old are redrawn from the cached data before any network
			// request.
			if (source.isThumbnailOld()) {
				final int index = this.cameras.indexOf(source);
				if (index < 0) {
					continue;
				}
				this.adapter.notifyItemChanged(index);
			}
		}
		if (AppHelper.isNetworkConnected(this.activity)) {
			// The spinner is shown only when the list is empty; with cached rows the load runs
			// without it, though loading is still set.
			final boolean cleansEmpty = this.cameras.isEmpty();
			if (this.getArguments() != null && this.getArguments().getBoolean("live")) {
				// Clearing the arguments makes the live path apply to one refresh only; later
				// calls take the full reload.
				this.getArguments().clear();
				// With cached cameras, only the thumbnails of online cameras are refreshed, and
				// the list itself is not fetched, so no list load is marked.
				if (this.cameras.size() <= 0) {
					this.startRefresh(cleansEmpty);
					((ApiResponse) TaskFactory.getCameras(this.activity, this)).retry();
				} else {
					for (final Camera source2 : this.cameras) {
						if (!source2.isOffline()) {
							this.refreshThumbnail(source2);
							((ApiResponse) TaskFactory.getThumbnail(this.activity, source2, this)).retry();
						}
					}
				}
			} else {
				this.startRefresh(cleansEmpty);
				((ApiResponse) TaskFactory.getCameras(this.activity, this)).retry();
			}
		} else {
			DialogUtils.isContextAlive(this.activity);
		}
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == -1 && requestCode == 1) {
			this.loading = true;
			// Result code -1 is Activity.RESULT_OK; the list is read again from storage by
			// position and given to the adapter, replacing the old list object.
			this.cameras = CameraQueries.listCamerasByPosition();
			this.adapter.items = this.cameras;
			this.adapter.notifyDataSetChanged();
			this.loading = false;
		}
	}

	public void onAttach(final Context context) {
		super.onAttach(context);
		EventBusHelper.register(this);
		this.activity = this.getActivity();
		try {
			// The host activity must be a MainController, otherwise attaching fails.
			this.controller = (MainController) this.activity;
		} catch (ClassCastException e) {
			throw new RuntimeException("Must be MainController instance");
		}
		// A Handler built without a looper argument binds to this thread's looper.
		this.handler = new Handler();
		this.refreshReceiver = new BroadcastReceiver() {
			public void onReceive(final Context context, final Intent intent) {
				// The broadcast triggers the same refresh as a swipe, but only while the fragment
				// is visible.
				if (CameraListFragment.this.isVisible()
						&& intent.getAction().equals("com.raldevia.kuna.refresh.cameras")) {
					CameraListFragment.this.onRefresh();
				}
			}
		};
	}

	public void onClick(final View view) {
		if (view.getId() == R.id.addNewDevice) {
			this.controller.openAddDevice();
		}
	}

	public void onConfigurationChanged(final Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// The adapter exists only after onCreateView, so a configuration change before that point
		// redraws nothing.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
			final Bundle bundle) {
		final IntentFilter intentFilter = new IntentFilter("com.raldevia.kuna.refresh.cameras");
		// Registered each time a view is created and unregistered in onDestroyView, so the pair
		// stays balanced when the view is recreated.
		this.activity.registerReceiver(this.refreshReceiver, intentFilter);
		final View inflate = inflater.inflate(R.layout.fragment_camera_list, viewGroup, false);
		final FloatingActionButton fab = (FloatingActionButton) inflate.findViewById(R.id.addNewDevice);
		inflate.findViewById(R.id.addNewDevice).setOnClickListener(this);
		this.emptyView = inflate.findViewById(R.id.noResultsWrapper);
		(this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(this);
		// Starts from the stored cameras, so rows show before any network result.
		this.cameras = CameraQueries.listCamerasByPosition();
		this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
		final int portraitDimension = AppHelper.getPortraitDimension(this.activity);
		this.adapter = new CameraAdapter(this.activity, this.cameras, portraitDimension, this);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
		this.recyclerView.setAdapter(this.adapter);
		// Row change animations last one second.
		this.recyclerView.getItemAnimator().setChangeDuration(1000L);
		// Once the button has been laid out, its measured height becomes the list's bottom padding
		// so the last row can scroll clear of it; the listener removes itself after the first
		// layout.
		fab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				CameraListFragment.this.recyclerView.setPadding(0, 0, 0, fab.getMeasuredHeight());
				fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		// Set now from the current height, before layout has run; the listener above replaces it.
		this.recyclerView.setPadding(0, 0, 0, fab.getHeight());
		final SelectionHost selectionHost = new SelectionHost(this.adapter, this);
		// Touch gestures on rows go to SelectionHost, which reports back through the
		// SelectionCallbacks this fragment implements.
		new ItemTouchHelper(selectionHost).attachToRecyclerView(this.recyclerView);
		this.permissionBanners = new PermissionBanner(inflate.findViewById(R.id.generalBanner), false,
				this.getContext());
		return inflate;
	}

	public void onDestroyView() {
		this.activity.unregisterReceiver(this.refreshReceiver);
		super.onDestroyView();
	}

	public void onDetach() {
		super.onDetach();
		// Unregisters from the event bus joined in onAttach and drops the activity references.
		EventBusHelper.unregister(this);
		this.controller = null;
		this.activity = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPermBannersEvent(final PermBannersEvent permBannersEvent) {
		// Events can arrive after onAttach registers the fragment but before onCreateView builds
		// the banner, hence the null check.
		if (this.permissionBanners != null) {
			if (permBannersEvent.visible) {
				this.permissionBanners.show();
			} else {
				this.permissionBanners.hide();
			}
		}
	}

	public void onStart() {
		super.onStart();
		this.getUserVisibleHint();
		this.refreshCameras();
	}

	@Override
	public void onCameraChanged(final CameraUpdate cameraUpdate, final Camera camera) {
		// Also redraws when the service was unavailable; only cameras marked dirty get a row
		// update.
		if (!((ApiResponse) cameraUpdate).hasError() || ((ApiResponse) cameraUpdate).isServiceUnavailable()) {
			final int index = this.cameras.indexOf(camera);
			if (camera.isDirty()) {
				this.adapter.notifyItemChanged(index);
			}
		}
	}

	public void setUserVisibleHint(final boolean userVisibleHint) {
		super.setUserVisibleHint(userVisibleHint);
		// Refreshes only when the page becomes visible while already resumed; onStart covers the
		// other case.
		if (this.isResumed() && userVisibleHint) {
			this.refreshCameras();
		}
	}

	@Override
	public void onCamerasLoaded(final CameraListRequest cameraListRequest, final List<Camera> list) {
		// Results that arrive while the fragment is not visible are dropped, but loading is cleared
		// so that a later refresh is not deferred for ever.
		if (!this.isVisible()) {
			this.loading = false;
			return;
		}
		// On error the spinner stops and the cached list stays as it is.
		if (((ApiResponse) cameraListRequest).hasError()) {
			if (this.swipeRefresh.isRefreshing()) {
				this.swipeRefresh.setRefreshing(false);
			}
			this.loading = false;
		} else {
			// The first pass removes cameras missing from the loaded list, matched by equals, and
			// deletes them from storage; the index is taken before removal so the adapter is told
			// the right row. For example, cached [A, B] and loaded [B, C] remove A at row 0,
			// leaving [B].
			final List cameras = this.cameras;
			final Iterator<Camera> iterator = cameras.iterator();
			while (iterator.hasNext()) {
				final Camera source = iterator.next();
				if (list.indexOf(source) == -1) {
					final int index2 = this.cameras.indexOf(source);
					iterator.remove();
					CameraQueries.deleteCamera(source);
					this.adapter.notifyItemRemoved(index2);
				}
			}
			// The second pass replaces matching cameras with the loaded objects, redrawing only
			// dirty ones, and appends new ones at the end; in the example, B is replaced at row 0
			// and C is inserted at row 1.
			for (final Camera source2 : list) {
				final int index3 = this.cameras.indexOf(source2);
				if (index3 >= 0) {
					this.cameras.set(index3, source2);
					if (!source2.isDirty()) {
						continue;
					}
					this.adapter.notifyItemChanged(index3);
				} else {
					this.cameras.add(source2);
					this.adapter.notifyItemInserted(this.cameras.size() - 1);
				}
			}
			if (this.swipeRefresh.isRefreshing()) {
				this.swipeRefresh.setRefreshing(false);
			}
			this.loading = false;
			// 8 and 0 are View.GONE and View.VISIBLE; when cameras were loaded, each one has its
			// details requested, and each online one its thumbnail too.
			if (!list.isEmpty()) {
				this.emptyView.setVisibility(8);
				for (final Camera source3 : this.cameras) {
					((ApiResponse) TaskFactory.getCameraDetails(this.activity, source3, "1", this)).retry();
					if (!source3.isOffline()) {
						this.refreshThumbnail(source3);
						((ApiResponse) TaskFactory.getThumbnail(this.activity, source3, this)).retry();
					} else {
						continue;
					}
				}
			} else {
				this.emptyView.setVisibility(0);
			}
		}
	}

	static {
		DEFAULT_FLAGS = 0;
	}
}
