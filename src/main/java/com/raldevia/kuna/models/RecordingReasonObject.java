package com.raldevia.kuna.models;

/**
 * One object detected in the frame of a RecordingReason. The box corners x1, y1, x2, y2 are
 * fractions (0 to 1) of the frame's width and height; the getters taking a size scale them to
 * pixels. causedRecording marks the objects that triggered the recording.
 */
public class RecordingReasonObject {
	private String label;
	private double confidence;
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private boolean causedRecording;

	public String getLabel() {
		return label;
	}

	public double getConfidence() {
		return confidence;
	}

	public boolean isCausedRecording() {
		return causedRecording;
	}

	public int getX1(int width) {
		// Math.round gives a long, which is cast to int. For example, x1 0.25 with width 640 gives
		// 160. Values outside 0 to 1 are scaled as they are, without clamping.
		return (int) Math.round(x1 * width);
	}

	public int getY1(int height) {
		return (int) Math.round(y1 * height);
	}

	public int getX2(int width) {
		return (int) Math.round(x2 * width);
	}

	public int getY2(int height) {
		return (int) Math.round(y2 * height);
	}
}
