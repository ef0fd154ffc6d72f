/*
 * Base activity that saves a view as a PNG under the app's private files folder and drives the
 * save, rename and ad dialogs around it. Subclasses call takeScreenShoot, which stores the view
 * and runs saveScreenshot; a successful write opens the saved dialog, whose false result leads to
 * showRenameDialog and then onRenameClicked. The confirm path and the rename-success dialog share
 * screenShotNumber, and each check that finds a multiple of four goes through
 * runAfterInterstitial. onCreate must run first, since it stores the context returned by
 * getAppContext and registers the activity with the ad controller.
 */
package cytetra.bubble.level.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import kotlin.jvm.functions.Function1;

import cytetra.bubble.level.ui.GlobalActivity;

import bubble.level.ruler.app.R;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;

import util.DialogUtils;

public abstract class ScreenshotActivity extends ComponentActivity {


    public Map<Integer, View> views = new LinkedHashMap<>();
    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    private final String tag = "TAG_IS " + this.getClass().getSimpleName();
    private View screenShotView;
    /**
     * Set while saveScreenshot runs so that a second capture request arriving meanwhile returns at
     * once.
     */
    private boolean isCapturing;
    /**
     * Starts at 0 and is advanced both by the saved-dialog confirm path and by AdCounterCallback
     * after a rename.
     */
    private int screenShotNumber;

    /**
     * Static accessors let AdCounterCallback, a separate class, read and write the private
     * counter.
     */
    public static final void setScreenShotNumber(ScreenshotActivity activity, int number) {
        activity.screenShotNumber = number;
    }

    public static final int getScreenShotNumber(ScreenshotActivity activity) {
        return activity.screenShotNumber;
    }

    /**
     * The context is stored before ad setup because initAds receives it through getAppContext; any
     * ad setup exception is logged and swallowed so the activity still starts.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContext(this);


        try {
            GlobalActivity.AdController controller = GlobalActivity.Companion;
            controller.setActivity(this);
            controller.initAds(this.getAppContext());
        } catch (Exception e) {
            Log.e(tag, "onCreate: " + e.getMessage());
        }

    }

    /**
     * Names the file by the current time to the second, with a 12-hour hh field; if that name
     * already exists a random suffix from 1 to 30 is added, and the suffixed name is not checked
     * again.
     */
    private File createScreenshotFile() {
        CharSequence currentDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
        File file = new File(getAppDirectory(), currentDate + ".png");
        if (file.exists()) {
            int randomInt = new Random().nextInt(30) + 1;
            file = new File(getAppDirectory(), currentDate + "_" + randomInt + ".png");
        }
        return file;
    }

    /**
     * Creates the file, copies the view's drawing cache into a bitmap, writes it as PNG and then
     * shows the saved dialog; any Throwable becomes a toast instead.
     */
    private void saveScreenshot() {


        if (isCapturing) {
            return;
        }
        isCapturing = true;

        try {
            File file = createScreenshotFile();
            file.createNewFile();
            // The cache must be enabled before getDrawingCache so the view renders into it; it is
            // turned off again once the bitmap is taken.
            screenShotView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(screenShotView.getDrawingCache());

            screenShotView.setDrawingCacheEnabled(false);
            FileOutputStream ostream = new FileOutputStream(file);

            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            ostream.flush();
            ostream.close();

            // Reached only when every step above succeeded; a failure skips the dialog and shows a
            // toast.
            showSavedDialog(file);


        } catch (Throwable e) {
            showToast("exception thrown" + e.getMessage());
        }
        // Cleared after the catch, so the guard is released on failure as well as on success.
        isCapturing = false;
    }

    /**
     * Shows the success message; a true result from the dialog takes the ad-counting path, while
     * false opens the rename dialog for the same file.
     */
    private void showSavedDialog(File imagePath) {


        String message = getString(R.string.id_screenshot_saved_success);


        DialogUtils.INSTANCE.showDialog(this, message, "OKAY", "Rename",
                false, true, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        onResult((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(boolean val) {


                        File file = imagePath;


                        if (val) {
                            // Every fourth confirmed screenshot goes through the interstitial
                            if (screenShotNumber % 4 == 0) {
                                runAfterInterstitial(SaveNoOpAction.INSTANCE);
                            }
                            // Incremented after the check, so confirmations made at counts 0, 4, 8
                            // and so on trigger the ad.
                            screenShotNumber++;

                        } else {

                            // This path leaves the counter alone; AdCounterCallback advances it
                            // only after a successful rename.
                            ScreenshotActivity.this.showRenameDialog(file);
                        }
                    }

                });
    }


    /**
     * Stores the view in a field because saveScreenshot reads it from there rather than taking it
     * as a parameter.
     */
    public void takeScreenShoot(View view) {

        screenShotView = view;


        Log.d(tag, "takeScreenShoot screenShotNumber: " + screenShotNumber);

        saveScreenshot();

    }

    /**
     * Wraps the work in AdGateCallback so it runs directly on a true result from showInterstitial,
     * or after loadInterstitial reports back on false.
     */
    public final void runAfterInterstitial(kotlin.jvm.functions.Function0<Unit> doYourWorkNow) {

        GlobalActivity.Companion.showInterstitial(this, new AdGateCallback(doYourWorkNow));
    }


    /**
     * The click handler is set up before the dialog exists, so the dialog is held in a Ref that
     * the handler reads later to dismiss it; the watcher is attached after the field is prefilled,
     * so the button keeps its layout state until the first edit.
     */
    public final void showRenameDialog(File file) {


        Ref.ObjectRef dialog = new Ref.ObjectRef();


        LayoutInflater layoutInflater = getLayoutInflater();


        View inflate = layoutInflater.inflate(R.layout.dialog_rename, null);


        ((TextView) inflate.findViewById(R.id.tv_title)).setText(getString(R.string.rename));


        String fileName = file.getName();


        // Drops the text from the last dot on, e.g. shot_7.png becomes shot_7, which is then used
        // as both hint and starting text.
        String substring = fileName.substring(0, StringsKt.lastIndexOf(fileName, '.', StringsKt.getLastIndex(fileName), false));


        ((EditText) inflate.findViewById(R.id.et_rename)).setHint(substring);


        ((EditText) inflate.findViewById(R.id.et_rename)).setText(substring);


        ((EditText) inflate.findViewById(R.id.et_rename)).addTextChangedListener(new RenameTextWatcher(inflate, this));


        ((Button) inflate.findViewById(R.id.btn_rename)).setOnClickListener((view) -> ScreenshotActivity.onRenameClicked(inflate,
                this,
                file,
                dialog,
                view));


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true).setView(inflate);


        AlertDialog created = builder
                .create();
        // Filled before show, so by the time the button can be clicked onRenameClicked finds the
        // dialog to dismiss.
        dialog.element = created;


        Window window = created.getWindow();


        // getWindow can return null; the DialogAnimation style is applied only when the window
        // attributes are available.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null)
            attributes.windowAnimations = R.style.DialogAnimation;

        created.show();
    }


    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern, building a new formatter
     * on each call.
     */
    public String formatDate(long value, String str) {

        Date date = new Date(value);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);

        return simpleDateFormat.format(date);
    }


    /**
     * Moves each file from a folder named after the app at the external storage root into
     * getAppDirectory, deleting each original after its copy. copyTo is called without overwrite,
     * so an existing target throws; that, or a missing folder making listFiles return null, ends
     * the loop in the catch with only a log line, and any files not yet handled stay where they
     * were.
     */
    public void moveFilesToInternal() {
        try {
            Log.d(tag, "copyFiles: ");


            String appName = getString(R.string.app_name);


            File oldFolder = new File(Environment.getExternalStorageDirectory().toString() +
                    "/" + appName + "/");

            File filesList[] = oldFolder.listFiles();


            File directory = getAppDirectory();


            for (File file : filesList) {


                File destFile = new File(directory.getAbsolutePath() + File.separator + file.getName());

                kotlin.io.FilesKt.copyTo(file, destFile, false, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);


                file.delete();


                Log.d(tag, "copyFiles: file = " + file.getAbsolutePath() + " \n targetFile= " + destFile.getAbsolutePath());


            }

            // File.delete removes a directory only when it is empty, so the folder remains if any
            // file is left in it.
            oldFolder.delete();
        } catch (Exception e) {
            Log.e(tag, "copyFiles: " + e.getMessage());
        }
    }


    /**
     * Returns the app-name folder under the private files directory, creating it on first use; the
     * result of mkdirs is not checked.
     */
    public File getAppDirectory() {


        String appName = getString(R.string.app_name);


        File directory = new File(getFilesDir().getAbsolutePath() + File.separator + appName + File.separator);

        if (!directory.exists()) {

            directory.mkdirs();

        }

        return directory;
    }


    /**
     * A link that no installed app can open makes startActivity throw; that is logged and the call
     * returns normally.
     */
    public void openAppLink(String appLink) {

        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(appLink)));
        } catch (Exception e) {
            Log.d("mLogs", String.valueOf(e.getMessage()));
        }
    }

    public void shareApp() {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");


        // The share text is the translated message followed directly by the package-style
        // identifier.
        String linkMessage = getString(R.string.id_share_app_msg) + "bubble.level.ruler.app";


        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, linkMessage);

        startActivity(Intent.createChooser(intent, getString(R.string.id_share_using)));
    }

    public void shareImage(File file) {


        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);


        Uri fileUri;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);


        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.id_share_using)));
    }


    /**
     * Returns the context stored by onCreate, so it is null until onCreate has run.
     */
    protected final Context getAppContext() {
        return this.context;
    }

    protected final void setContext(Context context) {
        this.context = context;
    }

    protected Context context;


    protected final String getTag() {
        return this.tag;
    }

    public void showToast(String string) {


        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the rename button: trims the entered name, and a blank name does nothing and leaves
     * the dialog open. The target stays in the app directory and always gets a .jpg extension,
     * whatever the source file's type.
     */
    private static final void onRenameClicked(View view,
                                              ScreenshotActivity activity, File file, Ref.ObjectRef dialog, View view2) {


        String newName = StringsKt.trim(((EditText) view.findViewById(R.id.et_rename)).getText().toString()).toString();


        File directory = activity.getAppDirectory();


        boolean hasName = false;
        if (newName.length() > 0) {
            hasName = true;
        }
        if (hasName) {
            if (directory.exists()) {


                // The source path is rebuilt from the app directory and the file's name.
                File source = new File(directory, file.getName());


                File target = new File(directory, newName + ".jpg");


                // A name that another file holds, or a failed rename, keeps the dialog open.
                if (target.exists() && !target.equals(source) || !source.renameTo(target)) {
                    activity.showToast("Could not rename to " + newName);
                    return;
                }


                // Null-checked because the Ref is filled only after create in showRenameDialog.
                Dialog current = (Dialog) dialog.element;
                if (current != null) {
                    current.dismiss();
                }


                String message = "Succesfully renamed to " + newName;

                // The success dialog's result goes to AdCounterCallback, so a rename also advances
                // the shared counter; e.g. a count of 3 becomes 4 without an ad, and the next
                // confirmed save then triggers one.
                DialogUtils.INSTANCE.showDialog(activity, message, "Okay", "", true, false, new AdCounterCallback(activity));
            }
        }
    }

}
