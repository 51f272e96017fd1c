/*
 * Holds two rectangles as integer edges, one plain and one prefixed other, with size and center
 * helpers.
 */
package geometry;

/**
 * Bounds class represents the bounds of a bounding rect.
 */
public class Bounds {
    public int left, top, right, bottom;
    public int otherLeft, otherTop, otherRight, otherBottom;

    public int getOtherHeight() {
        return otherBottom - otherTop;
    }

    public int getOtherWidth() {
        return otherRight - otherLeft;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getCenterX() {
        // Integer division drops the remainder, so left 0 and right 5 give a center of 2.
        return left + getWidth() / 2;
    }

    public int getCenterY() {
        return top + getHeight() / 2;
    }

    public int getWidth() {
        return right - left;
    }
}
