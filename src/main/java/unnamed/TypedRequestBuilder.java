/*
 * Transition options parameterised by the class itself, adding no members of their own.
 */
package unnamed;

import com.bumptech.glide.TransitionOptions;

public final class TypedRequestBuilder<TranscodeType> extends TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
