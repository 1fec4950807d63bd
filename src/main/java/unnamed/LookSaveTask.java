/*
 * Saves the given edits as a new look. It packs the supported filter parameters into a .stacks
 * file, writes a 400 by 400 centre-cropped JPEG thumbnail, picks an overlay colour from that
 * thumbnail, then writes the finished FilterStackProto to a .looks file and returns it. The proto
 * is filled field by field through one builder, with a copyOnWrite check before each write. Data
 * files go in the looks data directory and the .looks file goes in the looks directory itself. If
 * none of the edits is supported, it throws IllegalArgumentException before any file is written.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.util.SparseBooleanArray;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.util.BitmapHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LookSaveTask implements Callable {
    public final String lookName;
    public final Context context;
    /**
     * Filter parameters to save; only those that FilterTypeUtils.filterSupported keeps are
     * written.
     */
    public final List edits;
    /**
     * Image from which the thumbnail and overlay colour are derived. It is read here but never
     * recycled.
     */
    public final Bitmap sourceBitmap;

    public LookSaveTask(String lookName, Context context, List edits, Bitmap sourceBitmap) {
        this.lookName = lookName;
        this.context = context;
        this.edits = edits;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public final Object call() {
        LruCache bitmapCache = LookStorage.bitmapCache;
        Builder builder = FilterStackProto.DEFAULT_INSTANCE.newBuilder();
        // When the builder's message reports itself immutable, copyOnWrite gives the builder a
        // writable copy before a field is set. The same check comes before each later field write.
        if (!builder.message.isMutable()) {
            builder.copyOnWrite();
        }
        String lookName = this.lookName;
        ProtoMessage message = builder.message;
        FilterStackProto stack = (FilterStackProto) message;
        // getClass acts as a null check: a null name throws NullPointerException here, before it
        // is stored.
        lookName.getClass();
        // Each field written also sets its presence bit in version: 2 label, 4 type, 32 url, 16
        // path, 8 colorOverlay, 1 name.
        stack.version |= 2;
        stack.label = lookName;
        if (!message.isMutable()) {
            builder.copyOnWrite();
        }
        List edits = this.edits;
        FilterStackProto typeStack = (FilterStackProto) builder.message;
        typeStack.version |= 4;
        typeStack.type = 0;
        // The .stacks path is fixed here, but the file is written only when supported edits
        // remain.
        File file = new File(
                LookStorage.getDataDir(this.context),
                LookStorage.createUniqueName(".stacks")
        );
        // Unsupported filter types are dropped, and if none remain, control skips to the exception
        // at the end.
        List<FilterParameter> supportedParams = FilterTypeUtils.filterSupported(edits);
        if (!supportedParams.isEmpty()) {
            byte[] stacksBytes = NativeProtoPacker.packEditList(supportedParams);
            FileUtils.writeBytes(this.context.getContentResolver(), Uri.fromFile(file), stacksBytes);
            // Appends the filter type of each saved parameter to dataList in the same order as the
            // packed list, duplicates included.
            for (FilterParameter param : supportedParams) {
                int filterTypeValue = param.getFilterType();
                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                FilterStackProto stack2 = (FilterStackProto) builder.message;
                IntList dataList = stack2.dataList;
                // The first time dataList is found read-only, it is replaced by a modifiable copy
                // before appending.
                if (!dataList.isModifiable())
                    stack2.dataList = ProtoMessage.mutableCopy(dataList);
                stack2.dataList.addInt(filterTypeValue);
            }
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            Bitmap cropped = this.sourceBitmap;
            // Only the bare file name is stored in url, and LookDataLoader kind 1 joins it with
            // the data directory again.
            String stacksFxName = file.getName();
            FilterStackProto stack3 = (FilterStackProto) builder.message;
            stacksFxName.getClass();
            stack3.version |= 32;
            stack3.url = stacksFxName;
            // The thumbnail is saved under a fresh UUID name in the data directory, and path
            // stores that bare name.
            Bitmap thumbnail = BitmapHelper.createCenterCropBitmap(cropped, 400, 400, 0, 0, 0);
            String jpgFilename = LookStorage.createUniqueName(".jpg");
            BitmapHelper.saveJpeg(thumbnail, new File(LookStorage.getDataDir(context), jpgFilename).getPath(), 90);
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            FilterStackProto thumbStack = (FilterStackProto) builder.message;
            jpgFilename.getClass();
            thumbStack.version |= 16;
            thumbStack.path = jpgFilename;
            List targetTypes = new ArrayList<>();
            List filters = new ArrayList<>();
            // A null or recycled thumbnail stops the save with IllegalArgumentException before
            // colour analysis.
            if (thumbnail == null || thumbnail.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            // One default swatch filter and six targets (vibrant and muted, each in light, normal
            // and dark) drive the palette analysis below.
            filters.add(FilterConstants.DEFAULT);
            targetTypes.add(Target.LIGHT_VIBRANT);
            targetTypes.add(Target.VIBRANT);
            targetTypes.add(Target.DARK_VIBRANT);
            targetTypes.add(Target.LIGHT_MUTED);
            targetTypes.add(Target.MUTED);
            targetTypes.add(Target.DARK_MUTED);
            Bitmap samplingBitmap;
            double scale;
            // Downscale so that at most 12544 pixels are sampled.
            int area = thumbnail.getWidth() * thumbnail.getHeight();
            if (area > 12544) {
                // For a 400 by 400 thumbnail, area 160000 gives scale sqrt(12544 / 160000), about
                // 0.28, so the sample is about 112 by 112 pixels.
                scale = Math.sqrt(12544.0D / area);
            } else {
                // -1 means no scaling, and any non-positive scale keeps the thumbnail unchanged.
                scale = -1.0D;
            }
            if (scale <= 0.0D) {
                samplingBitmap = thumbnail;
            } else {
                samplingBitmap = Bitmap.createScaledBitmap(thumbnail, (int) Math.ceil((double) thumbnail.getWidth() * scale), (int) Math.ceil((double) thumbnail.getHeight() * scale), false);
            }
            int width = samplingBitmap.getWidth();
            int height = samplingBitmap.getHeight();
            // Pixels are read row by row with a stride equal to the width, which fills the array
            // exactly.
            int[] pixels = new int[width * height];
            samplingBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            SwatchFilter[] colorFilters = filters.isEmpty() ? null : (SwatchFilter[]) filters.toArray(new SwatchFilter[filters.size()]);
            PixelAnalyzer analyzer = new PixelAnalyzer(pixels, colorFilters);
            // Only a scaled copy is recycled, because the thumbnail itself is used again later.
            if (samplingBitmap != thumbnail) {
                samplingBitmap.recycle();
            }
            List swatches = analyzer.swatches;
            SparseBooleanArray usedColors = new SparseBooleanArray();
            CompactMap targetToSwatch = new CompactMap();
            // Finds the swatch with the largest population. On a tie the first one is kept, and an
            // empty swatch list leaves it null.
            int targetsSize = swatches.size();
            Swatch maxPopulationSwatch = null;
            int maxPopulation = Integer.MIN_VALUE;
            for (int i = 0; i < targetsSize; i++) {
                Swatch swatch = (Swatch) swatches.get(i);
                int population;
                if ((population = swatch.population) > maxPopulation) {
                    maxPopulationSwatch = swatch;
                }
                if (population > maxPopulation) {
                    maxPopulation = population;
                }
            }
            // Score every swatch against each target and keep the best unused one.
            int targetsListSize = targetTypes.size();
            for (int i = 0; i < targetsListSize; i++) {
                Target target = (Target) targetTypes.get(i);
                // Positive weights are normalised to sum to 1 by writing back into the target's
                // own weights array; for example, 1, 2, 1 becomes 0.25, 0.5, 0.25.
                float totalWeight = 0.0F;
                for (int j = 0; j < 3; j++) {
                    float weight = target.weights[j];
                    if (weight > 0.0F) {
                        totalWeight += weight;
                    }
                }
                if (totalWeight != 0.0F) {
                    for (int j = 0; j < 3; j++) {
                        float weight = target.weights[j];
                        if (weight > 0.0F) {
                            target.weights[j] = weight / totalWeight;
                        }
                    }
                }
                int swatchesSize = swatches.size();
                float maxScore = 0.0F;
                Swatch targetSwatch = null;
                for (int j = 0; j < swatchesSize; j++) {
                    Swatch swatch = (Swatch) swatches.get(j);
                    float[] hsl = swatch.getHsl();
                    float saturation = hsl[1];
                    float[] saturationRange = target.saturationRange;
                    // A swatch qualifies only if its saturation and luminance lie within the
                    // target's min and max (indices 0 and 2) and its colour has not been taken by
                    // an earlier target.
                    if (saturation >= saturationRange[0] && saturation <= saturationRange[2]) {
                        float luminance = hsl[2];
                        float[] luminanceRange = target.luminanceRange;
                        if (luminance >= luminanceRange[0] && luminance <= luminanceRange[2] && !usedColors.get(swatch.color)) {
                            float score;
                            float saturationScore;
                            float luminanceScore;
                            float populationScore;
                            float[] hsl2 = swatch.getHsl();
                            // Population is scored relative to the largest swatch, and the divisor
                            // falls back to 1 when there is no such swatch.
                            int maxPopulationInt = maxPopulationSwatch != null ? maxPopulationSwatch.population : 1;
                            if (target.getSaturationWeight() > 0.0F) {
                                float saturationWeight = target.getSaturationWeight();
                                float absDiff = Math.abs(hsl2[1] - target.saturationRange[1]);
                                // Closeness to the target value at index 1 scores weight times one
                                // minus the distance; for example, weight 0.5, target 0.74 and
                                // swatch 0.64 give 0.5 * 0.9 = 0.45.
                                saturationScore = saturationWeight * (1.0F - absDiff);
                            } else {
                                saturationScore = 0.0F;
                            }
                            if (target.getLuminanceWeight() > 0.0F) {
                                float luminanceWeight = target.getLuminanceWeight();
                                float absDiff = Math.abs(hsl2[2] - target.luminanceRange[1]);
                                luminanceScore = luminanceWeight * (1.0F - absDiff);
                            } else {
                                luminanceScore = 0.0F;
                            }
                            if (target.getPopulationWeight() > 0.0F) {
                                float populationWeight = target.getPopulationWeight();
                                // For example, population 300 against a largest of 1200 with
                                // weight 0.25 adds 0.25 * 0.25 = 0.0625.
                                float fraction = (float) swatch.population / (float) maxPopulationInt;
                                populationScore = populationWeight * fraction;
                            } else {
                                populationScore = 0.0F;
                            }
                            score = saturationScore + luminanceScore + populationScore;
                            // The first eligible swatch is taken even if its score is 0, and later
                            // swatches replace it only with a strictly higher score.
                            if (targetSwatch == null || score > maxScore) {
                                maxScore = score;
                                targetSwatch = swatch;
                            }
                        }
                    }
                }
                if (targetSwatch != null) {
                    boolean exclusive = target.exclusive;
                    // Marks the chosen colour as used, so later targets in the list pick different
                    // swatches.
                    usedColors.append(targetSwatch.color, true);
                }
                // A target with no eligible swatch is mapped to null.
                targetToSwatch.put(target, targetSwatch);
            }
            usedColors.clear();
            // The overlay colour comes from the most populous swatch, not from any target match;
            // with no swatches, a fixed fallback colour is stored.
            int color = maxPopulationSwatch != null ? maxPopulationSwatch.color : -16776961;
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            FilterStackProto colorStack = (FilterStackProto) builder.message;
            colorStack.version |= 8;
            colorStack.colorOverlay = color;
            File looksFile = new File(
                    LookStorage.getLooksDir(context),
                    LookStorage.createUniqueName(".looks")
            );
            // The name is the .looks file name without its extension, i.e. the random UUID.
            // this.lookName is not changed.
            lookName = new File(looksFile.getName()).getName();
            // lastIndexOf strips only the final extension, and a name without a dot is kept whole.
            int dotIndex = lookName.lastIndexOf('.');
            if (dotIndex != -1) {
                lookName = lookName.substring(0, dotIndex);
            }
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            FilterStackProto finalStack = (FilterStackProto) builder.message;
            lookName.getClass();
            finalStack.version |= 1;
            finalStack.name = lookName;
            // The .looks file is written last, after every field is set, so it always carries url,
            // path, colour and name.
            ProtoMessageBase result = (FilterStackProto) builder.build();
            byte[] resultBytes = result.toByteArray();
            FileUtils.writeBytes(this.context.getContentResolver(), Uri.fromFile(looksFile), resultBytes);
            // The returned proto is the same object that was serialised, so callers see the same
            // fields as the file.
            return result;
        }
        throw new IllegalArgumentException("No edit list to save.");
    }
}
