/*
 * Measures layout widgets and sizes their container. measure copies a widget's behaviours and size
 * into the shared measureState, lets a ConstraintLayout.Measurer fill in the measured values, then
 * writes them back to the widget. setContainerSize applies and clamps the container size before a
 * relayout, and findMatchConstraints collects children that have a match-constraint dimension.
 * measureState is one object reused by every call, so calls to measure must not overlap.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * Measures the widgets of a widget container.
 */
public class ConstraintWidgetMeasurer {

  /**
   * Carries the inputs to the measurer (behaviours, dimensions, dimensionType) and its outputs
   * (measured size, baseline, wrapped flag) in one object.
   */
  public static class MeasureResult {
    public LayoutWidget.Behavior horizontalBehavior;
    public LayoutWidget.Behavior verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean wrapped;
    public int dimensionType;
  }

  public interface Measurer {}

  /**
   * Cleared at the start of each findMatchConstraints call, so it holds only the children found by
   * the latest scan.
   */
  public final ArrayList<LayoutWidget> matchConstraintWidgets = new ArrayList<>();
  public WidgetContainer container;

  /**
   * Overwritten by each measure call rather than allocated per widget.
   */
  public MeasureResult measureState = new MeasureResult();

  public ConstraintWidgetMeasurer(WidgetContainer container) {
    this.container = container;
  }

  /**
   * Physically measure a widget and update its frame with the results
   *
   * @param measurer interface for taking the measurements
   * @param widget The widget to measure
   * @param dimensionType Whether we are in width or height dimension
   * @return
   */
  public final boolean measure(
      Measurer measurer, LayoutWidget widget, int dimensionType) {
    LayoutWidget.Behavior fixed = LayoutWidget.Behavior.FIXED;
    LayoutWidget.Behavior originalHorizontalBehavior, originalVerticalBehavior;
    int originalWidth, originalHeight;

    originalHorizontalBehavior = widget.getHorizontalBehavior();
    originalVerticalBehavior = widget.getVerticalBehavior();
    originalWidth = widget.getWidth();
    originalHeight = widget.getHeight();

    LayoutWidget.Behavior horizontalBehavior = originalHorizontalBehavior;
    LayoutWidget.Behavior verticalBehavior = originalVerticalBehavior;
    int horizontalDimension = originalWidth;
    int verticalDimension = originalHeight;
    measureState.horizontalBehavior = horizontalBehavior;
    measureState.verticalBehavior = verticalBehavior;
    measureState.horizontalDimension = horizontalDimension;
    measureState.verticalDimension = verticalDimension;

    MeasureResult measure = measureState;
    // wrapped is reset before measuring, so the returned flag reflects only what this measurer
    // call set.
    measure.wrapped = false;
    measure.dimensionType = dimensionType;

    boolean useCurrentDimensions =
        measure.horizontalBehavior == LayoutWidget.Behavior.MATCH_CONSTRAINT;
    boolean optimize = measure.verticalBehavior == LayoutWidget.Behavior.MATCH_CONSTRAINT;

    // A ratio counts only when positive; with dimensionRatio 0 both flags stay false and the
    // behaviours pass through unchanged.
    boolean optimizeWrap = useCurrentDimensions && widget.dimensionRatio > 0;
    boolean optimizeWrapVertical = optimize && widget.dimensionRatio > 0;

    // A ratio-constrained dimension whose match-constraint default is 4 is measured as fixed
    if (optimizeWrap && widget.matchConstraintDefaults[0] == 4) {
      measure.horizontalBehavior = fixed;
    }
    if (optimizeWrapVertical && widget.matchConstraintDefaults[1] == 4) {
      measure.verticalBehavior = fixed;
    }

    ((ConstraintLayout.Measurer) measurer).measure(widget, measure);
    // Copies the measurer's results onto the widget: width, height, whether it has a baseline, and
    // the baseline distance.
    widget.setWidth(measureState.measuredWidth);

    widget.setHeight(measureState.measuredHeight);
    widget.hasBaseline = measureState.measuredHasBaseline;
    widget.setBaselineDistance(measureState.measuredBaseline);
    // Resets dimensionType so this call's dimension is not carried into the next use of the shared
    // state.
    measureState.dimensionType = 0;

    return measureState.wrapped;
  }

  public final void setContainerSize(WidgetContainer constraintWidgetContainer,
      int optimizationLevel,
      int containerWidth, int containerHeight) {
    // The min sizes are saved, zeroed while the new size is applied and clamped against the min
    // read back, then restored; with containerWidth 300 and a min read back of 0, width becomes
    // 300.
    int prevMeasuredWidth = constraintWidgetContainer.minWidth;
    int prevMeasuredHeight = constraintWidgetContainer.minHeight;
    constraintWidgetContainer.setMinWidth(0);
    constraintWidgetContainer.setMinHeight(0);
    constraintWidgetContainer.width = containerWidth;
    int minWidth = constraintWidgetContainer.minWidth;
    if (containerWidth < minWidth) {
      constraintWidgetContainer.width = minWidth;
    }
    constraintWidgetContainer.height = containerHeight;
    int minHeight = constraintWidgetContainer.minHeight;
    if (containerHeight < minHeight) {
      constraintWidgetContainer.height = minHeight;
    }
    constraintWidgetContainer.setMinWidth(prevMeasuredWidth);
    constraintWidgetContainer.setMinHeight(prevMeasuredHeight);
    // The optimization level goes to this measurer's own container, which relayout then uses; the
    // size was assigned first, so relayout sees it.
    this.container.optimizationLevel = optimizationLevel;
    this.container.relayout();
  }

  /**
   * Find and add all match_constraint widgets in the layout
   *
   * @param layout The layout we are measuring
   */
  public void findMatchConstraints(WidgetContainer layout) {
    // A child is added once even if both of its dimensions are match-constraint.
    matchConstraintWidgets.clear();
    int childCount = layout.children.size();
    for (int i = 0; i < childCount; i++) {
      LayoutWidget child = layout.children.get(i);
      LayoutWidget.Behavior horizontalBehavior = child.getHorizontalBehavior();
      // collect all match constraint widgets
      if (horizontalBehavior == LayoutWidget.Behavior.MATCH_CONSTRAINT
          || child.getVerticalBehavior() == LayoutWidget.Behavior.MATCH_CONSTRAINT) {
        matchConstraintWidgets.add(child);
      }
    }
    layout.invalidateMeasures();
  }

}
