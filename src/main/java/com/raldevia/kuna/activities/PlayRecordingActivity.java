package com.raldevia.kuna.activities;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldevia.kuna.R;
import com.raldevia.kuna.models.Recording;
import com.raldevia.kuna.views.FloatingActionMenu;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.AudioAttrs;
import unnamed.AudioAttrsListener;
import unnamed.AudioFocusHelper;
import unnamed.BandwidthEstimator;
import unnamed.BandwidthEstimatorHolder;
import unnamed.BandwidthEstimatorImpl;
import unnamed.Checks;
import unnamed.ChunkDataSourceFactory;
import unnamed.DateFormatter;
import unnamed.DelayedRunnable;
import unnamed.DeviceHelper;
import unnamed.DialogUtils;
import unnamed.DoorbellRenderer;
import unnamed.DoorbellVideoController;
import unnamed.EventBusHelper;
import unnamed.ExtractorFactory;
import unnamed.FlaggedExtractorFactory;
import unnamed.GreetingUtils;
import unnamed.LoadErrorPolicy;
import unnamed.LoadingDialog;
import unnamed.MediaTimeline;
import unnamed.OpenGLErrorEvent;
import unnamed.PendingActionRunnable;
import unnamed.PermissionUtils;
import unnamed.PinchZoomHandler;
import unnamed.PlatformUtil;
import unnamed.PlaybackAnalytics;
import unnamed.PlaybackLoop;
import unnamed.PlaybackSettings;
import unnamed.PlayerCore;
import unnamed.PlayerError;
import unnamed.PlayerEvents;
import unnamed.PlayerLibraryInfo;
import unnamed.PlayerLoadControl;
import unnamed.PlayerRenderer;
import unnamed.PlaylistParserFactory;
import unnamed.PlaylistTrackerImpl;
import unnamed.PostedRunnable;
import unnamed.RecordingActionRequest;
import unnamed.RecordingExporter;
import unnamed.RecordingLinkRequest;
import unnamed.RecordingPlayer;
import unnamed.RecordingRequest;
import unnamed.RendererBounds;
import unnamed.RendererFactory;
import unnamed.RendererMessage;
import unnamed.RendererReadyCallback;
import unnamed.StreamingVideoSource;
import unnamed.TaskFactory;
import unnamed.TextureRenderer;
import unnamed.ThumbnailCache;
import unnamed.TrackGroupList;
import unnamed.TrackSelectionList;
import unnamed.UserAgentDataSourceFactory;
import unnamed.UserRepository;
import unnamed.VideoSource;
import unnamed.VideoTrackSelector;

/**
 * Activity that displays the MediaController for the specified recording.
 */
public class PlayRecordingActivity extends AppCompatActivity implements View.OnClickListener,
        RecordingRequest.Listener, RecordingLinkRequest.Listener, FloatingActionMenu.OnMenuItemClickListener,
        PinchZoomHandler.ZoomListener, SurfaceHolder.Callback, MediaController.MediaPlayerControl,
        PlayerEvents.Listener, FloatingActionMenu.OnMenuToggleListener, DoorbellVideoController.SwapCallback {

    public static final int startPosition = 0;

    /**
     * Message code handled by the activity's own handler; on receipt it asks the texture renderer
     * to draw a frame when one exists.
     */
    private static final int PLAYBACK_STATE_ID = 10;

    public Recording recording;
    public LoadingDialog progressDialog;
    public Intent resultIntent;
    public String token;
    public View infoView;
    public RecordingExporter exporter;
    public View controlsPanel;
    public View controlsView;
    /**
     * Count of consecutive playback errors retried by onPlayerError; it is reset to 0 whenever the
     * player reports state 3, so after five retries in a row the next error stops retrying.
     */
    public int errorCount;
    /**
     * Result string of the last successful link request, stored before pendingAction runs.
     */
    public String pendingName;
    public View playerFrame;
    public FloatingActionButton primaryButton;
    public FloatingActionButton secondaryButton;

    public com.raldevia.kuna.views.MediaController mediaController;
    public RecordingPlayer player;
    public Handler handler;
    public FrameLayout videoContainer;
    public SurfaceView surfaceView;
    public TextureView textureView;
    public SurfaceHolder surfaceHolder;
    public FloatingActionMenu actionMenu;
    public PinchZoomHandler touchListener;
    public DoorbellVideoController textureController;
    public boolean isDoorbell;
    /**
     * Set on the first state-3 callback so the thumbnail removal and controller binding run once
     * per player; releasePlayer clears it.
     */
    public boolean hasStarted = false;

    /**
     * Work deferred until a link request returns or a permission is granted; the same runnable may
     * run from onRecordingLinkResult, onRequestPermissionsResult or directly from onClick.
     */
    public Runnable pendingAction;

    @Override
    public void onRecordingRequestResult(RecordingRequest request, Recording recording) {
        // The loading dialog opened by the combine action is dismissed before either outcome is
        // shown.
        progressDialog.dismiss();

        ApiResponse response = (ApiResponse) request;

        // When the response reports no error, a non-cancelable dialog is shown whose OK button
        // returns the recording with RESULT_OK and then backs out; otherwise the API error is
        // shown with the deleted message.
        if (!response.hasError()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.error_invalid_response)
                    .setPositiveButton(R.string.activity_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            // A new Intent is built here instead of the resultIntent field,
                            // carrying the recording passed to this callback.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("recording", recording);

                            PlayRecordingActivity.this.setResult(RESULT_OK, resultIntent);
                            PlayRecordingActivity.this.onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            DialogUtils.showApiError(this, R.string.deleted_msg, request);
        }
    }

    @Override
    public void onTouchStateChanged(PinchZoomHandler v, boolean touchDown) {
        // Touch state is forwarded only in portrait, and only once the texture controller has a
        // renderer.
        if (DeviceHelper.isLandscape(this)) {
            return;
        }

        if (isPlayerReady()) {
            textureController.handleTouchState(v, touchDown);
        }
    }

    @Override
    public void onZoomAnimationRequested(boolean zoomedImage, View draggedView, boolean appearing, List<Animator> result) {
        // Zoom animations exist only for doorbell playback; without a texture controller the
        // animator list is left unchanged.
        DoorbellVideoController tc = textureController;

        if (tc != null) {
            tc.animateZoom(this, zoomedImage, draggedView, appearing, R.id.player_frame, result);
        }
    }

    /**
     * Marks the media controller as incomplete for recordings still in progress; nothing here sets
     * the flag back to false, and it does nothing before the recording or the controller exists.
     */
    public void refreshIncompleteState() {
        if (recording == null) {
            return;
        }

        if (recording.isInProgress()) {

            if (mediaController != null) {
                mediaController.setIncomplete(true);
            }
        }
    }

    /**
     * Readies the player for a new source and returns one for the current recording. It pushes
     * fixed audio attributes to every renderer of track type 1 and to the audio listeners,
     * recomputes audio focus, re-applies play-when-ready with the focus result and registers this
     * activity for player events. It then builds a StreamingVideoSource for the tokened URL.
     * Callers are attachSurfaceHolder, attachTextureSurface, both paths of onPlayerError and the
     * share button.
     */
    public final VideoSource buildMediaSource() {
        // Apply the audio attributes and update audio focus before building the source
        int focusResult = 1;
        // focusResult starts at 1 and keeps that value when no branch below changes it, for
        // example in state 1 with play-when-ready set.
        AudioAttrs attrs = new AudioAttrs(3, 0, 1, null);
        RecordingPlayer player = this.player;
        player.verifyThread();
        // Renderer messages are sent only when the attributes differ from the stored ones, so
        // repeated calls with equal attributes skip both loops.
        if (!PlatformUtil.areEqual(player.audioAttributes, attrs)) {
            player.audioAttributes = attrs;
            for (PlayerRenderer renderer : player.renderers) {
                if (renderer.getTrackType() == 1) {
                    RendererMessage message = player.core.createMessage(renderer);
                    message.setType(3);
                    // A message can take a payload only before it is sent; checkState throws if
                    // this one already was.
                    Checks.checkState(!message.sent);
                    message.payload = attrs;
                    message.send();
                }
            }
            for (AudioAttrsListener listener : player.audioListeners) {
                listener.onAudioAttributesChanged(attrs);
            }
        }

        AudioFocusHelper audioFocus = player.audioFocus;
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = player.getPlaybackState();
        AudioAttrs previousAttrs = audioFocus.audioAttributes;
        // Focus handling needs an audio manager; requireNonNull throws with this message when the
        // player has none.
        Objects.requireNonNull(audioFocus.audioManager, "SimpleExoPlayer must be created with a context to handle audio focus.");
        // The labeled block lets a focus request made for changed attributes skip the generic
        // state-based path below through break focus.
        focus: {
            if (!PlatformUtil.areEqual(previousAttrs, attrs)) {
                audioFocus.audioAttributes = attrs;
                int focusGain;
                // Maps the usage code to a focus gain: 0, 1 and 14 give 1; 2 and 4 give 2; 11
                // gives 2 only when contentType is 1 and otherwise falls through to 3, like 5 to
                // 10, 12 and 13; 16 gives 4 from SDK 19 and 2 before it; any other code gives 0.
                switch (attrs.usage) {
                    case 0:
                    case 1:
                    case 14:
                        focusGain = 1;
                        break;
                    case 2:
                    case 4:
                        focusGain = 2;
                        break;
                    case 11:
                        if (attrs.contentType == 1) {
                            focusGain = 2;
                            break;
                        }
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                        focusGain = 3;
                        break;
                    case 16:
                        if (PlatformUtil.SDK_INT >= 19) {
                            focusGain = 4;
                            break;
                        }
                        focusGain = 2;
                        break;
                    default:
                        focusGain = 0;
                        break;
                }
                audioFocus.focusGain = focusGain;
                // Only gains 1 and 0 pass, so only usages 0, 1, 14 or an unlisted code are
                // accepted; usage 2, for example, yields gain 2 and throws
                // IllegalArgumentException.
                Checks.checkArgument(focusGain == 1 || focusGain == 0,
                        "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
                // With changed attributes, focus is requested at once only while play-when-ready
                // is set and the state is 2 or 3.
                if (playWhenReady && (playbackState == 2 || playbackState == 3)) {
                    focusResult = audioFocus.requestFocus();
                    break focus;
                }
            }
            // On the generic path, state 1 leaves focus at 1 unless play-when-ready is off, which
            // gives -1; any other state requests focus when play-when-ready is set and uses -1
            // when it is not.
            if (playbackState == 1) {
                if (!playWhenReady) {
                    focusResult = -1;
                }
            } else if (audioFocus.audioManager != null) {
                if (playWhenReady) {
                    focusResult = audioFocus.requestFocus();
                } else {
                    focusResult = -1;
                }
            }
        }
        // The current play-when-ready flag is re-applied together with the focus outcome, so a -1
        // result reaches the player here.
        player.updatePlayWhenReady(player.getPlayWhenReady(), focusResult);

        player.verifyThread();
        // Registers this activity for state and error callbacks; releasePlayer removes it again.
        player.core.listeners.add(this);

        FlaggedExtractorFactory extractorFactory = new FlaggedExtractorFactory(8);

        // Produces a header of the form kuna/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/2.9.2, where versionName falls back to ? when the package lookup fails.
        String userAgent = "kuna/" + getAppVersion() + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.9.2";

        UserAgentDataSourceFactory defaultDataSourceFactory = new UserAgentDataSourceFactory(this, userAgent);

        String serverSerial = recording.getCamera().getSerialNumber();
        // Cameras whose serial starts with KNP04 or KNP05 use the flagged extractor factory built
        // above, and every other camera uses ExtractorFactory.DEFAULT. Both branches otherwise
        // build the same chunk data source, parser, error policy, tracker and URI.
        if (serverSerial.startsWith("KNP04") || serverSerial.startsWith("KNP05")) {
            ChunkDataSourceFactory dataSourceFactory = new ChunkDataSourceFactory(defaultDataSourceFactory);
            PlaylistParserFactory parserFactory = new PlaylistParserFactory();
            LoadErrorPolicy errorPolicy = new LoadErrorPolicy();
            UserRepository loaderFactory = new UserRepository();
            // The URI carries the auth token as a query parameter added by buildVideoUrl.
            Uri uri = Uri.parse(buildVideoUrl(recording));
            PlaylistTrackerImpl tracker = new PlaylistTrackerImpl(dataSourceFactory, errorPolicy, parserFactory);
            return new StreamingVideoSource(uri, dataSourceFactory, extractorFactory, loaderFactory, errorPolicy,
                    tracker, false, null, null);
        } else {
            ChunkDataSourceFactory dataSourceFactory = new ChunkDataSourceFactory(defaultDataSourceFactory);
            PlaylistParserFactory parserFactory = new PlaylistParserFactory();
            ExtractorFactory defaultExtractorFactory = ExtractorFactory.DEFAULT;
            LoadErrorPolicy errorPolicy = new LoadErrorPolicy();
            UserRepository loaderFactory = new UserRepository();
            Uri uri = Uri.parse(buildVideoUrl(recording));
            PlaylistTrackerImpl tracker = new PlaylistTrackerImpl(dataSourceFactory, errorPolicy, parserFactory);
            return new StreamingVideoSource(uri, dataSourceFactory, defaultExtractorFactory, loaderFactory, errorPolicy,
                    tracker, false, null, null);
        }
    }

    public final String buildVideoUrl(Recording recording) {
        // Appends the token read in onCreate as one query parameter, so a video URL V and a token
        // T give V?token=T; a null token turns into the literal text null through string
        // concatenation.
        return recording.getVideoUrl() + "?" + "token" + "=" + token;
    }

    public final void updateLayout() {
        // Landscape shows only the player frame and the video: the info view and the controls
        // panel are hidden, and the video container is centered at screen height by the landscape
        // dimension.
        if (DeviceHelper.isLandscape(this)) {
            infoView.setVisibility(View.GONE);
            controlsPanel.setVisibility(View.GONE);
            playerFrame.setVisibility(View.VISIBLE);
            playerFrame.bringToFront();

            int videoHeight = AppHelper.getScreenHeight(this);
            int videoWidth = AppHelper.getLandscapeDimension(this);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoContainer.setLayoutParams(lp);

            // The pinch-zoom handler needs the unzoomed size so that its scale is computed against
            // the new container.
            touchListener.setBaseSize(videoWidth, videoHeight);

            final FloatingActionButton shareButton = findViewById(R.id.share_fab);
            final FrameLayout controllerAnchor = findViewById(R.id.media_controller_1);

            // Sizing depends on measured views, so it runs in a layout listener. Each pass sizes
            // the controller anchor and the controls once the share button has a height, and the
            // listener removes itself only after the container reaches videoWidth and the controls
            // have a height.
            videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (shareButton.getHeight() > 0) {
                        // The controls are a quarter shorter than the share button: a 56 px button
                        // gives padding 14 and height 42. The anchor width is the screen width
                        // minus the button width.
                        int padding = (shareButton.getHeight() / 4);

                        controllerAnchor.getLayoutParams().width = AppHelper.getScreenWidth(PlayRecordingActivity.this) - shareButton.getWidth();
                        controlsView.setVisibility(View.VISIBLE);
                        controlsView.getLayoutParams().height = shareButton.getHeight() - padding;

                        controllerAnchor.requestLayout();
                        controlsView.requestLayout();
                    }
                    if (videoContainer.getWidth() == videoWidth && controlsView.getHeight() > 0) {
                        if (textureController != null && videoContainer.getWidth() == videoWidth) {
                            textureController.onLandscapeLayout(PlayRecordingActivity.this);
                        }
                        videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Runs on every pass, including the one that removes the listener, so the fit
                    // scale follows the latest size.
                    touchListener.computeFitScale(PlayRecordingActivity.this, false);
                }
            });

            // Hiding, re-anchoring and showing again attaches the controller to the landscape
            // anchor view.
            mediaController.hide();

            mediaController.setAnchorView(controllerAnchor);
            mediaController.show();

            refreshIncompleteState();

            actionMenu.setVisibility(View.VISIBLE);
        } else {
            // Portrait closes the floating menu, shows the controls panel and hides the
            // landscape-only menu and controller strip.
            if (actionMenu != null && actionMenu.opened) {
                actionMenu.close(); //close the menu
            }

            playerFrame.setVisibility(View.VISIBLE);
            playerFrame.bringToFront();
            controlsPanel.setVisibility(View.VISIBLE);
            actionMenu.setVisibility(View.GONE);

            findViewById(R.id.media_controller).setVisibility(View.GONE);

            int videoWidth = AppHelper.getPortraitDimension(this);
            // The height follows a 16:9 ratio from the portrait width: a width of 1080 gives 1080
            // / 1.777… = 607.5, truncated to 607.
            final int videoHeight = (int) (videoWidth / (16.f / 9.f));

            final View frameView = findViewById(R.id.player_frame);

            videoContainer.getLayoutParams().width = videoWidth;
            videoContainer.getLayoutParams().height = videoHeight;
            videoContainer.requestLayout();

            touchListener.setBaseSize(videoWidth, videoHeight);

            videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The info view gets half of the space left beside the video: with a 1920
                    // screen and a 607 container, (1920 - 607) / 2 = 656.
                    int screenHeight = AppHelper.getScreenHeight(PlayRecordingActivity.this);
                    int infoHeight = (screenHeight - videoContainer.getHeight()) / 2;

                    if (isDoorbell) {
                        // Doorbell layouts subtract two video heights, 20 and the player frame
                        // height from the screen: 1920 - (2 * 607 + 20 + 100) = 586 for a frame
                        // 100 high.
                        infoHeight = screenHeight - (videoHeight * 2 + 20 + playerFrame.getHeight());

                        View media = findViewById(R.id.incomplete_layout);
                        media.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // When the controller and the incomplete notice together would not fit,
                        // the notice wraps its content and the info view height becomes
                        // WRAP_CONTENT.
                        if (mediaController.getMeasuredHeight() + media.getMeasuredHeight() > infoHeight) {
                            media.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            media.invalidate();
                            media.requestLayout();

                            // let it resize the controller
                            infoHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    }

                    infoView.getLayoutParams().height = infoHeight;
                    infoView.invalidate();
                    infoView.requestLayout();
                    infoView.setVisibility(View.VISIBLE);

                    // For doorbells the listener stays attached until the player frame has a
                    // nonzero height, so the texture controller lays out its portrait panels from
                    // real sizes; other cameras remove the listener after the first pass.
                    if (isDoorbell && textureController != null) {
                        if (frameView.getHeight() != 0) {
                            textureController.onPortraitLayout(PlayRecordingActivity.this, videoWidth, videoHeight, R.id.player_frame);
                            videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } else {
                        videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    touchListener.computeFitScale(PlayRecordingActivity.this, false);
                }
            });

            // Portrait anchors the controller to controller_anchor with the same hide, anchor and
            // show sequence.
            mediaController.hide();
            mediaController.setAnchorView((ViewGroup) findViewById(R.id.controller_anchor));
            mediaController.show();

            refreshIncompleteState();
        }
    }

    /**
     * Toggles the controller and the panels around it together. The visibility is chosen from the
     * controller state before the toggle, so a showing controller hides and the panels become
     * INVISIBLE, while a hidden one shows and the panels become VISIBLE.
     */
    @Override
    public void onMinSizeChanged(boolean isMinSize) {

        int vis = 0;
        if (mediaController.isShowing()) {
            vis = View.INVISIBLE;
        } else {
            vis = View.VISIBLE;
        }

        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }

        // Landscape toggles the controller strip and the floating menu, portrait toggles the info
        // view, and the player frame is toggled in both.
        if (DeviceHelper.isLandscape(this)) {
            findViewById(R.id.media_controller).setVisibility(vis);
            actionMenu.setVisibility(vis);
        } else {
            infoView.setVisibility(vis);
        }
        playerFrame.setVisibility(vis);

        // dynamically set visibility of the panel
        DoorbellVideoController controller = textureController;
        if (controller != null) {
            // Bounds are recomputed from the changed visibilities through getRendererBounds and
            // applied only while the controller is minimized.
            controller.bounds = controller.callback.getRendererBounds(controller.mainFrame, false);
            if (controller.isMinimized()) {
                controller.applyBounds(true, false);
            }
        }
    }

    @Override
    public void onZoomSizeChanged(View textureView, int maxWidth, int maxHeight) {
        DoorbellVideoController tc = textureController;
        // Only the main texture frame's size is forwarded to its renderer; other views and a
        // missing renderer are ignored.
        if (tc != null && textureView == tc.mainFrame) {
            TextureRenderer renderer = tc.renderer;
            if (renderer != null) {
                renderer.setViewSize(maxWidth, maxHeight);
            }
        }
    }

    @Override
    public void onSwipeStarted() {

    }

    @Override
    public void onPlayerError(PlayerError e) {
        // In-progress recordings are not retried. A new one shows the incomplete notice and turns
        // the share button into a sync button whose click prepares the source again; an older one
        // shows a dialog that closes the activity.
        if (recording.isInProgress()) {
            hideLoading();

            if (recording.isNew()) {
                DeviceHelper.showIfHidden(findViewById(R.id.incomplete_layout));
                DeviceHelper.showIfHidden(findViewById(R.id.incompleteTextView));

                FloatingActionButton shareActionButton = findViewById(R.id.share_fab);
                shareActionButton.setImageResource(R.drawable.ic_sync);
                shareActionButton.setOnClickListener(this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(R.string.combine_alert_title);
                builder.setMessage(R.string.combine_alert_message);
                builder.setPositiveButton(R.string.activity_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlayRecordingActivity.this.finish();
                    }
                });

                builder.show();
            }
        } else {

            // Other recordings are retried. Each of the first five consecutive errors logs the
            // error, rebuilds the source and seeks back; errorCount is 5 after those, so the sixth
            // error is logged as unplayable, the source is prepared paused and a text dialog is
            // shown.
            if (errorCount < 5) {
                showPlaybackError(e, false);
                errorCount++;

                // The position is read before prepare so that the seek returns playback to where
                // it was.
                long pos = player.getCurrentPosition();
                player.prepare(buildMediaSource());
                player.seekToWindow(player.getCurrentWindowIndex(), pos);

            } else {
                showPlaybackError(e, true);
                player.prepare(buildMediaSource());
                player.setPlayWhenReady(false);

                hideLoading();
                DialogUtils.showTextDialog(this, "", getString(R.string.playback_error), null);
            }
        }

    }

    /**
     * True only when a texture controller exists and has a renderer; the controller is created
     * only on the doorbell path of initPlayer, so this is false for other cameras.
     */
    public final boolean isPlayerReady() {
        if (textureController == null) {
            return false;
        }

        return textureController.renderer != null;
    }

    /**
     * Builds and logs an analytics event and shows no UI. The message reads Type <type> -
     * <localized message or No Localized Message>, and - Video cannot be played is added when
     * isVideoError is true.
     */
    public final void showPlaybackError(PlayerError e, Boolean isVideoError) {

        String message = "Type " + e.type;

        if (e.getLocalizedMessage() != null) {
            message += " - ";
            message += e.getLocalizedMessage();
        } else {
            message += " - ";
            message += "No Localized Message";
        }

        if (isVideoError) {
            message += " - ";
            message += "Video cannot be played";
        }

        AnalyticsTracker.logEvent("Recording Player Error", message);
    }

    /**
     * Shows the animated indicator and its container, and hideLoading reverses both; each call
     * looks the views up again.
     */
    public final void showLoading() {
        AVLoadingIndicatorView playbackIndicatorView = findViewById(R.id.progressBar);
        View progressView = findViewById(R.id.progress_layout);
        playbackIndicatorView.smoothToShow();
        progressView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        AVLoadingIndicatorView playbackIndicatorView = findViewById(R.id.progressBar);
        View progressView = findViewById(R.id.progress_layout);
        playbackIndicatorView.smoothToHide();
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Reacts to playback state codes. 2 with play-when-ready shows the spinner and disables touch;
     * 3 refreshes the controls, clears errorCount, hides the spinner and enables touch; 4 pauses
     * and resets the controller; 1 and other codes do nothing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 1: {
                break;
            }
            case 2: {
                if (playWhenReady) {
                    // Touch goes through the texture controller when it has a renderer, and
                    // otherwise straight to the pinch handler.
                    if (isPlayerReady()) {
                        textureController.setInteractive(false);
                    } else {
                        touchListener.enabled = false;
                    }

                    showLoading();
                }

                break;
            }
            case 3: {
                mediaController.updatePausePlay();
                errorCount = 0;

                hideLoading();

                // One-time setup on the first ready state after each player build: the thumbnail
                // placeholders are removed, and the controller is bound to this activity as its
                // MediaPlayerControl.
                if (!hasStarted) {
                    surfaceView.setBackground(null);

                    if (textureController != null) {
                        textureController.mainFrame.setBackground(null);
                    }

                    mediaController.setMediaPlayer(this);
                    mediaController.setAnchorView(surfaceView);
                    mediaController.setEnabled(true);

                    handler.post(new PostedRunnable(this, 5));

                    // The controller is anchored first to the surface and then to the anchor for
                    // the current orientation before it is shown.
                    final FrameLayout anchor = findViewById(R.id.controller_anchor);

                    if (!DeviceHelper.isLandscape(this)) {
                        mediaController.setAnchorView(anchor);
                    } else {
                        FrameLayout anchor2 = findViewById(R.id.media_controller_1);
                        mediaController.setAnchorView(anchor2);
                    }
                    mediaController.show();

                    // After the controller is laid out, the anchor takes the controller's height
                    // as its minimum height, and the listener removes itself after this one pass.
                    mediaController.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            anchor.setMinimumHeight(mediaController.getHeight());
                            mediaController.updatePausePlay();

                            refreshIncompleteState();
                            mediaController.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    updateLayout();
                }

                if (isPlayerReady()) {
                    textureController.setInteractive(true);
                } else {
                    touchListener.enabled = true;
                }

                // Set after the setup block so that later ready states, such as the ones that
                // follow buffering, skip it.
                hasStarted = true;
                break;
            }
            case 4: {
                // At state 4 playback is paused and the controller returns to its initial state.
                pause();
                mediaController.resetControllerToInitialState();
                break;
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList trackSelections) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the created holder; the doorbell path renders through the texture view, and the
        // other path attaches this surface to the player.
        surfaceHolder = holder;

        // If the texture is not ready yet, a RendererReadyCallback is set as the renderer's ready
        // listener before initRenderer runs; otherwise the texture surface is attached at once.
        if (isDoorbell) {
            textureView.setSurfaceTextureListener(textureController.renderer);
            if (!textureView.isAvailable()) {
                DoorbellVideoController controller = textureController;
                RendererReadyCallback callback = new RendererReadyCallback(this);

                controller.renderer.readyListener = callback;
                controller.initRenderer();
            } else {
                attachTextureSurface();
            }
        } else {
            attachSurfaceHolder();
        }

        // Posts a DelayedRunnable to run after 10000 ms, that is 10 s; releasePlayer clears it
        // along with the handler's other callbacks if the activity stops first.
        handler.postDelayed(new DelayedRunnable(this, 3), 10000);

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Link results feed the delete flow. On success the name is stored and pendingAction runs only
     * if permissions are already granted, otherwise it waits for onRequestPermissionsResult. On
     * error a generic request error dialog is shown.
     */
    @Override
    public void onRecordingLinkResult(RecordingLinkRequest request, String result) {
        ApiResponse response = (ApiResponse) request;

        if (!response.hasError()) {
            pendingName = result;

            if (PermissionUtils.checkPermissions(this)) {
                if (pendingAction != null) {
                    pendingAction.run();
                }
            }
        } else {
            DialogUtils.showMessageDialog(this, R.string.request_error_title, R.string.request_error_message, null);
        }
    }

    /**
     * Sets the surface, turns play-when-ready on and prepares a new source, so playback starts as
     * soon as the source is ready; a missing SurfaceView passes a null holder.
     */
    public final void attachSurfaceHolder() {
        player.setVideoSurfaceHolder(surfaceView == null ? null : surfaceView.getHolder());
        player.setPlayWhenReady(true);
        player.prepare(buildMediaSource());
    }

    @Override
    public void start() {
        // The MediaPlayerControl methods map the controller's buttons onto play-when-ready rather
        // than a separate paused state, so isPlaying reports play-when-ready even while buffering.
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public int getDuration() {
        // The player's long values are narrowed with a plain cast, which keeps only the low 32
        // bits.
        return (int) player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        // Seeks within the current window, so the position is relative to that window.
        player.seekToWindow(player.getCurrentWindowIndex(), position);
    }

    @Override
    public boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        RecordingPlayer player = this.player;

        long bufferedPosition = player.getBufferedPosition();
        long duration = player.getDuration();

        // If either input equals -9223372036854775807 (Long.MIN_VALUE + 1) the result is 0, a zero
        // duration gives 100, and otherwise the ratio is clamped to 0–100; 30000 buffered of
        // 120000 gives 25.
        return bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L ? 0
                : duration == 0 ? 100
                : PlatformUtil.constrainValue((int) (bufferedPosition * 100 / duration), 0, 100);
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Order matters here: the handler and the pinch handler must exist before initPlayer, which
     * passes both into DoorbellVideoController. The thumbnail is applied after initPlayer because
     * on the doorbell path it goes to the texture controller created there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_recording);
        // Registers for EventBus events such as OpenGL errors; onDestroy unregisters.
        EventBusHelper.register(this);

        // The recording extra is required; a missing extras bundle or recording throws
        // NullPointerException here or on the next line.
        recording = getIntent().getExtras().getParcelable("recording");
        isDoorbell = recording.getCamera().isDoorbell();

        ImageView thumbnail = findViewById(R.id.thumbImg);

        playerFrame = findViewById(R.id.player_frame);
        TextView cameraName = findViewById(R.id.title);
        cameraName.setText(recording.getCamera().getName());

        controlsPanel = findViewById(R.id.controls_view);
        controlsView = findViewById(R.id.media_controller);

        // Besides running posted runnables, the handler reacts to PLAYBACK_STATE_ID by asking the
        // renderer to draw a frame when one exists.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case PLAYBACK_STATE_ID: {
                        if (isPlayerReady()) {
                            textureController.renderer.drawFrame(false);
                        }
                        break;
                    }
                }
            }
        };

        AppConfig appConfig = AppConfig.getInstance(getApplicationContext());

        // The token is read once; buildVideoUrl uses it for every source built later.
        token = appConfig.getAuthToken();

        // Load the cached thumbnail into the view as the placeholder
        Bitmap thumbBitmap = null;
        if (recording.getThumbs() != null && recording.getThumbs().size() > 0) {
            String thumbUrl = recording.getThumbs().get(0);

            // Thumbnails are cached under the decimal hashCode of the first thumb URL, so only the
            // first URL is consulted.
            thumbBitmap = ThumbnailCache.getCached(String.valueOf(thumbUrl.hashCode()));

            if (thumbBitmap != null && thumbnail != null) {
                thumbnail.setImageBitmap(DeviceHelper.scaleBitmap(this, thumbBitmap));
            }
        }

        primaryButton = findViewById(R.id.delete_fab);
        secondaryButton = findViewById(R.id.delete_action_fab);
        infoView = findViewById(R.id.info_view);

        // Date and time use the default locale and, when the camera reports a timezone, that zone;
        // any failure is recorded and the device zone is kept.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        if (recording.getCamera().getTimezone() != null) {
            try {
                TimeZone tz = TimeZone.getTimeZone(recording.getCamera().getTimezone());
                if (tz != null) {
                    dateFormat.setTimeZone(tz);
                    timeFormat.setTimeZone(tz);
                }
            } catch (Exception e) {
                GreetingUtils.recordException(e);
            }
        }

        actionMenu = findViewById(R.id.action_menu);
        actionMenu.setOnMenuItemClickListener(this);
        actionMenu.setOnMenuToggleListener(this);

        // remove some buttons in case the recording was generated without a sight
        if (!recording.isGeneratedWithSight()) {
            // Without a sight, the mark and transcript buttons are removed from their parents,
            // together with the view stored in the mark button's tag.
            FloatingActionButton markButton = findViewById(R.id.markAsEvent);
            View transcriptView = findViewById(R.id.transcriptAsEvent);

            ((ViewGroup) markButton.getParent()).removeView((View) markButton.getTag());
            ((ViewGroup) markButton.getParent()).removeView(markButton);
            ((ViewGroup) transcriptView.getParent()).removeView(transcriptView);
        }

        TextView timeAndDateText = findViewById(R.id.time_date);
        // The date and the time both come from the same ISO date string, through the two
        // formatters.
        timeAndDateText.setText(getString(R.string.cloud_time_date,
                DateFormatter.formatIsoDate(recording.getDate(), dateFormat),
                DateFormatter.formatIsoDate(recording.getDate(), timeFormat)));

        showLoading();
        videoContainer = findViewById(R.id.videoContainer);
        RelativeLayout touchLayout = findViewById(R.id.touch_listener);
        // Touch starts disabled; onPlayerStateChanged enables it when the player reaches state 3.
        touchListener = new PinchZoomHandler(videoContainer, touchLayout, this, isDoorbell);
        touchListener.enabled = false;

        surfaceView = findViewById(R.id.videoView);

        if (isDoorbell) {
            // For doorbells the will-not-draw flag is cleared so the surface view's own drawing
            // runs.
            surfaceView.setWillNotDraw(false);
        }

        surfaceView.setOnTouchListener(touchListener);
        mediaController = new com.raldevia.kuna.views.MediaController(this);

        initPlayer();

        // The thumbnail is a placeholder until the first ready state. On the doorbell path it goes
        // to the texture controller; otherwise it becomes the surface view's background, which
        // onPlayerStateChanged later clears.
        if (thumbBitmap != null) {
            if (isDoorbell) {
                final DoorbellVideoController tc = textureController;
                if (tc != null) {
                    tc.setThumbnail(getResources(), thumbBitmap);
                }
            } else {
                surfaceView.setBackground(new BitmapDrawable(getResources(),
                        thumbBitmap));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Each start goes fullscreen, lays out for the current orientation and calls initPlayer, which
     * rebuilds the player released in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        updateLayout();
        initPlayer();
    }

    /**
     * Creating the ExoPlayer instance
     *
     */
    public final void initPlayer() {
        // A player is built only when none exists, so the onStart call that follows onCreate
        // reuses the player from onCreate.
        if (player == null) {
            // Create the track selector
            VideoTrackSelector trackSelector = new VideoTrackSelector();
            RendererFactory rendererFactory = new RendererFactory(this);
            PlayerLoadControl loadControl = new PlayerLoadControl();

            Looper looper = Looper.myLooper();
            // The player uses the calling thread's looper, or the main looper when the caller has
            // none.
            Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
            PlaybackAnalytics.Factory analyticsFactory = new PlaybackAnalytics.Factory();

            // Shared bandwidth estimator
            BandwidthEstimator bandwidthEstimator;
            // One bandwidth estimator is shared across the process, created lazily under the
            // holder's class lock so concurrent callers get a single instance.
            synchronized (BandwidthEstimatorHolder.class) {
                if (BandwidthEstimatorHolder.instance == null) {
                    BandwidthEstimatorHolder.instance = new BandwidthEstimatorImpl.Builder().build();
                }
                bandwidthEstimator = BandwidthEstimatorHolder.instance;
            }

            // Create the player
            player = new RecordingPlayer(
                    this,
                    rendererFactory,
                    trackSelector,
                    loadControl,
                    null, // drm
                    bandwidthEstimator,
                    analyticsFactory,
                    playerLooper
            );
        }

        surfaceHolder = surfaceView.getHolder();
        // The surface buffer is fixed at 1920 x 1080 whatever the view size.
        surfaceHolder.setFixedSize(1920, 1080);

        // surfaceCreated attaches the player once the surface exists, which covers the case where
        // it is not yet valid below.
        surfaceHolder.addCallback(this);

        if (isDoorbell) {
            // The texture controller is created once; its texture surface is attached now only if
            // both the holder surface and the texture view are already usable, otherwise
            // surfaceCreated handles it.
            if (textureController == null) {
                textureView = findViewById(R.id.toolbar_texture_view);
                textureController = new DoorbellVideoController(touchListener, surfaceHolder, handler, this, this);
                textureController.bindViews(findViewById(R.id.root_view), this);

                if (surfaceHolder.getSurface().isValid()) {
                    if (textureView.isAvailable()) {
                        attachTextureSurface();
                    }
                }
            }
        } else {
            if (surfaceHolder.getSurface().isValid()) {
                attachSurfaceHolder();
            }
        }
    }

    /**
     * Decoded video goes to a Surface built on the renderer's camera texture rather than to the
     * view, so the frames reach the renderer; initRenderer must run before cameraTexture is read.
     */
    public final void attachTextureSurface() {
        textureController.initRenderer();
        textureController.attachSurfaceTexture(textureView.getSurfaceTexture());
        Surface mSecondSurface = new Surface(textureController.renderer.cameraTexture);

        player.setVideoSurface(mSecondSurface);
        player.setPlayWhenReady(true);
        player.prepare(buildMediaSource());

        // updateLayout runs afterwards so the texture controller gets its portrait or landscape
        // layout with the renderer in place.
        updateLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Tears down in a fixed order. Pending handler work, the controller binding and the event
     * listener go first so no callbacks reach a half-released player; then playback stops, audio
     * focus is abandoned and the playback loop is released before the surfaces, media source and
     * bandwidth meter. With no player it only clears handler work and the texture controller.
     */
    public final void releasePlayer() {
        if (handler != null) {
            // Removing every callback and message also cancels the DelayedRunnable and any
            // PostedRunnable still queued.
            handler.removeCallbacksAndMessages(null);
        }

        if (player != null) {
            mediaController.setMediaPlayer(null);
            player.verifyThread();
            player.core.listeners.remove(this);

            // Release the player so that it is free for use by other apps
            player.stop(false);
            AudioFocusHelper audioFocusManager = player.audioFocus;

            if (audioFocusManager.audioManager != null) {
                audioFocusManager.abandonFocus(true);
            }

            PlayerCore internalPlayer = player.core;

            Integer.toHexString(System.identityHashCode(internalPlayer));
            String version = PlatformUtil.DEVICE_DEBUG_INFO;

            HashSet<String> names = PlayerLibraryInfo.registeredModules;
            synchronized (PlayerLibraryInfo.class) {
                String logString = PlayerLibraryInfo.registeredModulesString;
            }

            PlaybackLoop playbackLoop = internalPlayer.playbackLoop;

            // Message 7 is sent to the playback loop's handler, and then this thread blocks on the
            // loop's monitor until released becomes true. An interrupt during the wait is
            // remembered and re-asserted afterwards, and it does not end the wait early.
            synchronized (playbackLoop) {
                if (!playbackLoop.released) {
                    playbackLoop.handler.sendEmptyMessage(7);
                    boolean wasInterrupted = false;
                    while (!playbackLoop.released) {
                        try {
                            playbackLoop.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // Once the loop is released, events still queued for listeners are dropped.
            internalPlayer.eventHandler.removeCallbacksAndMessages(null);

            player.removeSurfaceCallbacks();
            Surface surface = player.surface;

            if (surface != null) {
                // The surface is released only when ownsSurface is set; otherwise only the
                // reference is cleared.
                if (player.ownsSurface) {
                    surface.release();
                }

                player.surface = null;
            }

            if (player.mediaSource != null) {
                player.mediaSource.releaseSource(player.analytics);
                player.mediaSource = null;
            }

            player.bandwidthMeter.releaseSource(player.analytics);
            player.currentCues = Collections.emptyList();

            // Clearing the field makes the next initPlayer build a new player.
            player = null;
        }

        // The texture controller is released and cleared only if it has a renderer, so the
        // doorbell path creates it again in initPlayer.
        if (isPlayerReady()) {
            textureController.release();
            textureController = null;
        }

        // Reset so the first-ready setup runs again for the next player.
        hasStarted = false;
    }

    /**
     * Handles OpenGL error events.
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenGLErrorEvent(OpenGLErrorEvent e) {
        // Unregistering first means only the first OpenGL error after registration is handled; the
        // texture controller decides what to do with it.
        EventBusHelper.unregister(this);

        if (isPlayerReady()) {
            DoorbellVideoController tc = textureController;

            if (tc != null) {
                tc.handleOpenGLError(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isPlayerReady()) {
            textureController.pause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs the deferred action only for request code 1 when the first permission was granted
        // (0 is PackageManager.PERMISSION_GRANTED); a denial leaves the action stored.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            if (pendingAction != null) {
                pendingAction.run();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isPlayerReady()) {
            final DoorbellVideoController tp = textureController;

            TextureRenderer textureRenderer;
            // If the camera texture exists, the renderer is registered again as its frame listener
            // and sent message 10 on the renderer's own handler.
            if ((textureRenderer = tp.renderer).cameraTexture != null) {
                textureRenderer.cameraTexture.setOnFrameAvailableListener(textureRenderer);
                textureRenderer.handler.sendEmptyMessage(10);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes delivered here run updateLayout again so sizes match the new
        // orientation.
        updateLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_frame: {
                onBackPressed();
                break;
            }
            case R.id.combine_fab: {
                androidx.appcompat.app.AlertDialog.Builder ab = new androidx.appcompat.app.AlertDialog.Builder(this);
                ab.setTitle(R.string.combine_alert_title_download);
                ab.setNegativeButton(R.string.activity_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                ab.setPositiveButton(R.string.combine_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Playback is paused only when the player is in state 3; the loading
                        // dialog shown next is dismissed in onRecordingRequestResult.
                        if (player != null && player.getPlaybackState() == 3) {
                            player.setPlayWhenReady(false);
                        }

                        hideLoading();

                        progressDialog = new LoadingDialog(PlayRecordingActivity.this);
                        progressDialog.show();

                        // The resultIntent field is filled with the recording before the combine
                        // request starts.
                        resultIntent = new Intent();
                        resultIntent.putExtra("recording", recording);

                        final Recording recording1 = recording;
                        final PlayRecordingActivity activity = PlayRecordingActivity.this;
                        new RecordingActionRequest(activity, TaskFactory.getToken(activity), recording1, activity).execute();
                    }
                });

                ab.create().show();
                break;
            }
            case R.id.delete_fab:
            case R.id.delete_action_fab: {
                // Delete first fetches a link; the PendingActionRunnable stored here runs from
                // onRecordingLinkResult once the request succeeds and permissions allow.
                pendingAction = new PendingActionRunnable(this, 3);
                ((ApiResponse) TaskFactory.createLinkRequest(this, recording, this)).execute();
                break;
            }
            case R.id.markAsEvent:
            case R.id.transcriptAsEvent: {
                Intent intent = new Intent(this, RecordingReasonActivity.class);
                intent.putExtra("recording", recording);
                startActivity(intent, null);
                break;
            }
            case R.id.save_fab: {
                // Save needs permission: the export runs now if checkPermissions passes, or later
                // from onRequestPermissionsResult.
                pendingAction = new Runnable() {
                    @Override
                    public void run() {
                        exporter = new RecordingExporter(PlayRecordingActivity.this, recording, "Recording");
                        exporter.startDownload();
                    }
                };

                if (PermissionUtils.checkPermissions(this)) {
                    pendingAction.run();
                }
                break;
            }
            case R.id.share_fab: {
                // Shows the spinner, prepares the source again and plays; onPlayerError turns this
                // button into a sync button for new in-progress recordings.
                showLoading();
                player.prepare(buildMediaSource());
                player.setPlayWhenReady(true);
                break;
            }
            case R.id.go_live_action_fab: {
                // Opens live view for the same camera serial and finishes this activity.
                Intent intent = new Intent(this, LiveActivity.class);
                intent.putExtra("camera_id", recording.getCamera().getSerialNumber());
                startActivity(intent);
                finish(); // finish this activity automatically
                break;
            }
            default:
                break;
        }
    }

    /**
     * Picks the views that frame the renderer. In portrait both depend on infoView's visibility,
     * with infoView on top and the controls panel at the bottom; in landscape the controls strip
     * and the player frame each count only when visible. A view not chosen is passed as null.
     */
    @Override
    public RendererBounds getRendererBounds(FrameLayout container, boolean isFullscreen) {

        View topView = null;
        View bottomView = null;

        boolean isLand = DeviceHelper.isLandscape(this);
        if (!isLand) {
            if (infoView.getVisibility() == View.VISIBLE) {
                topView = infoView;
            }

            if (infoView.getVisibility() == View.VISIBLE) {
                bottomView = controlsPanel;
            }
        } else {
            if (controlsView.getVisibility() == View.VISIBLE) {
                topView = controlsView;
            }

            if (playerFrame.getVisibility() == View.VISIBLE) {
                bottomView = playerFrame;
            }
        }

        return new RendererBounds(container, topView, bottomView, false);
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onZoomStarted() {

    }

    @Override
    public void onDragMove() {

    }

    @Override
    public void onZoomFinished(View v) {
        DoorbellVideoController tc = textureController;
        if (tc != null) {
            tc.onZoomFinished(v);
        }
    }

    /**
     * A manual zoom on the main frame turns off the renderer's auto-fit, so the user's zoom is
     * kept.
     */
    @Override
    public void onZoomInteractiveStarted(View v) {
        if (!isPlayerReady()) {
            return;
        }

        final DoorbellVideoController tc = textureController;
        if (v != tc.mainFrame) {
            return;
        }

        final DoorbellRenderer renderer = tc.renderer;
        if (renderer != null) {
            renderer.autoFit = false;
        }
    }

    @Override
    public void onDoubleTap(View v) {
        if (!isPlayerReady()) {
            return;
        }
    }

    @Override
    public void onSwipeNext() {

    }

    @Override
    public void onSwipePrevious() {

    }

    @Override
    public void onPlaybackSettingsChanged(PlaybackSettings trackGroups) {

    }

    /**
     * In landscape the renderer bounds shrink to minimum size while the menu is open, and they are
     * applied with the second flag set only when it is closed; portrait and non-doorbell playback
     * do nothing.
     */
    public void syncMenuState(boolean isLaunchingZoom) {
        DoorbellVideoController controller = textureController;
        if (controller != null) {
            FloatingActionMenu menu = actionMenu;
            if (DeviceHelper.isLandscape(this)) {
                boolean opened = menu.opened;
                (controller.bounds = controller.callback.getRendererBounds(controller.mainFrame, false)).minSize = opened;
                controller.applyBounds(true, !opened);
            }
        }
    }

    /**
     * Returns the installed versionName, or ? when the package lookup fails; its only use here is
     * the user agent.
     */
    private String getAppVersion() {
        String versionName = "?";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // NOP
        }

        return versionName;
    }
}
