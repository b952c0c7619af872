package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded clip of a camera, filled from the recordings JSON by CameraJsonParser. Two
 * recordings are equal when their ids are, so a fetched page can be merged into the shown list.
 * currentIndex (the thumbnail being shown) and addedFeedback are screen state and are not
 * parcelled. Field order in the Parcel constructor must match writeToParcel exactly.
 */
public class Recording implements Parcelable {

    /**
     * Status names as CameraJsonParser.RECORDING_STATUS_NAMES maps them.
     */
    public static final transient String STATUS_STARTED = "Recording started";
    public static final transient String STATUS_IN_PROGRESS = "Recording in progress";
    public static final transient String STATUS_COMPLETE = "Recording complete";

    /**
     * Values of classification: 0 when Sight did not classify the clip.
     */
    public static final transient int CLASSIFICATION_NONE = 0;
    public static final transient int CLASSIFICATION_PERSON = 1;
    public static final transient int CLASSIFICATION_NOT_PERSON = 2;

    /**
     * The id alone decides equals and hashCode.
     */
    private long id;

    private String url;

    private String status;

    private String date;

    private String videoUrl;

    private String imageLabel;

    private double duration;

    private String label;

    private int classification;

    private String serverMp4Url;

    private String description;

    private String previousUpdatedAt;

    private String updatedAt;

    private Event event;

    private Camera camera;

    private List<String> thumbs = new ArrayList<>();

    /**
     * Neither this field nor addedFeedback is parcelled, so both come back as 0 and false after a
     * parcel round trip.
     */
    private int currentIndex;

    private boolean addedFeedback;

    /**
     * A fresh recording has no status, so it counts as in progress. Its classification is 0
     * (CLASSIFICATION_NONE) and it has an empty thumbs list.
     */
    public Recording() {
    }

    /**
     * Each read must match writeToParcel's order and type. One shifted field corrupts every field
     * after it.
     */
    public Recording(final Parcel in) {
        id = in.readLong();
        url = in.readString();
        status = in.readString();
        date = in.readString();
        videoUrl = in.readString();
        imageLabel = in.readString();
        duration = in.readDouble();
        label = in.readString();
        classification = in.readInt();
        serverMp4Url = in.readString();
        description = in.readString();
        previousUpdatedAt = in.readString();
        updatedAt = in.readString();
        // The Camera class loader is needed to rebuild the nested parcelable. The camera may come
        // back null.
        camera = in.readParcelable(Camera.class.getClassLoader());
        // If null was written, this returns null, so thumbs can be null after restore.
        thumbs = in.createStringArrayList();
        // The event is rebuilt from the label it was made of.
        event = new Event(imageLabel);
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The ISO-8601 time stamp the clip starts at.
     */
    public String getDate() {
        return date;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageLabel() {
        return imageLabel;
    }

    /**
     * Length in seconds.
     */
    public double getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public int getClassification() {
        return classification;
    }

    public String getServerMp4Url() {
        return serverMp4Url;
    }

    public String getDescription() {
        return description;
    }

    public String getPreviousUpdatedAt() {
        return previousUpdatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Event getEvent() {
        return event;
    }

    public Camera getCamera() {
        return camera;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isAddedFeedback() {
        return addedFeedback;
    }

    /**
     * The clip is still being recorded or uploaded until the server reports it complete.
     */
    public boolean isInProgress() {
        // A null or unrecognised status also counts as in progress.
        return !STATUS_COMPLETE.equals(status);
    }

    /**
     * The server has only just started the clip.
     */
    public boolean isNew() {
        return STATUS_STARTED.equals(status);
    }

    /**
     * Sight classified the clip, either way.
     */
    public boolean isGeneratedWithSight() {
        // Any nonzero value counts, including values other than 1 and 2.
        return classification != CLASSIFICATION_NONE;
    }

    /**
     * Sight found no person in the clip; the user may say otherwise through feedback.
     */
    public boolean isFalseNegative() {
        return classification == CLASSIFICATION_NOT_PERSON;
    }

    /**
     * The same test as Camera.isDirty, on the previous and current server stamps: true when the
     * last parse changed the clip.
     */
    public boolean isDirty() {
        // Having a previous stamp but no current one is not a change. The first stamp ever seen is
        // a change, and two null stamps are not. For example, "A" then "B" is dirty, while "A"
        // then "A" is not.
        if (previousUpdatedAt != null && updatedAt == null) return false;
        if (previousUpdatedAt == null && updatedAt != null) return true;
        if (previousUpdatedAt != null && !(previousUpdatedAt.equals(updatedAt))) return true;

        return false;
    }

    /**
     * File name for a downloaded copy: camera name and start time, with characters that are not
     * allowed in file names replaced by '_', e.g. "Front_Door_2019-03-04T10_15_00.000Z.mp4".
     */
    public String getSaveFileName() {
        String cameraName = camera != null && camera.getName() != null ? camera.getName() : "Camera";
        // Without a date the id stands in, so camera null, date null and id 42 give
        // "Camera_42.mp4".
        String name = cameraName + "_" + (date != null ? date : String.valueOf(id));
        // Every character outside ASCII letters, digits, '.', '_' and '-' becomes '_', including
        // spaces, the time stamp's colons and non-ASCII letters.
        return name.replaceAll("[^A-Za-z0-9._-]", "_") + ".mp4";
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImageLabel(final String imageLabel) {
        this.imageLabel = imageLabel;
    }

    public void setDuration(final double duration) {
        this.duration = duration;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setClassification(final int classification) {
        this.classification = classification;
    }

    public void setServerMp4Url(final String serverMp4Url) {
        this.serverMp4Url = serverMp4Url;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setPreviousUpdatedAt(final String previousUpdatedAt) {
        this.previousUpdatedAt = previousUpdatedAt;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setEvent(final Event event) {
        this.event = event;
    }

    public void setCamera(final Camera camera) {
        this.camera = camera;
    }

    public void setThumbs(final List<String> thumbs) {
        // This may be set to null, and getThumbs then returns null.
        this.thumbs = thumbs;
    }

    public void setCurrentIndex(final int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setAddedFeedback(final boolean addedFeedback) {
        this.addedFeedback = addedFeedback;
    }

    @Override
    public boolean equals(final Object obj) {
        // Other fields are ignored, so an updated copy of the same clip still matches and can
        // replace it in a list.
        return obj instanceof Recording && ((Recording) obj).id == id;
    }

    @Override
    public int hashCode() {
        // This folds the 64-bit id into an int the same way Long.hashCode does, so equal ids give
        // equal hashes.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(videoUrl);
        dest.writeString(imageLabel);
        dest.writeDouble(duration);
        dest.writeString(label);
        dest.writeInt(classification);
        dest.writeString(serverMp4Url);
        dest.writeString(description);
        dest.writeString(previousUpdatedAt);
        dest.writeString(updatedAt);
        dest.writeParcelable(camera, flags);
        dest.writeStringList(thumbs);
    }

    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(final Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(final int size) {
            return new Recording[size];
        }
    };

}
