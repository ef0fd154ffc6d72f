/*
 * Shows one image file named by the filePath intent extra. onCreate sets the layout, puts the file
 * name and the image, loaded from a file URI, into their views, and wires three buttons. Back
 * finishes the activity, while open and share both pass the same File to the inherited shareImage.
 * Views are looked up through findCachedView, which stores findViewById results per id.
 */
package cytetra.bubble.level.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bubble.level.ruler.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewImageActivity extends ScreenshotActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ViewImageActivity() {
    }

    private static final void onBackClick(ViewImageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Both the open and the share handler call shareImage with the captured file.
     */
    private static final void onOpenClick(ViewImageActivity activity, File file, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        activity.shareImage(file);
    }

    private static final void onShareClick(ViewImageActivity activity, File file, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        activity.shareImage(file);
    }

    /**
     * Returns the cached view when one exists; otherwise it calls findViewById and stores only a
     * non-null result, so a missing id is looked up again on each call and returns null.
     */
    public View findCachedView(int resId) {
        View view = this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(resId);
        if (findViewById == null) {
            return null;
        }
        this.viewCache.put(Integer.valueOf(resId), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage);
        String stringExtra = getIntent().getStringExtra("filePath");
        // With no filePath extra the string is null and the File constructor throws
        // NullPointerException, so callers must supply it.
        final File file = new File(stringExtra);
        // These ids come from R.id; each is cast to the view type its handler
        // expects.
        TextView textView = (TextView) findCachedView(R.id.fileNameText);
        // A null from findCachedView would throw NullPointerException on this call, so the layout
        // must contain every id used here.
        textView.setText(file.getName());
        ((ImageView) findCachedView(R.id.imageView)).setImageURI(Uri.fromFile(file));
        ViewImageActivity viewImageActivity = this;
        ((ImageView) findCachedView(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ViewImageActivity.onBackClick(viewImageActivity, view);
            }
        });
        ((TextView) findCachedView(R.id.btnOpen)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ViewImageActivity.onOpenClick(viewImageActivity, file, view);
            }
        });
        ((TextView) findCachedView(R.id.btnShare)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ViewImageActivity.onShareClick(viewImageActivity, file, view);
            }
        });
    }
}
