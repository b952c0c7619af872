package unnamed;

/**
 * A request that registers mesh devices with a camera and reports to an AssociationListener.
 */
public interface AssociationCallbackOwner {
}
