/*
 * Turns the extras Bundle of an incoming push message into a serializable value object. The
 * constructor reads each field by key, derives a formatted event time, and builds two display
 * strings from it and the camera fields. Formatting failures are caught, logged and replaced with
 * an empty time, so construction continues. After construction, the getters and setters only read
 * and overwrite single fields and never recompute the derived ones.
 */
package com.raldevia.kuna.models;

import android.os.Bundle;
import android.support.design.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import unnamed.ErrorLogger;

public class GcmMessage implements Serializable {
    static final String TAG = GcmMessage.class.getName();

    // Message fields
    private static final String EVENT_TYPE_FIELD = "event_type";
    private static final String MESSAGE_FIELD = "message";
    private static final String DISPLAY_FIELD = "display";
    private static final String SOUND_FIELD = "sound";
    /**
     * Bundle keys that the constructor reads from the push payload.
     */
    private static final String CAMERA_SERIAL_FIELD = "camera_serial_number";
    private static final String EVENT_TIME_FIELD = "event_time";
    private static final String RECORDING_LABEL_FIELD = "recording_label";
    private static final String CAMERA_NAME_FIELD = "camname";
    private static final String CAMERA_MESSAGE_FIELD = "camera_message";

    // Event types
    public static final String CAMERA_ONLINE_EVENT = "0";
    public static final String CAMERA_OFFLINE_EVENT = "1";
    public static final String RECORDING_EVENT = "2";

    // Sounds
    public static final String BULLETIN = "bulletin.caf";
    public static final String TWINKLE = "twinkle.caf";

    private String eventType;
    private String displayText;
    private String sound;
    private String cameraSerialNumber;
    private String eventTime;
    private String recordingLabel;
    /**
     * Set to the empty string when formatting the raw event time throws.
     */
    private String eventTimeFormatted;

    private String messageBody;
    private String cameraName;
    private String message;

    /**
     * Bundle.getString returns null for absent keys, so every field read without a default can be
     * null.
     */
    public GcmMessage(Bundle extras) {
        new StringBuilder("extras: ").append(extras);

        eventType = extras.getString(EVENT_TYPE_FIELD);
        displayText = extras.getString(DISPLAY_FIELD);
        message = extras.getString(MESSAGE_FIELD);
        sound = extras.getString(SOUND_FIELD);
        cameraSerialNumber = extras.getString(CAMERA_SERIAL_FIELD);
        eventTime = extras.getString(EVENT_TIME_FIELD);

        // Catching every Exception lets construction continue when the time is missing or
        // malformed; both the raw event time and the exception are passed to ErrorLogger.
        try {

            SimpleDateFormat df = new SimpleDateFormat();

            // format the event time
            eventTimeFormatted = R.a(eventTime, df);

        } catch (Exception e) {
            // couldn't parse date, leave the formatted time empty
            eventTimeFormatted = "";
            // report the failure
            ErrorLogger.log(EVENT_TIME_FIELD, eventTime);
            ErrorLogger.log(e);

        }

        // With the two-argument getString, an absent key gives "" rather than null.
        recordingLabel = extras.getString(RECORDING_LABEL_FIELD, "");
        cameraName = extras.getString(CAMERA_NAME_FIELD);

        // For example, a formatted time "" and camera_message "Motion" give ": Motion"; an absent
        // camera_message appends the text "null".
        messageBody = eventTimeFormatted + ": " + extras.getString(CAMERA_MESSAGE_FIELD);
        // This replaces the message value read earlier, so getMessage returns, for example,
        // "Camera: Porch" for camname "Porch", or "Camera: null" when camname is absent.
        message = "Camera: " + cameraName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getEventTime() {
        return eventTime;
    }

    /**
     * Changing the raw time here does not update eventTimeFormatted or messageBody, which keep the
     * values derived in the constructor.
     */
    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }

    public void setCameraSerialNumber(String cameraSerialNumber) {
        this.cameraSerialNumber = cameraSerialNumber;
    }

    public String getRecordingLabel() {
        return recordingLabel;
    }

    public void setRecordingLabel(String recordingLabel) {
        this.recordingLabel = recordingLabel;
    }

    public String getEventTimeFormatted() {
        return eventTimeFormatted;
    }

    public void setEventTimeFormatted(String eventTimeFormatted) {
        this.eventTimeFormatted = eventTimeFormatted;
    }

    public String getMessageBody() {
        return messageBody;
    }

    /**
     * Overwrites the body built in the constructor; nothing rebuilds it from other fields.
     */
    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
}
