/*
 * Runs the live view for one camera, looked up by the serial passed in the fragment arguments.
 * Lifecycle and visibility callbacks start a session, which runs a ConnectTask on a background
 * thread, and end it in releaseSession; the UI handler builds and prepares the player when message
 * 7 arrives. Stream, connection, playback and API callbacks then update the status overlays, the
 * retry counters and paging on the hosting LiveController. Doorbell cameras also get a
 * DoorbellVideoController with a texture renderer, click-to-toggle talk and speaker routing, while
 * other cameras use a press-and-hold mic and a single pinch-zoom handler. The menu button opens
 * and closes a row of four action containers and a greetings panel, and the shared flags
 * controlsVisible, extraPanelVisible and menuAnimating decide which animation each tap runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldevia.kuna.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.events.HeadphoneMonitor;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.VlcPlayerWrapper;
import com.raldevia.kuna.views.WavesAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One fragment instance is the listener for UI clicks and touches, surface callbacks, player and
 * stream state, API results, zoom events and doorbell callbacks. They all share the fields below,
 * so many handlers check isActive or hasController before they touch views or the controller.
 */
public class CameraLiveFragment extends Fragment implements View.OnClickListener, ControlsListener, StreamEvent.StreamListener, CameraEvent.CameraListener, SurfaceHolder.Callback, VideoPlayer.PlayerListener, View.OnTouchListener, PinchZoomHandler.ZoomListener, CameraUpdate.CameraChangeListener, ConnectionManager.ConnectionListener, ZoomAnimationListener, CameraStatus.CameraStatusListener, DoorbellVideoController.SwapCallback {
    public static final int INITIAL_STATE = 0;
    public CardView infoCard;
    public RelativeLayout videoLayout;
    public View overlayView;
    public FrameLayout videoContainer;
    public TextView subStatusView;
    public TextView statusView;
    public TextView titleView;
    public FrameLayout callContainer;
    public FrameLayout muteContainer;
    public FrameLayout shareContainer;
    public FloatingActionButton secondaryFab;
    public FloatingActionButton lightButton;
    public FloatingActionButton menuButton;
    public WavesAnimation wavesAnimation;
    public FloatingActionButton micButton;
    public View controlBar;
    public View bottomBar;
    public View titleContainer;
    public FrameLayout snapshotContainer;
    /**
     * playing is set true by handler message 1 and false by messages 2 and 3 and by
     * releaseSession. released records that releaseSession has already freed the player, the
     * controller and the streamer. startSession clears it, and message 7 and setStreamPaused do
     * nothing while it is set.
     */
    public boolean playing, released;
    /**
     * Remembers whether setStreamPaused last saw the stream as unavailable, so only a change in
     * availability runs the pause or resume work.
     */
    public boolean streamPaused;
    /**
     * A UI-thread handler created in onCreateView. It is passed to DoorbellVideoController and to
     * TalkTask, and releaseSession removes every pending message and callback on it.
     */
    public Handler handler;
    /**
     * Guards the playing flag and the mic button's clickability inside handler messages 1 and 3.
     */
    public final Object lock = new Object();
    public Camera camera;
    public RelativeLayout cameraLayout;
    public View loadingOverlay;
    public View extraPanel;
    public VideoPlayer player;
    public String cameraId;
    /**
     * These two counters drive the retry ladder in onPlaybackError. retryCount counts replays of
     * the existing player and reconnectCount counts full reconnects. startSession zeroes both, and
     * setStreamPaused zeroes retryCount when the stream comes back.
     */
    public int retryCount;
    public int reconnectCount;

    /**
     * controlsClickable mirrors the last setControlsClickable call. controlsVisible and
     * extraPanelVisible record whether the action row or the greetings panel is out. menuAnimating
     * is set by startSession and animateControls and cleared when a menu press collapses the mic
     * and light buttons. shareDisabled keeps share unclickable until releaseSession.
     * orientationChanging is set in onConfigurationChanged and cleared by updateLayout's layout
     * listeners.
     */
    public boolean controlsClickable, wavesPositioned,
            controlsVisible, menuAnimating, extraPanelVisible,
            shareDisabled, orientationChanging;

    /**
     * Created in onConnectionEstablished and null before that. Talking needs it to be non-null,
     * and reportSessionEnd uses it to tell a session that reached the stream apart from an early
     * exit.
     */
    public Streamer streamer;
    public HeadphoneMonitor headphoneMonitor;
    public AudioManager audioManager;

    public PinchZoomHandler zoomHandler;
    public DoorbellVideoController doorbellController;

    public TextureView textureView;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;

    public LiveController liveController;
    /**
     * Set once the doorbell renderer has been initialised and attached to the texture view's
     * SurfaceTexture. Message 7 keeps polling for doorbells until it is set, and releaseSession
     * clears it along with the controller.
     */
    public boolean surfaceReady;
    /**
     * The background thread that runs ConnectTask. startSession and onPlaybackError each start a
     * new one, and releaseSession interrupts it if it is still alive.
     */
    public Thread connectThread;

    /**
     * Wall-clock milliseconds. startSession stamps sessionStartTime and onVideoStarted stamps
     * streamStartTime. Their difference gives streamDuration, and reportSessionEnd measures from
     * one or the other.
     */
    public long sessionStartTime;
    public long streamStartTime;

    public RetryHandler retryHandler;
    /**
     * The greeting names currently in the panel list. refreshGreetings compares against it to skip
     * rebuilding the adapter when nothing changed, and the item click handler indexes into it by
     * position.
     */
    public List<Object> greetingMessages;
    /**
     * The analytics event name, chosen once in onCreateView from the arguments and used by
     * reportSessionEnd.
     */
    public String sessionType;
    /**
     * Seconds from session start to the first video. For example it is 2.4 when video begins 2400
     * ms after startSession.
     */
    public double streamDuration;
    /**
     * The attempt counter for the polled player start in handler message 7.
     */
    public int startAttempts = 0;
    /**
     * Keeps onVideoStarted from decoding and blurring the background thumbnail more than once for
     * this fragment instance.
     */
    public boolean thumbnailLoaded;

    /**
     * Inflates the layout, builds the message handler, resolves the camera from the arguments and
     * binds every view and listener. It then puts the screen into its pre-connection state: light
     * icon and alarm overlay taken from the camera, action containers unclickable, zoom disabled,
     * and video surfaces set up by initVideo. The camera is dereferenced right away, so the serial
     * must match a stored camera.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_camera_live, container, false);
        // Kept for the whole life of the fragment, because talking, headphone events and
        // releaseSession all change its mode or speakerphone routing.
        audioManager = (AudioManager)this.getContext().getSystemService(Context.AUDIO_SERVICE);

        // The handler is created on the thread running onCreateView, which is the UI thread, so
        // its messages can touch views directly.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages that arrive after the fragment is hidden or detached are dropped,
                // because the cases below touch the activity, views, player or controller.
                if (!isActive()) {
                    return;
                }
                switch (msg.what) {
                    // Message 1 marks talking as started, and in debug mode arg1 is shown in a
                    // toast as a rate in hz. For non-doorbell cameras the mic cannot be pressed
                    // again until message 2 or 3 makes it clickable.
                    case 1:
                        synchronized (lock) {
                            playing = true;
                            if (AppConfig.debugMode) {
                                Toast.makeText(getActivity(),
                                        " Using: " + String.valueOf(msg.arg1) + "hz",
                                        Toast.LENGTH_SHORT).show();
                            }
                            if (!camera.isDoorbell()) {
                                micButton.setClickable(false);
                                // lock the current orientation while talking
                                getActivity().setRequestedOrientation(getResources().getConfiguration().orientation);
                            }
                        }
                        break;
                    // Message 2 reports unsupported audio and gives the mic back to the user.
                    // Unlike messages 1 and 3 it runs without taking the lock.
                    case 2:
                        Toast.makeText(getActivity(), R.string.audioUnsupported,
                                Toast.LENGTH_LONG).show();
                        playing = false;
                        if (!camera.isDoorbell()) {
                            micButton.setClickable(true);
                        }
                        break;
                    // Message 3 ends talking: the waves stop and, for non-doorbell cameras, the
                    // mic becomes pressable again.
                    case 3:
                        synchronized (lock) {
                            wavesAnimation.stopAnimation();
                            playing = false;
                            if (!camera.isDoorbell()) {
                                micButton.setClickable(true);
                            }
                        }
                        break;
                    // Messages 5 and 6 mute and unmute the player. Before message 7 has built the
                    // player they do nothing.
                    case 5:
                        if (player != null) {
                            player.mute();
                        }
                        break;
                    case 6:
                        if (player != null) {
                            player.unmute();
                        }
                        break;
                    case 7:
                        // Player start is polled. While the SurfaceView is missing, or a
                        // doorbell's texture is not yet ready, the message is re-sent every 100
                        // ms. It gives up silently after 5 attempts. startAttempts is reset by
                        // startSession, so each session gets its own budget.
                        if (!isVisible() || released || startAttempts >= 5) {
                            break;
                        }
                        if (surfaceView == null ||
                            (camera.isDoorbell() && !surfaceReady)) {
                            ++startAttempts;
                            handler.sendEmptyMessageDelayed(7, 100);
                            break;
                        }
                        // The player is built once per session; releaseSession nulls it, so the
                        // next session creates a new one here. The doorbell texture is passed only
                        // when the controller and its renderer both exist, otherwise the player
                        // gets only the SurfaceView.
                        if (player == null) {
                            int localPort = StreamConfig.defaultPort;
                            player = new VlcPlayerWrapper(getActivity(),
                                    MiscUtil.newBuilder("rtsp://localhost:4554")
                                        .append(camera.getRtspStream()).toString(),
                                    surfaceView, hasController() ? doorbellController.renderer.cameraTexture : null,
                                    CameraLiveFragment.this);
                        }
                        // prepare also runs when the player already existed, so a repeated message
                        // 7 prepares the same player again.
                        player.prepare();
                        break;
                    case 8:
                        Toast.makeText(getActivity(), R.string.audioUnadleToProcess, Toast.LENGTH_LONG).show();
                        break;
                    case 9:
                        Toast.makeText(getActivity(), R.string.audioConnectionError, Toast.LENGTH_LONG).show();
                        break;
                    // Message 10 asks the doorbell renderer to draw a frame. It is ignored when
                    // there is no controller with a renderer.
                    case 10:
                        if (hasController()) {
                            doorbellController.renderer.drawFrame(false);
                        }
                        break;
                }
            }
        };
        // Get the arguments passed in .
        Bundle extras = this.getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with arguments
        // that hold the camera_id serial.
        cameraId = extras.getString("camera_id");
        // A boolean stored under notification_id selects the analytics event name. A missing key
        // reads as false and gives the regular session name.
        sessionType =  !extras.getBoolean("notification_id", false) ? "Video Session Infomation" : "Notification Video Session";

        camera = CameraQueries.findCameraBySerial(cameraId);
        // The RetryHandler is bound to this camera and later shows the update dialog for conflict
        // responses in onCameraEvent and onStreamEvent.
        retryHandler = new RetryHandler(camera, getActivity());
        titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(camera.getName());
        titleContainer = view.findViewById(R.id.titleWrapper);

        infoCard = (CardView) view.findViewById(R.id.liveCard);

        bottomBar = view.findViewById(R.id.topControls);

        videoContainer = (FrameLayout) view.findViewById(R.id.surfaceFrame);
        videoLayout = (RelativeLayout) view.findViewById(R.id.surfaceParent);
        controlBar = view.findViewById(R.id.bottomControls);

        // One pinch-zoom handler covers the video container. onConnectionEstablished enables it
        // again for non-doorbell cameras, while doorbells become interactive through their
        // controller.
        zoomHandler = new PinchZoomHandler(videoContainer, videoLayout, this, camera.isDoorbell());
        // don't allow zoom until stream has connected
        zoomHandler.enabled = false;

        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        micButton = (FloatingActionButton) view.findViewById(R.id.pushToTalk);
        // Doorbells toggle talking with a click. Other cameras talk only while the button is held,
        // which onTouch handles.
        if (camera.isDoorbell()) {
            micButton.setOnClickListener(this);
        } else {
            micButton.setOnTouchListener(this);
        }

        wavesAnimation = (WavesAnimation) view.findViewById(R.id.rippleTalk);
        if (camera.isDoorbell()) {
            micButton.setImageResource(R.drawable.ic_live_doorbell_mic);
        }
        surfaceView.setWillNotDraw(false);
        surfaceView.setOnTouchListener(zoomHandler);

        view.findViewById(R.id.back).setOnClickListener(this);

        view.findViewById(R.id.settings).setOnClickListener(this);

        menuButton = (FloatingActionButton) view.findViewById(R.id.more);
        menuButton.setOnClickListener(this);

        lightButton = (FloatingActionButton) view.findViewById(R.id.light);
        lightButton.setScaleType(ImageView.ScaleType.CENTER);
        lightButton.setOnClickListener(this);

        muteContainer = (FrameLayout) view.findViewById(R.id.alarm);
        muteContainer.setOnClickListener(this);
        FloatingActionButton muteButton = (FloatingActionButton) view.findViewById(R.id.alarmButton);
        muteButton.setScaleType(ImageView.ScaleType.CENTER);

        snapshotContainer = (FrameLayout) view.findViewById(R.id.playMessage);
        snapshotContainer.setOnClickListener(this);

        callContainer = (FrameLayout) view.findViewById(R.id.callPolice);
        callContainer.setOnClickListener(this);

        shareContainer = (FrameLayout) view.findViewById(R.id.manualRecord);
        shareContainer.setOnClickListener(this);

        secondaryFab = (FloatingActionButton) view.findViewById(R.id.mock);

        overlayView = view.findViewById(R.id.alarmStatus);
        overlayView.setOnClickListener(this);

        extraPanel = view.findViewById(R.id.messages);

        cameraLayout = (RelativeLayout) view.findViewById(R.id.loadingErrorWrapper);
        loadingOverlay = view.findViewById(R.id.errorWrapper);
        statusView = (TextView) view.findViewById(R.id.errorTextTitle);
        subStatusView = (TextView) view.findViewById(R.id.errorTextMessage);

        // The light icon and alarm overlay start from the stored camera state. onCameraChanged and
        // onCameraEvent refresh them later.
        setLightIconFor(camera);
        setOverlayVisible(camera.isAlarm());
        // disable clicks on buttons immediately
        setControlsClickable(false);

        // initVideo runs here with the freshly inflated view, because the doorbell texture view is
        // looked up from it. startSession calls it again through getView.
        initVideo(view);

        return view;
    }

    /**
     * Rebuilds the doorbell controller when releaseSession dropped it during an earlier stop,
     * bound to the current surfaceHolder. It then re-applies the orientation layout and starts a
     * session if the visible hint is set. The new renderer becomes the texture view's listener,
     * and interaction stays off until onConnectionEstablished turns it on.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (camera.isDoorbell()) {
            if (doorbellController == null) {
                // defensive
                if (zoomHandler == null) {
                    zoomHandler = new PinchZoomHandler(videoContainer, videoLayout, this, camera.isDoorbell());
                }
                doorbellController = new DoorbellVideoController(zoomHandler, surfaceHolder, handler, this, getActivity());
                textureView.setSurfaceTextureListener(doorbellController.renderer);
                doorbellController.bindViews(getView(), this);
                doorbellController.setInteractive(false);
            }
        }
        updateLayout();
        // Only a fragment whose visible hint is set connects here. setUserVisibleHint starts or
        // releases a session when the hint changes while the fragment is resumed.
        if (getUserVisibleHint()) {
            startSession();
        }
    }

    /**
     * The host activity must implement LiveController; any other host fails at once with a
     * RuntimeException. onDetach clears the reference, so the paging callbacks check it for null
     * before use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            liveController = (LiveController) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Must be LiveController instance");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        liveController = null;
    }

    /**
     * Mirrors onStart: the session is released only when the visible hint is set.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (getUserVisibleHint()) {
            releaseSession();
        }
    }

    /**
     * Re-reads the camera name for the title and subscribes to bus events when visible. For
     * doorbells it registers a headset receiver, and for a visible doorbell it reconnects the
     * renderer to the camera texture.
     */
    @Override
    public void onResume() {
        super.onResume();
        titleView.setText(camera.getName());

        if (getUserVisibleHint()) {
            EventBusHelper.register(this);
        }

        if (camera.isDoorbell()) {
            // A new monitor is created and registered on every resume. releaseSession unregisters
            // it, and a registration that throws IllegalArgumentException is recorded rather than
            // propagated.
            headphoneMonitor = new HeadphoneMonitor();
            //register headphone listening
            final IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            try {
                getActivity().registerReceiver(headphoneMonitor, filter);
            } catch (IllegalArgumentException e) {
                GreetingUtils.recordException(e);
            }
        }
        if (getUserVisibleHint() && hasController()) {
            DoorbellRenderer renderer = doorbellController.renderer;
            SurfaceTexture st = renderer.cameraTexture;
            // re-bind the frame listener
            if (st != null) {
                // Restores the renderer as the texture's frame listener after onPause paused the
                // controller. It then sends message 10 to the renderer's own handler, not to this
                // fragment's handler.
                st.setOnFrameAvailableListener(renderer);
                renderer.handler.sendEmptyMessage(10);
            }
        }
    }

    /**
     * For the visible fragment it unsubscribes from the bus and ends any talk in progress, then
     * pauses the doorbell controller. onResume rebinds the renderer afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getUserVisibleHint()) {
            EventBusHelper.unregister(this);
            stopTalking();
        }

        if (getUserVisibleHint() && hasController()) {
            doorbellController.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenGLErrorEvent(OpenGLErrorEvent event) {
        // The first OpenGL error unsubscribes this fragment from the bus, visible or not. The
        // error is handed to the controller only when this is the visible page and a renderer
        // exists.
        EventBusHelper.unregister(this);
        if (hasController() && getUserVisibleHint()) {
            doorbellController.handleOpenGLError(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadPhoneEvent(HeadphoneEvent event) {
        if (getUserVisibleHint()) {
            // Doorbell audio goes to the earpiece path when headphones are plugged in and to the
            // speaker otherwise. Hidden fragments ignore the event.
            if (event.pluggedIn) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    /**
     * Requires the fragment to be visible and attached to an activity. Callbacks that can arrive
     * late use it to skip view work after the fragment has gone.
     */
    public final boolean isActive() {
        return isVisible() && getActivity() != null;
    }


    /**
     * The move event is consumed so that sliding off the button does not cancel the press.
     * ACTION_UP or ACTION_CANCEL ends talking.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTalking();
                return true;

            case MotionEvent.ACTION_DOWN:
                // A press starts talking only when no talk is running and the connection has
                // already produced a streamer.
                if (!playing && streamer != null) {
                    startTalking();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                return true;
        }

        return false;
    }

    /**
     * Dispatches every click registered in onCreateView. Several cases pass the hide animators
     * into animateControls. Closing the row or panel and bringing back the mic and light buttons
     * then runs as one animation set.
     */
    @Override
    public void onClick(final View v) {
        FragmentActivity activity = getActivity();
        switch (v.getId()) {
            case R.id.pushToTalk:
                // On a doorbell a click while talking, or before the streamer exists, goes to
                // stopTalking. stopTalking does nothing when there is no streamer.
                if (!playing && streamer != null) {
                    startTalking();

                } else {
                    stopTalking();
                }
                break;

            case R.id.callPolice: {
                // open the dialer with the emergency number
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:911"));
                startActivity(intent);
                break;
            }

            case R.id.back:
                liveController.closeLiveView();
                break;

            case R.id.alarm:
            // The overlay flips at once to the requested alarm state, and the request asks for the
            // opposite of the current camera state. The mute container stays unclickable until
            // setControlsClickable enables it again when the row next opens.
            case R.id.alarmStatus: {
                muteContainer.setClickable(false);
                animateControls(buildHideControlsAnimators());
                setOverlayVisible(!camera.isAlarm());
                ModeTask modeTask = new ModeTask(activity, TaskFactory.createLoadingDialog(activity), camera, this);
                modeTask.alarmOn = !modeTask.camera.isAlarm();
                modeTask.execute();
                break;
            }

            case R.id.light: {
                Analytics2.trackEvent("Live",camera);
                // A camera that reports isToucan with no companions shows the add-companions
                // prompt instead of sending the request.
                if (camera.isToucan() && camera.getCompanionsCount()==0){
                    DialogUtils.showAddCompanionsPrompt(activity,camera);
                    return;
                }
                // disable clicks on button immediately
                lightButton.setClickable(false);
                // The light button is made clickable again only in onCameraEvent, which also
                // redraws its icon.
                LightToggleRequest lightTask = new LightToggleRequest(activity, TaskFactory.createLoadingDialog(activity), camera, this);
                lightTask.turnOn = !lightTask.camera.isLight();
                lightTask.execute();
                break;
            }

            case R.id.settings: {
                Intent settingsIntent = new Intent(getActivity(), SelectCameraInfoActivity.class);
                settingsIntent.putExtra("camera_id", camera.getSerialNumber());
                startActivity(settingsIntent);
                break;
            }

            // The menu button acts as a three-way toggle. It closes the greetings panel if that is
            // open, otherwise it closes the action row if that is open, and otherwise it opens the
            // row.
            case R.id.more: {
                if (extraPanelVisible) {
                    animateControls(buildHideExtraAnimators());
                    return;
                }
                if (controlsVisible) {
                    animateControls(buildHideControlsAnimators());
                    return;
                }
                List<Animator> openAnimators = null;

                // menuAnimating is true after startSession or animateControls, while the mic and
                // light buttons are out. In that state the press first gathers them behind the
                // menu button, rotating the mic by 90 and the light by -90 degrees, and swaps in
                // the close icon. Clicks stay blocked until the collapse listener runs.
                if (menuAnimating) {
                    // force click to be disabled
                    menuButton.setOnClickListener(null);
                    // collapse the mic and light buttons into the menu button
                    PropertyValuesHolder pvhX =
                            PropertyValuesHolder.ofFloat(View.X,
                                    menuButton.getX());
                    PropertyValuesHolder pvhRot =
                            PropertyValuesHolder.ofFloat(View.ROTATION,
                                    90);
                    ObjectAnimator finalTranslation = ObjectAnimator.ofPropertyValuesHolder(micButton, pvhX, pvhRot);
                    ObjectAnimator waveballAnim = null;
                    if (wavesAnimation.animating) {
                        // Keeps the active waves centred on the mic as it slides. The offset is
                        // half the waves' width minus the mic centre's target x, and its negation
                        // becomes the new X. For waves 600 wide, the menu at 900 and a mic 168
                        // wide: 300 - (900 + 84) = -684, so the waves move to x 684.
                        float waveTranslation = wavesAnimation.getWidth() / 2 -
                                (menuButton.getX() + micButton.getWidth() / 2);
                        waveballAnim = ObjectAnimator.ofFloat(wavesAnimation, View.X, -waveTranslation);
                    }

                    pvhX =
                            PropertyValuesHolder.ofFloat(View.X,
                                    menuButton.getX());
                    pvhRot =
                            PropertyValuesHolder.ofFloat(View.ROTATION,
                                    -90);
                    ObjectAnimator lightTranslation = ObjectAnimator.ofPropertyValuesHolder(lightButton, pvhX, pvhRot);


                    menuButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.getColor(getActivity(), R.color.live_menu_open)));

                    Drawable newImage = getActivity().getDrawable(R.drawable.ic_live_menu_close).getConstantState().newDrawable();
                    newImage.mutate().setColorFilter(Color.WHITE,
                            PorterDuff.Mode.MULTIPLY);
                    menuButton.setImageDrawable(newImage);
                    ObjectAnimator finalRotation = ObjectAnimator.ofFloat(menuButton, View.ROTATION, 180);

                    // Cleared before the animators start, so a later animateControls call is not
                    // blocked.
                    menuAnimating = false;
                    openAnimators = new ArrayList<Animator>();
                    openAnimators.add(finalTranslation);
                    if (waveballAnim != null) {
                        openAnimators.add(waveballAnim);
                    }
                    openAnimators.add(lightTranslation);
                    openAnimators.add(finalRotation);
                    finalRotation.addListener(new MenuCollapseListener(this));


                }
                if (controlsVisible) {
                    // we should have handled the animation on close, just clean up
                    return;
                }
                // Opening the row makes the containers clickable again, except share while
                // shareDisabled is set. It also lines them up on the y of secondaryFab.
                setControlsClickable(true);
                float top = secondaryFab.getY();
                // The four containers sit side by side, centred on the screen, and all use the
                // mute container's width. With a 1080 px screen and 150 px containers, width is
                // 540. Snapshot then moves to x 240, share to 390, mute to 540 and call to 690,
                // and each scales back to 1 from the 0 set when hidden.
                int width = AppHelper.getScreenWidth(getActivity()) / 2;
                float first = width - muteContainer.getWidth();
                float second = width;
                List<Animator> listAnimators = null;
                if (openAnimators == null) {
                    listAnimators = new ArrayList<>();
                } else {
                    listAnimators = openAnimators;
                }
                PropertyValuesHolder pvhX =
                        PropertyValuesHolder.ofFloat(View.X,
                                first);
                PropertyValuesHolder pvhY =
                        PropertyValuesHolder.ofFloat(View.Y,
                                top);
                PropertyValuesHolder pvhScaleX =
                        PropertyValuesHolder.ofFloat(View.SCALE_X,
                                1);
                PropertyValuesHolder pvhScaleY =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                1);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(shareContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);
                pvhX =
                        PropertyValuesHolder.ofFloat(View.X,
                                first - muteContainer.getWidth());
                pvhY =
                        PropertyValuesHolder.ofFloat(View.Y,
                                top);
                pvhScaleX =
                        PropertyValuesHolder.ofFloat(View.SCALE_X,
                                1);
                pvhScaleY =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                1);
                ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(snapshotContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);

                pvhX =
                        PropertyValuesHolder.ofFloat(View.X,
                                second);
                pvhY =
                        PropertyValuesHolder.ofFloat(View.Y,
                                top);
                pvhScaleX =
                        PropertyValuesHolder.ofFloat(View.SCALE_X,
                                1);
                pvhScaleY =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                1);
                ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(muteContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);
                pvhX =
                        PropertyValuesHolder.ofFloat(View.X,
                                second + muteContainer.getWidth());
                pvhY =
                        PropertyValuesHolder.ofFloat(View.Y,
                                top);
                pvhScaleX =
                        PropertyValuesHolder.ofFloat(View.SCALE_X,
                                1);
                pvhScaleY =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                1);
                ObjectAnimator anim4 = ObjectAnimator.ofPropertyValuesHolder(callContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);
                listAnimators.add(anim);
                listAnimators.add(anim2);
                listAnimators.add(anim3);
                listAnimators.add(anim4);
                // In portrait the video moves down to dy: bottomBar's bottom edge plus the
                // controls margin converted to pixels.
                if (!DeviceHelper.isLandscape(getActivity())) {
                    int topMargin = AppHelper.dpToPx(getResources().getDimension(R.dimen.live_controls_margin), getActivity());
                    float dy = bottomBar.getY() + bottomBar.getHeight() + topMargin;

                    // With dynamicHeight true, positionVideo moves the loading/error layout to the
                    // same dy so it stays level with the video.
                    positionVideo(dy, true);

                    // The doorbell branch saves the movable view's y in restoreY and the main
                    // frame's position and minimized state in the renderer, so animateControls can
                    // restore them on close. It also marks the active zoom handler as expanded and
                    // switches the controller's bounds to min-size.
                    if (doorbellController != null) {
                        // move the active view below the controls
                        DoorbellVideoController controller = doorbellController;
                        controller.mainFrame.animate().cancel();
                        controller.restoreY = controller.getMovableView().getY();
                        PinchZoomHandler activeZoom;
                        if (controller.activeFrame == controller.mainFrame) {
                            activeZoom = controller.primaryZoomHandler;
                        } else {
                            activeZoom = controller.secondaryZoomHandler;
                        }
                        activeZoom.zoomActive = true;
                        controller.updateTouchTargets();
                        listAnimators.addAll(activeZoom.createResetAnimators(true));
                        PropertyValuesHolder pvhTop = PropertyValuesHolder.ofFloat(View.Y, dy);
                        ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(controller.getMovableView(), pvhTop);
                        listAnimators.add(moveAnimator);
                        moveAnimator.addListener(new ZoomExpandListener(controller, activeZoom));
                        (controller.bounds = controller.callback.getRendererBounds(controller.mainFrame, true)).minSize = true;
                        DoorbellRenderer renderer = controller.renderer;
                        float frameX = controller.mainFrame.getX();
                        float frameY = controller.mainFrame.getY();
                        boolean minimized = controller.isMinimized();
                        renderer.savedX = frameX;
                        renderer.savedY = frameY;
                        renderer.minimized = minimized;
                        controller.updateTouchTargets();
                        // The animateTo target is x 15 and y equal to dy plus the video height
                        // minus half the renderer's minHeight. For example dy 300, height 607 and
                        // minHeight 200 give 300 + 607 - 100 = 807.
                        float targetY = dy + controller.getVideoHeight(activity) - controller.renderer.minHeight / 2;
                        controller.animateTo(null, new PointF(15.0F, targetY), true, listAnimators);

                    } else {
                        // scale the image preview
                        zoomHandler.zoomActive = true;
                        listAnimators.addAll(zoomHandler.createResetAnimators(true));
                        // Pinch zoom stays off while the row is open. animateControls turns it
                        // back on when it resets the zoom.
                        zoomHandler.enabled = false;
                        listAnimators.add(ObjectAnimator.ofFloat(videoContainer, View.Y, dy));
                    }
                }
                // For portrait doorbells the collected animators have been handed to
                // controller.animateTo together with the list, so this set starts only for other
                // cameras or in landscape.
                if (!camera.isDoorbell() || DeviceHelper.isLandscape(getActivity())) {
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(250);
                    set.playTogether(listAnimators);
                    set.start();
                }
                controlsVisible = true;
                break;
            }

            case R.id.manualRecord:
                // After one share the container is dimmed to half opacity and stays unclickable
                // for the rest of the session. releaseSession restores it.
                new ShareTask(getActivity(), TaskFactory.createLoadingDialog(getActivity()), camera, true, this).execute();
                shareContainer.setAlpha(0.5f);
                shareContainer.setClickable(false);
                shareDisabled = true;
                animateControls(buildHideControlsAnimators());
                break;

            case R.id.playMessage: {
                // The list is reloaded on every press. Building the hide animators here also
                // collapses an open action row, so the row and the panel animate in one set.
                loadGreetingList();
                List<Animator> previousAnimator = buildHideControlsAnimators();
                // already opened, we use the same buttons to close
                if (extraPanelVisible) {
                    return;
                }
                // brings extra panel to front and show
                extraPanel.bringToFront();
                extraPanel.setVisibility(View.VISIBLE);
                // In landscape the panel slides in from the right. Its width is half the landscape
                // dimension minus the menu button width: 1920 and a 168 px button give 792, and
                // the panel ends at x equal to the screen width minus 792.
                if (DeviceHelper.isLandscape(getActivity())) {
                    // set showing and pull out the pull panel
                    final int requestedWidth = (AppHelper.getLandscapeDimension(getActivity()) / 2) - menuButton.getWidth();
                    extraPanel.getLayoutParams().width = requestedWidth;
                    extraPanel.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    extraPanel.requestLayout();
                    final ViewTreeObserver vto = extraPanel.getViewTreeObserver();
                    // The slide-in waits for the new size to be laid out. The listener removes
                    // itself on its first pass, so the animation starts once.
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            List<Animator> animators = previousAnimator;
                            if (animators == null) {
                                animators = new ArrayList<>();
                            }
                            PropertyValuesHolder pvhX =
                                    PropertyValuesHolder.ofFloat(View.X,
                                            AppHelper.getScreenWidth(getActivity()) - requestedWidth);
                            PropertyValuesHolder pvhALPHA =
                                    PropertyValuesHolder.ofFloat(View.ALPHA,
                                            1);
                            ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(extraPanel, pvhX, pvhALPHA);
                            animators.add(animator1);
                            ViewTreeObserver obs = extraPanel.getViewTreeObserver();
                            obs.removeOnGlobalLayoutListener(this);
                            AnimatorSet set = new AnimatorSet();
                            set.setDuration(250);
                            set.playTogether(animators);
                            set.start();
                        }
                    });
                } else {
                    // set showing and pull out the pull panel
                    extraPanel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int[] buttonPos = new int[2];
                    menuButton.getLocationOnScreen(buttonPos);
                    int[] containerPos = new int[2];
                    videoContainer.getLocationOnScreen(containerPos);
                    // In portrait the panel height is the button's screen y minus the container's
                    // screen y, minus the container's height and the button's height, plus half
                    // the button's top padding. For example 1500 - 200 - 607 - 168 gives 525
                    // before the padding term.
                    int relativeTop = buttonPos[1] - containerPos[1] - videoContainer.getHeight() - menuButton.getHeight();
                    final int height = relativeTop +
                            menuButton.getPaddingTop() / 2;
                    extraPanel.getLayoutParams().height = height;
                    extraPanel.requestLayout();
                    final ViewTreeObserver vto = extraPanel.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            List<Animator> animators = previousAnimator;
                            if (animators == null) {
                                animators = new ArrayList<>();
                            }
                            PropertyValuesHolder pvhY =
                                    PropertyValuesHolder.ofFloat(View.Y,
                                            AppHelper.getLandscapeDimension(getActivity()) - height);
                            PropertyValuesHolder pvhALPHA =
                                    PropertyValuesHolder.ofFloat(View.ALPHA,
                                            1);
                            ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(extraPanel, pvhY, pvhALPHA);
                            animators.add(animator1);
                            ViewTreeObserver obs = extraPanel.getViewTreeObserver();
                            obs.removeOnGlobalLayoutListener(this);
                            AnimatorSet set = new AnimatorSet();
                            set.setDuration(250);
                            set.playTogether(animators);
                            set.start();
                        }
                    });

                }
                extraPanelVisible = true;
                break;
            }
        }
    }

    /**
     * Takes the camera as an argument instead of reading the field, so a result carrying a
     * refreshed camera can redraw the icon.
     */
    public final void setLightIconFor(Camera camera) {
        if (camera.isLight()) {
            lightButton.setImageResource(R.drawable.ic_live_light_on);
        }
        else{
            lightButton.setImageResource(R.drawable.ic_live_light_off);
        }
    }

    /**
     * Returns null when the row is already hidden, and animateControls treats null as starting a
     * fresh list. Otherwise it makes the containers unclickable and marks the row hidden before
     * returning. Callers therefore see the new state even if the animators never start.
     */
    public List<Animator> buildHideControlsAnimators() {
        if (!controlsVisible) {
            return null;
        }
        // only hide overlay if not landscape
        if (!DeviceHelper.isLandscape(getActivity())) {
            // In portrait the loading/error layout goes back to the vertical centre, matching the
            // video moving back.
            positionVideo(0, false);
        }
        setControlsClickable(false);

        float x = menuButton.getX();
        float y = menuButton.getY();

        // Each container shrinks to scale 0 at the menu button's position, which reverses the open
        // animation.
        PropertyValuesHolder pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        x);
        PropertyValuesHolder pvhY =
                PropertyValuesHolder.ofFloat(View.Y,
                        y);
        PropertyValuesHolder pvhScaleX =
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        0);
        PropertyValuesHolder pvhScaleY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        0);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(shareContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);

        pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        x);
        pvhY =
                PropertyValuesHolder.ofFloat(View.Y,
                        y);
        pvhScaleX =
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        0);
        pvhScaleY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        0);
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(snapshotContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);

        pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        x);
        pvhY =
                PropertyValuesHolder.ofFloat(View.Y,
                        y);
        pvhScaleX =
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        0);
        pvhScaleY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        0);
        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(muteContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);

        pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        x);
        pvhY =
                PropertyValuesHolder.ofFloat(View.Y,
                        y);
        pvhScaleX =
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        0);
        pvhScaleY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        0);
        ObjectAnimator anim4 = ObjectAnimator.ofPropertyValuesHolder(callContainer, pvhX, pvhY, pvhScaleX, pvhScaleY);

        List<Animator> listAnimators = new ArrayList<>();


        listAnimators.add(anim);
        listAnimators.add(anim2);
        listAnimators.add(anim3);
        listAnimators.add(anim4);
        controlsVisible = false;
        return listAnimators;

    }

    /**
     * An orientation change resets the waves placement and sets orientationChanging. While it is
     * set, animateControls skips repositioning the doorbell frame until a layout listener in
     * updateLayout clears the flag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        wavesPositioned = false;
        orientationChanging = true;
        updateLayout();
    }

    /**
     * Resizes the video container and rearranges the title and info card for the current
     * orientation. Layout listeners then collapse any open controls, notify the doorbell
     * controller and refit the zoom. It does nothing when the fragment is inactive.
     */
    public void updateLayout() {
        if (!isActive()) {
            return;
        }
        // The loading/error layout is reset to full width and centred, and any translation left
        // from positionVideo is removed.
        RelativeLayout.LayoutParams cameraLayoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        cameraLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraLayout.setLayoutParams(cameraLayoutParams);
        cameraLayout.setTranslationX(0);
        cameraLayout.setTranslationY(0);
        cameraLayout.invalidate();
        cameraLayout.requestLayout();

        // landscape
        if (DeviceHelper.isLandscape(getActivity())) {
            bottomBar.bringToFront();
            // In landscape the video takes the whole screen, and the listener moves the info card
            // to the end edge with the title placed before it.
            final int videoHeight = AppHelper.getScreenHeight(getActivity());
            final int videoWidth = AppHelper.getScreenWidth(getActivity());
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoContainer.setLayoutParams(layoutParams);

            // only do this if controls not visible
            if (!controlsVisible) {
                centerWavesOnLayout(videoWidth);
            }

            final ViewTreeObserver vto = videoContainer.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RelativeLayout.LayoutParams zoomLayout = new RelativeLayout.LayoutParams(infoCard.getLayoutParams());
                    zoomLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                    zoomLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
                    zoomLayout.rightMargin = AppHelper.dpToPx(getResources().getDimension(R.dimen.live_controls_margin), getActivity());
                    infoCard.setLayoutParams(zoomLayout);

                    RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(titleContainer.getLayoutParams());
                    titleLayout.addRule(RelativeLayout.START_OF, R.id.liveCard);
                    titleContainer.setLayoutParams(titleLayout);

                    restoreControls();

                    // wait until the video container has the final landscape width
                    if (videoContainer.getWidth() == videoWidth) {
                        if (doorbellController != null && videoContainer.getWidth() == videoWidth) {
                            doorbellController.onLandscapeLayout(getActivity());
                            orientationChanging = false;
                        }
                        // The landscape listener stays attached through intermediate passes and
                        // removes itself only once the width matches. orientationChanging is
                        // cleared there only when a doorbell controller exists.
                        ViewTreeObserver obs = videoContainer.getViewTreeObserver();
                        obs.removeOnGlobalLayoutListener(this);
                    }
                    //update the panel size and ensure new size is within constraints
                    zoomHandler.computeFitScale(getActivity(), false);
                }
            });

            // The zoom base size is set at once to the target size rather than waiting for layout.
            zoomHandler.setBaseSize(videoWidth, videoHeight);

        } else {

            bottomBar.bringToFront();
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(titleContainer.getLayoutParams());
            titleContainer.setLayoutParams(titleLayoutParams);

            RelativeLayout.LayoutParams infoParams =
                    new RelativeLayout.LayoutParams(infoCard.getLayoutParams());
            infoParams.addRule(RelativeLayout.BELOW, R.id.titleWrapper);
            infoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            infoCard.setLayoutParams(infoParams);
            // Portrait uses a 16:9 box: getPortraitDimension gives the width and the height is
            // width / 1.7777778. For example 1080 gives 607 after truncation.
            final int side = AppHelper.getPortraitDimension(getActivity());
            final int height = (int) (side / 1.7777778f);
            videoContainer.getLayoutParams().width = side;
            videoContainer.getLayoutParams().height = height;
            videoContainer.requestLayout();
            // reapply pinch zoom dimensions when changing orientation
            zoomHandler.setBaseSize(side, height);

            // only do this if controls not visible
            if (!controlsVisible) {
                centerWavesOnLayout(side);
            }

            final ViewTreeObserver vto = videoContainer.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unlike the landscape listener, this one removes itself after the first
                    // layout pass and always clears orientationChanging.
                    restoreControls();
                    if (doorbellController != null) {
                        doorbellController.onPortraitLayout(getActivity(), side, height, R.id.centerView);
                    }

                    //update the panel size and ensure new size is within constraints
                    zoomHandler.computeFitScale(getActivity(), false);
                    orientationChanging = false;
                    ViewTreeObserver obs = videoContainer.getViewTreeObserver();
                    obs.removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    /**
     * Hides the spinner and its caption only while the spinner is shown, so repeated calls do not
     * restart the hide animation. Without a view it does nothing; showLoadingIndicator below works
     * the same way in reverse.
     */
    public void hideLoadingIndicator() {
        View v = getView();
        if (v != null) {
            AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) v.findViewById(R.id.loadingAnimation);
            if (progressBar.isShown()) {
                progressBar.smoothToHide();
                v.findViewById(R.id.loadingText).setVisibility(View.GONE);
            }
        }
    }

    public void showLoadingIndicator() {
        View v = getView();
        if (v != null) {
            AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) v.findViewById(R.id.loadingAnimation);
            if (!progressBar.isShown()) {
                progressBar.smoothToShow();
                v.findViewById(R.id.loadingText).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The overlay and the card colour change together, so the card colour also shows loading
     * versus playing. Both steps are skipped once the fragment is inactive.
     */
    public void showLoadingOverlay() {
        if (isActive()) {
            loadingOverlay.setVisibility(View.VISIBLE);
            infoCard.setBackgroundColor(ColorResolver.getColor(getActivity(), R.color.live_card_loading));
        }
    }

    public void hideLoadingOverlay() {
        if (isActive()) {
            loadingOverlay.setVisibility(View.GONE);
            infoCard.setBackgroundColor(ColorResolver.getColor(getActivity(), R.color.live_card_playing));
        }
    }

    public void setOverlayVisible(boolean visible) {
        if (visible) {
            DeviceHelper.showIfHidden(overlayView);
        } else {
            DeviceHelper.hideIfVisible(overlayView);
        }
    }

    /**
     * Share stays unclickable while shareDisabled is set, whatever is requested. controlsClickable
     * remembers the request for onStreamEvent.
     */
    public final void setControlsClickable(boolean clickable) {
        controlsClickable = clickable;
        snapshotContainer.setClickable(clickable);
        muteContainer.setClickable(clickable);
        shareContainer.setClickable(!shareDisabled && clickable);
        callContainer.setClickable(clickable);
    }

    @Override
    public void onCameraChanged(CameraUpdate event, Camera camera) {
        // Results are dropped when the fragment is not visible or the request failed. The event is
        // always cast to ApiResponse.
        if (!isActive() || ((ApiResponse) event).hasError()) {
            return;
        }
        // A successful refresh redraws the light icon and the overlay from the returned camera.
        // Greetings reload only for cameras shared with the current user, and refreshGreetings
        // skips the rebuild when the names have not changed.
        setLightIconFor(camera);
        setOverlayVisible(camera.isAlarm());
        if (camera.isShared(UserSession.getCurrentUser())) {
            refreshGreetings();
        }
    }

    @Override
    public void onTouchStateChanged(PinchZoomHandler zoomManager, boolean active) {
        // Zoom touch state goes to the doorbell controller only in portrait and only when a
        // renderer exists.
        if (!DeviceHelper.isLandscape(getActivity()) && hasController()) {
            doorbellController.handleTouchState(zoomManager, active);
        }
    }

    @Override
    public void onCameraStatus(CameraStatus event) {
        // A successful status result refreshes the greetings. Errors and inactive fragments are
        // ignored.
        if (!isActive() || ((ApiResponse) event).hasError()) {
            return;
        }
        refreshGreetings();
    }

    /**
     * Makes the light button clickable again and redraws its icon from the given camera. On an
     * error while active, it requests camera info again with this fragment as listener. It then
     * shows the update dialog for a conflict or a generic API error otherwise.
     */
    @Override
    public void onCameraEvent(CameraEvent event, Camera camera) {
        if (isActive()) {
            lightButton.setClickable(true);
            setLightIconFor(camera);
        }
        ApiResponse request = (ApiResponse) event;
        if (request.hasError() && isActive()) {
            ((ApiResponse) TaskFactory.createCameraInfoRequest(getActivity(), camera, "1", this)).execute();
            if (request.isConflict()) {
                retryHandler.showUpdateDialog();
            } else {
                DialogUtils.showApiError(getActivity(), R.string.error, request);
            }
        }
    }

    @Override
    public void onStreamEvent(StreamEvent event) {
        if (isActive()) {
            // The snapshot container is made clickable again only while controlsClickable is set.
            // A result that arrives after the row has closed leaves it unclickable.
            if (controlsClickable) {
                snapshotContainer.setClickable(true);
            }
            ApiResponse request = (ApiResponse) event;
            if (request.hasError()) {
                if (request.isConflict()) {
                    retryHandler.showUpdateDialog();
                } else {
                    DialogUtils.showApiError(getActivity(), R.string.error, request);
                }
            }
        }
    }

    /**
     * Reacts only to changes in stream availability, tracked by streamPaused. Losing the stream
     * shows a blurred stored snapshot with the no-network status and stops a playing player.
     * Regaining it clears the backgrounds, shows the spinner, resets retryCount and plays again.
     * View work is posted to the UI handler, while the flags and player calls run on the calling
     * thread.
     */
    @Override
    public synchronized void setStreamPaused(boolean streamAvailable) {
        if (!isActive() || released) {
            return;
        }
        if (!streamAvailable && !streamPaused) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Without stored image bytes the current background stays and only the status
                    // is shown.
                    byte[] imageBytes = CameraQueries.getCameraImageBytes(camera.getSerialNumber());
                    if (imageBytes != null) {
                        Bitmap thumbnail = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        surfaceView.setBackground(new BitmapDrawable(getActivity().getResources(), DeviceHelper.blurBitmap(getActivity(), thumbnail)));
                    }
                    showStatus(R.string.noNetworkErrorTitle, R.string.noNetworkErrorMessage);
                }
            });
            streamPaused = true;
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } else if (streamAvailable && streamPaused) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    surfaceView.setBackground(null);
                    if (doorbellController != null) {
                        doorbellController.activeFrame.setBackground(null);
                    }
                    hideLoadingOverlay();
                    showLoadingIndicator();
                }
            });
            streamPaused = false;
            if (player != null) {
                retryCount = 0;
                player.play();
            }
        }
    }

    /**
     * Paging in the host is turned off when the stream stops, errors or pauses, and on when it
     * plays, resumes or buffers. The stop case also brings back the bars and controls.
     */
    @Override
    public void onStreamStopped() {
        if (liveController != null) {
            liveController.setPagingEnabled(false);
        }
        showControls();
    }

    /**
     * Marks the first video. It stamps streamStartTime and derives streamDuration: a session
     * started at 1700000 ms with video at 1702350 ms gives 2.35 s. It then clears the thumbnail
     * backgrounds, sets the blurred background image once and requests fresh camera info.
     */
    @Override
    public void onVideoStarted() {
        if (!isActive()) {
            return;
        }
        streamStartTime = System.currentTimeMillis();
        streamDuration = (streamStartTime - sessionStartTime) / 1000.0;
        surfaceView.setBackground(null);
        if (doorbellController != null) {
            doorbellController.activeFrame.setBackground(null);
        }
        if (!thumbnailLoaded) {
            View v = getView();
            ImageView imageView = (ImageView) v.findViewById(R.id.background);
            byte[] thumbBytes = CameraQueries.getCameraImageBytes(camera.getSerialNumber());
            if (thumbBytes != null && imageView != null) {
                Bitmap thumbnail = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
                if (thumbnail != null) {
                    thumbnail = DeviceHelper.blurBitmap(getActivity(), thumbnail);
                    imageView.setImageBitmap(thumbnail);
                    imageView.setVisibility(View.VISIBLE);
                    thumbnailLoaded = true;
                }
            }
        }
        ((ApiResponse) TaskFactory.createCameraInfoRequest(getActivity(), camera, "1", this)).execute();
    }

    @Override
    public void onPlaying() {
        if (liveController != null) {
            liveController.setPagingEnabled(true);
        }
    }

    @Override
    public void onStreamPaused() {
        if (liveController != null) {
            liveController.setPagingEnabled(false);
        }
    }

    @Override
    public void onStreamResume() {
        if (liveController != null) {
            liveController.setPagingEnabled(true);
        }
    }

    @Override
    public void onStreamError() {
        if (liveController != null) {
            liveController.setPagingEnabled(false);
        }
    }

    @Override
    public void onStreamBuffered() {
        if (liveController != null) {
            liveController.setPagingEnabled(true);
        }
    }

    /**
     * Retry ladder. While retryCount is 0 to 5, an online camera gets a plain replay, so up to
     * six; an offline camera ends the attempt at once. Next, while reconnectCount is 0 to 2, up to
     * three full reconnects run on a new ConnectTask thread. After that the fragment stops
     * listening for connection events and shows the unreachable status. retryCount is not reset
     * here, so once the replays are used up, later errors go to the reconnect branch. Any
     * exception is recorded, not thrown.
     */
    @Override
    public void onPlaybackError() {
        try {
            if (retryCount <= 5) {
                if (!camera.isOnline()) {
                    ConnectionManager.removeListener(this);
                    showStatus(R.string.connectionFailed, R.string.deviceUnreachable);
                    hideLoadingIndicator();
                } else {
                    if (player != null) {
                        showLoadingIndicator();
                        player.play();
                    }
                    retryCount++;
                }
            } else if (reconnectCount <= 2) {
                // reconnect the session from scratch
                (connectThread = new Thread(new ConnectTask(this))).start();
                showStatus(R.string.connectionFailed, R.string.restoring);
                hideLoadingIndicator();
                reconnectCount++;
            } else {
                ConnectionManager.removeListener(this);
                showStatus(R.string.connectionFailed, R.string.deviceUnreachable);
                hideLoadingIndicator();
            }
        } catch (Exception e) {
            GreetingUtils.recordException(e);
        }
    }

    /**
     * The text is always set, but showLoadingOverlay shows the overlay only while the fragment is
     * active.
     */
    public void showStatus(int status, int subStatus) {
        statusView.setText(status);
        subStatusView.setText(subStatus);
        showLoadingOverlay();
    }

    /**
     * Runs once the connection is up and a player exists. It applies the session's video
     * dimensions, stops listening for connection events, creates the streamer from the streaming
     * properties, hides the loading UI and enables zoom or doorbell interaction.
     */
    @Override
    public void onConnectionEstablished() {
        // ensure stream started and not cleaned up
        if (!isActive() || player == null) {
            return;
        }
        StreamSession session = ConnectionManager.getInstance().session;
        int[] dims = null;
        if (session != null) {
            dims = session.videoDimensions;
        }
        if (dims != null) {
            player.setVideoDimensions(dims[0], dims[1]);
        }
        ConnectionManager.removeListener(this);
        Context context = getActivity();
        // load the streaming configuration once
        if (AppConfig.properties == null) {
            // The properties are read from a raw XML resource into AppConfig the first time and
            // shared after that. If loading throws, AppConfig.properties keeps the object created
            // before the failure, so the load is not tried again.
            try {
                InputStream stream = context.getResources().openRawResource(R.raw.live_stream_config);
                (AppConfig.properties = new Properties()).loadFromXML(stream);
                stream.close();
            } catch (IOException e) {
            }
        }
        streamer = new Streamer(AppConfig.properties);
        hideLoadingOverlay();
        hideLoadingIndicator();
        // Doorbells become interactive through the controller. Other cameras get back the pinch
        // zoom that onCreateView disabled.
        if (hasController()) {
            doorbellController.setInteractive(true);
        } else {
            zoomHandler.enabled = true;
        }
    }

    /**
     * Only resizes of the doorbell's active frame change the renderer's viewport size.
     */
    @Override
    public void onZoomSizeChanged(View view, int width, int height) {
        if (hasController() && view == doorbellController.activeFrame) {
            if (doorbellController.renderer != null) {
                doorbellController.renderer.setViewSize(width, height);
            }
        }
    }

    @Override
    public void onZoomAnimationRequested(boolean openView, View zoomView, boolean update, List<Animator> previousAnimators) {
        if (hasController()) {
            doorbellController.animateZoom(getActivity(), openView, zoomView, update, R.id.centerView, previousAnimators);
        }
    }

    @Override
    public void onDoubleTap(View view) {
        if (hasController()) {
            Objects.requireNonNull(doorbellController);
        }
    }

    @Override
    public void onZoomFinished(View view) {
        if (hasController()) {
            doorbellController.onZoomFinished(view);
        }
    }

    /**
     * A manual pinch on the active frame turns off the renderer's auto-fit.
     */
    @Override
    public void onZoomInteractiveStarted(View view) {
        if (hasController() && view == doorbellController.activeFrame) {
            if (doorbellController.renderer != null) {
                doorbellController.renderer.autoFit = false;
            }
        }
    }


    /**
     * Called when the SurfaceView's surface exists. It shows the camera's thumbnail before video
     * arrives: the cached bitmap, otherwise the stored bytes, cropped when isThumbnailOld. The
     * thumbnail goes to the doorbell controller or becomes the SurfaceView background. For
     * doorbells whose renderer is not ready, it then prepares the renderer.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        Bitmap thumbnail = camera.getThumbnail();
        if (thumbnail == null) {
            byte[] thumbBytes = CameraQueries.getCameraImageBytes(camera.getSerialNumber());
            if (thumbBytes != null) {
                thumbnail = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
            }
        }
        if (thumbnail != null) {
            if (camera.isThumbnailOld()) {
                thumbnail = DoorbellImageCropper.crop(thumbnail);
            }
            if (camera.isDoorbell()) {
                if (doorbellController != null) {
                    doorbellController.setThumbnail(getResources(), thumbnail);
                }
            } else {
                surfaceView.setBackground(new BitmapDrawable(getResources(), thumbnail));
            }
        }
        // prep gl renderer for resume events
        if (camera.isDoorbell() && !surfaceReady) {
            // wait for the texture view to become available
            if (!textureView.isAvailable()) {
                // When the texture view is not yet available, the renderer is initialised now and
                // a PredrawCallback becomes its readyListener. surfaceReady stays false here, so
                // message 7 keeps polling.
                doorbellController.renderer.readyListener = new PredrawCallback(this, 6);
                doorbellController.initRenderer();
            } else {
                // With the texture already available, the SurfaceTexture is attached at once, the
                // layout is re-applied and surfaceReady is set.
                doorbellController.initRenderer();
                doorbellController.attachSurfaceTexture(textureView.getSurfaceTexture());
                updateLayout();
                surfaceReady = true;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    // init surfaces
    public final void initVideo(View view) {
        // Registers this fragment for the SurfaceView's holder callbacks and keeps the screen on
        // while it is shown. For a doorbell without a controller, it finds the texture view,
        // builds the controller and binds its views. The renderer is set up here only when both
        // the surface and the texture are ready; otherwise surfaceCreated finishes the job.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        //doorbell setup
        if (camera.isDoorbell() && doorbellController == null) {
            textureView = (TextureView) view.findViewById(R.id.textureView);
            doorbellController =
                    new DoorbellVideoController(zoomHandler, surfaceHolder, handler, this, getActivity());
            // prepare renderer
            boolean surfaceViewReady = surfaceHolder.getSurface().isValid();
            boolean textureReady = textureView.isAvailable();
            textureView.setSurfaceTextureListener(doorbellController.renderer);
            doorbellController.bindViews(view, this);
            doorbellController.setInteractive(false);
            // Both surfaces must be ready before the SurfaceTexture can be attached; the same
            // steps appear in surfaceCreated.
            if (surfaceViewReady && textureReady) {
                doorbellController.initRenderer();
                doorbellController.attachSurfaceTexture(textureView.getSurfaceTexture());
                updateLayout();
                surfaceReady = true;
            }
        }
    }


    /**
     * Resets the per-session counters and flags, rebuilds the surfaces, starts ConnectTask on a
     * new thread and shows the spinner. A camera not shared with the current user first triggers a
     * user request. The counters are cleared before the connect thread starts, so each session
     * gets a full retry budget.
     */
    public void startSession() {

        if (!camera.isShared(UserSession.getCurrentUser())) {
            ((ApiResponse) TaskFactory.createUserRequest(this.getContext(), this)).execute();
        }
        // The active camera serial is shared through AppConfig, visible to other parts of the
        // app.
        AppConfig.activeCameraSerial = camera.getSerialNumber();
        sessionStartTime = System.currentTimeMillis();
        retryCount = 0;
        reconnectCount = 0;
        startAttempts = 0;
        released = false;
        // Setting menuAnimating here makes the first menu press collapse the mic and light buttons
        // before opening the row.
        menuAnimating = true;
        controlsVisible = false;
        extraPanelVisible = false;

        initVideo(getView());

        hideLoadingOverlay();
        (connectThread = new Thread(new ConnectTask(CameraLiveFragment.this))).start();
        // A fallback that registers the SurfaceView holder when neither a player nor a holder
        // exists.
        if (player == null && surfaceHolder == null) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setKeepScreenOn(true);
        }
        showLoadingIndicator();
    }

    /**
     * Becoming visible while resumed subscribes to the bus and starts a session; becoming hidden
     * while resumed unsubscribes and releases. Before the fragment is resumed, onStart, onResume,
     * onPause and onStop act on the hint instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            EventBusHelper.register(this);
            startSession();
        } else if (isResumed() && !isVisibleToUser) {
            EventBusHelper.unregister(this);
            releaseSession();
        }
    }

    /**
     * The controller alone is not enough for callers that go on to use
     * doorbellController.renderer.
     */
    public final boolean hasController() {
        return doorbellController != null && doorbellController.renderer != null;
    }

    /**
     * Collapses whatever the menu opened and runs after each layout change. In landscape it also
     * re-enables zoom and slides the video container back to 0,0.
     */
    public void restoreControls() {
        if (controlsVisible) {
            animateControls(buildHideControlsAnimators());
            // re-enable zoom in landscape
            if (DeviceHelper.isLandscape(getActivity())) {
                zoomHandler.enabled = true;
                videoContainer.animate()
                        .y(0)
                        .x(0)
                        .setDuration(250)
                        .start();
            }
        }
        if (extraPanelVisible) {
            // dismiss;
            extraPanel.setAlpha(0);
            extraPanel.setVisibility(View.GONE);
            animateControls(null);
            // re-enable zoom in landscape
            if (DeviceHelper.isLandscape(getActivity())) {
                zoomHandler.enabled = true;
                videoContainer.animate()
                        .y(0)
                        .x(0)
                        .setDuration(250)
                        .start();
            }
        }
    }

    /**
     * Returns the mic and light buttons to their resting spots and the menu button to its closed
     * look, together with any animators passed in. It does nothing while menuAnimating is set,
     * that is while those buttons are already out. For portrait doorbells everything plays on the
     * controller's zoomAnimatorSet along with the frame restore and resize; otherwise a 250 ms set
     * is used.
     */
    public void animateControls(List<Animator> previousAnimators) {
        if (menuAnimating) {
            return;
        }
        final int screenWidth = AppHelper.getScreenWidth(getActivity());
        // The mic goes to centerX and the light goes right of centre. With a 1080 screen and 168
        // px buttons, the mic lands at 288 and the light at (168 + 1080) / 2 = 624.
        float micX = centerX(screenWidth);
        float lightX = (lightButton.getWidth() + screenWidth) / 2;
        // block clicks until the menu has finished its animation
        menuButton.setOnClickListener(null);
        micButton.setVisibility(View.VISIBLE);
        lightButton.setVisibility(View.VISIBLE);
        List<Animator> animators;
        if (previousAnimators == null) {
            animators = new ArrayList<>();
        } else {
            animators = previousAnimators;
        }
        // For non-doorbell cameras in portrait, this undoes the zoom reset and video shift applied
        // when the row opened, and turns pinch zoom back on.
        if (!DeviceHelper.isLandscape(getActivity()) && doorbellController == null) {
            if (zoomHandler.zoomActive) {
                zoomHandler.zoomActive = false;
                animators.addAll(zoomHandler.createResetAnimators(false));
                zoomHandler.enabled = true;
                animators.add(ObjectAnimator.ofFloat(videoContainer, View.TRANSLATION_Y, 0.0F));
            }
        }
        PropertyValuesHolder pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        micX);
        PropertyValuesHolder pvhRot =
                PropertyValuesHolder.ofFloat(View.ROTATION,
                        0);
        animators.add(ObjectAnimator.ofPropertyValuesHolder(micButton, pvhX, pvhRot));
        // The waves follow the mic back only when they are active and were positioned before.
        if (wavesAnimation.animating && wavesPositioned) {
            float waveTranslation = wavesAnimation.getWidth() / 2 -
                    (micX + micButton.getWidth() / 2);
            ObjectAnimator waveballAnim = ObjectAnimator.ofFloat(wavesAnimation, View.X, -waveTranslation);
            waveballAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    wavesAnimation.animate().setListener(null);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    wavesAnimation.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animators.add(waveballAnim);
        }
        pvhX =
                PropertyValuesHolder.ofFloat(View.X,
                        lightX);
        pvhRot =
                PropertyValuesHolder.ofFloat(View.ROTATION,
                        0);
        animators.add(ObjectAnimator.ofPropertyValuesHolder(lightButton, pvhX, pvhRot));
        menuButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.getColor(getActivity(), R.color.live_menu_closed)));
        Drawable menuImage = getActivity().getDrawable(R.drawable.ic_live_menu);
        menuImage.setTint(ColorResolver.getColor(getActivity(), R.color.live_menu_icon));
        menuButton.setImageDrawable(menuImage);
        // The menu rotation carries the completion work. It restores the click listener removed
        // above and centres the waves again if an orientation change reset them.
        ObjectAnimator menuRotation = ObjectAnimator.ofFloat(menuButton, View.ROTATION, 0);
        menuRotation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                menuButton.setOnClickListener(CameraLiveFragment.this);
                if (!wavesPositioned) {
                    centerWavesOnLayout(screenWidth);
                }
                micButton.animate().setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animators.add(menuRotation);
        // Setting menuAnimating blocks further calls until the next menu press clears it.
        menuAnimating = true;
        controlsVisible = false;
        extraPanelVisible = false;
        if (hasController() && !DeviceHelper.isLandscape(getActivity())) {
            DoorbellVideoController controller = doorbellController;
            // While an orientation change is pending, only the touch targets are refreshed, and
            // frame repositioning waits for updateLayout's listener.
            boolean layoutChanging = orientationChanging;
            controller.updateTouchTargets();
            if (!layoutChanging) {
                controller.getActivityContext();
                controller.mainFrame.animate().cancel();
                DoorbellRenderer renderer = controller.renderer;
                // A renderer that is not minimized is reset, and also restored to the main view
                // unless its mode is 1.
                if (renderer.mode != 1 && !renderer.minimized) {
                    controller.restoreMainView();
                }
                if (!controller.renderer.minimized) {
                    controller.resetPosition();
                }
                DoorbellRenderer current = controller.renderer;
                List<Animator> resizeAnimators;
                // A minimized renderer moves back to the x and y saved when the row opened. A
                // full-size one animates its frame and container to the portrait width and video
                // height, back to x 0 at the saved y, and gets its final viewport size at once.
                if (current.minimized) {
                    // move the minimized view back to its saved position
                    PointF position = new PointF();
                    DoorbellRenderer saved = controller.renderer;
                    position.x = saved.savedX;
                    position.y = saved.savedY;
                    DeviceHelper.moveTo(position, controller.mainFrame, true, 250L);
                    resizeAnimators = null;
                } else {
                    View frame = controller.mainFrame;
                    View frameContainer = controller.mainContainer;
                    float targetY = current.savedY;
                    int targetWidth = AppHelper.getPortraitDimension(controller.getActivityContext());
                    int targetHeight = controller.getVideoHeight(controller.getActivityContext());
                    ValueAnimator widthAnimator = ValueAnimator.ofInt(frame.getMeasuredWidth(), targetWidth);
                    widthAnimator.addUpdateListener(new FrameWidthUpdater(frame, 0));
                    ValueAnimator heightAnimator = ValueAnimator.ofInt(frame.getMeasuredHeight(), targetHeight);
                    heightAnimator.addUpdateListener(new FrameHeightUpdater(frame, 0));
                    ValueAnimator containerWidthAnimator = ValueAnimator.ofInt(frameContainer.getMeasuredWidth(), targetWidth);
                    containerWidthAnimator.addUpdateListener(new ContainerWidthUpdater(frameContainer, 0));
                    ValueAnimator containerHeightAnimator = ValueAnimator.ofInt(frameContainer.getMeasuredHeight(), targetHeight);
                    containerHeightAnimator.addUpdateListener(new ContainerHeightUpdater(frameContainer));
                    ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(frame,
                            PropertyValuesHolder.ofFloat(View.X, 0.0F), PropertyValuesHolder.ofFloat(View.Y, targetY));
                    resizeAnimators = new ArrayList<>();
                    resizeAnimators.add(widthAnimator);
                    resizeAnimators.add(heightAnimator);
                    resizeAnimators.add(containerWidthAnimator);
                    resizeAnimators.add(containerHeightAnimator);
                    resizeAnimators.add(moveAnimator);
                    widthAnimator.addListener(new ResizeEndListener(controller, targetWidth, targetHeight));
                    int finalWidth = AppHelper.getPortraitDimension(controller.getActivityContext());
                    int finalHeight = controller.getVideoHeight(controller.getActivityContext());
                    controller.renderer.setViewSize(finalWidth, finalHeight);
                }
                RelativeLayout mainContainer = controller.mainContainer;
                if (mainContainer == controller.rootContainer && !controller.renderer.minimized) {
                    mainContainer.setX(0.0F);
                }
                // Touch routing. When minimized, the main frame's touches go to the controller and
                // one zoom handler is attached according to activeTarget. At full size the main
                // frame gets no listener, secondaryFrame gets primaryZoomHandler and activeFrame
                // gets secondaryZoomHandler.
                controller.mainFrame.setOnTouchListener(controller.renderer.minimized ? controller : null);
                if (controller.renderer.minimized) {
                    controller.mainFrame.setOnTouchListener(controller);
                    if (controller.activeTarget == controller.defaultTarget) {
                        controller.activeFrame.setOnTouchListener(controller.secondaryZoomHandler);
                    } else {
                        controller.secondaryFrame.setOnTouchListener(controller.primaryZoomHandler);
                    }
                } else {
                    controller.mainFrame.setOnTouchListener(null);
                    controller.secondaryFrame.setOnTouchListener(controller.primaryZoomHandler);
                    controller.activeFrame.setOnTouchListener(controller.secondaryZoomHandler);
                }
                controller.renderer.applyState();
                if (resizeAnimators != null) {
                    animators.addAll(resizeAnimators);
                }
            }
            (controller.bounds = controller.callback.getRendererBounds(controller.mainFrame, false)).minSize = false;
            // The controller's bounds were switched back to normal size just above, which undoes
            // the min-size bounds set when the row opened.
            PinchZoomHandler activeZoom;
            if (controller.activeFrame == controller.mainFrame) {
                activeZoom = controller.primaryZoomHandler;
            } else {
                activeZoom = controller.secondaryZoomHandler;
            }
            controller.zoomAnimatorSet.setInterpolator(new DecelerateInterpolator());
            controller.zoomAnimatorSet.setDuration(350L);
            // If the active zoom handler was expanded when the row opened, the reset animators, a
            // move back to restoreY and a ZoomCollapseListener are added. Either way all animators
            // play together on zoomAnimatorSet with a 350 ms decelerating curve.
            if (activeZoom.zoomActive) {
                if (controller.getMovableView() == controller.activeFrame) {
                    DoorbellRenderer renderer = controller.renderer;
                    if (renderer != null) {
                        renderer.autoFit = false;
                    }
                }
                activeZoom.zoomActive = false;
                animators.addAll(activeZoom.createResetAnimators(false));
                PropertyValuesHolder pvhRestore = PropertyValuesHolder.ofFloat(View.Y, controller.restoreY);
                animators.add(ObjectAnimator.ofPropertyValuesHolder(controller.getMovableView(), pvhRestore));
                controller.zoomAnimatorSet.playTogether(animators);
                controller.zoomAnimatorSet.addListener(new ZoomCollapseListener(controller, activeZoom));
                controller.zoomAnimatorSet.start();
            } else {
                controller.zoomAnimatorSet.playTogether(animators);
                controller.zoomAnimatorSet.start();
            }
        } else {
            AnimatorSet set = new AnimatorSet();
            set.setDuration(250);
            set.playTogether(animators);
            set.start();
        }
    }

    /**
     * Turns off paging and places the waves on the mic, then checks the microphone permission with
     * request code 2. With permission it starts the waves and sets the audio mode. Doorbells use
     * communication mode, with the speaker off when a wired headset is plugged in and on
     * otherwise. Finally it queues a TalkTask on the streamer's executor. The streamer must be
     * non-null, which both callers check.
     */
    public final void startTalking() {
        liveController.setPagingEnabled(false);
        positionWaves();
        if (!PermissionUtils.checkPermission(this, 2, "android.permission.RECORD_AUDIO")) {
            return;
        }
        wavesAnimation.startAnimation();

        wavesAnimation.setVisibility(View.VISIBLE);

        if (camera.isDoorbell()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(true);
            }
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        Streamer activeStreamer = streamer;
        Handler messageHandler = handler;
        boolean doorbell = camera.isDoorbell();
        // The streamer is locked while its executor is read, the same lock stopTalking takes to
        // clear streaming. A null executor drops the request without notice.
        synchronized (activeStreamer) {
            ThreadPoolExecutor executor = activeStreamer.executor;
            if (executor != null) {
                executor.execute(new TalkTask(activeStreamer, messageHandler, doorbell));
            }
        }
    }

    /**
     * Centres the waves on the mic's resting spot, using x from centerX and y from the mic's
     * window position. With waves 600 by 600, a 1080 screen and a 168 px mic at window y 1500: x
     * offset 300 - (288 + 84) = -72, so X is 72; y offset 300 - (1500 + 84) = -1284, so Y is 1284.
     */
    public void positionWaves() {
        int[] leftPosition = new int[2];
        micButton.getLocationInWindow(leftPosition);
        float xMoveDist = wavesAnimation.getWidth() / 2 - (centerX(AppHelper.getScreenWidth(getActivity())) + micButton.getWidth() / 2);
        float yMoveDist = wavesAnimation.getHeight() / 2 - (leftPosition[1] + micButton.getHeight() / 2);
        wavesAnimation.setX(-xMoveDist);
        wavesAnimation.setY(-yMoveDist);
        wavesPositioned = true;
    }

    /**
     * Clears the streamer's streaming flag under its lock, and for non-doorbell cameras gives
     * orientation control back to the user. Without a streamer it does nothing.
     */
    public final void stopTalking() {
        Streamer activeStreamer = streamer;
        if (activeStreamer != null) {
            synchronized (activeStreamer) {
                activeStreamer.streaming = false;
            }
            if (!camera.isDoorbell()) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    }

    /**
     * Sizes the loading/error layout to a 16:9 box of the screen width and animates it over 400
     * ms. It moves to y top, or to the vertical centre when dynamicHeight is false. For a 1080 by
     * 1920 screen the height is 607 and the centred y is 960 - 303 = 657.
     */
    public final void positionVideo(float top, boolean dynamicHeight) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) cameraLayout.getLayoutParams();
        int width = AppHelper.getScreenWidth(getActivity());
        int height = (int) (width / 1.7777778f);
        layoutParams.width = width;
        layoutParams.height = height;

        float videoStart = top;
        // center vertically unless a top position is given
        if (!dynamicHeight) {
            videoStart = AppHelper.getScreenHeight(getActivity()) / 2 - height / 2;
        }
        PointF dest = new PointF(0, videoStart);
        DeviceHelper.moveTo(dest, cameraLayout, true, 400);
    }

    /**
     * Makes both bars visible and re-applies normal bounds to a minimized doorbell renderer. It
     * shows the waves unless the row is open.
     */
    public final void showControls() {
        if (bottomBar.getVisibility() != View.VISIBLE) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        if (controlBar.getVisibility() != View.VISIBLE) {
            controlBar.setVisibility(View.VISIBLE);
        }
        if (doorbellController != null && doorbellController.isMinimized()) {
            doorbellController.bounds = doorbellController.callback.getRendererBounds(doorbellController.mainFrame, false);
            doorbellController.applyBounds(true, false);
        }
        if (!controlsVisible) {
            wavesAnimation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mic's resting x is half the width minus one and a half mic widths, in integer math: 1080
     * and 168 give 540 - 252 = 288.
     */
    public final float centerX(int width) {
        return width / 2 - 3 * micButton.getWidth() / 2;
    }

    /**
     * Acts only while talking. It re-centres and restarts the waves once the mic is within 2 px of
     * its resting x and the row is closed. Until then the pre-draw listener stays attached, and it
     * never blocks drawing.
     */
    public final void centerWavesOnLayout(final int width) {
        if (playing) {
            micButton.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // wait until the mic button has reached its resting position
                    if (Math.abs(micButton.getX() - centerX(width)) <= 2.0F) {
                        if (!controlsVisible) {
                            positionWaves();
                            wavesAnimation.startAnimation();
                            wavesAnimation.setVisibility(controlBar.getVisibility());
                            micButton.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Toggles the surrounding chrome. Hidden bars are shown again; visible bars are hidden along
     * with the waves. In both cases a minimized doorbell renderer gets its bounds recomputed.
     */
    @Override
    public void onMinSizeChanged(boolean isMinSize) {
        if (bottomBar.getVisibility() != View.VISIBLE) {
            showControls();
        } else {
            if (controlBar.getVisibility() == View.VISIBLE) {
                controlBar.setVisibility(View.INVISIBLE);
            }
            if (bottomBar.getVisibility() == View.VISIBLE) {
                bottomBar.setVisibility(View.INVISIBLE);
            }
            if (doorbellController != null && doorbellController.isMinimized()) {
                doorbellController.bounds = doorbellController.callback.getRendererBounds(doorbellController.mainFrame, false);
                doorbellController.applyBounds(true, false);
            }
            wavesAnimation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the views passed to RendererBounds for the given frame. A visible bottomBar is passed
     * in both orientations. In portrait the other view is the movable view for min size, or the
     * menu button while the control bar shows. Hidden views are passed as null.
     */
    @Override
    public RendererBounds getRendererBounds(FrameLayout rendererFrame, boolean isMinSize) {
        View v = null;
        View f = null;
        if (!DeviceHelper.isLandscape(getActivity())) {
            if (bottomBar.getVisibility() == View.VISIBLE) {
                v = bottomBar;
            }
            if (isMinSize) {
                f = doorbellController.getMovableView();
            } else if (controlBar.getVisibility() == View.VISIBLE) {
                f = menuButton;
            }
        } else {
            if (bottomBar.getVisibility() == View.VISIBLE) {
                v = bottomBar;
            }
        }
        return new RendererBounds(rendererFrame, f, v, true);
    }

    /**
     * Returns null when the panel is already closed. Otherwise it slides the panel to
     * getLandscapeDimension, on X in landscape or Y in portrait, while fading it out. The panel is
     * hidden when the animation ends but marked closed at once.
     */
    public List<Animator> buildHideExtraAnimators() {
        if (!extraPanelVisible) {
            return null;
        }
        List<Animator> listAnimators = new ArrayList<>();
        ObjectAnimator anim;
        if (DeviceHelper.isLandscape(getActivity())) {
            PropertyValuesHolder pvhX =
                    PropertyValuesHolder.ofFloat(View.X,
                            AppHelper.getLandscapeDimension(getActivity()));
            PropertyValuesHolder pvhALPHA =
                    PropertyValuesHolder.ofFloat(View.ALPHA,
                            0);
            anim = ObjectAnimator.ofPropertyValuesHolder(extraPanel, pvhX, pvhALPHA);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    extraPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            PropertyValuesHolder pvhY =
                    PropertyValuesHolder.ofFloat(View.Y,
                            AppHelper.getLandscapeDimension(getActivity()));
            PropertyValuesHolder pvhALPHA =
                    PropertyValuesHolder.ofFloat(View.ALPHA,
                            0);
            anim = ObjectAnimator.ofPropertyValuesHolder(extraPanel, pvhY, pvhALPHA);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    extraPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        listAnimators.add(anim);
        extraPanelVisible = false;
        return listAnimators;
    }

    // release mediaplayer
    public final synchronized void releaseSession() {
        // Ends the session in a set order. The connection is stopped and analytics reported while
        // the streamer is still set. The headset receiver is dropped, and once per session the
        // player, controller, streamer and connect thread are freed. Zoom, menu state, share state
        // and pending handler messages are then reset, which also cancels a queued message 7.
        ConnectionManager.stopSession(this, false);
        reportSessionEnd();
        if (headphoneMonitor != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                // It is recorded, which covers a second release with the same monitor.
                getActivity().unregisterReceiver(headphoneMonitor);
            } catch (IllegalArgumentException e) {
                GreetingUtils.recordException(e);
            }
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (!released) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            released = true;
            if (player != null) {
                try {
                    player.release();
                } catch (Exception ex) {
                    GreetingUtils.recordException(ex);
                } finally {
                    player = null;
                }
            }
            // The controller is dropped entirely, and onStart or initVideo builds a new one. The
            // texture listener is detached so the old renderer gets no more callbacks.
            if (doorbellController != null) {
                surfaceReady = false;
                doorbellController.release();
                doorbellController = null;
                textureView.setSurfaceTextureListener(null);
            }
            playing = false;
            if (streamer != null) {
                try {
                    streamer.shutdown();
                    if (wavesAnimation.animating) {
                        wavesAnimation.stopAnimation();
                    }
                } catch (Exception ex) {
                    GreetingUtils.recordException(ex);
                } finally {
                    streamer = null;
                }
            }
            // A live connect thread is interrupted, and the reference is dropped either way.
            if (connectThread != null && connectThread.isAlive()) {
                connectThread.interrupt();
            }
            connectThread = null;
        }

        if (zoomHandler != null) {
            // reset zoom position
            if (zoomHandler.zoomActive) {
                videoContainer.setTranslationY(0);
            }
            zoomHandler.zoomActive = false;
            zoomHandler.enabled = true;
        }

        // An open row or panel is collapsed with the usual animations, so the next session starts
        // from the closed layout.
        if (controlsVisible) {
            animateControls(buildHideControlsAnimators());
        }
        if (extraPanelVisible) {
            animateControls(buildHideExtraAnimators());
        }
        if (shareDisabled) {
            shareContainer.setAlpha(1.0f);
            shareDisabled = false;
        }
        controlsClickable = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Rebuilds the list only when the names differ from those shown. loadGreetingList then fetches
     * the names again itself.
     */
    public final void refreshGreetings() {
        List<Object> newGreetings = GreetingUtils.getLiveViewGreetingNames(getActivity(), camera);
        if (greetingMessages == null || !greetingMessages.equals(newGreetings)) {
            greetingMessages = newGreetings;
            loadGreetingList();
        }
    }

    /**
     * Binds the greetings list to a new adapter. Tapping an item closes the panel and sends a
     * PlayMessageRequest with the audio id for that greeting. The footer is shown only when the
     * camera asks for custom greetings for the current user.
     */
    public final synchronized void loadGreetingList() {
        if (!isActive()) {
            return;
        }
        ListView listView = (ListView) getView().findViewById(R.id.messagesList);
        greetingMessages = GreetingUtils.getLiveViewGreetingNames(getActivity(), camera);
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getActivity(), R.layout.item_live_greeting, greetingMessages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                animateControls(buildHideExtraAnimators());
                int audioRes = GreetingUtils.getGreetingAudioId(getActivity(), (String) greetingMessages.get(position), camera.getBasicUserId());
                FragmentActivity activity = getActivity();
                new PlayMessageRequest(activity, TaskFactory.createLoadingDialog(activity), camera, audioRes, CameraLiveFragment.this).execute();
            }
        });
        View footer = getView().findViewById(R.id.greetingsBottomWrapper);
        if (camera.shouldShowCustomGreetingsMessageOnLiveView(UserSession.getCurrentUser())) {
            footer
                    .setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one analytics event named by sessionType. With a streamer it reports streamDuration
     * and the seconds since the first video, for example 95.5 when video began 95500 ms ago.
     * Without one it marks an early exit and reports the seconds since startSession.
     */
    public final void reportSessionEnd() {
        if (streamer != null) {
            double premature_session_length = (System.currentTimeMillis() - streamStartTime) / 1000.0F;
            HashMap<String,Object> properties = new HashMap<String,Object>();
            properties.put("Video Started", streamDuration);
            properties.put("Premature Exit", "NO");
            properties.put("Users livestreaming length", premature_session_length);
            AnalyticsTracker.track(getContext(), sessionType, properties);
        } else{
            double premature_session_length = (System.currentTimeMillis() - sessionStartTime) / 1000.0F;
            HashMap<String,Object> properties = new HashMap<String,Object>();
            properties.put("Premature Exit", "YES");
            properties.put("Premature session length", premature_session_length);
            AnalyticsTracker.track(getContext(), sessionType, properties);
        }
    }
}
