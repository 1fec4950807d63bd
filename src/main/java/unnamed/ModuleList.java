/*
 * Supplies a fixed catalog of tool descriptors to a FilterListLoader in three shapes. allModules
 * holds FilterSettings sections. flatModules is one flat list built from those sections.
 * groupedModules and defaultModules are nested immutable lists. The static block derives the flat
 * and default forms from the other two. A compact flag read from the Bundle decides whether the
 * tutorial is included: compact requests get lists that start with the tutorial, and other
 * requests get the same lists without it.
 */
package unnamed;

import android.os.Bundle;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ModuleList extends FilterListLoader {
    /**
     * Section order matters: index 0 holds only the tutorial, and buildSections drops it with
     * subList(1, size) for non-compact bundles.
     */
    private static final List allModules = DesugarCollections.unmodifiableList(Arrays.asList(new FilterSettings[]{
            new FilterSettings(new FilterUiDescription[]{TutorialFragment.DESCRIPTOR}),
            new FilterSettings(UncropFilterFragment.filterInfo, SimpleParameterToolFragment.TOOL_INFO,
                    CropEditor.cropDescriptor, RotateToolFragment.TOOL_DESCRIPTOR, ToolFragment.TOOL_INFO,
                    WhiteBalancePickerFilter.PICKER_TYPE, ParameterEditFragment.PANEL_SPEC,
                    UPointToolFragment.TOOL_DESCRIPTOR, HistoryToolFragment.TOOL_INFO, TiltShiftTool.INFO,
                    ToneTool.INFO, CurvesToolFragment.TOOL_INFO, CropFilterFragment.filterInfo),
            new FilterSettings(TiltEditor.TOOL_INFO, GlamourGlowFragment.DESCRIPTOR, VignetteTool.INFO,
                    HdrScapeFilterFragment.INFO, DramaFilterFragment.DESCRIPTOR, PointFilterFragment.INFO,
                    GrainyFilmFragment.DESCRIPTOR, VintageTool.INFO, RetroluxToolPanel.toolDescriptor,
                    PresetTool.TOOL_INFO, BlackAndWhiteToolPanel.toolInfo, FramesFragment.DESCRIPTOR,
                    GradientToolFragment.TOOL_INFO),
            new FilterSettings(PresetSkinToningFragment.DESCRIPTOR, HeadPoseTool.INFO)}));
    private static final List defaultModules;
    private static final List flatModules;
    /**
     * Holds the same 28 descriptors as the last three sections of allModules, regrouped into nine
     * groups and without the tutorial.
     */
    private static final ImmutableList groupedModules = ImmutableList.of(
            ImmutableList.of(UncropFilterFragment.filterInfo, SimpleParameterToolFragment.TOOL_INFO,
                    CurvesToolFragment.TOOL_INFO, WhiteBalancePickerFilter.PICKER_TYPE),
            ImmutableList.of(CropEditor.cropDescriptor, RotateToolFragment.TOOL_DESCRIPTOR, ToolFragment.TOOL_INFO,
                    CropFilterFragment.filterInfo),
            ImmutableList.of(UPointToolFragment.TOOL_DESCRIPTOR, ParameterEditFragment.PANEL_SPEC,
                    HistoryToolFragment.TOOL_INFO),
            ImmutableList.of(HdrScapeFilterFragment.INFO, GlamourGlowFragment.DESCRIPTOR, VignetteTool.INFO,
                    DramaFilterFragment.DESCRIPTOR),
            ImmutableList.of(VintageTool.INFO, GrainyFilmFragment.DESCRIPTOR, RetroluxToolPanel.toolDescriptor,
                    PointFilterFragment.INFO),
            ImmutableList.of(BlackAndWhiteToolPanel.toolInfo, PresetTool.TOOL_INFO),
            ImmutableList.of(PresetSkinToningFragment.DESCRIPTOR, HeadPoseTool.INFO),
            ImmutableList.of(TiltEditor.TOOL_INFO, TiltShiftTool.INFO),
            ImmutableList.of(GradientToolFragment.TOOL_INFO, ToneTool.INFO, FramesFragment.DESCRIPTOR));

    static {
        // Concatenates each section's value collection in section order, so the flat list keeps
        // the order of allModules.
        List list = new ArrayList<>();
        for (FilterSettings filterSettings : (List<FilterSettings>) allModules) {
            list.addAll((Collection) filterSettings.value);
        }
        flatModules = DesugarCollections.unmodifiableList(list);
        // defaultModules is groupedModules with a one-element tutorial group put in front, so it
        // has ten groups.
        ImmutableListBuilder immutableListBuilder = ImmutableList.builder();
        immutableListBuilder.add(ImmutableList.of(TutorialFragment.DESCRIPTOR));
        immutableListBuilder.addAll(groupedModules);
        defaultModules = immutableListBuilder.build();
    }

    @Override
    public final List getItems() {
        return flatModules;
    }

    @Override
    public final List buildSections(Bundle bundle) {
        // Compact bundles get every section, including the leading tutorial section.
        if (BundleUtils2.isCompact(bundle)) {
            return allModules;
        }
        List list = allModules;
        // subList returns a view of the unmodifiable list, so callers cannot change the result
        // either.
        return list.subList(1, list.size());
    }

    @Override
    public final List loadItems(Bundle bundle) {
        // Mirrors buildSections: the compact form adds the tutorial group, and the other form
        // leaves it out.
        if (BundleUtils2.isCompact(bundle)) {
            return defaultModules;
        }
        return groupedModules;
    }
}
