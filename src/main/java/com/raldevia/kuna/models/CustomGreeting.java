/*
 * Describes one custom greeting held in a numbered slot for an owner, stored by CustomGreetingDao,
 * serialized by Gson through its exposed fields and passed as a Parcelable. The sound itself is a
 * .wav file in the app's private files directory whose name is built from owner and slot. Because
 * of that, getFile, getFileUri, hasSoundFile, saveSound and the delete methods all reach the same
 * file. A slot with a null name counts as empty, and equality is by slot and owner, the same pair
 * the database index keeps unique.
 */
package com.raldevia.kuna.models;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.gson.annotations.Expose;

public class CustomGreeting implements Parcelable, Comparable<CustomGreeting> {
    @Expose
    private int slot;

    @Expose
    private String name;

    @Expose
    private String updatedAt;

    @Expose
    private String uniqueFileId;

    @Expose
    private int audioMessageId;

    private Long id;

    /**
     * owner and id are not exposed, so a Gson instance honoring only exposed fields neither writes
     * nor reads them. They come from the database row or the constructors.
     */
    private String owner;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. id is written with writeValue,
     * so an unsaved greeting keeps its null id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(slot);
        dest.writeString(name);
        dest.writeString(updatedAt);
        dest.writeString(uniqueFileId);
        dest.writeInt(audioMessageId);
        dest.writeString(owner);
    }

    public CustomGreeting() {}
    public CustomGreeting(Long id, int slot, String name, String updatedAt, String uniqueFileId, int audioMessageId, String owner) {
        this.id = id;
        this.slot = slot;
        this.name = name;
        this.updatedAt = updatedAt;
        this.uniqueFileId = uniqueFileId;
        this.audioMessageId = audioMessageId;
        this.owner = owner;
    }

    /**
     * Creates an empty slot: name is null, so isNotEmptySlot returns false until a name is set.
     */
    public CustomGreeting(int slot, String owner) {
        this.slot = slot;
        this.owner = owner;
    }

    /**
     * readValue gives back null for an id written as null, which readLong could not carry. The
     * reads must stay in writeToParcel's order, or every later value shifts.
     */
    public CustomGreeting(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        slot = in.readInt();
        name = in.readString();
        updatedAt = in.readString();
        uniqueFileId = in.readString();
        audioMessageId = in.readInt();
        owner = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild greetings from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<CustomGreeting> CREATOR = new Creator<CustomGreeting>() {
        @Override
        public CustomGreeting createFromParcel(Parcel in) {
            return new CustomGreeting(in);
        }

        @Override
        public CustomGreeting[] newArray(int size) {
            return new CustomGreeting[size];
        }
    };

    public int getAudioMessageId() {
        return audioMessageId;
    }

    public String getCustomName() {
        return new StringBuilder("Custom: ").append(name).toString();
    }

    /**
     * For owner "abc" and slot 2, the name is abc_custom_message_2.wav.
     */
    public String getFilename() {
        return new StringBuilder()
                .append(owner)
                .append("_custom_message_")
                .append(getSlot())
                .append(".wav").toString();
    }

    public File getFile(Context context) {
        return new File(context.getFilesDir(), getFilename());
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public int getSlot() {
        return slot;
    }

    public String getUniqueFileId() {
        return uniqueFileId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * getFileStreamPath resolves the name inside getFilesDir, so this points at the same file as
     * getFile.
     */
    public Uri getFileUri(Context context) {
        return Uri.fromFile(context.getFileStreamPath(getFilename()));
    }

    public boolean hasSoundFile(Context context) {
        File soundFile = new File(context.getFilesDir(), getFilename());
        return soundFile.exists();
    }

    public boolean isNotEmptySlot() {
        return name != null;
    }

    /**
     * openFileOutput in MODE_PRIVATE writes into getFilesDir and replaces any existing file of
     * that name. The method returns false when an IOException is thrown, and true once the bytes
     * are written and the stream is closed.
     */
    public boolean saveSound(Context context, byte[] sound) {
        boolean success = false;

        Context appContext = context.getApplicationContext();
        try {
            FileOutputStream outputStream = appContext.openFileOutput(getFilename(), Context.MODE_PRIVATE);
            outputStream.write(sound);
            outputStream.flush();
            outputStream.close();
            success = true;
        } catch(IOException e) {
        }

        return success;
    }

    public void setAudioMessageId(int audioMessageId) {
        this.audioMessageId = audioMessageId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsEmptySlot() {
        this.name = null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSlot(int index) {
        this.slot = index;
    }

    public void setUniqueFileId(String uniqueFileId) {
        this.uniqueFileId = uniqueFileId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Deletes only when both ids are non-null and differ: a stored "a1" with a new "b2" deletes
     * the file, while a null on either side keeps it. The stored uniqueFileId is not updated here.
     */
    public void deleteSoundFileIfChanged(Context context, String uniqueFileId) {
        if(this.uniqueFileId != null && uniqueFileId != null && !this.uniqueFileId.equals(uniqueFileId)) {
            deleteSoundFileIfExists(context);
        }
    }

    /**
     * Returns false both when there is no file and when the delete fails.
     */
    public boolean deleteSoundFileIfExists(Context context) {
        boolean result = false;
        File existingFile = getFile(context);
        if(existingFile.exists()) {
            result = existingFile.delete();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        CustomGreeting that = (CustomGreeting) o;

        // A null owner only matches another null owner. Slot 1 with owner "abc" and slot 1 with a
        // null owner are not equal.
        if(owner != null && that.owner != null) {
            return slot == that.slot && owner.equals(that.owner);
        } else if(owner == null && that.owner == null) {
            return slot == that.slot;
        }
        return false;
    }

    @Override
    public int compareTo(CustomGreeting o) {
        return 0;
    }
}
