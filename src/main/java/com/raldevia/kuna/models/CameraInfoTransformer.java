/*
 * Builds a CameraInfoPresentationModel of display strings and colors from a camera's remote
 * diagnostic info and its stored Camera record. The constructor resolves the color palette into
 * static fields, so every instance and the static helpers share the colors of the most recent
 * construction. transform first works out availability flags, including where the connected
 * network sits in the scan list, matched by normalized MAC address. It then fills each section and
 * falls back to "not available" text or the camera's down time when data is missing.
 * getCameraStatusModel chooses one status text, color and set of button flags from its inputs in a
 * fixed priority order.
 */
package com.raldevia.kuna.models;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.cameraInfo.CameraInfo;
import com.raldevia.kuna.models.cameraInfo.CameraInfoPresentationModel;
import com.raldevia.kuna.models.cameraInfo.Scanlist;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppHelper;
import unnamed.GreetingUtils;
import unnamed.StringChecks;
import unnamed.ColorResolver;
import unnamed.DateFormatter;

public class CameraInfoTransformer {

    /**
     * Static and overwritten by each constructor call; the static setSignalInfo reads them, so a
     * transformer must be constructed before that helper runs.
     */
    private static int red, green, greenBold, orange, blue, grey, greyLight;
    private static int DECIMALS_FOR_ROUND = 2;
    /**
     * These are dBm thresholds. A mean above -55 is excellent, a mean above -70 is good, and
     * anything else is weak.
     */
    private static int EXCELLENT_SIGNAL = -55;
    private static int GOOD_SIGNAL = -70;
    private Context context;

    public CameraInfoTransformer(Context context) {
        red = ColorResolver.resolveColor(context, R.color.colorRed);
        green = ColorResolver.resolveColor(context, R.color.colorGreen);
        greenBold = ColorResolver.resolveColor(context, R.color.colorGreenAccent);
        orange = ColorResolver.resolveColor(context, R.color.colorOrange);
        blue = ColorResolver.resolveColor(context, R.color.colorBlueAccent);
        grey = ColorResolver.resolveColor(context, R.color.colorGrey);
        greyLight = ColorResolver.resolveColor(context, R.color.colorGreyLight);
        this.context = context;
    }

    /**
     * Returns the index of the first entry whose bssid matches macAddress after normalization,
     * ignoring case. It returns -1 for a null list, a null macAddress, or no match, and skips
     * entries with a null bssid.
     */
    private static int findConnectedPositionScanList(List<Scanlist> scanlist, String macAddress) {
        int positionConnected = -1;
        if (scanlist != null) {
            for (int i = 0; i < scanlist.size(); i++) {
                String bssid = scanlist.get(i).getBssid();
                if (macAddress != null && bssid != null) {
                    if (AppHelper.normalizeMacAddress(macAddress).equalsIgnoreCase(AppHelper.normalizeMacAddress(bssid))) {
                        positionConnected = i;
                        break;
                    }
                }
            }
        }
        return positionConnected;
    }

    private static void setSignalInfo(CameraInfoPresentationModel presentationModel, Double mean, Context parent) {
        String meanSignal;
        int rssiInfoColor;
        int decimals = DECIMALS_FOR_ROUND;
        // setMinimumFractionDigits(2) also raises the maximum to 2, so -62.5 formats as "-62.50"
        // and -62.456 as "-62.46". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumFractionDigits(decimals);
        String meanFormat = df.format(mean);

        // The comparisons are strict, so exactly -55 is labelled good and exactly -70 is labelled
        // weak.
        if (mean > EXCELLENT_SIGNAL) {
            meanSignal = parent.getString(R.string.formatExcellentSignalStrength, meanFormat);
            rssiInfoColor = greenBold;
        } else if (mean > GOOD_SIGNAL) {
            meanSignal = parent.getString(R.string.formatGoodSignalStrength, meanFormat);
            rssiInfoColor = green;
        } else {
            meanSignal = parent.getString(R.string.formatWeakSignalStrength, meanFormat);
            rssiInfoColor = orange;
        }
        presentationModel.setSignalInfoColor(rssiInfoColor);
        presentationModel.setSignalInfo(meanSignal);
    }

    /**
     * The context parameter shadows the field. Checks run in priority order: an update on privet
     * first, then reporting with a positive build, then the connected flag alone.
     */
    public CameraStatusModel getCameraStatusModel(int build, boolean connected, boolean privet,
                                                  boolean reporting, boolean updateAvailable,
                                                  Context context) {
        int statusInfoColor;
        String statusInfo;
        String expandedStatusInfo = "";
        boolean isStatusReadMoreButtonVisible = false;
        boolean isStatusUpdateFirmwareButtonVisible = false;

        // When privet and updateAvailable are both true, the result is the red update status with
        // the firmware button, whatever the other flags are.
        if (privet && updateAvailable) {
            isStatusUpdateFirmwareButtonVisible = true;
            statusInfo = context.getString(R.string.updateAvailable);
            expandedStatusInfo = context.getString(R.string.updateAvailableSummary);
            statusInfoColor = red;
        } else if (reporting && build > 0) {
            isStatusReadMoreButtonVisible = true;
            statusInfo = context.getString(R.string.pausedStatus);
            expandedStatusInfo = context.getString(R.string.pausedSummary);
            statusInfoColor = orange;
        } else {
            if (connected) {
                statusInfoColor = greenBold;
                statusInfo = context.getString(R.string.connected);
                // Connected, reporting and build 0 show the never-running summary without
                // read-more. Any other connected case shows read-more with an empty expanded text.
                if (reporting && build == 0) {
                    expandedStatusInfo = context.getString(R.string.connectedAndNeverRunning);
                } else {
                    isStatusReadMoreButtonVisible = true;
                }
            } else {
                statusInfoColor = red;
                statusInfo = context.getString(R.string.noConnection);
                expandedStatusInfo = context.getString(R.string.noConnectionSummary);
                isStatusReadMoreButtonVisible = true;
            }
        }

        return new CameraStatusModel(statusInfoColor, statusInfo, expandedStatusInfo,
                isStatusReadMoreButtonVisible, isStatusUpdateFirmwareButtonVisible);
    }

    /**
     * Convert remote model to presentation model
     *
     * @param cameraInfo camera info from remote server, may be null
     * @return camera info for presentation
     */
    public CameraInfoPresentationModel transform(CameraInfo cameraInfo, Camera camera,
                                                 boolean updateFormatted,
                                                 boolean updateAvailable) {

        // Only cameraInfo may be null. Each flag below includes hasResponse, so later sections
        // never dereference a null cameraInfo, while camera is read unconditionally.
        boolean hasResponse = cameraInfo != null;
        boolean isWifiInfoAvailable = hasResponse && cameraInfo.getWifiNetwork() != null;
        boolean isLocalIpAvailable = hasResponse && !StringChecks.isNullOrEmpty(cameraInfo.getLocalIp());
        boolean isScanlistAvailable = hasResponse && cameraInfo.getScanlist() != null && cameraInfo.getScanlist().size() != 0;
        // The scan list is searched only when it is non-empty and a wifi network is present; a
        // null network MAC still yields -1.
        int positionConnected = isScanlistAvailable && isWifiInfoAvailable ? findConnectedPositionScanList(cameraInfo.getScanlist(), cameraInfo.getWifiNetwork().getMac()) : -1;
        boolean isScanlistAvailableWithPosition = hasResponse && isScanlistAvailable && positionConnected != -1;
        boolean isMacAddressAvailable = isScanlistAvailableWithPosition
                && cameraInfo.getScanlist().get(positionConnected).getBssid() != null;
        boolean isSsidAvailable = isScanlistAvailableWithPosition
                && cameraInfo.getScanlist().get(positionConnected).getSsid() != null;
        boolean isChannelAvailable = isWifiInfoAvailable
                && cameraInfo.getWifiNetwork().getChannel() != null;
        // The technical section is shown when at least one of the local IP, bssid, ssid or channel
        // lines will be filled.
        boolean isTechnicalSectionVisible = isLocalIpAvailable || isMacAddressAvailable || isSsidAvailable || isChannelAvailable;
        boolean isWifiInfoRssiPresent = hasResponse && cameraInfo.getWifiStats() != null && cameraInfo.getWifiStats().getWifiDbm() != null;

        CameraInfoPresentationModel presentationModel = new CameraInfoPresentationModel();

        //Network info
        if (isWifiInfoAvailable) {
            presentationModel.setNetworkInfo(cameraInfo.getWifiNetwork().getSsid());
            presentationModel.setNetworkInfoColor(blue);
        } else {
            presentationModel.setNetworkInfo(context.getString(R.string.notAvailable));
            presentationModel.setNetworkInfoColor(greyLight);
        }

        //RSSI info
        if (isWifiInfoRssiPresent) {
            Double mean = cameraInfo.getWifiStats().getWifiDbm().getMean();
            if (mean != null) {
                setSignalInfo(presentationModel, mean, context);
            } else {
                presentationModel.setSignalInfoColor(greyLight);
                presentationModel.setSignalInfo(context.getString(R.string.notAvailable));
            }
        } else {
            String downAt;
            // Without RSSI data, the signal line shows when the camera went down, or "not
            // available" when downAt is null or empty.
            if (StringChecks.isNullOrEmpty(camera.getDownAt())) {
                downAt = context.getString(R.string.notAvailable);
            } else {
                String camDownAt = camera.getDownAt();
                String cameraTimeZone = camera.getTimezone();
                // Two-digit month, day and year with a 12-hour clock and AM/PM marker, in the
                // default locale and time zone unless the camera's zone is applied below.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault());
                if (cameraTimeZone != null) {
                    // TimeZone.getTimeZone returns GMT for an unrecognized id, so a bad zone
                    // string formats in GMT.
                    TimeZone timeZone = TimeZone.getTimeZone(cameraTimeZone);
                    if (timeZone != null) {
                        try {
                            dateFormatter.setTimeZone(timeZone);
                        } catch (Exception e) {
                            GreetingUtils.recordException(e);
                        }
                    }
                }
                String downAtText = DateFormatter.formatIsoDate(camDownAt, dateFormatter);
                downAt = context.getString(R.string.formatDownAt, downAtText);
            }
            presentationModel.setSignalInfoColor(greyLight);
            presentationModel.setSignalInfo(downAt);
        }

        //Local IP address
        if (isLocalIpAvailable) {
            // Each technical line is a localized label, a space, then the raw value.
            presentationModel.setLocalIpInfo(context.getString(R.string.localIp) + " " + cameraInfo.getLocalIp());
        }

        //bssid address
        if (isMacAddressAvailable) {
            // The bssid and ssid come from the matched scan-list entry, not from the wifi network
            // object.
            presentationModel.setBssidInfo(context.getString(R.string.macAddress) + " " + cameraInfo.getScanlist().get(positionConnected).getBssid());
        }

        //ssid
        if (isSsidAvailable) {
            presentationModel.setSsidInfo(context.getString(R.string.ssid) + " " + cameraInfo.getScanlist().get(positionConnected).getSsid());
        }
        //channel
        if (isChannelAvailable) {
            presentationModel.setChannelInfo(context.getString(R.string.channel) + " " + cameraInfo.getWifiNetwork().getChannel());
        }

        //Technical info
        presentationModel.setHasTechnicalInfo(isTechnicalSectionVisible);

        // Arguments are positional: the technical-section flag fills connected, updateFormatted
        // fills privet, updateAvailable fills reporting, and camera.isOnline() fills
        // updateAvailable.
        presentationModel.setCameraStatusModel(getCameraStatusModel(camera.getBuild(), isTechnicalSectionVisible,
                updateFormatted, updateAvailable, camera.isOnline(), context));

        //MAC address
        if (hasResponse && cameraInfo.getMac() != null) {
            // This is the camera's own MAC from the response, separate from the bssid line;
            // hasMacInfo is false whenever there is no response.
            presentationModel.setMacInfo(cameraInfo.getMac());
            presentationModel.setHasMacInfo(true);
        } else {
            presentationModel.setHasMacInfo(false);
        }
        //Serial info
        presentationModel.setSerialInfo(camera.getSerialNumber());

        //Current version info
        presentationModel.setCurrentVersionInfo(context.getString(R.string.formatCurrentVersion, String.valueOf(camera.getBuild())));
        return presentationModel;
    }
}
