/*
 * Collects platform attribute ids into int arrays, one array per transition property group, the
 * shape Android's styled-attribute lookups expect. A value found through one of these arrays is
 * read back by its index in that array.
 */
package unnamed;

import android.annotation.SuppressLint;

public class TransitionAttrs {
    /**
     * Each suppression quiets lint's warning about referencing platform constants newer than the
     * minimum API. Here the indexes are 0 interpolator, 1 duration, 2 startDelay and 3 matchOrder.
     */
    @SuppressLint("InlinedApi")
    public static final int[] transitionAttrs= {
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startDelay,
            android.R.attr.matchOrder
    };

    @SuppressLint("InlinedApi")
    public static final int[] resizeClipAttrs = {
            android.R.attr.resizeClip
    };

    @SuppressLint("InlinedApi")
    public static final int[] visibilityModeAttrs = {
            android.R.attr.transitionVisibilityMode
    };

    @SuppressLint("InlinedApi")
    public static final int[] fadingModeAttrs = {
            android.R.attr.fadingMode
    };

    /**
     * Index 0 is reparent and index 1 is reparentWithOverlay.
     */
    @SuppressLint("InlinedApi")
    public static final int[] reparentAttrs = {
            android.R.attr.reparent,
            android.R.attr.reparentWithOverlay
    };

    @SuppressLint("InlinedApi")
    public static final int[] slideEdgeAttrs = {
            android.R.attr.slideEdge
    };

    @SuppressLint("InlinedApi")
    public static final int[] orderingAttrs = {
            android.R.attr.transitionOrdering
    };

    /**
     * Indexes: 0 is minimumHorizontalAngle, 1 is minimumVerticalAngle, 2 is maximumAngle.
     */
    @SuppressLint("InlinedApi")
    public static final int[] angleAttrs = {
            android.R.attr.minimumHorizontalAngle,
            android.R.attr.minimumVerticalAngle,
            android.R.attr.maximumAngle
    };

    @SuppressLint("InlinedApi")
    public static final int[] patternPathAttrs = {
            android.R.attr.patternPathData
    };
}
