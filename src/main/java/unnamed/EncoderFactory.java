package unnamed;

import java.util.Set;

/**
 * Implementation of {@link TransportProvider} for a fixed set of supported encodings.
 */
public final class EncoderFactory implements TransportProvider {
  public final Set<EncodingName> supportedEncodings;
  public final TransportSerializer serializer;
  public final TransportTransformer transformer;

  /**
   * Creates a new instance, given the various dependencies.
   *
   * @param supportedEncodings the encodings accepted by this factory
   * @param serializer an instance of the {@link TransportSerializer}
   */
  public EncoderFactory(
              final Set<EncodingName> supportedEncodings,
              final TransportSerializer serializer,
              final TransportTransformer transformerFactory) {
    this.supportedEncodings = supportedEncodings;
    this.serializer = serializer;
    this.transformer = transformerFactory;
  }

  @Override
  public <T> EventTransport<T> create(
      String modelName,
      Class<T> eventClass,
      EncodingName encodingName,
      PayloadTransformer<T, byte[]> encrypter) {
    // Fails fast for an encoding outside the configured set; the message lists the set that is
    // allowed.
    if (!supportedEncodings.contains(encodingName)) {
      throw new IllegalArgumentException(String.format(
          "%s is not supported byt this factory. Supported encodings are: %s.",
          encodingName,
          supportedEncodings));
    }

    // Every transport shares this factory's serializer and transformer. Only the model name,
    // encoding and encrypter differ per call.
    return new DefaultEventTransport<>(serializer, modelName, encodingName, encrypter, transformer);
  }
}
