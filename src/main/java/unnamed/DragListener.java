/*
 * Receives each position of a drag, then a call when the drag ends.
 */
package unnamed;

public interface DragListener
{
    public void onDrag(float x, float y);

    public void onRelease();
}
