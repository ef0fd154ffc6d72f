/*
 * Holds typed references to the views of the splash layout, each looked up once when inflate
 * builds the binding; callers show getRoot and use the public fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bubble.level.ruler.app.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of res/layout/activity_splash.xml.
 */
public final class ActivitySplashBinding {
    private final RelativeLayout rootView;
    public final CardView adCardViewBigParent;
    public final FrameLayout adFrameContainerBig;
    public final ProgressBar progressView;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final Button skipButton;
    public final TextView versionText;

    /**
     * Private, so inflate is the only way to build one; a field is null if its id is missing from
     * the layout.
     */
    private ActivitySplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.adCardViewBigParent = rootView.findViewById(R.id.adCardViewBigParent);
        this.adFrameContainerBig = rootView.findViewById(R.id.adFrameContainerBig);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.shimmerViewContainer = rootView.findViewById(R.id.shimmerViewContainer);
        this.skipButton = rootView.findViewById(R.id.skipButton);
        this.versionText = rootView.findViewById(R.id.versionText);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and gets no parent layout params;
        // the cast needs the layout root to be a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding((RelativeLayout) root);
    }
}
