/*
 * An immutable comment tag with the id "COMM" that holds a language, a description and a text, and
 * can travel in a Parcel. writeToParcel writes the three strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. equals and hashCode both cover all
 * three fields, so equal frames hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends TagBase {
    public static final Parcelable.Creator<CommentFrame> CREATOR = new Parcelable.Creator<CommentFrame>() {
        @Override
        public CommentFrame createFromParcel(Parcel in) {
            return new CommentFrame(in);
        }

        @Override
        public CommentFrame[] newArray(int size) {
            return new CommentFrame[size];
        }
    };
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    /**
     * Reads in the order writeToParcel writes: language, description, text; changing one order
     * without the other swaps fields.
     */
    public CommentFrame(Parcel in) {
        super("COMM");
        this.language = in.readString();
        this.description = in.readString();
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
        dest.writeString(this.description);
        dest.writeString(this.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then compares all three fields with Util.equal.
        if (obj != null && CommentFrame.class == obj.getClass()) {
            CommentFrame other = (CommentFrame) obj;
            return Util.equal(this.description, other.description) && Util.equal(this.language, other.language) && Util.equal(this.text, other.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.language;
        int i = 0;
        // 527 is 17 times 31 and a null field adds 0, so the result is ((527 + h(language)) * 31 +
        // h(description)) * 31 + h(text).
        int result = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.text;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        // id comes from TagBase, and the text field is not part of the string.
        String str = this.id;
        String str2 = this.language;
        String str3 = this.description;
        return str + ": language=" + str2 + ", description=" + str3;
    }
}
