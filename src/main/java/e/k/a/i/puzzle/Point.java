/*
 * Mutable pair of left and top pixel coordinates for a puzzle piece.
 */
package e.k.a.i.puzzle;

/**
 * 点
 */
public class Point {

    public Point(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public int left;
    public int top;
}
