/*
 * Matches an int only when it equals 1 or 2; INSTANCE is a shared instance.
 */
package unnamed;

public final class OneOrTwoMatcher implements IntMatcher {
  public static final IntMatcher INSTANCE = new OneOrTwoMatcher();

  @Override
  public final boolean matches(int sample) {
    return sample == 1 || sample == 2;
  }
}
