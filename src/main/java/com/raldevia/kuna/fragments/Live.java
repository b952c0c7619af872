/*
 * Shows the live video of one camera, picked by the id in the fragment arguments, and gives it
 * push-to-talk, light and alarm toggles, a fan of four action buttons and a scrolling list of
 * message buttons. A session starts when the fragment is started or becomes visible. beginSession
 * resets the counters and starts a ConnectionRunnable thread. After that, stream and player
 * callbacks (onStreamReady, onStreamError, onPlaybackStarted, onPlayerStateChanged) switch the
 * loading and error overlays and drive the retries. endSession logs analytics, releases the player
 * and stream session once per session, restores the layout and clears pending handler work. The
 * collapsedState, actionsExpanded and menuExpanded flags are shared by onClick, resetButtons,
 * collapseActionButtons and hideMenu, and must stay in step with where the animations leave the
 * views.
 */
package com.raldevia.kuna.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.R;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.views.WavesAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;

import unnamed.LiveController;
import unnamed.LiveHandler;
import unnamed.ScrollLayoutListener;
import unnamed.MenuLayoutListener;
import unnamed.MenuHideEndAction;
import unnamed.MenuHideEndActionVertical;
import unnamed.ErrorRetryRunnable;
import unnamed.LandscapeLayoutListener;
import unnamed.PortraitLayoutListener;
import unnamed.ConnectionRunnable;
import unnamed.PlayStartRunnable;
import unnamed.PlayResumeRunnable;
import unnamed.CollapseAnimatorListener;
import unnamed.ExpandAnimatorListener;
import unnamed.PreviewTouchHandler;
import unnamed.PlaybackCallback;
import unnamed.VideoPlayer;
import unnamed.PlayerStateCallback;
import unnamed.LightCallback;
import unnamed.ActivityCallback;
import unnamed.ActionCallback;
import unnamed.ActionFinishCallback;
import unnamed.CameraActionTask;
import unnamed.TaskCallback;
import unnamed.LightCommandResult;
import unnamed.LightToggleCallback;
import unnamed.SnapshotTask;
import unnamed.ActionTaskWithCamera;
import unnamed.StreamController;
import unnamed.DisplayCallback;
import unnamed.StreamSession;
import unnamed.SessionLogger;
import unnamed.Analytics;
import unnamed.CameraEventTask;
import unnamed.WaveAnimationListener;
import unnamed.ErrorLogger;

/**
 * One instance receives view events and results from the stream, player and task objects through
 * these interfaces. The host context must be a LiveController, which onAttach enforces.
 */
public class Live extends Fragment implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener,
        PlaybackCallback, PlayerStateCallback, ActivityCallback, ActionCallback,
        ActionFinishCallback, TaskCallback, LightToggleCallback, DisplayCallback {

    /**
     * Lowest camera build for which onCreateView wires and reveals the second group of message
     * buttons. GRAVE_BUILD gates a third group, which also needs R.c to hold for the current date.
     */
    private static final int DOME_BUILD = 10237;
    private static final int GRAVE_BUILD = 10257;
    /**
     * Values sent by createMessageArgsAndSend. onClick pairs buttons with these by explicit case
     * labels, not by matching names, so only the numeric value reaches the task.
     */
    private static final int MESSAGE_ELEVATOR = 0;
    private static final int MESSAGE_FOYER = 1;
    private static final int MESSAGE_HELLO = 2;
    private static final int MESSAGE_SPIDER = 4;
    private static final int MESSAGE_ALOHA = 5;
    private static final int MESSAGE_WHISPER = 6;
    private static final int MESSAGE_PLANT = 7;
    private static final int MESSAGE_FOUR = 8;
    private static final int MESSAGE_PIZZA = 9;
    private static final int MESSAGE_SCREAMS = 11;
    private static final int MESSAGE_YEE = 12;
    private static final int MESSAGE_SAX = 13;
    private static final int MESSAGE_WIZARD = 14;
    /**
     * Request code passed with the RECORD_AUDIO permission check in onTouch.
     */
    private static final int PERMISSION_MICROPHONE = 2;
    /**
     * Monitor object and counter. Neither is read by any method in this class.
     */
    private final Object lock = new Object();
    private int counter = 0;
    private FloatingActionButton recordButton;
    private FloatingActionButton lightButton;
    private FloatingActionButton dialButton;
    private CardView infoCard;
    /**
     * Resting x positions worked out in layoutButtons. resetButtons animates the record and light
     * buttons back to them after the expand animation has stacked both onto the dial button.
     */
    private float recordButtonX;
    private float lightButtonX;
    /**
     * savedPreviewY is the y that endSession puts back when the preview was shifted.
     * previewTargetY is recorded just before the expand animation slides the preview down, and
     * resetButtons slides it back there.
     */
    private float savedPreviewY;
    private float previewTargetY;
    private LiveController controller;
    private WavesAnimation wavesView;
    private View loadingOverlay;
    private TextView errorTitleView;
    private TextView errorMessageView;
    private FrameLayout previewLayout;
    private View leftPanel;
    private View rightPanel;
    private View rootContentView;
    private View alarmView;
    private String cameraId;
    private PreviewTouchHandler touchHandler;
    private FrameLayout snapshotLayout;
    private FrameLayout alertLayout;
    private FrameLayout leftOptionsLayout;
    private FrameLayout callLayout;
    private FloatingActionButton mainFab;
    private ScrollView menuScrollView;
    /**
     * collapsedState true means the record and light buttons sit at their resting spots.
     * actionsExpanded means the four action layouts are fanned out. menuExpanded means the message
     * scroll menu is showing. beginSession resets all three.
     */
    private boolean collapsedState;
    private boolean actionsExpanded;
    private boolean menuExpanded;
    /**
     * Last playing state handled by onPlayerStateChanged. Each stop or resume transition therefore
     * posts its runnable only once.
     */
    private boolean paused;
    /**
     * retryCount counts in-place player restarts in onStreamError. errorCount counts full
     * reconnects once retryCount has passed 5. Both go back to zero in beginSession.
     */
    private int retryCount;
    private int errorCount;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    /**
     * Thread running ConnectionRunnable. startConnection replaces it, and endSession interrupts it
     * if it is still alive.
     */
    private Thread streamThread;
    /**
     * Created in onStreamReady. While it is null, onTouch starts no talk session and endSession
     * logs the session as a premature exit.
     */
    private StreamSession streamSession;
    public Camera camera;
    private VideoPlayer player;
    /**
     * sessionStartMillis is set in beginSession and playStartMillis at first playback.
     * playLengthSeconds is the gap between them in seconds.
     */
    private long sessionStartMillis;
    private long playStartMillis;
    private float playLengthSeconds;
    /**
     * Set by the first endSession of a session so that the teardown runs once.
     * onPlayerStateChanged ignores state changes after this.
     */
    private boolean released;
    private boolean touching;
    /**
     * Event name chosen in onCreateView from the notification flag. endSession passes it with the
     * analytics map.
     */
    private String sessionLabel;
    private boolean fromNotification;
    /**
     * Stays true for the life of the fragment, because beginSession does not reset it.
     * onPlaybackStarted therefore fills the snapshot image at most once per instance.
     */
    private boolean thumbnailLoaded;
    public SurfaceView surfaceView;

    /**
     * Packs the camera id and notification flag under the keys onCreateView reads back. Creating
     * the fragment this way matters because onCreateView calls getArguments() without a null
     * check.
     */
    public static Live newInstance(String cameraId, boolean notification) {
        Live fragment = new Live();
        Bundle args = new Bundle();
        args.putString("camera_id", cameraId);
        args.putBoolean("notification_id", notification);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casting here makes a host that is not a LiveController fail at once, not at the first
     * controller call. onDetach clears controller, so the player callbacks check it for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            controller = (LiveController) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must be LiveController instance");
        }
    }

    /**
     * Reads the arguments, looks up the camera through R.h, binds every view and click target,
     * reveals the optional message groups, and then syncs the light icon and alarm view with the
     * camera. camera must be non-null, because getName is called right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mainView = inflater.inflate(2130903157, container, false);

        // Bound to the main looper, so runnables posted by the callbacks, including those from
        // other threads, run on the UI thread.
        handler = new LiveHandler(this, Looper.getMainLooper());

        cameraId = getArguments().getString("camera_id");
        // A missing flag reads as false, which selects the regular session label below.
        fromNotification = getArguments().getBoolean("notification_id", false);

        sessionLabel = fromNotification ? "Notification Video Session" : "Video Session Information";

        camera = R.h(cameraId);

        // Camera Name

        TextView textView = (TextView) mainView.findViewById(2131689556);
        textView.setText(camera.getName());

        // Main Content

        rootContentView = mainView.findViewById(2131689597);

        // Video Player

        infoCard = (CardView) mainView.findViewById(2131689950);
        rightPanel = mainView.findViewById(2131689948);

        previewLayout = (FrameLayout) mainView.findViewById(2131689715);
        RelativeLayout videoLayout = (RelativeLayout) mainView.findViewById(2131689716);
        leftPanel = mainView.findViewById(2131689731);
        touchHandler = new PreviewTouchHandler(previewLayout, videoLayout, this);

        surfaceView = (SurfaceView) mainView.findViewById(2131689952);
        // Touches on the video surface go to touchHandler, not to this fragment's onTouch.
        surfaceView.setOnTouchListener(touchHandler);

        // Record Button

        recordButton = (FloatingActionButton) mainView.findViewById(2131689958);
        // The record button is driven by touch, not click, so that press and release can start and
        // stop talking.
        recordButton.setOnTouchListener(this);
        wavesView = (WavesAnimation) mainView.findViewById(2131689957);

        // Back Button

        View backButton = mainView.findViewById(2131689710);
        backButton.setOnClickListener(this);

        View settingsButton = mainView.findViewById(2131689949);
        settingsButton.setOnClickListener(this);

        dialButton = (FloatingActionButton) mainView.findViewById(2131689960);
        dialButton.setOnClickListener(this);

        lightButton = (FloatingActionButton) mainView.findViewById(2131689544);
        lightButton.setOnClickListener(this);

        snapshotLayout = (FrameLayout) mainView.findViewById(2131689962);
        snapshotLayout.setOnClickListener(this);

        leftOptionsLayout = (FrameLayout) mainView.findViewById(2131689963);
        leftOptionsLayout.setOnClickListener(this);

        callLayout = (FrameLayout) mainView.findViewById(2131689961);
        callLayout.setOnClickListener(this);

        alertLayout = (FrameLayout) mainView.findViewById(2131689964);
        alertLayout.setOnClickListener(this);

        mainFab = (FloatingActionButton) mainView.findViewById(2131689959);

        alarmView = mainView.findViewById(2131689951);
        alarmView.setOnClickListener(this);

        menuScrollView = (ScrollView) mainView.findViewById(2131689965);
        // These three message buttons are wired for every camera. The groups below get this
        // fragment as their click listener only inside their condition blocks.
        menuScrollView.findViewById(2131689981).setOnClickListener(this);
        menuScrollView.findViewById(2131689982).setOnClickListener(this);
        menuScrollView.findViewById(2131689983).setOnClickListener(this);

        // The first optional group depends only on R.a for the current date, not on the camera
        // build.
        if (R.a(new DateTime())) {
            TextView ghostBreathButton = (TextView) menuScrollView.findViewById(2131689968);
            ghostBreathButton.setOnClickListener(this);
            ghostBreathButton.setText(getString(2131231135, "\uD83D\uDC7B"));
            TextView screamsButton = (TextView) menuScrollView.findViewById(2131689969);
            screamsButton.setOnClickListener(this);
            screamsButton.setText(getString(2131231157, "\uD83D\uDE31"));
            menuScrollView.findViewById(2131689967).setVisibility(View.VISIBLE);
        }

        // For example, a camera with build 10240 passes DOME_BUILD (10237) but not GRAVE_BUILD
        // (10257), so it gets this group and never the third one.
        if (camera.getBuild() >= DOME_BUILD) {
            if (R.b(new DateTime())) {
                TextView watermelonButton = (TextView) menuScrollView.findViewById(2131689971);
                watermelonButton.setOnClickListener(this);
                watermelonButton.setText(getString(2131231550, R.o()));
                menuScrollView.findViewById(2131689970).setVisibility(View.VISIBLE);
            }
            TextView yeeButton = (TextView) menuScrollView.findViewById(2131689979);
            yeeButton.setOnClickListener(this);
            yeeButton.setText(getString(2131231615, "\uD83C\uDFA5"));
            TextView flossParrotButton = (TextView) menuScrollView.findViewById(2131689980);
            flossParrotButton.setOnClickListener(this);
            flossParrotButton.setText(getString(2131230823, "\uD83D\uDC15"));
            menuScrollView.findViewById(2131689978).setVisibility(View.VISIBLE);
        }

        // Both the build threshold and the date check R.c must pass before these five buttons are
        // wired and their container made visible.
        if (camera.getBuild() >= GRAVE_BUILD && R.c(new DateTime())) {
            TextView gangnamButton = (TextView) menuScrollView.findViewById(2131689973);
            gangnamButton.setOnClickListener(this);
            gangnamButton.setText(getString(2131231159, "\uD83C\uDF89"));
            TextView saxsButton = (TextView) menuScrollView.findViewById(2131689974);
            saxsButton.setOnClickListener(this);
            saxsButton.setText(getString(2131231158, "\u2744"));
            TextView hoHoHoButton = (TextView) menuScrollView.findViewById(2131689975);
            hoHoHoButton.setOnClickListener(this);
            hoHoHoButton.setText(getString(2131231226, "\uD83C\uDF84"));
            TextView jingleButton = (TextView) menuScrollView.findViewById(2131689977);
            jingleButton.setOnClickListener(this);
            jingleButton.setText(getString(2131231187, R.q()));
            TextView rudolphButton = (TextView) menuScrollView.findViewById(2131689976);
            rudolphButton.setOnClickListener(this);
            rudolphButton.setText(getString(2131231156, R.p()));
            menuScrollView.findViewById(2131689972).setVisibility(View.VISIBLE);
        }

        // Error overlay

        loadingOverlay = mainView.findViewById(2131689953);
        errorTitleView = (TextView) mainView.findViewById(2131689954);
        errorMessageView = (TextView) mainView.findViewById(2131689955);

        // Registers this fragment as the surface holder callback, so surfaceCreated can later
        // paint the cached thumbnail.
        setupSurface();

        // Initial icon and alarm state come from the camera object as it was looked up, before any
        // task has run.
        updateLightIcon(camera);
        updateAlarm(camera.isAlarm());

        return mainView;
    }

    /**
     * Visibility changes while the fragment is resumed start or end a session here. When it is not
     * resumed, onStart and onStop do the same using getUserVisibleHint, so one session runs per
     * visible, started period.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            beginSession();
        } else if (isResumed() && !isVisibleToUser) {
            endSession();
        }
    }

    /**
     * Resets per-session counters and flags, hides any old error, starts the connection thread and
     * shows the spinner. The surface is set up again only when both player and holder are null.
     * Because endSession nulls the player but keeps the holder, a returning session normally
     * reuses the registered holder.
     */
    private void beginSession() {
        SessionLogger.startSession(camera.getSerialNumber());

        sessionStartMillis = System.currentTimeMillis();
        retryCount = 0;
        errorCount = 0;
        released = false;
        collapsedState = true;
        actionsExpanded = false;
        menuExpanded = false;

        hideErrorState();
        startConnection();

        if (player == null && surfaceHolder == null) {
            setupSurface();
        }

        showLoading();
    }

    /**
     * updateLayout runs before beginSession, so preview sizes and the touch handler size are set
     * before the stream arrives.
     */
    @Override
    public void onStart() {
        super.onStart();

        updateLayout();

        if (getUserVisibleHint()) {
            beginSession();
        }
    }

    /**
     * A fragment that is not user-visible has already ended its session in setUserVisibleHint, or
     * never began one, so only visible fragments end it here.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getUserVisibleHint()) {
            endSession();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.controller = null;
    }

    // Surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Bitmap snapshot = camera.getThumbnail();

        if (snapshot == null) {
            byte[] bytes = R.i(camera.getSerialNumber());
            if (bytes != null) {
                snapshot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }

        if (snapshot != null) {
            if (camera.isThumbnailOld()) {
                snapshot = R.a(snapshot);
            }

            Drawable bitmapDrawable = new BitmapDrawable(getResources(), snapshot);
            surfaceView.setBackground(bitmapDrawable);
        }
    }

    /**
     * Size and format changes need no handling here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surface, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    /**
     * Stops any talk session, since the press that started it may not deliver its release across
     * the change, then rebuilds the layout for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (streamSession != null) {
            streamSession.stop();
        }

        updateLayout();
    }

    /**
     * Push-to-talk. Pressing the record button starts the audio session, and lifting it (or a
     * cancelled gesture) stops it. Returning true for down, move, up and cancel keeps the gesture
     * on this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = true;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Talking needs a stream session, which exists only after onStreamReady.
                if (!touching && streamSession != null) {
                    int[] position = new int[2];
                    recordButton.getLocationOnScreen(position);

                    // Moves the waves view so its centre lands on the record button's centre. For
                    // example, with waves 600 wide and the button at screen x 100 and 60 wide,
                    // xOffset is 300 - 130 = 170, and setX(-170) puts the waves centre at 130. The
                    // widths are halved with integer division.
                    float xOffset = wavesView.getWidth() / 2 - (position[0] + recordButton.getWidth() / 2);
                    float yOffset = wavesView.getHeight() / 2 - (position[1] + recordButton.getHeight() / 2);

                    wavesView.setX(-xOffset);
                    wavesView.setY(-yOffset);

                    // The waves and the talk session start only when R.a returns true for this
                    // request code and RECORD_AUDIO.
                    if (R.a(this, PERMISSION_MICROPHONE, Manifest.permission.RECORD_AUDIO)) {
                        // Build the wave animation on first use, then start it
                        if (!wavesView.animating) {
                            Context context = wavesView.getContext();
                            if (!wavesView.isInEditMode()) {
                                float radius = wavesView.getResources().getDimension(2131296285);
                                wavesView.random = new Random();
                                // Each wave is a square twice the dimension value on a side,
                                // centred in the waves view.
                                int size = (int) (radius * 2.0F);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                wavesView.animatorSet = new AnimatorSet();
                                wavesView.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                                List<Animator> animators = new ArrayList<>();
                                for (int index = 0; index < 6; index++) {
                                    WavesAnimation.WaveView waveView = wavesView.new WaveView(context);
                                    wavesView.addView(waveView, params);
                                    wavesView.waveViews.add(waveView);

                                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(waveView, "ScaleX", 1.0F, 4.0F);
                                    scaleX.setRepeatCount(ValueAnimator.INFINITE);
                                    scaleX.setRepeatMode(ValueAnimator.RESTART);
                                    scaleX.setStartDelay(index * 500);
                                    scaleX.setDuration(3000);
                                    scaleX.addListener(new WaveAnimationListener(wavesView, waveView));
                                    animators.add(scaleX);

                                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(waveView, "ScaleY", 1.0F, 4.0F);
                                    scaleY.setRepeatCount(ValueAnimator.INFINITE);
                                    scaleY.setRepeatMode(ValueAnimator.RESTART);
                                    scaleY.setStartDelay(index * 500);
                                    animators.add(scaleY);

                                    ObjectAnimator rotationX = ObjectAnimator.ofFloat(waveView, "RotationX", 1.0F, 25.0F);
                                    rotationX.setRepeatCount(ValueAnimator.INFINITE);
                                    rotationX.setRepeatMode(ValueAnimator.RESTART);
                                    rotationX.setStartDelay(index * 500);
                                    animators.add(rotationX);

                                    // Only waves 0 and 2 swing on Y, to -60 and 60 degrees. The
                                    // rest keep no Y rotation, and no animator is added for them.
                                    float rotationYEnd = 0.0F;
                                    if (index == 0) {
                                        rotationYEnd = -60.0F;
                                    } else if (index == 2) {
                                        rotationYEnd = 60.0F;
                                    }
                                    if (rotationYEnd != 0.0F) {
                                        ObjectAnimator rotationY = ObjectAnimator.ofFloat(waveView, "RotationY", 0.0F, rotationYEnd);
                                        rotationY.setRepeatCount(ValueAnimator.INFINITE);
                                        rotationY.setRepeatMode(ValueAnimator.RESTART);
                                        rotationY.setStartDelay(index * 500);
                                        animators.add(rotationY);
                                    }

                                    ObjectAnimator alpha = ObjectAnimator.ofFloat(waveView, "Alpha", 1.0F, 0.0F);
                                    alpha.setRepeatCount(ValueAnimator.INFINITE);
                                    alpha.setRepeatMode(ValueAnimator.RESTART);
                                    alpha.setStartDelay(index * 500);
                                    animators.add(alpha);
                                }
                                wavesView.animatorSet.setDuration(3000);
                                wavesView.animatorSet.playTogether(animators);
                            }
                            // Runs whether or not the animators were just built. The animating
                            // flag stops a second build and a restart on later presses.
                            wavesView.animatorSet.start();
                            wavesView.animating = true;
                        }

                        // Gets the main-thread handler, so anything the session posts arrives on
                        // the UI thread.
                        streamSession.start(handler);
                    }
                }
                break;
            // Both release and cancel end talking, so a gesture stolen by a parent also stops the
            // audio.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (streamSession != null) {
                    streamSession.stop();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Other action codes, for example secondary pointer events, are not consumed.
            // getAction is used unmasked, so those values land here.
            default:
                result = false;
        }

        return result;
    }

    /**
     * Dispatches on the ids the views were looked up with in onCreateView. The snapshot layout and
     * the alarm view share one branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689544:
                Analytics.trackEvent("Live", camera);

                // A camera for which isToucan holds and that has no companions is handed to R.a
                // instead, and the light button stays clickable.
                if (camera.isToucan() && camera.getCompanionsCount() == 0) {
                    R.a(getActivity(), camera);
                    return;
                }

                // Stays disabled until onLightFinished turns it back on, so a second toggle cannot
                // overlap the first.
                lightButton.setClickable(false);

                LightCommandResult lightCommand = R.a(getActivity(), camera, this);
                lightCommand.start();
                lightCommand.execute();
                break;
            // Dial button, three ways: close an open menu, expand when the actions are folded,
            // otherwise fold the actions and restore the buttons.
            case 2131689960:
                if (menuExpanded) {
                    closeMenuAndReset();
                } else if (!actionsExpanded) {
                    if (collapsedState) {
                        // Drops further dial taps so they cannot restart the 250 ms expand
                        // animation. resetButtons also clears this listener when folding back.
                        dialButton.setOnClickListener(null);

                        recordButton.animate()
                                .x(dialButton.getX())
                                .rotation(90)
                                .setDuration(250)
                                .start();

                        lightButton.animate()
                                .x(dialButton.getX())
                                .rotation(-90)
                                .setDuration(250)
                                .start();

                        dialButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), 2131558411)));

                        Drawable drawable = ContextCompat.getDrawable(getActivity(), 2130837661);
                        // Copying the constant state and mutating it keeps the white filter off
                        // other users of the same drawable resource.
                        drawable = drawable.getConstantState().newDrawable();
                        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                        dialButton.setImageDrawable(drawable);

                        dialButton.animate()
                                .rotation(180)
                                .setDuration(250)
                                .setListener(new ExpandAnimatorListener(this))
                                .start();

                        collapsedState = false;
                    }

                    if (!actionsExpanded) {
                        float dialY;
                        float left;
                        float right;

                        // When R.p is false, the preview is saved, locked and slid down below the
                        // right panel. resetButtons uses previewTargetY to bring it back.
                        if (!R.p(getActivity())) {
                            previewTargetY = previewLayout.getY();
                            touchHandler.shifted = true;
                            touchHandler.setLocked(true);
                            touchHandler.enabled = false;

                            // For example, with rightPanel at y 100 and 200 tall and a header of
                            // 48, the preview slides to y 348.
                            int headerHeight = R.a(getResources().getDimension(2131296420), getActivity());
                            previewLayout.animate()
                                    .y(headerHeight + (rightPanel.getY() + rightPanel.getHeight()))
                                    .setDuration(400)
                                    .start();
                        }

                        dialY = mainFab.getY();

                        int screenWidth = R.f(getActivity());

                        // The four layouts line up on the dial's y, centred on the screen and
                        // assuming each is as wide as snapshotLayout. With a width of 1080 and
                        // 150-wide layouts, leftOptions goes to 240, alert to 390, snapshot to 540
                        // and call to 690.
                        left = (screenWidth / 2) - snapshotLayout.getWidth();
                        right = (screenWidth / 2);

                        alertLayout.animate().x(left).y(dialY).scaleX(1f).scaleY(1f).setDuration(250).start();
                        leftOptionsLayout.animate().x(left - snapshotLayout.getWidth()).y(dialY).scaleX(1f).scaleY(1f).setDuration(250).start();
                        snapshotLayout.animate().y(dialY).x(right).scaleX(1f).scaleY(1f).setDuration(250).start();
                        callLayout.animate().x(right + snapshotLayout.getWidth()).y(dialY).scaleX(1f).scaleY(1f).setDuration(250).start();
                        actionsExpanded = true;
                    }
                } else {
                    collapseActionButtons();
                    resetButtons();
                }
                break;
            // Starts a SnapshotTask, then dims and disables the alert layout. onEventFailed
            // restores alpha and clickability only in its branch where the task reports success.
            case 2131689964:
                new SnapshotTask(getActivity(), R.f((Context) getActivity()), camera, true, this).execute();
                alertLayout.setAlpha(0.5f);
                alertLayout.setClickable(false);
                collapseActionButtons();
                resetButtons();
                break;
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
            // needs no call permission.
            case 2131689961:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:911"));
                startActivity(intent);
                break;
            case 2131689949:
                // Passes the camera serial number under the same key name the fragment arguments
                // use for the id.
                Intent i = new Intent(getActivity(), SelectCameraInfoActivity.class);
                i.putExtra("camera_id", camera.getSerialNumber());
                startActivity(i);
                break;
            // Folds the actions first, then sizes and shows the message menu. When R.p holds it is
            // half the screen width minus the dial width and full height. Otherwise it is full
            // width, as tall as the gap between the preview bottom and the dial top. For example,
            // dial at screen y 1500, preview at y 200 and 600 tall, dial 150 tall and top padding
            // 20 give 550 + 10 = 560.
            case 2131689963:
                collapseActionButtons();

                if (!menuExpanded) {
                    menuScrollView.bringToFront();
                    menuScrollView.setVisibility(View.VISIBLE);

                    if (R.p(getActivity())) {
                        int screenWidth = R.i(getActivity());

                        menuScrollView.getLayoutParams().width = (screenWidth / 2) - dialButton.getWidth();
                        menuScrollView.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
                        menuScrollView.requestLayout();

                        // The global layout listeners receive this fragment and run after the new
                        // size has been laid out.
                        ViewTreeObserver vto = menuScrollView.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ScrollLayoutListener(this));
                    } else {
                        menuScrollView.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;

                        int[] dialPosition = new int[2];
                        dialButton.getLocationOnScreen(dialPosition);

                        int[] previewPosition = new int[2];
                        previewLayout.getLocationOnScreen(previewPosition);

                        int previewBottom = dialPosition[1] - previewPosition[1] - previewLayout.getHeight() - dialButton.getHeight();
                        int menuHeight = previewBottom + dialButton.getPaddingTop() / 2;

                        menuScrollView.getLayoutParams().height = menuHeight;
                        menuScrollView.requestLayout();

                        ViewTreeObserver vto = menuScrollView.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new MenuLayoutListener(this));
                    }

                    menuExpanded = true;
                }
                break;
            // Each message button sends its own numeric id and then closes the menu.
            case 2131689981:
                createMessageArgsAndSend(MESSAGE_ELEVATOR);
                break;
            case 2131689982:
                createMessageArgsAndSend(MESSAGE_FOYER);
                break;
            case 2131689983:
                createMessageArgsAndSend(MESSAGE_HELLO);
                break;
            case 2131689979:
                createMessageArgsAndSend(MESSAGE_FOUR);
                break;
            case 2131689969:
                createMessageArgsAndSend(MESSAGE_ALOHA);
                break;
            case 2131689968:
                createMessageArgsAndSend(MESSAGE_SPIDER);
                break;
            case 2131689971:
                createMessageArgsAndSend(MESSAGE_PLANT);
                break;
            case 2131689980:
                createMessageArgsAndSend(MESSAGE_WHISPER);
                break;
            case 2131689973:
                createMessageArgsAndSend(MESSAGE_PIZZA);
                break;
            case 2131689974:
                createMessageArgsAndSend(MESSAGE_SCREAMS);
                break;
            case 2131689975:
                createMessageArgsAndSend(MESSAGE_YEE);
                break;
            case 2131689977:
                createMessageArgsAndSend(MESSAGE_WIZARD);
                break;
            case 2131689976:
                createMessageArgsAndSend(MESSAGE_SAX);
                break;
            // Updates the alarm view to the opposite state before the task runs. onActionFinished
            // then redraws it from the camera the task returns and makes the snapshot layout
            // clickable again.
            case 2131689962:
            case 2131689951:
                snapshotLayout.setClickable(false);
                collapseActionButtons();
                resetButtons();
                updateAlarm(!camera.isAlarm());
                CameraActionTask alarmTask = new ActionTaskWithCamera(getActivity(), R.f((Context) getActivity()), camera, this);
                alarmTask.start();
                alarmTask.execute();
                break;
            // controller is set from onAttach until onDetach, which covers the time the view can
            // be clicked.
            case 2131689710:
                controller.goBack();
                break;
        }
    }

    /**
     * Runs the task R.a returns for this id, with this fragment as the callback, then hides the
     * menu and restores the buttons.
     */
    private void createMessageArgsAndSend(int messageId) {
        createMessageArgs(messageId);
        R.a(getActivity(), camera, messageId, this).execute();
        closeMenuAndReset();
    }

    /**
     * Two different R calls handle the on and off states of the alarm view.
     */
    private void updateAlarm(boolean alarm) {
        if (alarm) {
            R.b(alarmView);
        } else {
            R.c(alarmView);
        }
    }

    /**
     * Builds a one-entry map with the id as a decimal string, for example 13 gives MESSAGE_ID=13.
     */
    private static HashMap<String, String> createMessageArgs(int messageId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("MESSAGE_ID", String.valueOf(messageId));
        return hashMap;
    }

    /**
     * Skipped while the fragment is not visible, so no hidden views are touched. The camera
     * parameter, not the field, drives the alarm view here.
     */
    @Override
    public final void onActionFinished(CameraActionTask actionTask, Camera camera) {
        if (!isVisible()) {
            return;
        }

        snapshotLayout.setClickable(true);
        updateAlarm(camera.isAlarm());

        if (actionTask.isSuccessful()) {
            R.a(getActivity(), camera, "1", this).execute();
            R.a(getActivity(), 2131231055, actionTask);
        }
    }

    /**
     * Turns the options layout back on for any result and shows the R.a message only on success.
     */
    @Override
    public final void onEventFinished(CameraEventTask cameraTask) {
        if (!isVisible()) {
            return;
        }

        leftOptionsLayout.setClickable(true);
        if (cameraTask.isSuccessful()) {
            R.a(getActivity(), 2131231055, cameraTask);
        }
    }

    /**
     * The branch depends on isSuccessful. On success the alert layout is restored. Otherwise a
     * toast shows and an ErrorRetryRunnable is posted for 40 seconds later, which endSession
     * cancels if it is still pending.
     */
    @Override
    public final void onEventFailed(CameraEventTask cameraTask) {
        if (!isVisible()) {
            return;
        }

        if (cameraTask.isSuccessful()) {
            alertLayout.setClickable(true);
            alertLayout.setAlpha(1f);
            R.a(getActivity(), 2131231222, cameraTask);
        } else {
            Toast.makeText(getActivity(), 2131231223, Toast.LENGTH_LONG).show();
            handler.postDelayed(new ErrorRetryRunnable(this), 40000);
        }
    }

    /**
     * The button comes back only while visible. The follow-up task and message run only when the
     * toggle succeeded and the fragment is still visible.
     */
    @Override
    public final void onLightFinished(LightCommandResult lightTask, Camera camera) {
        if (isVisible()) {
            lightButton.setClickable(true);
            updateLightIcon(camera);
        }

        if (lightTask.isSuccessful() && isVisible()) {
            R.a(getActivity(), camera, "1", this).execute();
            R.a(getActivity(), 2131231055, lightTask);
        }
    }

    /**
     * Picks one of two icons from the camera's light state.
     */
    private void updateLightIcon(Camera camera) {
        if (camera.isLight()) {
            lightButton.setImageResource(2130837677);
        } else {
            lightButton.setImageResource(2130837678);
        }
    }

    /**
     * Records when frames first play. For example, with the session started at 10,000 ms and
     * playback at 13,500 ms, playLengthSeconds is 3.5. The still background is cleared now that
     * the video covers it.
     */
    @Override
    public final void onPlaybackStarted() {
        playStartMillis = System.currentTimeMillis();
        playLengthSeconds = (playStartMillis - sessionStartMillis) / 1000f;
        clearThumbnail();

        // Fills the separate snapshot image from R.i bytes only while thumbnailLoaded is false,
        // and sets the flag only when the bitmap decoded.
        if (!thumbnailLoaded) {
            View view = getView();
            ImageView snapshot = (ImageView) view.findViewById(2131689714);
            byte[] snapshotBytes = R.i(camera.getSerialNumber());
            if (snapshotBytes != null && snapshot != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(snapshotBytes, 0, snapshotBytes.length);
                if (bitmap != null) {
                    bitmap = R.a(getActivity(), bitmap);
                    snapshot.setImageBitmap(bitmap);

                    snapshot.setVisibility(View.VISIBLE);
                    thumbnailLoaded = true;
                }
            }
        }

        R.a(getActivity(), camera, "1", this).execute();
    }

    /**
     * Returns early when not visible. Otherwise it applies the stream size to the player when both
     * exist, subscribes to the StreamController and creates the stream session that enables
     * push-to-talk, then clears the overlays.
     */
    @Override
    public final void onStreamReady() {
        if (!isVisible()) {
            return;
        }

        int[] videoDimensions = StreamController.getVideoDimensions();
        if (videoDimensions != null && player != null) {
            player.setVideoDimensions(videoDimensions[0], videoDimensions[1]);
        }

        StreamController.addListener(this);
        streamSession = new StreamSession(SessionLogger.create(getActivity()));

        hideErrorState();
        hideLoading();
    }

    public final void clearThumbnail() {
        surfaceView.setBackground(null);
    }

    /**
     * Escalates in steps. While the camera is online and retryCount is 0 to 5, the player restarts
     * in place, up to six times. After that, while errorCount is 0 to 2, up to three full
     * reconnects run with a message. Beyond that only the error shows. For example, the seventh
     * online error finds retryCount at 6 and reconnects. An offline camera shows the error without
     * counting.
     */
    @Override
    public final void onStreamError() {
        try {
            if (retryCount <= 5) {
                if (!camera.isOnline()) {
                    StreamController.addListener(this);

                    showErrorMessage(2131230931, 2131231023);

                    hideLoading();
                } else {
                    if (player != null) {
                        showLoading();
                        player.play();
                    }

                    retryCount += 1;
                }
            } else {
                if (errorCount <= 2) {
                    startConnection();

                    showErrorMessage(2131230931, 2131231400);

                    hideLoading();

                    errorCount += 1;
                } else {
                    StreamController.addListener(this);

                    showErrorMessage(2131230931, 2131231023);

                    hideLoading();
                }
            }
        } catch (Exception exception) {
            ErrorLogger.logError(exception);
        }
    }

    /**
     * getView is null once the view is gone. The isShown check keeps a visible spinner from
     * restarting its show animation.
     */
    public final void showLoading() {
        View view = getView();
        if (view != null) {
            AVLoadingIndicatorView avLoadingView = (AVLoadingIndicatorView) view.findViewById(2131689719);
            if (!avLoadingView.isShown()) {
                avLoadingView.smoothToShow();
                view.findViewById(2131689720).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirrors showLoading: hides the spinner and its companion view only when the spinner is
     * showing.
     */
    public final void hideLoading() {
        View view = getView();
        if (view != null) {
            AVLoadingIndicatorView avLoadingView = (AVLoadingIndicatorView) view.findViewById(2131689719);
            if (avLoadingView.isShown()) {
                avLoadingView.smoothToHide();
                view.findViewById(2131689720).setVisibility(View.GONE);
            }
        }
    }

    /**
     * getActivity is null once detached, and the colour lookup needs a context, so the overlay is
     * left alone then.
     */
    public final void showErrorState() {
        if (getActivity() != null) {
            loadingOverlay.setVisibility(View.VISIBLE);
            infoCard.setBackgroundColor(ContextCompat.getColor(getActivity(), 2131558537));
        }
    }

    /**
     * Sets the text before revealing the overlay, so it never appears with stale text.
     */
    public final void showErrorMessage(int titleResId, int messageResId) {
        errorTitleView.setText(titleResId);
        errorMessageView.setText(messageResId);

        showErrorState();
    }

    public final void hideErrorState() {
        if (getActivity() != null) {
            loadingOverlay.setVisibility(View.GONE);
            infoCard.setBackgroundColor(ContextCompat.getColor(getActivity(), 2131558524));
        }
    }

    /**
     * Synchronized with onPlayerStateChanged on this fragment, so the player is not released
     * during a state change. The analytics branch is chosen before release, because release nulls
     * streamSession. With a ready stream the length runs from first playback. Otherwise it is a
     * premature exit measured from session start.
     */
    private synchronized void endSession() {
        StreamController.removeListener(this);

        if (streamSession != null) {
            float sessionLength = (System.currentTimeMillis() - playStartMillis) / 1000f;

            HashMap<String, Object> videoSessionInformation = new HashMap<>();
            videoSessionInformation.put("Video Started", playLengthSeconds);
            videoSessionInformation.put("Premature Exit", "NO");
            videoSessionInformation.put("Users livestreaming length", sessionLength);

            R.a(sessionLabel, videoSessionInformation);
        } else {
            float sessionLength = (System.currentTimeMillis() - sessionStartMillis) / 1000f;
            HashMap<String, Object> videoSessionInformation = new HashMap<>();
            videoSessionInformation.put("Premature Exit", "YES");
            videoSessionInformation.put("Premature session length", sessionLength);
            R.a(sessionLabel, videoSessionInformation);
        }

        // released makes teardown happen once per session. Each release failure is logged and the
        // reference is still nulled, so one failure does not skip the rest.
        if (!released) {
            released = true;

            if (player != null) {
                try {
                    player.release();
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                } finally {
                    player = null;
                }
            }

            if (streamSession != null) {
                try {
                    streamSession.release();
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                } finally {
                    streamSession = null;
                }
            }

            if (streamThread != null && streamThread.isAlive()) {
                streamThread.interrupt();
            }

            streamThread = null;
        }

        // Undoes any shift and re-enables preview gestures, so the next session starts from a
        // usable preview.
        if (touchHandler != null) {
            if (touchHandler.shifted) {
                previewLayout.setY(savedPreviewY);
            }

            touchHandler.shifted = false;
            touchHandler.enabled = true;
        }

        if (actionsExpanded) {
            collapseActionButtons();
            resetButtons();
        }

        if (menuExpanded) {
            closeMenuAndReset();
        }

        // Passing null removes every pending runnable and message, including the delayed retry and
        // the posted play runnables.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * When R.p holds, the preview takes the R.f width and R.g height. Otherwise it keeps a 16:9
     * shape, for example width 1080 gives height 607 after truncating 607.5. Either way the touch
     * handler gets the same size and the current activity.
     */
    private void updateLayout() {
        if (R.p(getActivity())) {
            rightPanel.bringToFront();

            int height = R.g(getActivity());
            int width = R.f(getActivity());

            previewLayout.getLayoutParams().width = width;
            previewLayout.getLayoutParams().height = height;
            previewLayout.invalidate();
            previewLayout.requestLayout();

            recordButton.getViewTreeObserver().addOnGlobalLayoutListener(new LandscapeLayoutListener(this));

            touchHandler.setSize(width, height);
        } else {
            rightPanel.bringToFront();

            // The copy constructor takes a plain LayoutParams here, so only width and height carry
            // over. Earlier rules and margins are dropped, and infoCard then gets only BELOW and
            // CENTER_HORIZONTAL.
            rootContentView.setLayoutParams(new RelativeLayout.LayoutParams(rootContentView.getLayoutParams()));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(infoCard.getLayoutParams());
            layoutParams.addRule(RelativeLayout.BELOW, 2131689597);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            infoCard.setLayoutParams(layoutParams);

            int width = R.h(getActivity());
            int height = (int) (width / (16f / 9f));

            previewLayout.getLayoutParams().width = width;
            previewLayout.getLayoutParams().height = height;
            previewLayout.invalidate();
            previewLayout.requestLayout();

            touchHandler.setSize(width, height);

            previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PortraitLayoutListener(this));
        }

        touchHandler.setActivity(getActivity());
    }

    /**
     * Computes the resting x of both buttons, around the centre of the given width. For example,
     * with width 1080 and 168-wide buttons, recordButtonX is 540 - 252 = 288 and lightButtonX is
     * (1080 + 168) / 2 = 624. Open actions or menu are then folded, and the menu is hidden at
     * once, without animation.
     */
    public final void layoutButtons(int screenWidth) {
        recordButtonX = (screenWidth / 2) - (recordButton.getWidth() * 3 / 2);
        lightButtonX = (screenWidth + lightButton.getWidth()) / 2;

        if (actionsExpanded) {
            collapseActionButtons();
            resetButtons();

            if (R.p(getActivity())) {
                touchHandler.enabled = true;
                previewLayout.animate().y(0).x(0).setDuration(250).start();
            }
        }

        if (menuExpanded) {
            menuScrollView.setAlpha(0f);
            menuScrollView.setVisibility(View.GONE);
            resetButtons();

            if (R.p(getActivity())) {
                touchHandler.enabled = true;
                previewLayout.animate().y(0).x(0).setDuration(250).start();
            }
        }
    }

    /**
     * Starts a fresh connection thread on each call, from beginSession and from the reconnect step
     * of onStreamError. The field then points at the newest one.
     */
    private void startConnection() {
        streamThread = new Thread(new ConnectionRunnable(this));
        streamThread.start();
    }

    /**
     * Keeps the screen on while the surface is shown. The callback drives the thumbnail painting
     * in surfaceCreated.
     */
    private void setupSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
    }

    /**
     * R.a is applied only to panels that are not already visible.
     */
    private void showPanels() {
        if (leftPanel.getVisibility() != View.VISIBLE) {
            R.a(leftPanel);
        }
        if (rightPanel.getVisibility() != View.VISIBLE) {
            R.a(rightPanel);
        }
    }

    /**
     * Prepared and started mark the controller busy, while stopped and paused clear it. All four
     * skip the call after onDetach has nulled controller.
     */
    @Override
    public final void onPlayerPrepared() {
        if (controller != null) {
            controller.setBusy(true);
        }
    }

    @Override
    public final void onPlayerStarted() {
        if (controller != null) {
            controller.setBusy(true);
        }
    }

    /**
     * Uses the right panel's visibility to choose between showing both panels and applying R.a to
     * each one that is visible.
     */
    @Override
    public final void togglePanels() {
        if (rightPanel.getVisibility() != View.VISIBLE) {
            showPanels();
        } else {
            if (leftPanel.getVisibility() == View.VISIBLE) {
                R.a(leftPanel);
            }

            if (rightPanel.getVisibility() == View.VISIBLE) {
                R.a(rightPanel);
            }
        }
    }

    @Override
    public final void onPlayerStopped() {
        if (controller != null) {
            controller.setBusy(false);
        }
        showPanels();
    }

    @Override
    public final void onPlayerPaused() {
        if (controller != null) {
            controller.setBusy(false);
        }
    }

    /**
     * Only a failed light change refreshes the icon and alarm from the camera, putting the display
     * back to the reported state.
     */
    @Override
    public final void onLightStateChanged(LightCallback lightCallback, Camera camera) {
        if (isVisible() && !lightCallback.isSuccessful()) {
            updateLightIcon(camera);
            updateAlarm(camera.isAlarm());
        }
    }

    /**
     * Acts only on changes. A stop posts PlayStartRunnable and stops a playing player. A resume
     * posts PlayResumeRunnable, resets retryCount so onStreamError's retry budget starts over, and
     * plays again.
     */
    @Override
    public final synchronized void onPlayerStateChanged(boolean playing) {
        if (!isVisible() || released) {
            return;
        }

        if (!playing && !paused) {
            handler.post(new PlayStartRunnable(this));
            paused = true;
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
            }
        } else if (playing && paused) {
            handler.post(new PlayResumeRunnable(this));
            paused = false;
            if (player != null) {
                retryCount = 0;
                player.play();
            }
        }
    }

    /**
     * Does nothing while collapsed. Otherwise it returns the record and light buttons to the x
     * values from layoutButtons, slides a shifted preview back when R.p is false, and restores the
     * dial icon and tint. It clears all three state flags, which is why closeMenuAndReset must
     * call hideMenu first.
     */
    private void resetButtons() {
        if (!collapsedState) {
            dialButton.setOnClickListener(null);
            recordButton.setVisibility(View.VISIBLE);
            lightButton.setVisibility(View.VISIBLE);

            if (!R.p(getActivity()) && touchHandler.shifted) {
                touchHandler.shifted = false;
                touchHandler.setLocked(false);
                touchHandler.enabled = true;

                previewLayout.animate().y(previewTargetY).setDuration(400).start();
            }

            recordButton.animate().x(recordButtonX).rotation(0).setDuration(250).start();
            lightButton.animate().x(lightButtonX).rotation(0).setDuration(250).start();

            dialButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), 2131558538)));

            Drawable drawable = ContextCompat.getDrawable(getActivity(), 2130837682);

            DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), 2131558525));
            dialButton.setImageDrawable(drawable);

            dialButton.animate()
                    .rotation(0)
                    .setDuration(250)
                    .setListener(new CollapseAnimatorListener(this))
                    .start();

            collapsedState = true;
            actionsExpanded = false;
            menuExpanded = false;
        }
    }

    /**
     * Shrinks the four action layouts to scale 0 at the dial's position. They stay in the layout
     * and fan out again from there on the next expand.
     */
    private void collapseActionButtons() {
        if (actionsExpanded) {
            final float targetX = dialButton.getX();
            final float targetY = dialButton.getY();

            leftOptionsLayout.animate().y(targetY).x(targetX).scaleX(0f).scaleY(0f).setDuration(250).start();
            snapshotLayout.animate().y(targetY).x(targetX).scaleX(0f).scaleY(0f).setDuration(250).start();
            callLayout.animate().y(targetY).x(targetX).scaleX(0f).scaleY(0f).setDuration(250).start();
            alertLayout.animate().y(targetY).x(targetX).scaleX(0f).scaleY(0f).setDuration(250).start();

            actionsExpanded = false;
        }
    }

    /**
     * Slides the menu away by the R.i value along x when R.p holds, or along y otherwise, fading
     * it out. The end actions receive this fragment. menuExpanded is cleared at once, not when the
     * animation ends.
     */
    private void hideMenu() {
        if (menuExpanded) {
            if (R.p(getActivity())) {
                int screenWidth = R.i(getActivity());
                menuScrollView.animate()
                        .x(screenWidth).setDuration(250).alpha(0f)
                        .withEndAction(new MenuHideEndAction(this))
                        .start();
            } else {
                int screenWidth = R.i(getActivity());
                menuScrollView.animate()
                        .y(screenWidth)
                        .setDuration(250)
                        .alpha(0f)
                        .withEndAction(new MenuHideEndActionVertical(this))
                        .start();
            }

            menuExpanded = false;
        }
    }

    /**
     * The order matters: resetButtons clears menuExpanded, after which hideMenu would leave the
     * menu on screen.
     */
    private void closeMenuAndReset() {
        hideMenu();
        resetButtons();
    }
}
