package unnamed;

/** A CharSequence provider. */
public interface TextProvider
{
    /**
     * Returns the text to show.
     */
    public CharSequence getText();
}
