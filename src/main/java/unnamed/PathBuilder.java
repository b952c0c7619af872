/*
 * Records line and arc segments as operations and replays them onto an android Path later. Each
 * operation maps the path back through the inverse of the given matrix, appends its segment in
 * those untransformed coordinates, then applies the matrix again, so segments are given in local
 * coordinates. currentX and currentY track the end point of the most recent segment added.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    public abstract static class PathOperation {

        public final Matrix matrix = new Matrix();

        public abstract void transformPath(Matrix originalMatrix, Path path);
    }

    public static class LineOperation extends PathOperation {
        public float x;
        public float y;

        @Override
        public void transformPath(Matrix originalMatrix, Path path) {
            originalMatrix.invert(matrix);
            path.transform(matrix);
            path.lineTo(x, y);
            path.transform(originalMatrix);
        }
    }

    public static class ArcOperation extends PathOperation {

        /**
         * One scratch rectangle is shared by every ArcOperation, so arcs must be replayed on one
         * thread at a time.
         */
        public static final RectF tempRect = new RectF();

        public float left;
        public float top;
        public float right;
        public float bottom;
        public float startAngle;
        public float sweepAngle;

        public ArcOperation(float left, float top, float right, float bottom) {
            super();
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void transformPath(Matrix originalMatrix, Path path) {
            originalMatrix.invert(matrix);
            path.transform(matrix);
            tempRect.set(left, top, right, bottom);
            path.arcTo(tempRect, startAngle, sweepAngle, false);
            path.transform(originalMatrix);
        }
    }

    public final List<PathOperation> operations = new ArrayList<>();
    public float pivotX = 0;
    public float pivotY = 0;
    public float currentX = 0;
    public float currentY = 0;

    public void applyTo(Matrix originalMatrix, Path path) {
        // Operations replay in the order they were added, each one continuing from where the
        // previous one ended.
        for (int i = 0, count = operations.size(); i < count; i++) {
            operations.get(i).transformPath(originalMatrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineOperation lineOperation = new LineOperation();
        lineOperation.x = x;
        lineOperation.y = y;

        operations.add(lineOperation);
        currentX = x;
        currentY = y;
    }

    /**
     * Angles are in degrees, as Path.arcTo expects; forceMoveTo is false at replay, so the arc
     * joins the path's current point with a straight line.
     */
    public void addArc(
            float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcOperation arcOperation = new ArcOperation(left, top, right, bottom);
        arcOperation.startAngle = startAngle;
        arcOperation.sweepAngle = sweepAngle;
        operations.add(arcOperation);

        final float endAngle = startAngle + sweepAngle;
        // The end point lies on the oval at the end angle; for bounds 0,0,100,100 with a start of
        // 0 and a sweep of 90, the end angle 90 gives currentX 50 and currentY 100.
        currentX = (left + right) * 0.5f + (right - left) / 2f * (float) Math.cos(Math.toRadians(endAngle));
        currentY = (top + bottom) * 0.5f + (bottom - top) / 2f * (float) Math.sin(Math.toRadians(endAngle));
    }

    public PathBuilder() {
        operations.clear();
    }
}
