/*
 * Delivers a loaded list of bitmaps to the style or preset control of one editor fragment and
 * shows that control in the tool panel. kind, fixed at construction, decides which fragment
 * subclass owner is cast to, so owner must be of the matching type or the cast fails.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ResultListDispatcher
  implements ListResultListener
{
  private final int kind;
  final FilterEditorFragment owner;

  public ResultListDispatcher(FilterEditorFragment fragment, int type)
  {
    kind = type;
    owner = fragment;
  }

  @Override
  public final void onListResult(List list)
  {
    FilterEditorFragment editorfragment;
    // Kinds 0 to 5 each pick a fragment type; any other kind treats owner as a PresetTool.
    switch (kind)
    {
    default:
        ((PresetTool)owner).presetSlider.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((PresetTool)editorfragment).presetSlider, false);
        break;
    case 5:
        ((GrainyFilmFragment)owner).styleParameter.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((GrainyFilmFragment)editorfragment).styleParameter, false);
        break;
    case 4:
        ((GlamourGlowFragment)owner).styleParameter.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((GlamourGlowFragment)editorfragment).styleParameter, false);
        break;
    // Kind 3 always stores the bitmaps but reshows its control only while the tool panel is open
    // with the style container selected.
    case 3:
        ((PresetSkinToningFragment)owner).styleParameter.setBitmaps(list);
        editorfragment = owner;
        View prevView = ((PresetSkinToningFragment)editorfragment).styleContainer;
        if (editorfragment.toolPanel.isPanelShown() && editorfragment.toolPanel.selectedView == prevView)
        {
            editorfragment = owner;
            editorfragment.toolPanel.showParameter(((PresetSkinToningFragment)editorfragment).styleParameter, false);
        }
        break;
    case 2:
        ((DramaFilterFragment)owner).styleParameter.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((DramaFilterFragment)editorfragment).styleParameter, false);
        break;
    case 1:
        ((BlackAndWhiteToolPanel)owner).primaryControl.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((BlackAndWhiteToolPanel)editorfragment).primaryControl, false);
        break;
    case 0:
        ((CurvesToolFragment)owner).styleSelector.setBitmaps(list);
        editorfragment = owner;
        editorfragment.toolPanel.showParameter(((CurvesToolFragment)editorfragment).styleSelector, false);
        break;
    }
  }

}
