package unnamed;

/**
 * {@link Option}s related to GIF decoding.
 */
public final class GifOptions {
    /**
     * Sets the {@link DecodeFormat} used to decode gifs and their frames.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
        Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
            DecodeFormat.PREFER_ARGB_8888);

    /**
     * Whether GIF animation is disabled; defaults to false.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
        Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
