package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackAdapter {
  public void onLocationAvailability(@RecentlyNonNull LocationAvailability locationAvailability) {
  }

  public void onLocationResult(@RecentlyNonNull LocationResult locationResult) {
  }
}
