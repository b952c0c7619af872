/*
 * Exports a recording as a download behind a spinner dialog with a Cancel button. An in-progress
 * recording is first reloaded through RecordingLoadTask, which reports to onRecordingUpdated;
 * otherwise a download-URL task reports straight to onDownloaded. On success, onDownloaded starts
 * the download and registers a DownloadReceiver for completion. On failure it shows an error or a
 * support dialog. The lock and cancelled flag order the Cancel button against onDownloaded, so
 * that a receiver is registered only when not cancelled and is unregistered at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Recording;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RecordingExporter implements DateTask.DateTaskListener, RecordingStateTask.RecordingUpdateListener {
    /**
     * Held weakly so the exporter does not keep the activity alive; each entry point returns
     * quietly once it has been collected.
     */
    public WeakReference<Activity> activityRef;
    public Recording recording;
    public BroadcastReceiver downloadReceiver;
    /**
     * Guarded by lock; tells the Cancel button whether downloadReceiver needs unregistering.
     */
    public boolean receiverRegistered;
    /**
     * Set by the Cancel button and read by onDownloaded, both under lock.
     */
    public boolean cancelled;
    public final Object lock = new Object();
    public String screenName;
    public ProgressDialog progressDialog;

    public RecordingExporter(Activity activity, Recording recording, String screenName) {
        activityRef = new WeakReference<>(activity);
        this.recording = recording;
        this.screenName = screenName;
    }

    public final HashMap<String, String> analyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Screen", screenName);

        return params;
    }

    public void startDownload() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        HashMap<String, String> params = analyticsParams();

        // Reset so that a Cancel from an earlier export does not stop this one.
        cancelled = false;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.label_video_dialog_title);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, String> params = analyticsParams();
                // Shares the lock with onDownloaded. Either the download registers first and is
                // then unregistered here, or this runs first and onDownloaded returns without
                // starting the download.
                synchronized (lock) {
                    Activity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }

                    if (receiverRegistered) {
                        activity.unregisterReceiver(downloadReceiver);
                        receiverRegistered = false;
                    }
                    cancelled = true;
                }
            }
        });
        // The back key cannot dismiss the dialog, so the Cancel button is the only way out and
        // cancelled stays accurate.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(R.string.msg_video_export_processing));
        progressDialog.show();

        // In-progress recordings go through RecordingLoadTask before the URL request. Others request
        // the URL directly.
        if (recording.isInProgress()) {
            RecordingLoadTask recordingTask = new RecordingLoadTask(activity, TaskFactory.getToken(activity), recording, this);
            recordingTask.execute();
        } else {
            ApiResponse dateTask = (ApiResponse) TaskFactory.createDownloadUrlTask(activity, recording, this);
            dateTask.execute();
        }
    }

    @Override
    public void onRecordingUpdated(final RecordingStateTask task, final Recording recording) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // A recording still in progress after the reload counts as a failure: the spinner closes
        // and the options dialog opens.
        if (recording.isInProgress()) {
            progressDialog.dismiss();
            showRecordingOptions(activity);

        } else {
            ApiResponse dateTask = (ApiResponse) TaskFactory.createDownloadUrlTask(activity, recording, this);
            dateTask.execute();
        }
    }

    /**
     * A new recording gets a plain network-error message. Others get a failure dialog whose
     * Support button emails the camera serial and recording date; both of its buttons dismiss the
     * spinner.
     */
    public final void showRecordingOptions(Activity activity) {
        final Activity owner = activity;

        if (recording.isNew()) {
            HashMap<String, String> params = analyticsParams();
            DialogUtils.showMessageDialog(owner, R.string.label_save, R.string.msg_network_err, null);
        } else {
            HashMap<String, String> params = analyticsParams();

            // add button to send recording information to support
            AlertDialog.Builder builder = new AlertDialog.Builder(owner);
            builder.setTitle(R.string.label_save);
            builder.setMessage(R.string.msg_video_export_failed);

            builder.setPositiveButton(R.string.label_support, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();

                    Camera camera = recording.getCamera();
                    // The serial line becomes an empty string when the recording has no camera.
                    String[] extraInfo = new String[] {
                            (camera != null) ? owner.getString(R.string.msg_support_tip_serial, camera.getSerialNumber()) : "",
                            owner.getString(R.string.msg_support_tip_recording, recording.getDate())
                            };
                    AppHelper.sendSupportEmail(owner, extraInfo, 1, owner.getString(R.string.msg_email_support_desc_failed_video_save));
                }
            });
            builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onDownloaded(DateTask task, final String url) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The task must be an ApiResponse, because the cast here and in the error branch assumes
        // it.
        if (!((ApiResponse)task).hasError()) {
            // Created on the main looper and handed to DownloadReceiver with the file name.
            final Handler handler = new Handler(Looper.getMainLooper());

            Activity innerActivity = activityRef.get();
            if (innerActivity != null) {
                try {
                    synchronized (lock) {
                        if (cancelled) {
                            return;
                        }
                        final String fileName = FileSaver.download(innerActivity, url, recording.getSaveFileName(), Boolean.FALSE);
                        downloadReceiver = new DownloadReceiver(this, fileName, handler);
                        // Listens for DownloadManager completion broadcasts. receiverRegistered is
                        // set inside the lock so that Cancel can see it.
                        innerActivity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        receiverRegistered = true;
                    }

                } catch (Exception e) {
                    // Any failure from starting the download or registering the receiver is
                    // recorded and shown as a save error.
                    GreetingUtils.recordException(e);

                    HashMap<String, String> params = analyticsParams();
                    DialogUtils.showMessageDialog(innerActivity, R.string.label_save, R.string.msg_video_save_error, null);
                }
            }
        } else {
            progressDialog.dismiss();

            ApiResponse apiResponse = (ApiResponse) task;
            // A missing network gets a plain save-error message; other server errors get the
            // options dialog with its support route.
            if (apiResponse.isNetworkUnavailable()) {
                HashMap<String, String> params = analyticsParams();
                DialogUtils.showMessageDialog(activity, R.string.label_save, R.string.msg_video_save_error, null);
            } else {
                showRecordingOptions(activity);
            }
        }
    }

    /**
     * Turns the file into a content Uri through FileProvider under the given authority, which must
     * match a declared provider. It then opens a chooser to share it as video/mp4, with request
     * code 1.
     */
    public static void shareFile(RecordingExporter ownerRef, Activity activity, File file) {
        final Activity owner = activity;
        Uri uri = FileProvider.getUriForFile(owner, "com.raldevia.kuna.provider", file);
        HashMap<String, String> params = ownerRef.analyticsParams();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        owner.startActivityForResult(Intent.createChooser(shareIntent, owner.getString(R.string.label_share_video)), 1);

    }
}
