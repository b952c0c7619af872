package unnamed;

/**
 * Marks the readers of an event message: the message or its builder.
 */
public interface EventBuilderOrBuilder {
}
