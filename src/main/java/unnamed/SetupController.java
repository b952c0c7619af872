/*
 * Contract between the setup step fragments and their hosting activity: the getters expose the
 * camera, Wi-Fi list and step state the steps render, and the other methods report the user's
 * choices or skips and move the flow forward.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Wifi;

import java.util.List;

/**
 * What the older setup steps (com.raldevia.kuna.fragments.Setup*, SearchCamera and the coupon
 * steps) require of their host activity; SetupCameraActivity hosts them.
 */
public interface SetupController {
    Camera getCamera();
    Camera getSelectedCamera();
    String getProductName();
    String getCity();
    boolean isMovingCamera();
    boolean isFirstStep();
    boolean isSecondStep();
    boolean showsLargeLogo();
    boolean showsSmallLogo();
    boolean hasWifi();
    List<Wifi> getWifiList();
    void onCameraSelected(Camera camera);
    void selectWifi(Wifi wifi);
    void skipWifi();
    void setPasswordEmpty(boolean empty);
    void setCityName(String name);
    void skipName();
    void selectLocationListener(LocationSelectListener listener);
    void selectLocation(com.raldevia.kuna.models.LocationWrapper location);
    void skipLocation();
    void selectTimezone(String timezone);
    void skipTimezone();
    void advance();
    void continueSetup();
    /**
     * Reports the coupon step's outcome together with the number of attempts and the entered code.
     */
    void completeCoupon(boolean done, int attempts, String code);
    void onPrimaryAction();
    void onSecondaryAction();
}
