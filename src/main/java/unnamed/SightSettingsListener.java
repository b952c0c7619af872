package unnamed;

/**
 * Told when Sight has been switched on or off (SightNotificationRequest), like any other change
 * of the Sight settings.
 */
public interface SightSettingsListener extends TilesRequest.TilesListener {
}
