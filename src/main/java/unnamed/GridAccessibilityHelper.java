/*
 * Divides an area into a grid of accessibility virtual cells, so a screen-reader user can pick a
 * position by cell. Cell ids are 100 + row * columns + column. The area comes from boundsProvider
 * and stays cached in gridBounds until a forced refresh. Zoom actions change gridSize, rebuild the
 * layout and then move focus to the cell under the old cell's center.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public final class GridAccessibilityHelper extends CropCallback {
  private final View view;
  /**
   * Cells along the longer side. It starts at 9, and zooming keeps it at 9, 17 or 33.
   */
  private int gridSize;
  private boolean hintsEnabled;
  public final Rect clipRect;
  public final RectF cellBounds;
  public final RectF gridBounds;
  private CharSequence label;
  /**
   * columns and rows stay 0 until bounds are first computed, and cell math divides by them, so a
   * bounds provider must be set first.
   */
  private int columns;
  public GridBoundsProvider boundsProvider;
  private int rows;

  public GridAccessibilityHelper(View view) {
    super(view);
    this.gridSize = 9;
    this.clipRect = new Rect();
    this.cellBounds = new RectF();
    this.gridBounds = new RectF();
    this.view = view;
    setLabel(null);
  }

  // Cell ids start at 100; columns are lettered from A, rows numbered from 1.
  private final String describeCell(int cell) {
    // Example: with 17 columns, cell 120 is index 20, which is column D, row 2.
    int index = cell - 100;
    int column = index % this.columns;
    int row = index / this.columns;
    return this.view.getResources().getString(
      2131886087,
      Character.valueOf((char) (65 + column)),
      Integer.valueOf(row + 1));
  }

  @Override
  protected final int getVirtualViewAt(float x, float y) {
    updateGridDimensions(false);
    if (!gridBounds.contains(x, y)) {
      return -1;
    }
    float cellWidth = gridBounds.width() / this.columns;
    float cellHeight = gridBounds.height() / this.rows;
    // Example: a 900x300 area at the origin with 9 columns and 3 rows has 100-pixel cells, so
    // (250, 120) gives column 2, row 1, id 111.
    int col = (int) Math.floor((x - gridBounds.left) / cellWidth);
    int cellRow = (int) Math.floor((y - gridBounds.top) / cellHeight);
    return col + cellRow * columns + 100;
  }

  /**
   * The longer side gets gridSize square cells. The shorter side gets however many fit, raised to
   * the next odd count so there is a middle row or column, and those cells stretch to fill it.
   * Example: 900x400 with gridSize 9 fits 4 rows of 100 pixels, so rows becomes 5, each 80 high.
   */
  public final void updateGridDimensions(boolean force) {
    if (boundsProvider == null) {
      return;
    } else if (!gridBounds.isEmpty() && !force) {
      return;
    }
    boundsProvider.computeBounds(gridBounds);
    if (gridBounds.width() > gridBounds.height()) {
      float cellSize = gridBounds.width() / gridSize;
      columns = gridSize;
      int visibleRows = (int) Math.floor(gridBounds.height() / cellSize);
      rows = (visibleRows / 2) + 1 + (visibleRows / 2);
    } else {
      float cellSize = gridBounds.height() / gridSize;
      rows = gridSize;
      int visibleColumns = (int) Math.floor(gridBounds.width() / cellSize);
      columns = (visibleColumns / 2) + 1 + (visibleColumns / 2);
    }
  }

  @Override
  protected final void getVisibleVirtualViews(List ids) {
    updateGridDimensions(false);

    for (int row = 0; row < this.rows; row++) {
      for (int col = 0; col < this.columns; col++) {
        ids.add(Integer.valueOf(100 + this.columns * row + col));
      }
    }
  }

  @Override
  protected final void onPopulateEventForVirtualView(int cell, AccessibilityEvent event) {
    updateGridDimensions(false);
    String description = describeCell(cell);
    event.setContentDescription(description);
    event.setClassName(view.getClass().getName());
  }

  @Override
  protected final void onPopulateNodeForVirtualView(int cell, xe node) {
    if (cell < 0) {
      node.n(AccessibilityAnnouncer.tempRect);
      node.r("");
      return;
    }
    getCellBounds(cell, cellBounds);
    cellBounds.round(clipRect);
    String description = describeCell(cell);
    node.r(description);
    node.n(clipRect);
    node.j(new MenuEntry(MenuEntry.CLICK.getId(), label));
    if (hintsEnabled) {
      // These action ids are the ones onPerformActionForVirtualView treats as zoom in and zoom
      // out.
      String zoomInLabel = view.getResources().getString(2131886082);
      node.j(new MenuEntry(2131296578, zoomInLabel));
      String zoomOutLabel = view.getResources().getString(2131886081);
      node.j(new MenuEntry(2131296462, zoomOutLabel));
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int cell, int action) {
    if (action == MenuEntry.CLICK.getId()) {
      return true;
    } else if (action == 2131296578) {
      // Zoom in sets 2g - 1 cells, going 9 to 17 to 33; reaching 33 clamps there and announces a
      // message.
      gridSize = (gridSize - 1) + 1 + (gridSize - 1);
      if (gridSize >= 33) {
        gridSize = 33;
        String message = view.getContext().getResources().getString(2131886088);
        AccessibilityAnnouncer.announceText(view, message);
      }
      scheduleAnnouncement(cell);
      return true;
    } else if (action == 2131296462) {
      // Zoom out inverts that, going 33 to 17 to 9, and clamps at 9 with its own message.
      gridSize = (gridSize - 1) / 2 + 1;
      if (gridSize <= 9) {
        gridSize = 9;
        String message = view.getContext().getResources().getString(2131886089);
        AccessibilityAnnouncer.announceText(view, message);
      }
      scheduleAnnouncement(cell);
      return true;
    }
    return false;
  }

  public final void getCellBounds(int cell, RectF bounds) {
    // Inverse of getVirtualViewAt: in the 900x300 example, cell 111 gives (200, 100, 300, 200).
    int index = cell - 100;
    int col = index % this.columns;
    int row = index / this.columns;
    float cellWidth = this.gridBounds.width() / this.columns;
    float left = this.gridBounds.left + col * cellWidth;
    float cellHeight = this.gridBounds.height() / this.rows;
    float top = this.gridBounds.top + row * cellHeight;
    bounds.set(left, top, left + cellWidth, top + cellHeight);
  }

  private final void scheduleAnnouncement(int cell) {
    // The old cell's bounds are read before the forced relayout, because getCellBounds uses the
    // current columns and rows. Its center then picks the new cell, which is -1 if the refetched
    // area no longer contains it. The new cell's event is posted 500 ms later, after the
    // announcement.
    RectF current = new RectF();
    getCellBounds(cell, current);
    updateGridDimensions(true);
    invalidateRoot();
    int newCell = getVirtualViewAt(current.centerX(), current.centerY());
    String message = view.getContext().getResources().getString(
      2131886080);
    AccessibilityAnnouncer.announceText(view, message);
    view.postDelayed(new DelayedAction(this, newCell, 0), 500L);
  }

  public final void setLabel(CharSequence label) {
    if (label == null) {
      label = view.getResources().getString(2131886084);
    }
    this.label = label;
  }

  public final void enableHints() {
    hintsEnabled = true;
    updateGridDimensions(true);
  }
}
