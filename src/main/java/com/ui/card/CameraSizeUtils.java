/*
 * Picks a camera preview size and sets a matching picture size on Camera.Parameters, and also
 * offers reflection helpers that find a field by name up the class chain and write it.
 * choosePictureSize sorts both supported size lists by width in place, then tries three passes:
 * narrow pictures sharing a preview's aspect ratio, wide pictures sharing one, then a width-only
 * fallback. setFieldValue chains findField, findDeclaredField and makeAccessible before assigning
 * the value.
 */
package com.ui.card;

import android.hardware.Camera;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CameraSizeUtils {
    /**
     * Walks from the given class up through its superclasses and returns the first declared field
     * with that name, of any visibility; Object's own fields are never searched, and null means no
     * match.
     */
    protected static Field findDeclaredField(Class clazz, String name) {
        while(clazz != Object.class) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }

        return null;
    }

    /**
     * Starts the search at the object's runtime class, so fields declared in subclasses of the
     * variable's type are found too.
     */
    protected static Field findField(Object object, String name) {
        Class clazz = object.getClass();
        return findDeclaredField(clazz, name);
    }

    /**
     * Returns the chosen preview size, or null when only the fallback pass set a picture size or
     * when no picture sizes are supported; the passed parameters are changed through
     * setPictureSize and both supported lists end up reordered.
     */
    public static Camera.Size choosePictureSize(Camera.Parameters parameters) {
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> allPictureSizes = parameters.getSupportedPictureSizes();
        // Picture widths at or above this go to the wide list, and previews wider than this are
        // skipped by both matching passes.
        int pictureMaxWidth = 1500;
        List<Camera.Size> widePictureSizes = new ArrayList();
        List<Camera.Size> narrowPictureSizes = new ArrayList();
        int end = previewSizes.size();

        // Bubble sort the preview sizes by ascending width
        while(end >= 0) {
            int k = 0;

            // Each outer pass bubbles the widest unsorted entry to index end-1, so once end
            // shrinks to zero the list is in ascending order.
            while(k < end - 1) {
                if (previewSizes.get(k).width > previewSizes.get(k + 1).width) {
                    Camera.Size tmpPreviewSize = previewSizes.get(k + 1);
                    previewSizes.set(k + 1, previewSizes.get(k));
                    previewSizes.set(k, tmpPreviewSize);
                }

                ++k;
            }

            --end;
        }

        end = allPictureSizes.size();

        // Bubble sort the picture sizes by ascending width
        while(end >= 0) {
            int k = 0;

            while(k < end - 1) {
                if (allPictureSizes.get(k).width > allPictureSizes.get(k + 1).width) {
                    Camera.Size tmpSize = allPictureSizes.get(k + 1);
                    allPictureSizes.set(k + 1, allPictureSizes.get(k));
                    allPictureSizes.set(k, tmpSize);
                }

                ++k;
            }

            --end;
        }

        // Split at 1500 wide: pictures at least that wide go to widePictureSizes, narrower ones go to
        // narrowPictureSizes.
        int i;
        for(i = 0; i < allPictureSizes.size(); ++i) {
            if (allPictureSizes.get(i).width >= pictureMaxWidth) {
                widePictureSizes.add(allPictureSizes.get(i));
            } else {
                narrowPictureSizes.add(allPictureSizes.get(i));
            }
        }

        // First pass: going from the widest eligible preview down, look for the widest narrow
        // picture with the same shape.
        i = previewSizes.size() - 1;

        int j;
        while(i >= 0) {
            if (previewSizes.get(i).width <= pictureMaxWidth) {
                j = narrowPictureSizes.size() - 1;

                while(j >= 0) {
                    // Aspect ratio is compared by cross-multiplying instead of dividing: preview
                    // 960x720 and picture 1024x768 give 960*768 = 1024*720 = 737280, a match; the
                    // picture must also be at least 1024x768.
                    if (previewSizes.get(i).width * narrowPictureSizes.get(j).height == narrowPictureSizes.get(j).width * previewSizes.get(i).height && narrowPictureSizes.get(j).width >= 1024 && narrowPictureSizes.get(j).height >= 768) {
                        parameters.setPictureSize(narrowPictureSizes.get(j).width, narrowPictureSizes.get(j).height);
                        Log.i("trscan", "setPictureSize width --------  " + narrowPictureSizes.get(j).width + "     height-----------" + narrowPictureSizes.get(j).height);
                        if (TRCardScan.isDebug) {
                            TRCardScan.log("pic size width=" + narrowPictureSizes.get(j).width + "    height= " + narrowPictureSizes.get(j).height + "\n");
                        }

                        return previewSizes.get(i);
                    }

                    --j;
                }
            }

            --i;
        }

        // Second pass, reached only when no narrow picture qualified: previews come in the same
        // order, but wide pictures are scanned from the smallest up and have no minimum size.
        i = previewSizes.size() - 1;

        while(i >= 0) {
            if (previewSizes.get(i).width <= pictureMaxWidth) {
                for(j = 0; j < widePictureSizes.size(); ++j) {
                    // Here the ratios are compared as doubles: 1280/720 and 1920/1080 give the
                    // same value, so a 1280x720 preview pairs with a 1920x1080 picture.
                    if ((double)previewSizes.get(i).width / (double)previewSizes.get(i).height == (double)widePictureSizes.get(j).width / (double)widePictureSizes.get(j).height) {
                        parameters.setPictureSize(widePictureSizes.get(j).width, widePictureSizes.get(j).height);
                        Log.i("trscan", "setPictureSize width --------  " + widePictureSizes.get(j).width + "     height-----------" + widePictureSizes.get(j).height);
                        if (TRCardScan.isDebug) {
                            TRCardScan.log("pic size width=" + widePictureSizes.get(j).width + "    height= " + widePictureSizes.get(j).height + "\n");
                        }

                        return previewSizes.get(i);
                    }
                }
            }

            --i;
        }

        // Fallback when no preview matched: a picture size is set, but no preview is returned;
        // with an empty list nothing is set at all.
        if (allPictureSizes.size() > 0) {
            for(i = 0; i < allPictureSizes.size(); ++i) {
                // The list is ascending, so this takes the smallest picture that is at least 1024
                // wide.
                if (allPictureSizes.get(i).width >= 1024) {
                    Log.i("trscan", "setPictureSize width --------  " + allPictureSizes.get(i).width + "     height----------- " + allPictureSizes.get(i).height);
                    parameters.setPictureSize(allPictureSizes.get(i).width, allPictureSizes.get(i).height);
                    if (TRCardScan.isDebug) {
                        TRCardScan.log("pic size width=" + allPictureSizes.get(i).width + "    height= " + allPictureSizes.get(i).height + "\n");
                    }

                    return null;
                }
            }

            // No picture reaches 1024 wide, so the last and widest one is used.
            parameters.setPictureSize(allPictureSizes.get(allPictureSizes.size() - 1).width, allPictureSizes.get(allPictureSizes.size() - 1).height);
            if (TRCardScan.isDebug) {
                TRCardScan.log("pic size width=" + allPictureSizes.get(allPictureSizes.size() - 1).width + "    height= " + allPictureSizes.get(allPictureSizes.size() - 1).height + "\n");
            }

            Log.i("trscan", "setPictureSize width --------  " + allPictureSizes.get(allPictureSizes.size() - 1).width + "     height----------- " + allPictureSizes.get(allPictureSizes.size() - 1).height);
        }

        return null;
    }

    /**
     * setAccessible is called only when the field or its declaring class is not public.
     */
    protected static void makeAccessible(Field field) {
        if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
            field.setAccessible(true);
        }

    }

    /**
     * Assigns value to the named field on target, searching superclasses too; a missing field
     * throws IllegalArgumentException, while an access failure is only logged and leaves the field
     * unchanged.
     */
    public static void setFieldValue(final Object target, final String name, final Object value) {
        Field field = findField(target, name);
        if (field == null) {
            throw new IllegalArgumentException("Could not find field [" + name + "] on target [" + target + "]");
        } else {
            makeAccessible(field);

            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                Log.e("zbkc", "", e);
            }

        }
    }
}
