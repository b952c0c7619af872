/*
 * Builds the model for the first delete-device confirmation screen from a Camera. The title picks
 * one of two question strings by the fast-delete setting, with the camera name as format argument.
 * An online camera gets the online text in green; an offline one gets red text that is either a
 * generic offline message or an elapsed-time message from getTimeOfflineMessage. The static color
 * fields are overwritten on every transform call.
 */
package com.raldevia.kuna.models.deleteDevice;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Camera;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import unnamed.AppHelper;
import unnamed.ColorResolver;
import unnamed.DateFormatter;
import unnamed.StringChecks;

public class DeleteDeviceFirstScreenTransformer {

    private static int red;
    private static int greenBold;

    /**
     * Tries days first, then hours, so the largest nonzero unit wins: if daysBetween gives 0 and
     * hoursBetween gives 5, the hours plural is used with 5; if both give 0, the fixed
     * under-an-hour text. The count is passed twice to getQuantityString, once to pick the plural
     * form and once as the format argument.
     */
    public static String getTimeOfflineMessage(String downAt, String currentDate, Context context) {
        String message = "";
        int days = DateFormatter.daysBetween(downAt, currentDate);
        if (days >= 1) {
            message = context.getResources().getQuantityString(R.plurals.device_offline_days, days, days);
        } else {
            int hours = DateFormatter.hoursBetween(downAt, currentDate);
            if (hours >= 1) {
                message = context.getResources().getQuantityString(R.plurals.device_offline_hours, hours, hours);
            } else {
                message = context.getString(R.string.deviceIsOfflineLessThanAHour);
            }
        }

        return message;
    }

    public static DeleteDeviceFirstScreenPresentationModel transform(Camera camera, Context context) {
        DeleteDeviceFirstScreenPresentationModel dataFirstScreen = new DeleteDeviceFirstScreenPresentationModel();

        red = ColorResolver.resolve(context, R.color.statusRed);
        greenBold = ColorResolver.resolve(context, R.color.deviceOnlineGreen);

        String title = AppHelper.isFastDeviceDeleteEnabled(context) ?
                context.getString(R.string.deleteDeviceAreYouSureQuestionWithFastDeletion, camera.getName()) :
                context.getString(R.string.deleteDeviceAreYouSureQuestion, camera.getName());
        dataFirstScreen.setTitle(title);

        if(camera.isOnline()) {
            dataFirstScreen.setSubTitle(context.getString(R.string.deviceIsOnline));
            dataFirstScreen.setColorSubTitle(greenBold);
        } else {
            dataFirstScreen.setColorSubTitle(red);

            String timeOfflineBd;
            // A null or empty downAt skips the time arithmetic and shows the generic offline text.
            if(StringChecks.isNullOrEmpty(camera.getDownAt())) {
                timeOfflineBd = context.getString(R.string.offlineCamera);
            } else {
                String downAt = camera.getDownAt();

                DateTime now = new DateTime();
                DateTimeFormatter utc = ISODateTimeFormat.dateTime().withZoneUTC();
                // Reformats the current instant as an ISO date-time string in UTC, the form handed
                // to DateFormatter together with downAt.
                String currentDateUTC = utc.parseDateTime(now.toString()).toString();

                timeOfflineBd = getTimeOfflineMessage(downAt, currentDateUTC, context);
            }

            dataFirstScreen.setSubTitle(timeOfflineBd);
        }

        return dataFirstScreen;
    }
}
