package unnamed;

/**
 * A named file and its contents.
 */
public final class FileContents {
    public final String filename;
    public final byte[] contents;

    /**
     * contents is kept as given, not copied, and marker is not kept.
     */
    public FileContents(String filename, byte[] contents, AccessMarker marker) {
        this.filename = filename;
        this.contents = contents;
    }
}
