/*
 * Lists the default API features in a shared array, with PRIMARY before SECONDARY.
 */
package unnamed;

public final class Defaults {
  public static final ApiFeature[] DEFAULTS = new ApiFeature[]{ApiFeatures.PRIMARY, ApiFeatures.SECONDARY};
}
