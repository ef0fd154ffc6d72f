/*
 * Holds typed references to the views of the 3D level layout, each found once by id from the root
 * when inflate builds the binding. The horizontal, vertical and circle indicators each have their
 * own container, so a screen can show or hide one indicator through its container alone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bubble.level.ruler.app.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of res/layout/activity_three_d.xml.
 */
public final class ActivityThreeDBinding {
    private final RelativeLayout rootView;
    public final FrameLayout adFrameContainer;
    public final CardView adParentView;
    public final ImageButton calibrateButton;
    public final ImageView centerDot;
    public final ImageView centerRing;
    public final RelativeLayout circleContainer;
    public final ImageView horizontalBubble;
    public final RelativeLayout horizontalContainer;
    public final ImageView horizontalTrack;
    /**
     * LevelScreensTest measures the horizontal bubble's travel against this image.
     */
    public final ImageView levelContainer;
    public final ImageView outerRing;
    public final RelativeLayout rlMain;
    public final ImageView screenshotButton;
    public final ShimmerFrameLayout shimmerViewContainer;
    /**
     * LevelScreensTest reads the tilt angles and the level colour from this view.
     */
    public final TextView tvAngle;
    public final ImageView verticalBubble;
    public final RelativeLayout verticalContainer;
    public final ImageView verticalTrack;

    /**
     * Private, so inflate is the only way to build it; a field stays null when its id is absent
     * from the layout.
     */
    private ActivityThreeDBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.adFrameContainer = rootView.findViewById(R.id.adFrameContainer);
        this.adParentView = rootView.findViewById(R.id.adParentView);
        this.calibrateButton = rootView.findViewById(R.id.calibrateButton);
        this.centerDot = rootView.findViewById(R.id.centerDot);
        this.centerRing = rootView.findViewById(R.id.centerRing);
        this.circleContainer = rootView.findViewById(R.id.circleContainer);
        this.horizontalBubble = rootView.findViewById(R.id.horizontalBubble);
        this.horizontalContainer = rootView.findViewById(R.id.horizontalContainer);
        this.horizontalTrack = rootView.findViewById(R.id.horizontalTrack);
        this.levelContainer = rootView.findViewById(R.id.levelContainer);
        this.outerRing = rootView.findViewById(R.id.outerRing);
        // Not a lookup: rlMain is the root view itself, so rlMain and getRoot hold the same
        // object.
        this.rlMain = rootView;
        this.screenshotButton = rootView.findViewById(R.id.screenshotButton);
        this.shimmerViewContainer = rootView.findViewById(R.id.shimmerViewContainer);
        this.tvAngle = rootView.findViewById(R.id.tvAngle);
        this.verticalBubble = rootView.findViewById(R.id.verticalBubble);
        this.verticalContainer = rootView.findViewById(R.id.verticalContainer);
        this.verticalTrack = rootView.findViewById(R.id.verticalTrack);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityThreeDBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached until the caller sets getRoot as
        // content; the cast fails unless the layout root is a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_three_d, null, false);
        return new ActivityThreeDBinding((RelativeLayout) root);
    }
}
