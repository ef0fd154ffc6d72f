/*
 * Builds the home screen in onCreate and fills its screenshot list in onResume. The vertical and
 * 3D buttons read the three checkboxes when clicked and pass them in horizontal, vertical, circle
 * order, while the horizontal button passes none. Each list row is a map whose "path" entry,
 * written in onResume, is read back by the item-click listener to open ViewImageActivity. Old
 * external screenshots are moved in during onCreate, so the first onResume already lists them.
 */
package cytetra.bubble.level.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import bubble.level.ruler.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen: opens the three level screens with the indicators picked, lists the saved
 * screenshots, and shares or rates the app.
 */
public final class HomeActivity extends ScreenshotActivity {
    /**
     * Set in onCreate and read on every onResume, which Android runs only after onCreate, so it is
     * set whenever the list is rebuilt.
     */
    private ListView screenshotList;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Screenshots left in the old external folder are moved in before the list is first shown.
        moveFilesToInternal();
        CheckBox horizontalBox = (CheckBox) findViewById(R.id.cbHorizontal);
        CheckBox verticalBox = (CheckBox) findViewById(R.id.cbVertical);
        CheckBox circleBox = (CheckBox) findViewById(R.id.cbCircle);
        this.screenshotList = (ListView) findViewById(R.id.lvScreenshots);
        findViewById(R.id.btnHorizontal).setOnClickListener(clicked -> HorizontalActivity.launcher.launch(this));
        findViewById(R.id.btnVertical).setOnClickListener(clicked -> MyVerticalActivity.Companion.start(this,
                horizontalBox.isChecked(), verticalBox.isChecked(), circleBox.isChecked()));
        findViewById(R.id.btnThreeD).setOnClickListener(clicked -> ThreeDctivity.companion.start(this,
                horizontalBox.isChecked(), verticalBox.isChecked(), circleBox.isChecked()));
        findViewById(R.id.btnShareApp).setOnClickListener(clicked -> shareApp());
        // The store link ends with the package name read at runtime, so it follows the package id
        // with no hard-coded value.
        findViewById(R.id.btnRateApp).setOnClickListener(clicked -> openAppLink(
                "https://play.google.com/store/apps/details?id=" + getPackageName()));
        screenshotList.setOnItemClickListener((parent, view, position, id) -> {
            Map<?, ?> row = (Map<?, ?>) parent.getItemAtPosition(position);
            Intent intent = new Intent(this, ViewImageActivity.class);
            intent.putExtra("filePath", (String) row.get("path"));
            startActivity(intent);
        });
    }

    /**
     * The list is rebuilt on every resume, so saves and renames made on other screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, String>> rows = new ArrayList<>();
        // One row per entry in the app directory, in the order listFiles returns them, with no
        // sorting.
        for (File file : getAppDirectory().listFiles()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", file.getName());
            row.put("date", formatDate(file.lastModified(), "dd MMM yyyy, HH:mm"));
            row.put("path", file.getAbsolutePath());
            rows.add(row);
        }
        // Only "name" and "date" are shown, in the two lines of the system row; "path" stays
        // hidden and is used only by the click listener.
        screenshotList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
