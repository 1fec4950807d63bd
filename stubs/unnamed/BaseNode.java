// Stands in for the constraint-layout solver's ConstraintWidget under a rewritten name: a widget
// with a position, an offset from its parent, a size and its anchors (am).
package unnamed;

import java.util.ArrayList;

public class BaseNode {
    /** The anchors of this widget. */
    public final ArrayList children = new ArrayList();
    public BaseNode parent;
    public int width;
    public int height;
    public int posX;
    public int posY;
    public int offsetX;
    public int offsetY;
    /** Visibility: 0 visible, 4 invisible, 8 gone. */
    public int K;
    private int drawX;
    private int drawY;

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    /** Recomputes where the widget is drawn from its position and offset. */
    public void updateLayout() {
        drawX = posX + offsetX;
        drawY = posY + offsetY;
    }

    /** Gives every anchor a fresh solver variable. */
    public void drawChildren(DrawContext cache) {
        for (Object anchor : children) {
            ((am) anchor).resetSolverVariable();
        }
    }

    public void reset() {
        parent = null;
        width = height = posX = posY = offsetX = offsetY = drawX = drawY = 0;
        K = 0;
    }

    /** The x position (read into snapshots). */
    public int getDepth() {
        return posX;
    }

    /** The y position (read into snapshots). */
    public int getCount() {
        return posY;
    }

    public int getDrawX() {
        return drawX;
    }

    public int getDrawY() {
        return drawY;
    }

    /** Whether the widget has a baseline. */
    public boolean r() {
        return false;
    }
}
