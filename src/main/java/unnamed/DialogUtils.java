/*
 * Builds and shows AlertDialog instances for messages, confirmations, choices and API failures.
 * Most show methods first check isContextAlive, so no dialog is opened on a destroyed Activity.
 * Each button listener cancels its dialog and then runs an optional Runnable. The two API-error
 * helpers map a response's error code to a fixed message resource, or to the response's own text,
 * and then reuse the message helpers here.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Camera;

/**
 * Utility class for common dialog used in app
 */
public class DialogUtils
{
    /**
     * Any Context that is not an Activity counts as alive, so an application or service context
     * always passes; an Activity passes only until isDestroyed() turns true.
     */
    public static final boolean isContextAlive(Context context)
    {
        return !(context instanceof Activity) || !((Activity)context).isDestroyed();
    }

    /**
     * Returns the builder without showing it, so callers can add more buttons before show(); it
     * does no liveness check, which is left to the callers.
     */
    public static AlertDialog.Builder buildOkDialog(Context context, int title, int message, int okButton, final Runnable onOk)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // The dialog is cancelled before the callback runs, so a callback that opens
                // another dialog does not stack it under this one; a null onOk just closes the
                // dialog.
                dialog.cancel();
                if(onOk != null)
                    onOk.run();
            }
        });
        return builder;
    }

    /**
     * Shows a title and a single OK button with no message body.
     */
    public static void showTitleDialog( Context context, int title, final Runnable onOk)
    {
        if(isContextAlive(context))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                    if(onOk != null)
                        onOk.run();
                }
            });
            builder.show();
        }
    }

    /**
     * Uses the same single-button dialog that buildOkDialog builds, with the button text fixed to
     * the OK string.
     */
    public static void showMessageDialog(Context context, int title, int message, Runnable onOk)
    {
        if(isContextAlive(context))
            buildOkDialog(context, title, message, R.string.ok, onOk).show();
    }

    /**
     * A String-based variant of showMessageDialog for text that has already been resolved or built
     * at runtime.
     */
    public static void showTextDialog( Context context, String title, String message, final Runnable onOk)
    {
        if(isContextAlive(context))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                    if(onOk != null)
                        onOk.run();
                }
            });
            builder.show();
        }
    }

    /**
     * The positive button comes from buildOkDialog, and the negative button follows the same
     * pattern: cancel first, then run onNegative if it is not null.
     */
    public static void showChoiceDialog(Context context, int title, int message, int okButton, int cancelButton, final Runnable onOk, final Runnable onNegative)
    {
        if(isContextAlive(context))
        {
            AlertDialog.Builder builder = buildOkDialog(context, title, message, okButton, onOk);
            builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                    if(onNegative != null)
                        onNegative.run();
                }
            });
            builder.show();
        }
    }

    /**
     * The positive button runs onOk, while the Cancel button only cancels the dialog.
     */
    public static void showConfirmDialog(Context context, int title, int message, final Runnable onOk, final Runnable onCancel)
    {
        if(isContextAlive(context))
        {
            AlertDialog.Builder builder = buildOkDialog(context, title, message, R.string.ok, onOk);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Shows a dialog with an OK button that only closes it.
     */
    public static void showErrorMessage(Context context, String title, String message)
    {
        if(isContextAlive(context))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            // A null or empty message is replaced by the unexpectedError string, so the dialog
            // never has an empty body.
            builder.setMessage(message == null || message.isEmpty() ? context.getString(R.string.unexpectedError) : message);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Shows no dialog for a successful response or for error code -12; other codes get a fixed
     * message resource, or else the server's message.
     */
    public static void showApiError(Context context, int title, ApiResult apiResult)
    {
        // The cast throws ClassCastException if the ApiResult is not an ApiResponse.
        ApiResponse response = (ApiResponse) apiResult;
        // The checks run in order and the first match wins: code -10 is tested before
        // isNetworkError(), so a response matching both gets the timeout message.
        if(response.isSuccessful())
            isContextAlive(context);
        else if(response.errorCode == -10)
            showMessageDialog(context, title, R.string.timeoutError, null);
        else if(response.isNetworkError())
            showMessageDialog(context, title, R.string.firmwareUnsupportedOperation, null);
        else if(response.errorCode == -5)
            showMessageDialog(context, title, R.string.processError, null);
        else if(response.errorCode == -12)
            return;
        else
        {
            // The fallback branch shows the response's own errorMessage, or unexpectedError when
            // that is null or empty, with CancelDialogListener on the OK button.
            String message = response.errorMessage;
            if(isContextAlive(context))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message == null || message.isEmpty() ? context.getString(R.string.unexpectedError) : message);
                builder.setPositiveButton(R.string.ok, new CancelDialogListener());
                builder.show();
            }
        }
    }

    /**
     * Follows the same branch order as showApiError, but with a String title; message resources
     * are resolved through context.getString because showTextDialog takes Strings, and the last
     * branch reuses showErrorMessage for its empty-message fallback.
     */
    public static void showApiErrorWithTitle(Context context, String title, ApiResult apiResult)
    {
        ApiResponse response = (ApiResponse) apiResult;
        if(response.isSuccessful())
            isContextAlive(context);
        else if(response.errorCode == -10)
            showTextDialog(context, title, context.getString(R.string.timeoutError), null);
        else if(response.isNetworkError())
            showTextDialog(context, title, context.getString(R.string.firmwareUnsupportedOperation), null);
        else if(response.errorCode == -5)
            showTextDialog(context, title, context.getString(R.string.processError), null);
        else if(response.errorCode == -12)
            return;
        else
            showErrorMessage(context, title, response.errorMessage);
    }

    /**
     * "Yes" opens AddCompanionsActivity with deviceType 4 and the camera's serial number as
     * camera_id, while "No" only dismisses. camera is read only when "Yes" is clicked, so it must
     * be non-null by then.
     */
    public static void showAddCompanionsPrompt(final Activity activity, final Camera camera)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.toucanNoSocketAdded);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                Intent intent = new Intent(activity, AddCompanionsActivity.class);
                intent.putExtra("deviceType", 4);
                intent.putExtra("camera_id", camera.getSerialNumber());
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.show();
    }


}
