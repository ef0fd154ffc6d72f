/*
 * Builds and shows an AlertDialog whose buttons report the choice through one callback.
 */
package util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a message with a positive button, answering true, and an optional negative one, answering
 * false.
 */
public final class DialogUtils {
    public static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    /**
     * Closing by back or outside tap, possible only when cancelable is true, does not call
     * onResult at all.
     */
    public final void showDialog(Activity activity, String message, String positiveText, String negativeText,
                                 boolean cancelable, boolean showNegative, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> onResult.invoke(true));
        // negativeText is ignored unless showNegative is true, so it may be null when that button
        // is off.
        if (showNegative) {
            builder.setNegativeButton(negativeText, (dialog, which) -> onResult.invoke(false));
        }
        builder.show();
    }
}
