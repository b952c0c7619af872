// Stand-in for ExoPlayer 2.9's audio.AudioAttributes (not served): content type, flags and usage,
// compared by value. The fourth constructor argument is unused (the library's private-constructor
// accessor).
package unnamed;

public final class AudioAttrs {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttrs(int contentType, int flags, int usage, Object unused) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioAttrs)) {
            return false;
        }
        AudioAttrs other = (AudioAttrs) obj;
        return contentType == other.contentType && flags == other.flags && usage == other.usage;
    }

    @Override
    public int hashCode() {
        return ((527 + contentType) * 31 + flags) * 31 + usage;
    }
}
