/*
 * Turns one push-message payload map into a Serializable object of strings, reading every field
 * once in the constructor. Most fields are copied straight from payload keys. The event time is
 * also formatted; if formatting throws, the formatted time becomes empty and the failure is
 * reported. Two display strings are derived from the formatted time, the camera message and the
 * camera name. Setters replace single fields and never recompute the derived ones.
 */
package com.raldevia.kuna.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Objects;

import unnamed.Analytics;
import unnamed.DateFormatter;
import unnamed.GreetingUtils;
import unnamed.MiscUtil;

public class FcmMessage implements Serializable {

    /**
     * Keys looked up in the payload. Each value is cast to String, so a non-string value throws
     * ClassCastException, and a missing key leaves its field null.
     */
    private static final String CAMERA_MESSAGE_FIELD = "camera_message";
    private static final String CAMERA_NAME_FIELD = "camname";
    private static final String CAMERA_SERIAL_FIELD = "camera_serial_number";
    /**
     * Code strings for event_type values. The constructor stores event_type as given and does not
     * compare it with these.
     */
    public static final String CAMERA_OFFLINE_EVENT = "1";
    public static final String CAMERA_ONLINE_EVENT = "0";
    public static final String BULLETIN = "bulletin.caf";
    private static final String DISPLAY_FIELD = "display";
    private static final String EVENT_TIME_FIELD = "event_time";
    private static final String EVENT_TYPE_FIELD = "event_type";
    private static final String MESSAGE_FIELD = "message";
    public static final String RECORDING_EVENT = "2";
    private static final String RECORDING_LABEL_FIELD = "recording_label";
    private static final String SOUND_FIELD = "sound";
    public static final String TAG = FcmMessage.class.getName();
    public static final String TWINKLE = "twinkle.caf";

    private String cameraName;
    private String cameraSerialNumber;
    private String displayText;
    private String eventTime;
    private String eventTimeFormatted;
    private String eventType;
    private String message;
    private String messageBody;
    /**
     * The "" default does not survive construction: the constructor overwrites it with the payload
     * value, which is null when recording_label is absent.
     */
    private String recordingLabel = "";
    private String sound;

    public FcmMessage(final Map payload) {
        Objects.toString(payload);
        eventType = (String) payload.get(EVENT_TYPE_FIELD);
        displayText = (String) payload.get(DISPLAY_FIELD);
        message = (String) payload.get(MESSAGE_FIELD);
        sound = (String) payload.get(SOUND_FIELD);
        cameraSerialNumber = (String) payload.get(CAMERA_SERIAL_FIELD);
        eventTime = (String) payload.get(EVENT_TIME_FIELD);
        // A fresh SimpleDateFormat is made on each call, so no formatter is shared between
        // threads.
        try {
            final SimpleDateFormat df = new SimpleDateFormat();
            eventTimeFormatted = DateFormatter.formatIsoDate(eventTime, df);
        } catch (Exception e) {
            eventTimeFormatted = "";
            Analytics.getInstance().setCustomKey(EVENT_TIME_FIELD, eventTime);
            GreetingUtils.recordException(e);
        }
        recordingLabel = (String) payload.get(RECORDING_LABEL_FIELD);
        cameraName = (String) payload.get(CAMERA_NAME_FIELD);
        // The payload value is concatenated as an object. With an empty formatted time and
        // camera_message "Motion", the body is ": Motion". A missing key gives ": null".
        messageBody = eventTimeFormatted + ": " + payload.get(CAMERA_MESSAGE_FIELD);
        // Replaces the message value read from the payload above: it is rebuilt as "Camera: "
        // followed by cameraName, including when the name is null.
        message = MiscUtil.newBuilder("Camera: ")
                .append(cameraName)
                .toString();
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventTimeFormatted() {
        return eventTimeFormatted;
    }

    public String getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getRecordingLabel() {
        return recordingLabel;
    }

    public String getSound() {
        return sound;
    }

    public void setCameraName(final String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCameraSerialNumber(final String cameraSerialNumber) {
        this.cameraSerialNumber = cameraSerialNumber;
    }

    public void setDisplayText(final String displayText) {
        this.displayText = displayText;
    }

    public void setEventTime(final String eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Setters change only their own field. For example, changing eventTime does not update
     * eventTimeFormatted or messageBody.
     */
    public void setEventTimeFormatted(final String eventTimeFormatted) {
        this.eventTimeFormatted = eventTimeFormatted;
    }

    public void setEventType(final String eventType) {
        this.eventType = eventType;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMessageBody(final String messageBody) {
        this.messageBody = messageBody;
    }

    public void setRecordingLabel(final String recordingLabel) {
        this.recordingLabel = recordingLabel;
    }

    public void setSound(final String sound) {
        this.sound = sound;
    }

}
