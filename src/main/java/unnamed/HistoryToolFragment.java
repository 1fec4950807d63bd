/*
 * Hosts a history tool whose filter parameter holds a list of sub-parameters. It has undo and redo
 * buttons: undo is enabled while that list has entries, and redo while redoStack is non-empty. The
 * HistoryController layer is created when the overlay is ready. It stays disabled until an image
 * loads, and is disabled again while compare mode is on. getParameter begins a busy state;
 * setParameter copies a new parameter in, ends the busy state and refreshes the layer and the
 * buttons. The redo list survives instance-state saves as packed bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HistoryToolFragment extends FilterEditorFragment implements FilterParameterHolder, HistoryOwner {
   public static final FilterUiDescription TOOL_INFO;
   public HistoryController historyController;
   /**
    * Redo entries. onRestoreState replaces them with an empty list when the bundle has none or
    * unpacking fails.
    */
   public List redoStack;
   /**
    * True until the first onSettingsChanged, which sizes the accessibility grid once.
    */
   private boolean firstShow = true;
   public FilterPreviewController bottomBarController;
   private ToolButton undoButton;
   private ToolButton redoButton;
   private GridAccessibilityHelper overlayHelper;

   /**
    * Runs only while the fragment is attached, not being removed, and its root view is visible in
    * a window; otherwise the buttons keep their current state. Undo is enabled when at least one
    * sub-parameter exists, and redo when redoStack is non-empty. When announce is true, it also
    * builds a count phrase and announces it on the overlay.
    */
   private final void updateButtons(boolean announce) {
      if(!this.isDetached() && this.isAdded() && !this.isRemoving()) {
         View view = this.rootView;
         if(view != null && view.getWindowToken() != null && this.rootView.getVisibility() == View.VISIBLE) {
            int count = this.filterParameter.getSubParametersCount();

            try {
               String template = this.getString(2131886091);
               Integer boxedCount = count;
               String message = StringFormatter.format(template, "count", boxedCount);
               String itemsText = StringFormatter.format(this.getString(2131886619), "count", boxedCount);
               String countText = String.format(Locale.getDefault(), "%d", boxedCount);
               if(announce) {
                  // The message template takes the formatted items phrase and the locale-formatted
                  // number as its two arguments.
                  String announcement = String.format(message, itemsText, countText);
                  AccessibilityAnnouncer.announceText(this.parameterOverlay, announcement);
               }
            } catch (IllegalAccessError e) {
               ;
            }

            this.undoButton.setEnabled(count > 0);
            this.redoButton.setEnabled(!this.redoStack.isEmpty());
         }
      }

   }

   @Override
   protected final void bindToolPanel(ToolPanelController panel) {
      super.bindToolPanel(panel);
      panel.reset();
      (this.redoButton = panel.addToolButton(2131231370, this.getString(2131886785), new OptionClickListener2(this, 2, null))).reportsSelection = false;
      (this.undoButton = panel.addToolButton(2131231384, this.getString(2131886874), new OptionClickListener2(this, 3, null))).reportsSelection = false;
   }

   @Override
   public final void onDismiss() {
      this.refreshOverlay();
      // Gives the controller a new nanoTime revision between two overlay refreshes, the same value
      // onImageLoaded sets.
      this.historyController.revision = System.nanoTime();
      this.refreshOverlay();
   }

   @Override
   public final FilterParameter getParameter() {
      // Starts the busy state that setParameter ends with endBusy, so every call needs a matching
      // setParameter.
      this.beginBusy();
      return this.filterParameter;
   }

   @Override
   public final void onCompareChanged(boolean comparing) {
      super.onCompareChanged(comparing);
      // While compare mode is on, the history layer is disabled.
      this.historyController.enabled = !comparing;
   }

   @Override
   public final void onSettingsChanged() {
      this.updateButtons(false);
      if(this.firstShow) {
         this.overlayHelper.updateGridDimensions(true);
         this.overlayHelper.invalidateRoot();
         this.firstShow = false;
      }

   }

   @Override
   public final void onReset() {
      this.historyController.setVisible(true);
   }

   @Override
   protected final void populateEvent(ProtoBuilder builder) {
      FilterParameter parameter = this.filterParameter;
      int count;
      int emptyCount;
      synchronized(parameter) {
         List subParameters = parameter.getSubParameters();
         count = 0;
         emptyCount = 0;

         // count is incremented in the loop header and index in the body, so both end equal to the
         // list size.
         for(int index = 0; index < subParameters.size(); ++count) {
            if(((FilterParameter)subParameters.get(index)).getParameterBuffer(2114).length == 0) {
               ++emptyCount;
            }

            ++index;
         }
      }

      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      FilterData data = (FilterData)builder.instance;
      FilterData defaultInstance = FilterData.DEFAULT_INSTANCE;
      data.presentFields |= 4;
      data.subParameterCount = count;
      if(!builder.instance.isMutable()) {
         builder.copyOnWrite();
      }

      FilterData updatedData = (FilterData)builder.instance;
      updatedData.presentFields |= 8;
      updatedData.emptySubParameterCount = emptyCount;
   }

   @Override
   public final void onHide() {
      this.historyController.setVisible(false);
      this.refreshOverlay();
   }

   @Override
   protected final void onOverlayReady(ParameterOverlayView view) {
      this.historyController = new HistoryController(view);
      // Starts disabled; onImageLoaded enables it once the image size is known.
      this.historyController.enabled = false;
      view.addLayer(this.historyController);
      this.overlayHelper = new GridAccessibilityHelper(view);
      this.overlayHelper.enableHints();
      this.overlayHelper.setLabel(this.getString(2131886121));
      GridAccessibilityHelper helper = this.overlayHelper;
      helper.boundsProvider = new OverlayBoundsSetter(this, 4);
      view.setAccessibilityHelper(helper);
   }

   @Override
   protected final FilterUiDescription getFilterInfo() {
      return TOOL_INFO;
   }

   @Override
   protected final void onSessionCreated(FilterSession session) {
      this.bottomBarController = new FilterPreviewController(session, this);
   }

   @Override
   public final void onViewReady() {
      super.onViewReady();
      this.filterParameter.setActiveParameterKey(1000);
      this.updateButtons(true);
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap) {
      super.onImageLoaded(bitmap);
      this.historyController.revision = System.nanoTime();
      HistoryController controller = this.historyController;
      int height;
      // A null bitmap gives a size of 0x0. The owner and enabled flag are set only after the width
      // and height.
      if(bitmap != null) {
         controller.width = bitmap.getWidth();
         height = bitmap.getHeight();
      } else {
         height = 0;
         controller.width = 0;
      }

      controller.height = height;
      this.historyController.owner = this;
      this.historyController.enabled = true;
   }

   @Override
   public final void onRestoreState(Bundle bundle) {
      super.onRestoreState(bundle);
      if(bundle != null) {
         try {
            // Any failure while unpacking is ignored, and the null check below then supplies an
            // empty list.
            this.redoStack = NativeProtoPacker.unpack(bundle.getByteArray("redoStack"));
         } catch (Exception e) {
            ;
         }
      }

      if(this.redoStack == null) {
         this.redoStack = new ArrayList();
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // Packs redoStack, so it must be non-null here.
      bundle.putByteArray("redoStack", NativeProtoPacker.packEditList(this.redoStack));
   }

   public final void addSubParameter(FilterParameter parameter) {
      // Accepts only sub-parameters of filter type 302. While the bottom bar is rendering, the
      // sub-parameter is not added; only the history layer is updated.
      Checks.checkArgument(parameter.getFilterType() == 302);
      if(!this.bottomBarController.isRendering()) {
         this.filterParameter.addSubParameters(parameter);
         this.bottomBarController.refresh();
      } else {
         this.historyController.update();
      }

   }

   @Override
   public final void setParameter(int droppedCount, FilterParameter parameter) {
      this.filterParameter.copyFrom(parameter);
      this.endBusy();
      if(droppedCount > 0) {
         // Duration 1 is Toast.LENGTH_LONG. The toast shows only when some entries were dropped.
         Toast.makeText(this.getActivity(), 2131886211, 1).show();
      }

      this.historyController.update();
      this.addSessionListener(null);
      this.updateButtons(true);
   }

   static {
      // Builds TOOL_INFO once for the class, with icon, title, fragment class and analytics
      // summary.
      FilterInfoBuilder builder = FilterUiDescription.newBuilder(103);
      builder.setIcon(2131231165);
      builder.setTitle(2131886582);
      builder.filterClass = HistoryToolFragment.class;
      builder.summary = EventCodes.HISTORY_TOOL;
      TOOL_INFO = builder.build();
   }
}
