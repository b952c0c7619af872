package unnamed;

/**
 * Implemented by the recordings screens that receive the result of an action on one recording,
 * such as the feedback sent by FeedbackTask.
 */
public interface RecordingActionListener {
}
