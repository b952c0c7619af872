/*
 * Holds parsed tag fields, with most unset values as -1 or empty strings. Its helpers combine an
 * index with a tag match and pack two flags into bits.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ParsedTags {
    public int firstIndex;
    public String artist = "";
    public String album = "";
    public List<String> tags = Collections.emptyList();
    public String title = "";
    public String genre = null;
    public boolean enabled = false;
    public boolean visible = false;
    public int secondIndex;
    public int lFlag = -1;
    public int mFlag = -1;
    public int nIndex = -1;
    public int minValue = -1;
    public int maxValue = -1;

    /**
     * An empty tag or index -1 leaves the index unchanged; a match adds valueIfEqual, so index 3
     * with value 2 gives 5; a mismatch gives -1.
     */
    public static int sumIfEqual(int index, String tag, String expected, int valueIfEqual) {
        return (tag.isEmpty() || index == -1) ? index : tag.equals(expected) ? valueIfEqual + index : -1;
    }

    public int getFlags() {
        if (this.lFlag == -1 && this.mFlag == -1) {
            return -1;
        }
        // lFlag 1 sets bit 0 and mFlag 1 sets bit 1, so both set gives 3; any other flag values
        // give 0 bits, and -1 comes back only when both are unset.
        return (this.lFlag == 1 ? 1 : 0) | (this.mFlag == 1 ? 2 : 0);
    }
}
