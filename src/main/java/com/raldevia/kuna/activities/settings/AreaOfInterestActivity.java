package com.raldevia.kuna.activities.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.ImageGridItem;

import java.util.ArrayList;

import okhttp3.Call;

import unnamed.CameraRequest;
import unnamed.DoorbellImageCropper;
import unnamed.EmptyTiles;
import unnamed.ImageGridAdapter;
import unnamed.ImageRequest;
import unnamed.LoadingDialog;
import unnamed.ApiResponse;
import unnamed.CameraQueries;
import unnamed.TilesRequest;
import unnamed.TaskFactory;
import unnamed.AppConfig;
import unnamed.DialogUtils;

/*
 * Allows user to draw a Motion Area of Interest
 */
public class AreaOfInterestActivity extends AppCompatActivity implements ImageRequest.Callback, View.OnTouchListener, CameraRequest.Callback, TilesRequest.Callback {

    /*
     * Keep track of the type of AOIs we're editing
     * Motion Area of Interest is either for detecting Person or Vehicle
     */
    public static final int TYPE_PERSON_AOI    = 1;
    /**
     * Vehicle AOI edits and saves only the vehicle tile list of the camera.
     */
    public static final int TYPE_VEHICLE_AOI   = 2;
    /**
     * Combined AOI starts from the person tiles and writes the same selection to both person and
     * vehicle tiles on save.
     */
    public static final int TYPE_COMBINED_AOI  = 3;

    /**
     * Intent extra holding one of the TYPE_* values; when it is missing, the person AOI is
     * assumed.
     */
    private static final String EXTRA_TYPE      = "aoiType";

    // how big is the GridView
    private static final int GRID_COLUMN_COUNT  = 7;
    /**
     * Column and row counts are both sent with the fetch and save requests, so the server grid
     * must match this 7 x 7 layout.
     */
    private static final int GRID_ROW_COUNT     = 7;

    /**
     * 7 * 7 = 49 cells; tile indices run from 0 to 48 in row-major order, the same order GridView
     * uses for positions.
     */
    private static final int CELL_COUNT = GRID_COLUMN_COUNT * GRID_ROW_COUNT;

    // which type of AOIs are we editing?
    public int aoiType;

    // what's the selected tiles?
    // i.e. they represent 'allowed AOI"
    // all other cells that aren't part of it are ignored (to process)
    public int[] selectedTiles;

    // which camera is this AOI for?
    public Camera camera;

    // keep track of last touched position in the grid
    public int lastTouchedPosition = -1;

    // has the user made changes to the AOI?
    public boolean hasChanges;

    // the actual dimensions of the grid
    public int gridSize;

    // displayed during upload of changes
    public LoadingDialog loader;

    // displayed while waiting for API calls to complete
    public ProgressBar progressBar;

    // reference to network API call that attempts to fetch an image
    public ImageRequest loadRequest;
    /**
     * Posts the delayed grid build; onDestroy sets it to null so no later render gets scheduled.
     */
    public Handler handler;

    /**
     * Image passed in through the "bitmap" extra; when present it is used instead of the camera's
     * stored image bytes.
     */
    public Bitmap initialBitmap;
    /**
     * Kept so onDestroy can remove it if it has not run yet.
     */
    public Runnable renderTask;

    @Override
    public void onBackPressed()
    {
        // if not user did not make any changes to the AOI
        // just close the window and carry on
        if (!hasChanges)
        {
            // Nothing to lose, so the screen closes without asking.
            super.onBackPressed();
        }
        // warn user that changes that had been made will be discarded
        else
        {
            final AlertDialog.Builder confirm = new AlertDialog.Builder(this);

            confirm.setTitle(R.string.warning);
            confirm.setMessage(R.string.discardChangesMessage);

            confirm.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Calls the superclass directly, because calling this class's onBackPressed
                    // would show the same dialog again while hasChanges is still true.
                    AreaOfInterestActivity.super.onBackPressed();
                }
            });

            confirm.setNegativeButton(R.string.cancel, null);
            confirm.show();
        }
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.activity_area_of_interest);

        // defaults to the person AOI
        final Intent data = getIntent();
        // Reads the same intent as data; an unknown value falls through to the default branch of
        // the switch below.
        aoiType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_PERSON_AOI);

        // the grid always has 7 x 7 cells
        gridSize = CELL_COUNT;
        // This camera is dereferenced in the switch without a null check, so the "camera_id" extra
        // must match a known serial.
        camera = CameraQueries.findCameraBySerial(getIntent().getStringExtra("camera_id"));

        if (data.hasExtra("bitmap"))
        {
            byte[] imdata = data.getByteArrayExtra("bitmap");
            // Decoded right away so loadCameraImage can skip both the network request and the
            // camera's cached bytes.
            initialBitmap = BitmapFactory.decodeByteArray(imdata, 0, imdata.length);
        }

        switch (aoiType)
        {
            // person AOI
            case TYPE_PERSON_AOI:
                setTitle(R.string.peopleAoi);
                selectedTiles = camera.getPersonTiles();
                break;

            // vehicle AOI
            case TYPE_VEHICLE_AOI:
                setTitle(R.string.vehiclesAoi);
                selectedTiles = camera.getVehicleTiles();
                break;

            // both apply to combined AOI
            case TYPE_COMBINED_AOI:
                setTitle(R.string.areaOfInterest);
                selectedTiles = camera.getPersonTiles();
                break;

            // unknown AOI type: show an error and close the screen
            default:
                // The screen still goes on with selectedTiles null, so a tile fetch starts before
                // the dialog closes the activity.
                DialogUtils.showMessageDialog(this, R.string.initAoiErrorTitle, R.string.initAoiErrorMessage, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finish();
                    }
                });
                break;
        }

        handler = new Handler();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Tiles may be missing from the local camera model; in that case they are fetched first,
        // and the image loads from onTilesResult.
        if (selectedTiles != null && selectedTiles.length != 0)
        {
            loadCameraImage();
        }
        // attemps to fetch the tiles if null or empty
        else
        {
            ((ApiResponse) TaskFactory.createGridTask(this, camera, GRID_COLUMN_COUNT, GRID_ROW_COUNT, this)).execute();
        }
    }

    /*
     * Actual code for loading the last image of the camera
     */
    public final void loadCameraImage()
    {
        // The order of preference is the passed-in bitmap, then the cached camera bytes, then a
        // network fetch.
        if (initialBitmap != null)
        {
            showImage(camera, initialBitmap);
        }
        // no image loaded, so we request for one
        else if (camera.getImageBytes() == null)
        {
            // attempt to fetch the latest image for the camera
            ImageRequest task = this.loadRequest = TaskFactory.createImageTask(this, camera, this);
            ((ApiResponse) task).execute();
        }
        else
        {
            // Image bytes are already on the camera, so showImage decodes them itself.
            showImage(camera, null);
        }
    }

    // menu to add:
    // - "Save" item to save the AOI
    // - "Help" item to display a help message (i.e. how to use the AOI UI)
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // help icon
        final MenuItem helpItem = menu.add(Menu.NONE, 1, 1, null);
        // Item id 1 is the help action; onOptionsItemSelected matches on these ids.
        helpItem.setIcon(R.drawable.ic_help);
        helpItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // text item to save the AOI
        final MenuItem saveItem = menu.add(Menu.NONE, 2, 100, R.string.save);
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // cancel the image loading task, if any
        if (loadRequest != null)
        {
            // The OkHttp call is cancelled so the callback does not run against a destroyed
            // activity.
            ApiResponse request = (ApiResponse) loadRequest;
            Call call = request.call;

            if (call != null && !call.isCanceled())
            {
                request.call.cancel();
            }
        }

        // Cleared even when no call was in flight, so the request object is not held.
        loadRequest = null;

        if (handler != null && renderTask != null)
        {
            // Stops a pending grid build that would otherwise touch views after destroy.
            handler.removeCallbacks(renderTask);
        }

        handler = null;
    }

    /**
     * When user clicks on the top action bar item
     *
     * @param item
     * @return whether the item was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = false;

        switch (item.getItemId())
        {
            // show the help info, if any
            case 1:
                showHelpDialog();
                handled = true;
                break;

            // user wants to save this AOI
            case 2:
                // The adapter items, not the views, hold the enabled state, because toggles in
                // onTouch write to the items.
                GridView grid = (GridView) findViewById(R.id.grid);

                // nothing to save until the grid has been built
                if (grid.getAdapter() == null)
                {
                    handled = true;
                    break;
                }

                // indices of the selected cells
                ArrayList<Integer> tiles = new ArrayList<Integer>();

                // save the settings of each selected tile
                for (int i = 0; i < gridSize; i++)
                {
                    // Positions of enabled cells become the tile indices that get stored, for
                    // example the top-right cell is 6 and the cell below it is 13.
                    ImageGridItem item1 = (ImageGridItem) grid.getItemAtPosition(i);

                    if (item1.isEnabled())
                    {
                        tiles.add(i);
                    }
                }

                // do the actual conversion
                Integer[] values = tiles.toArray(new Integer[tiles.size()]);

                // convert to native int
                int[] native_values = null;

                // toArray on a list never returns null, so in practice only the empty case and the
                // copy case happen.
                if (values == null)
                {
                    native_values = null;
                }
                else if (values.length == 0)
                {
                    // No selected cells are saved as the EmptyTiles.NONE array rather than as an
                    // empty new array.
                    native_values = EmptyTiles.NONE;
                }
                else
                {
                    native_values = new int[values.length];

                    for (int i = 0; i < values.length; i++)
                    {
                        native_values[i] = values[i];
                    }
                }

                // apply changes based on AOI type being edited

                // combined AOI: update both
                if (aoiType == TYPE_COMBINED_AOI)
                {
                    // Combined editing writes one selection to both detectors.
                    camera.setPersonTiles(native_values);
                    camera.setVehicleTiles(native_values);
                }
                // person AOI: only update person tiles
                else if (aoiType == TYPE_PERSON_AOI)
                {
                    camera.setPersonTiles(native_values);
                }
                // AOI for vehicle: only update Vehicle tiles
                else
                {
                    // Any type other than person or combined lands here, which means vehicle.
                    camera.setVehicleTiles(native_values);
                }

                loader = new LoadingDialog(this);
                // Hidden in onCameraResult, which also closes the screen on success.
                loader.show();

                // finally persist changes to the  server
                ((ApiResponse) TaskFactory.createSaveTask(this,
                        camera, GRID_COLUMN_COUNT, GRID_ROW_COUNT,
                        camera.getPersonTiles(),
                        camera.getVehicleTiles(),
                        this)).execute();

                handled = true;
                break;

            default:
                // The toolbar up arrow goes through onBackPressed so the discard warning still
                // applies.
                handled = (item.getItemId() == android.R.id.home);

                if (handled)
                {
                    onBackPressed();
                }
                break;
        }

        return handled;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /*
     * Called when user taps the Help toolbar item
     */
    public void showHelpDialog()
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        dialog.setView(inflater.inflate(R.layout.dialog_aoi_help, null));

        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface popup, int which)
            {
                // Only closes the dialog; the first-visit flag is set in the render task, not
                // here.
                popup.cancel();
            }
        });

        dialog.show();
    }

    /*
     * Event handler for when user slides their finger(s) on the Grid View
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View view, MotionEvent e)
    {
        switch (view.getId())
        {
            // the grid view
            case R.id.grid:
                // Returns true for UP and for real toggles so the grid keeps getting the gesture.
                int action = e.getAction();
                boolean touched = false;

                switch (action)
                {
                    case MotionEvent.ACTION_UP:
                        // Reset so the next press can toggle the same cell again.
                        lastTouchedPosition = -1;
                        touched = true;
                        break;

                    // Falls through on purpose: dragging toggles each new cell it reaches, just as
                    // a press does.
                    case MotionEvent.ACTION_MOVE:

                    // activate tile
                    case MotionEvent.ACTION_DOWN:

                        // which grid was clicked/touched?
                        GridView grid = ((GridView) view);
                        // Returns GridView.INVALID_POSITION (-1) off the cells, and getChildAt
                        // then gives null, which skips the toggle.
                        int position = grid.pointToPosition((int) e.getX(), (int) e.getY());

                        // getChildAt takes a visible child index; it equals the adapter position
                        // only while the grid is not scrolled, which holds while all 49 cells fit
                        // on screen.
                        ImageView tile = (ImageView) grid.getChildAt(position);

                        // toggle the tile only once while the finger stays on it
                        if (tile != null && position != lastTouchedPosition)
                        {
                            // Any toggle counts as a change, even one that puts a cell back to its
                            // first state.
                            hasChanges = touched = true;
                            lastTouchedPosition = position;

                            ImageGridItem item = (ImageGridItem) grid.getItemAtPosition(position);

                            // make it inactive state
                            if (item.isEnabled())
                            {
                                item.setIsEnabled(false);
                                tile.setBackgroundResource(R.drawable.aoi_tile_off);
                            }

                            // make it active state
                            else
                            {
                                item.setIsEnabled(true);
                                tile.setBackgroundResource(R.drawable.aoi_tile_on);
                            }
                        }

                        break;
                }

                return touched;

            default:
                return false;
        }
    }

    @Override
    public void onImageResult(ImageRequest task, Camera camera)
    {
        ApiResponse request = (ApiResponse) task;

        // load the camera image
        if (!request.hasError())
        {
            // no image! display default dialog
            if (camera.getImageBytes() == null)
            {
                hideProgressBar();
                DialogUtils.showMessageDialog(this, R.string.getThumbnailError, R.string.noThumbnailError, null);
            }
            // render the image
            else
            {
                showImage(camera, null);
            }
        }
        // image loading attempt fails
        // notify the user about the issue
        else
        {
            hideProgressBar();
            // The grid stays unbuilt after a failure.
            DialogUtils.showApiError(this, R.string.getThumbnailError, task);
        }
    }

    /*
     * Triggered when the tiles are fetched (via web call)
     */
    @Override
    public void onTilesResult(TilesRequest task, Camera camera)
    {
        ApiResponse response = (ApiResponse) task;

        // fetch camera image next
        // if we downloaded the tiles successfully
        if (!response.hasError())
        {
            // which tiles do we use based on the AOI being edited
            switch (aoiType)
            {
                // person detection
                case TYPE_PERSON_AOI:
                // Combined editing shows the person tiles, as onCreate does.
                case TYPE_COMBINED_AOI:
                    selectedTiles = camera.getPersonTiles();
                    break;

                // vehicle detection
                default:
                    selectedTiles = camera.getVehicleTiles();
                    break;
            }

            // show the last image seen by the camera
            loadCameraImage();
        }
        // show an error if the tiles couldn't be loaded
        else
        {
            // The progress bar stays visible because no image or grid will load.
            DialogUtils.showApiError(this, R.string.getSightError, task);
        }
    }

    // render the camera image and build the grid over it
    public void showImage(Camera camera, Bitmap bitmap)
    {
        // no raw bitmap data
        // parse from raw image data
        if (bitmap == null)
        {
            byte[] image = camera.getImageBytes();
            // Called only when the camera holds image bytes; a null value here would throw.
            bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        }

        // doorbell images are cropped
        if (camera.isDoorbell())
        {
            // Doorbell frames are cropped before preview, so the grid lines up with the cropped
            // picture.
            bitmap = DoorbellImageCropper.crop(bitmap);
        }

        // trigger image rendering
        ImageView bitmapPreview = (ImageView) findViewById(R.id.image);
        bitmapPreview.setImageBitmap(DoorbellImageCropper.prepareForPreview(bitmap));

        final ImageView imageView = bitmapPreview;

        renderTask = new Runnable()
        {
            @Override
            public void run()
            {
                /*
                 * Setting up the GridView and associate it with an ImageGridAdapter
                 */
                ArrayList<ImageGridItem> items = new ArrayList<ImageGridItem>(gridSize);

                // keep track of the tile size
                // make sure selected portion of the image are aligned properly with the Grid
                int realHeight = imageView.getHeight() / 7;
                int realWidth = imageView.getWidth() / 7;

                // adjust the size of the grid container to a multiple of the tile size
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.parent);
                layout.getLayoutParams().height = 7 * realHeight;
                layout.getLayoutParams().width = 7 * realWidth;

                for (int i = 0; i < gridSize; ++i)
                {
                    ImageGridItem item = new ImageGridItem();

                    // tiles of the AOI type being edited
                    int[] activeSelected = selectedTiles;

                    // Index of i in selectedTiles, or -1 when i is not selected; only whether it
                    // is found matters.
                    int activePosition = -1;

                    if (activeSelected != null)
                    {
                        for (int j = 0; j < activeSelected.length; j++)
                        {
                            if (i == activeSelected[j])
                            {
                                activePosition = j;
                                break;
                            }
                        }
                    }

                    boolean activated = activePosition != -1;

                    if (activated)
                    {
                        // Items start out not enabled, so only listed indices get set.
                        item.setIsEnabled(true);
                    }

                    items.add(item);
                }

                ImageGridAdapter adapter = new ImageGridAdapter(items, realWidth, realHeight);

                GridView gridView = (GridView) findViewById(R.id.grid);
                gridView.setAdapter(adapter);
                gridView.setNumColumns(7);
                gridView.setOnTouchListener(AreaOfInterestActivity.this);
                hideProgressBar();

                // show help text first to user
                AppConfig.getInstance(AreaOfInterestActivity.this);

                if (!AppConfig.prefs.getBoolean("hasEnteredAoi", false))
                {
                    showHelpDialog();

                    // only show the help text the 1st time
                    AppConfig.prefsEditor.putBoolean("hasEnteredAoi", true);
                    // Written with commit, so the flag is stored at once before the user can
                    // leave.
                    AppConfig.prefsEditor.commit();
                }
            }
        };

        // build the grid after 150 milliseconds, once the image view has its size
        if (handler != null)
        {
            // The delay gives layout time to size the image view; a size of zero would make every
            // tile 0 pixels.
            handler.postDelayed(renderTask, 150);
        }
    }

    /*
     * Called when the attempt to save the AOI changes has finished
     */
    @Override
    public void onCameraResult(CameraRequest task, Camera camera)
    {
        ApiResponse response = (ApiResponse) task;

        // uploaded the changes
        loader.dismiss();

        // upload succeeded, return to the previous screen
        if (!response.hasError())
        {
            // The camera model already holds the new tiles, since they were set before the upload.
            finish();
        }
        // notify user that the upload failed
        else
        {
            // The new tiles stay on the local camera model after a failure, and the user may save
            // again.
            DialogUtils.showApiError(this, R.string.updateSightError, task);
        }
    }

    // make the progress bar invisible, if it's found
    public void hideProgressBar()
    {
        if (progressBar != null)
        {
            progressBar.setVisibility(View.GONE);
        }
    }
}
