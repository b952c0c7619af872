/*
 * Records a greeting of at most ten seconds to a file through WavRecorder and plays it back with a
 * MediaPlayer. Both buttons route to onClick, which toggles recording, playing and hasRecording
 * under the fragment's lock. Progress comes from Runnables that repost themselves on one Handler
 * every 100 ms, so a single removeCallbacksAndMessages(null) stops whichever loop is running.
 * stopRecording saves a finished take, prepares the player and tells the host through controller
 * that editing can be enabled.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.CustomGreeting;
import com.raldevia.kuna.models.WavRecorder;
import com.raldevia.kuna.views.VisualizerView;

import java.io.IOException;

public class GreetingRecorderFragment extends Fragment implements View.OnClickListener {
	public static final int IDLE_STATE = 0;

	public ImageButton recordButton;
	public SeekBar progressBar;
	public TextView statusText;
	/**
	 * Set when a take starts; cleared after a save, or by the stop branch of onClick.
	 */
	public boolean recording;
	public boolean playing;
	/**
	 * True from startRecording until the delete dialog is confirmed; while it is true, the record
	 * button asks to delete before a new take can start.
	 */
	public boolean hasRecording;
	public ImageButton playButton;
	public MediaPlayer mediaPlayer;
	public int position;
	public Handler handler;
	public WavRecorder recorder;
	public TextView elapsedText;
	public TextView remainingText;
	public CustomGreeting greeting;
	public EditModeListener controller;
	public VisualizerView visualizer;


    public final void prepareMediaPlayer() {
		position = 0;
		progressBar.setProgress(0);
		mediaPlayer = MediaPlayer.create(getActivity(), greeting.getFileUri(getContext()));
		elapsedText.setText(DateFormatter.formatDurationMillis(position));
		remainingText.setText(DateFormatter.formatDurationMillis(mediaPlayer.getDuration()));
	}

	public final void startProgressUpdates() {
		final int duration;
		position = 0;
		duration = mediaPlayer.getDuration();
		progressBar.setProgress(position);
		progressBar.setMax(duration);
		remainingText.setText(DateFormatter.formatDurationMillis(duration - position));
		// Every 100 ms, reads the player position into the bar and labels. For a 4000 ms clip at
		// position 1500, elapsed shows 1500 and remaining shows 2500. The loop runs until the
		// handler is cleared.
		handler.post(new Runnable() {
			@Override
			public void run() {
				position = mediaPlayer.getCurrentPosition();
				progressBar.setProgress(position);
				elapsedText.setText(String.valueOf(DateFormatter.formatDurationMillis(position)));
				remainingText.setText(String.valueOf(DateFormatter.formatDurationMillis(duration - position)));

				// Math.random() * 51 truncated gives 0 to 50, drawn as a random visualizer level
				// during playback.
				int rn = (int)(Math.random() * 51.0);
				visualizer.drawFrame(rn);

				handler.postDelayed(this, 100);
			}
		});
	}

	public final synchronized void startRecording(String filename) {
		final String filename1 = filename;
		recording = true;
		hasRecording = true;


		// Ends and releases any earlier player before a new take; stopPlayback first resets the
		// progress UI and clears pending ticks.
		if (mediaPlayer != null) {
			stopPlayback();

			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		statusText.setText(R.string.description_record_greeting);
		visualizer.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.GONE);
		recordButton.setImageResource(R.drawable.ic_stop_recording_24dp);
		position = 0;
		progressBar.setMax(10 * 1000);
		// Max is 10000 ms but remaining counts from 11000, so it shows 11000 at position 0 and
		// 1000 at the end.
		remainingText.setText(DateFormatter.formatDurationMillis((11 * 1000) - position));

		recorder = new WavRecorder(getContext(), filename1);
		recorder.setView(visualizer);
		recorder.startRecording();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Each tick adds 100 ms. After 100 ticks, position reaches 10000 and the loop
				// calls stopRecording instead of reposting, which ends the take by itself.
				if (position < 10 * 1000) {
					position = position + 100;
					progressBar.setProgress(position);
					elapsedText.setText((DateFormatter.formatDurationMillis(position)));
					remainingText.setText(DateFormatter.formatDurationMillis((11 * 1000) - position));
					handler.postDelayed(this, 100);
				} else {
					stopRecording();
				}
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// The host activity must implement EditModeListener; otherwise attaching fails with a
			// ClassCastException.
			controller = (EditModeListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Must be GreetingsController instance");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_play: {
				synchronized (this) {
					if (!playing) {
						playing = true;
						playButton.setImageResource(R.drawable.ic_pause_24dp);

						if (mediaPlayer == null) {
							prepareMediaPlayer();
						}

						mediaPlayer.start();
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer player) {
								stopPlayback();
							}
						});
						startProgressUpdates();
					} else {
						mediaPlayer.pause();
						playButton.setImageResource(R.drawable.ic_play_dark_24dp);

						handler.removeCallbacksAndMessages(null);

						visualizer.drawFrame(0);

						playing = false;
					}
				}
				break;
			}
			case R.id.button_record: {
				synchronized (this) {
					if (!recording) {
						// With a take on hand, a click first asks to delete it; a new take starts
						// only on a later click, once hasRecording is false.
						if (hasRecording) {
							DialogUtils.showChoiceDialog(getActivity(),
									R.string.title_delete_greeting_dialog,
									R.string.description_delete_greeting_dialog,
									R.string.delete,
									R.string.cancel,
									new Runnable() {
										@Override
										public void run() {
											synchronized (GreetingRecorderFragment.this) {
												position = 0;
												handler.removeCallbacksAndMessages(null);

												elapsedText.setText(DateFormatter.formatDurationMillis(position));

												visualizer.drawFrame(0);
												statusText.setText(R.string.description_record_greeting_ready);
												// recorder is non-null here, because hasRecording
												// only becomes true inside startRecording, which
												// creates it.
												recorder.deleteTempFile();

												recordButton.setImageResource(R.drawable.ic_record_24dp);
												playButton.setVisibility(View.GONE);

												stopPlayback();

												hasRecording = false;
											}
										}
									},
									null);
						} else {
							startRecording(greeting.getFilename());
						}
					} else {
						// stopRecording clears recording only after a successful save, so it is
						// cleared again here for the paths that skip the save or fail it.
						stopRecording();

						recording = false;
					}
				}

				break;
			}

			default:
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_greeting_recorder, container, false);

		recordButton = (ImageButton)view.findViewById(R.id.button_record);
		recordButton.setOnClickListener(this);

		progressBar = (SeekBar)view.findViewById(R.id.seek_bar);

		statusText = (TextView)view.findViewById(R.id.text_status);
		statusText.setText(R.string.description_record_greeting_ready);

		elapsedText = (TextView)view.findViewById(R.id.text_played);
		remainingText = (TextView)view.findViewById(R.id.text_remaining);

		visualizer = (VisualizerView)view.findViewById(R.id.visualizerView);
		visualizer.drawFrame(0);

		playButton = (ImageButton)view.findViewById(R.id.button_play);
		playButton.setOnClickListener(this);

		handler = new Handler();

		Bundle args = getArguments();
		// The host must supply the CustomGreeting as the parcelable "customGreetingSound" in the
		// fragment's arguments.
		greeting = args.getParcelable("customGreetingSound");
		hasRecording = false;

        return view;
    }

	@Override
	public void onStop() {
		super.onStop();

		// Leaving the screen stops any recorder; a take still in progress is saved and made ready
		// to play, as on a manual stop.
		stopRecording();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The player of the recording ends with the screen, so no sound outlives it.
		if (mediaPlayer != null) {
			stopPlayback();

			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Resets the progress UI and clears ticks without stopping the player; callers that end
	 * playback for good stop and release it afterwards.
	 */
	public final void stopPlayback() {
		if (mediaPlayer != null) {
			position = 0;
			progressBar.setProgress(0);
			elapsedText.setText(DateFormatter.formatDurationMillis(position));
			remainingText.setText(DateFormatter.formatDurationMillis(mediaPlayer.getDuration()));

			handler.removeCallbacksAndMessages(null);

			playButton.setImageResource(R.drawable.ic_play_dark_24dp);

			visualizer.drawFrame(0);

			playing = false;
		}
	}

	public final synchronized void stopRecording() {
		// Does nothing until a recorder exists. After that it always stops the recorder and resets
		// the ticks, but saves only while recording is true and the recorder has a filename.
		if (recorder != null) {
			recorder.stopRecording();

			position = 0;
			handler.removeCallbacksAndMessages(null);
			elapsedText.setText(DateFormatter.formatDurationMillis(position));

			visualizer.drawFrame(0);

			if (recording && (recorder.getFilename() != null)) {
				statusText.setText(R.string.description_saving_greeting);

				try {
					recorder.copyWaveFile();
					recorder.deleteTempFile();

					recordButton.setImageResource(R.drawable.ic_done_dark_24dp);

					prepareMediaPlayer();

					recording = false;

					Toast.makeText(getActivity(), R.string.toast_greeting_recorded, Toast.LENGTH_SHORT).show();
					playButton.setVisibility(View.VISIBLE);

                    controller.onEditEnabled();
				} catch (IOException e) {
					// On failure the take stays unsaved, recording stays true and the play button
					// stays hidden.
					GreetingUtils.recordException(e);
				}
			}
		}
	}
}
