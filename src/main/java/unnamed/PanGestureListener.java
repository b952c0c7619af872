/*
 * Callback contract for pan gestures: movement, scrolling and the end of a gesture.
 */
package unnamed;

public interface PanGestureListener {
    void onEnd();

    void onMove(int i, int i2);

    void onScroll(int i, int i2, int i3, float f);
}
