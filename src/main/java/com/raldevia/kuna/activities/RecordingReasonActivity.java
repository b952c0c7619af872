/*
 * Shows why a recording was triggered. It takes the Recording from the intent, shows its camera
 * name and a date and time summary in the camera's timezone, then loads the reason with
 * RecordingReasonLoader. In onReasonLoaded, the decoded snapshot goes to one image view. A mutable
 * copy, with boxes drawn around each object that caused the recording, goes to a second view, and
 * the detected objects fill a list. The annotated view is kept at 16:9 and resized on each
 * configuration change.
 */
package com.raldevia.kuna.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.models.RecordingReason;
import com.raldevia.kuna.models.RecordingReasonObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.DateFormatter;
import unnamed.DetectedObjectAdapter;
import unnamed.DeviceHelper;
import unnamed.DialogUtils;
import unnamed.DoorbellImageCropper;
import unnamed.GreetingUtils;
import unnamed.LoadingDialog;
import unnamed.RecordingReasonLoader;
import unnamed.RecordingReasonRequest;
import unnamed.TaskFactory;

public class RecordingReasonActivity extends AppCompatActivity implements RecordingReasonRequest.ReasonLoadListener,
        DetectedObjectAdapter.ObjectSelectListener, View.OnClickListener {

    public Recording recording;

    public ImageView imageView;
    public ImageView resultView;
    public Bitmap annotatedBitmap;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flags are set before setContentView, so the layout is first laid out
        // without the status bar.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_recording_reason);

        View detailsContainer = findViewById(R.id.details_container);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        Intent intent = getIntent();
        // The intent must carry the parcelable "recording", and its camera is used below without a
        // null check.
        recording = intent.getParcelableExtra("recording");

        imageView = (ImageView) findViewById(R.id.image_view);
        resultView = (ImageView) findViewById(R.id.result);

        final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MMM d, yyyy",
            Locale.getDefault()
        );

        final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "hh:mm a",
            Locale.getDefault()
        );

        if (recording.getCamera().getTimezone() != null) {
            try {
                // TimeZone.getTimeZone falls back to GMT for an id it doesn't recognise. Any
                // exception is recorded and leaves both formats in the device zone.
                TimeZone zone = TimeZone.getTimeZone(recording.getCamera().getTimezone());

                if (zone != null) {
                    dateFormat.setTimeZone(zone);
                    timeFormat.setTimeZone(zone);
                }
            } catch (Exception e) {
                GreetingUtils.recordException(e);
            }
        }


        TextView summaryTextView = (TextView) findViewById(R.id.summary);
        String summary;

        // The same date is formatted twice, as "MMM d, yyyy" and "hh:mm a", for the two
        // placeholders of the summary string.
        summary = getString(
            R.string.recording_summary,
            DateFormatter.formatIsoDate(recording.getDate(), dateFormat),
            DateFormatter.formatIsoDate(recording.getDate(), timeFormat)
        );

        summaryTextView.setText(summary);

        TextView titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(recording.getCamera().getName());

        detailsContainer.setVisibility(View.VISIBLE);
        detailsContainer.bringToFront();

        new RecordingReasonLoader(
            this,
            TaskFactory.getToken(this),
            recording,
            this
        ).execute();
    }

    @Override
    public void onReasonLoaded(RecordingReasonRequest request, RecordingReason result) {
        // On error, only a dialog is shown. The images and the list stay empty, but the loading
        // dialog is still dismissed below.
        if (!((ApiResponse) request).hasError()) {
            List<RecordingReasonObject> objects = result.getObjects();
            Bitmap image = null;

            if (result.getImageB64() != null) {
                byte[] decodedString = Base64.decode(result.getImageB64(), Base64.DEFAULT);
                image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                if (recording.getCamera() != null && recording.getCamera().isDoorbell()) {
                    // Doorbell snapshots are cropped before any drawing, so the box coordinates
                    // below use the cropped size.
                    image = DoorbellImageCropper.crop(image);
                }
            }

            if (image != null) {
                imageView.setImageBitmap(DeviceHelper.scaleBitmap(this, image));
                Bitmap.Config config = image.getConfig();

                if (config == null) {
                    // getConfig can return null for some bitmap formats, so ARGB_8888 is used as
                    // the fallback for the copy.
                    config = Bitmap.Config.ARGB_8888;
                }

                // Canvas needs a mutable bitmap and decoded ones may be immutable, so boxes are
                // drawn on a mutable copy.
                annotatedBitmap = image.copy(config, true);
                Canvas canvas = new Canvas(annotatedBitmap);
                Paint paint = new Paint();

                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(getResources().getDimension(R.dimen.recording_reason_stroke));
                paint.setColor(Color.BLUE);

                int boxWidth = image.getWidth();
                int boxHeight = image.getHeight();

                // Outline the objects that triggered the recording
                for (RecordingReasonObject object : objects) {
                    if (object.isCausedRecording()) {
                        // Horizontal edges are clamped to stay 1 pixel inside the image. For
                        // example, with a width of 640, an x2 of 700 becomes 639 and an x1 of 0
                        // becomes 1.
                        int x1 = Math.max(1, object.getX1(boxWidth));
                        int y1 = Math.min(boxHeight - 1, object.getY2(boxHeight));
                        int x2 = Math.min(boxWidth - 1, object.getX2(boxWidth));
                        int y2 = Math.max(1, object.getY1(boxHeight));

                        canvas.drawRect(x1, y1, x2, y2, paint);
                    }
                }

                resultView.setImageBitmap(annotatedBitmap);

                int objectsDetected = result.getObjects().size();
                resizeResultView();
            }

            ListView objectList = (ListView) findViewById(R.id.object_list);
            // The list is filled even when no image was decoded, in which case it gets a null
            // image.
            objectList.setAdapter(new DetectedObjectAdapter(result.getObjects(), image, this));
        } else {
            DialogUtils.showApiError(RecordingReasonActivity.this, R.string.recording_reason_load_failed, request);
        }

        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.exit:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeResultView();
    }

    /**
     * Keeps the annotated view at 16:9. In landscape, height is a third of the portrait dimension;
     * for example, 1080 gives 360 high and 640 wide. In portrait, width is the screen width; for
     * example, 1080 gives 1080 / 1.777 = 607 high after truncation.
     */
    public final void resizeResultView() {
        int resultWidth;
        int resultHeight;

        float multiplier = 16f / 9f;

        if (DeviceHelper.isLandscape(this)) {
            resultHeight = AppHelper.getPortraitDimension(this) / 3;
            resultWidth = (int) (resultHeight * multiplier);
        } else {
            resultWidth = AppHelper.getScreenWidth(this);
            resultHeight = (int) (resultWidth / multiplier);
        }

        resultView.getLayoutParams().width = resultWidth;
        resultView.getLayoutParams().height = resultHeight;

        // requestLayout makes the new layout-param sizes take effect on the next layout pass.
        resultView.invalidate();
        resultView.requestLayout();
    }
}
