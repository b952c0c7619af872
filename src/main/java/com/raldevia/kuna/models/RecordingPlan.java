/*
 * Describes a recording plan: its price, billing interval, camera, download and save limits,
 * recording duration and display text. Gson fills it through @Expose fields, it can pass between
 * Android components as a Parcelable, and compareTo sorts plans by amount. The is... helpers
 * derive flags from displayName, id and interval, and isSelected is extra state held only in
 * memory.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class RecordingPlan implements Parcelable, Comparable<RecordingPlan> {
	@Expose
	private boolean displayDetails;
	@Expose
	private boolean recommended;
	@Expose
	private double amount;
	@Expose
	private int cameraLimit;
	@Expose
	private int recordingDuration;
	@Expose
	private int downloadLimit;
	@Expose
	private int saveLimit;
	@Expose
	private String displayName;
	@Expose
	private String id;
	@Expose
	private String interval;
	@Expose
	private String prompt;
	@Expose
	private String recordingDurationTimeunit;
	@Expose
	private String similarPlanId;
	
	/**
	 * transient keeps this flag out of Gson, and writeToParcel and the Parcel constructor skip it
	 * as well, so a plan read back from JSON or a parcel starts unselected.
	 */
	private transient boolean isSelected;

    /**
     * isMonthly and isYearly compare interval against these two values.
     */
    public static final transient String MONTH = "month";
    public static final transient String YEAR = "year";
	
	public RecordingPlan() {
		
	}

	public RecordingPlan(String id, String displayName, String recordingDurationTimeunit,
			String interval, boolean recommended, double amount, String prompt,
			int recordingDuration, String similarPlanId, boolean displayDetails,
			int cameraLimit, int downloadLimit, int saveLimit) {
		this.id = id;
		this.displayName = displayName;
		this.recordingDurationTimeunit = recordingDurationTimeunit;
		this.interval = interval;
		this.recommended = recommended;
		this.amount = amount;
		this.prompt = prompt;
		this.recordingDuration = recordingDuration;
		this.similarPlanId = similarPlanId;
		this.displayDetails = displayDetails;
		this.cameraLimit = cameraLimit;
		this.downloadLimit = downloadLimit;
		this.saveLimit = saveLimit;
	}

	public double getAmount() {
		return amount;
	}
	public int getCameraLimit() {
		return cameraLimit;
	}
	public boolean getDisplayDetails() {
		return displayDetails;
	}
	public String getDisplayName() {
		return displayName;
	}

	public int getDownloadLimit() {
		return downloadLimit;
	}

	/**
	 * Returns the same value as getRecordingDuration, and setDuration sets the same field as
	 * setRecordingDuration.
	 */
	public int getDuration() {
		return recordingDuration;
	}
	public String getId() {
		return id;
	}
	public String getInterval() {
		return interval;
	}

	public String getPrompt() {
		return prompt;
	}

	public boolean getRecommended() {
		return recommended;
	}
	public int getRecordingDuration() {
		return recordingDuration;
	}

	public String getRecordingDurationTimeunit() {
		return recordingDurationTimeunit;
	}
	public int getSaveLimit() {
		return saveLimit;
	}

	public String getSimilarPlanId() {
		return similarPlanId;
	}

	public boolean isAbsoluteControl() {
		// Case-sensitive substring match on displayName; it throws NullPointerException if
		// displayName is null.
		return displayName.contains("Absolute");
	}
	public boolean isDisplayDetails() {
		return displayDetails;
	}
	public boolean isFree() {
		// id must be non-null, or this throws NullPointerException.
		return id.equals("");
	}
	public boolean isMonthly() {
		// Exact, case-sensitive match against MONTH. A null interval throws, and an interval equal
		// to neither constant makes both isMonthly and isYearly false.
		return interval.equals(MONTH);
	}
	public boolean isRecommended() {
		return recommended;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public boolean isYearly() {
		return interval.equals(YEAR);
	}
	public void setAmount(double inAmount) {
		this.amount = inAmount;
	}
	public void setCameraLimit(int inCameraLimit) {
		this.cameraLimit = inCameraLimit;
	}
	public void setDisplayDetails(boolean inDisplayDetails) {
		this.displayDetails = inDisplayDetails;
	}
	public void setDisplayName(String inDisplayName) {
		this.displayName = inDisplayName;
	}
	public void setDownloadLimit(int inDownloadLimit) {
		this.downloadLimit = inDownloadLimit;
	}
	public void setDuration(int inDuration) {
		this.recordingDuration = inDuration;
	}
	public void setId(String inId) {
		this.id = inId;
	}
	public void setInterval(String inInterval) {
		this.interval = inInterval;
	}
	public void setIsSelected(boolean inIsSelected) {
		this.isSelected = inIsSelected;
	}
	public void setPrompt(String inPrompt) {
		this.prompt = inPrompt;
	}
	public void setRecommended(boolean inRecommended) {
		this.recommended = inRecommended;
	}
	public void setRecordingDuration(int inRecordingDuration) {
		this.recordingDuration = inRecordingDuration;
	}
	public void setRecordingDurationTimeunit(String inDurationTimeunit) {
		this.recordingDurationTimeunit = inDurationTimeunit;
	}
	public void setSaveLimit(int inSaveLimit) {
		this.saveLimit = inSaveLimit;
	}
	public void setSimilarPlanId(String inSimilarPlanId) {
		this.similarPlanId = inSimilarPlanId;
	}
	
	@Override
	public String toString() {
		// For example, a plan named Basic with amount 3.0 and interval month prints as "Basic
		// $3.0/month". The amount is formatted by plain double-to-string conversion, not as
		// currency.
		return getDisplayName() + " $" + getAmount() + "/" + getInterval();
	}

    public RecordingPlan(Parcel inParcel) {
        id = inParcel.readString();
        displayName = inParcel.readString();
        recordingDurationTimeunit = inParcel.readString();
        interval = inParcel.readString();
        recommended = inParcel.readByte() != 0;
        amount = inParcel.readDouble();
        prompt = inParcel.readString();
        recordingDuration = inParcel.readInt();
        similarPlanId = inParcel.readString();
        displayDetails = inParcel.readByte() != 0;
        cameraLimit = inParcel.readInt();
        downloadLimit = inParcel.readInt();
        saveLimit = inParcel.readInt();

    }

    public static final Creator<RecordingPlan> CREATOR = new Creator<RecordingPlan>() {
        @Override
        public RecordingPlan createFromParcel(Parcel inParcel) {
            return new RecordingPlan(inParcel);
        }

        @Override
        public RecordingPlan[] newArray(int inSize) {
            return new RecordingPlan[inSize];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int i) {
        outParcel.writeString(id);
        outParcel.writeString(displayName);
        outParcel.writeString(recordingDurationTimeunit);
        outParcel.writeString(interval);
        // Booleans are written as one byte, 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        outParcel.writeByte((byte) (recommended ? 1 : 0));
        outParcel.writeDouble(amount);
        outParcel.writeString(prompt);
        outParcel.writeInt(recordingDuration);
        outParcel.writeString(similarPlanId);
        outParcel.writeByte((byte) (displayDetails ? 1 : 0));
        outParcel.writeInt(cameraLimit);
        outParcel.writeInt(downloadLimit);
        outParcel.writeInt(saveLimit);
    }

    // Implements comparable
    @Override
    public int compareTo(RecordingPlan another) {
        // Sorts ascending by amount: 4.99 against 9.99 gives -1, and equal amounts give 0. A NaN
        // amount fails both tests, so it compares equal to every plan.
        int returnValue = 0;
        if (getAmount() < another.getAmount()) {
            returnValue = -1;
        } else if (getAmount() > another.getAmount()) {
            returnValue = 1;
        }
        return returnValue;
    }

}
