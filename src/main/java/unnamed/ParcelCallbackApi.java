package unnamed;

import android.os.Parcel;

/**
 * A {@link CallbackApi} whose callbacks work on a {@link Parcel}.
 */
public interface ParcelCallbackApi extends CallbackApi {

  /**
   * Callbacks for the named method receive a Parcel.
   */
  void dispatch(String method, TypedCallback<Parcel> callback);
}
