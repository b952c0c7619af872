/*
 * Promo news item that Gson fills from JSON through its @Expose fields and that can pass between
 * Android components as a Parcelable. The parcel carries only promoId, the three URL and category
 * strings, categoryNames and the deleted flag; cta, custom, reqs and track are not written to it.
 * compareTo orders items by promoId.
 */
package com.raldevia.kuna.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;

public class News implements Parcelable, Comparable<News> {

    @Expose
    private Map<String, Cta> cta;

    @Expose
    private Map<String, String> custom;

    @Expose
    private Reqs reqs;

    @Expose
    private Map<String, List<String>> track;

    @Expose
    private int promoId;

    @Expose
    private String cardUrl, contentUrl, customCategory;

    private boolean deleted;

    private List<String> categoryNames;

    public News()
    {
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would misread
     * every later value.
     */
    public News(Parcel inParcel) {
        promoId = inParcel.readInt();
        cardUrl = inParcel.readString();
        contentUrl = inParcel.readString();
        customCategory = inParcel.readString();
        categoryNames = inParcel.createStringArrayList();
        deleted = inParcel.readByte() != 0;
    }

    /**
     * NewsDao.readEntity uses this constructor to rebuild a stored row, so categoryNames and the
     * JSON maps stay null.
     */
    public News(int inPromoId, String inCardUrl, String inContentUrl, String inCategory, boolean inDeleted)
    {
        promoId = inPromoId;
        cardUrl = inCardUrl;
        contentUrl = inContentUrl;
        customCategory = inCategory;
        deleted = inDeleted;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public List<String> getCategoryNames() {
            return categoryNames;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Map<String, Cta> getCta() {
        return cta;
    }

    public Map<String, String> getCustom() {
        return custom;
    }

    public String getCustomCategory() {
        return customCategory;
    }

    /**
     * getDeleted and isDeleted return the same field; NewsDao calls getDeleted.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public int getPromoId() {
        return promoId;
    }

    public Reqs getReqs() {
        return reqs;
    }

    public Map<String, List<String>> getTrack() {
        return track;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setCategoryNames(List<String> names) {
        categoryNames = names;
    }

    public void setContentUrl(String url) {
        contentUrl = url;
    }

    public void setCta(Map<String, Cta> cta) {
        this.cta = cta;
    }

    public void setCustom(Map<String, String> custom) {
        this.custom = custom;
    }

    public void setCustomCategory(String category) {
        customCategory = category;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPromoId(int id) {
        promoId = id;
    }

    public void setReqs(Reqs req) {
        this.reqs = req;
    }

    public void setTrack(Map<String, List<String>> track) {
        this.track = track;
    }


    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel inParcel) {
            return new News(inParcel);
        }

        @Override
        public News[] newArray(int inSize) {
            return new News[inSize];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int i) {
        outParcel.writeInt(promoId);
        outParcel.writeString(cardUrl);
        outParcel.writeString(contentUrl);
        outParcel.writeString(customCategory);
        outParcel.writeStringList(categoryNames);
        // The flag is written as one byte, 1 or 0, and the reading constructor treats any nonzero
        // byte as true.
        outParcel.writeByte( (byte)(deleted ? 1 : 0));
    }

    @Override
    public int compareTo(News inOther) {
        // Sorts ascending by promoId: 3 against 7 gives -1, 7 against 3 gives 1, and equal ids
        // give 0. Comparing explicitly avoids the int overflow that subtracting extreme ids could
        // hit.
        int value = 0;

        if (getPromoId() < inOther.getPromoId()) {
            value = -1;
        } else if (getPromoId() > inOther.getPromoId()) {
            value = 1;
        }
        return value;
    }
}
