/*
 * TextWatcher for the rename dialog that keeps its rename button usable only while the name field
 * holds text. Each change enables or disables the button and paints it black or grey, resolving
 * the colour through the activity context stored in onCreate.
 */
package cytetra.bubble.level.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import bubble.level.ruler.app.R;

import androidx.core.content.ContextCompat;

public final class RenameTextWatcher implements TextWatcher {

    final View view;
    final ScreenshotActivity activity;

    RenameTextWatcher(View view, ScreenshotActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((Button) view.findViewById(R.id.btn_rename)).setEnabled(s.length() > 0);
        // Length 0 gives grey and disabled; any character, even a space, gives black and enabled,
        // though onRenameClicked trims the name and ignores a blank one.
        boolean hasText = s.length() > 0;
        ((Button) view.findViewById(R.id.btn_rename)).setBackgroundColor(
                ContextCompat.getColor(activity.getAppContext(), hasText ? R.color.black : R.color.grey));
    }
}
