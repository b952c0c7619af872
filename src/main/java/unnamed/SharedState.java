package unnamed;

/**
 * State shared between callers through GreetingUtils.sharedState.
 */
public class SharedState {
}
