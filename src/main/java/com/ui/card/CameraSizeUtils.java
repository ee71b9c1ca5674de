package com.ui.card;

import android.hardware.Camera;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class CameraSizeUtils {
    /**
     * Searches fields of any visibility declared on the class and then its superclasses, stopping
     * before Object. Returns null when no class in that chain declares the name.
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

    protected static Field findField(Object object, String name) {
        Class clazz = object.getClass();
        return findDeclaredField(clazz, name);
    }

    /**
     * Sets a picture size on parameters. Returns the preview size whose aspect ratio matched it,
     * or null when only the fallback ran or there are no picture sizes.
     */
    public static Camera.Size choosePictureSize(Camera.Parameters parameters) {
        List<Camera.Size> pictureSizeList = parameters.getSupportedPreviewSizes();
        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        int pictureMaxWidth = 1500;
        List<Camera.Size> pictureSizes = new ArrayList();
        List<Camera.Size> pictureSizes2 = new ArrayList();
        // Both lists are sorted in place, ascending by width, and the passes below depend on that
        // order.
        int min = pictureSizeList.size();

        // Bubble sort the preview sizes by ascending width
        while(min >= 0) {
            int productMin = 0;

            while(productMin < min - 1) {
                if (pictureSizeList.get(productMin).width > pictureSizeList.get(productMin + 1).width) {
                    Camera.Size tmpPictureSize = pictureSizeList.get(productMin + 1);
                    pictureSizeList.set(productMin + 1, pictureSizeList.get(productMin));
                    pictureSizeList.set(productMin, tmpPictureSize);
                }

                ++productMin;
            }

            --min;
        }

        min = sizeList.size();

        // Bubble sort the picture sizes by ascending width
        while(min >= 0) {
            int productMin = 0;

            while(productMin < min - 1) {
                if (sizeList.get(productMin).width > sizeList.get(productMin + 1).width) {
                    Camera.Size tmpSize = sizeList.get(productMin + 1);
                    sizeList.set(productMin + 1, sizeList.get(productMin));
                    sizeList.set(productMin, tmpSize);
                }

                ++productMin;
            }

            --min;
        }

        // Split at 1500 wide: pictures at least that wide go to pictureSizes, narrower ones go to
        // pictureSizes2.
        int i;
        for(i = 0; i < sizeList.size(); ++i) {
            if (sizeList.get(i).width >= pictureMaxWidth) {
                pictureSizes.add(sizeList.get(i));
            } else {
                pictureSizes2.add(sizeList.get(i));
            }
        }

        i = pictureSizeList.size() - 1;

        int j;
        // First pass: preview sizes no wider than 1500, widest first, each tried against the
        // widest narrow picture with the same aspect ratio and at least 1024x768.
        while(i >= 0) {
            if (pictureSizeList.get(i).width <= pictureMaxWidth) {
                j = pictureSizes2.size() - 1;

                while(j >= 0) {
                    // Cross multiplication compares ratios without division, e.g. 1440x1080
                    // against 1024x768 gives 1440*768 = 1024*1080 = 1105920.
                    if (pictureSizeList.get(i).width * pictureSizes2.get(j).height == pictureSizes2.get(j).width * pictureSizeList.get(i).height && pictureSizes2.get(j).width >= 1024 && pictureSizes2.get(j).height >= 768) {
                        parameters.setPictureSize(pictureSizes2.get(j).width, pictureSizes2.get(j).height);
                        Log.i("trscan", "setPictureSize width --------  " + pictureSizes2.get(j).width + "     height-----------" + pictureSizes2.get(j).height);
                        if (TRCardScan.isDebug) {
                            TRCardScan.log("pic size width=" + pictureSizes2.get(j).width + "    height= " + pictureSizes2.get(j).height + "\n");
                        }

                        return pictureSizeList.get(i);
                    }

                    --j;
                }
            }

            --i;
        }

        i = pictureSizeList.size() - 1;

        // Runs only when no narrow picture matched; wide pictures are tried smallest first.
        while(i >= 0) {
            if (pictureSizeList.get(i).width <= pictureMaxWidth) {
                for(j = 0; j < pictureSizes.size(); ++j) {
                    // Exact double equality holds for equal ratios such as 1920/1080 and 1280/720,
                    // since both divisions round the same value.
                    if ((double)pictureSizeList.get(i).width / (double)pictureSizeList.get(i).height == (double)pictureSizes.get(j).width / (double)pictureSizes.get(j).height) {
                        parameters.setPictureSize(pictureSizes.get(j).width, pictureSizes.get(j).height);
                        Log.i("trscan", "setPictureSize width --------  " + pictureSizes.get(j).width + "     height-----------" + pictureSizes.get(j).height);
                        if (TRCardScan.isDebug) {
                            TRCardScan.log("pic size width=" + pictureSizes.get(j).width + "    height= " + pictureSizes.get(j).height + "\n");
                        }

                        return pictureSizeList.get(i);
                    }
                }
            }

            --i;
        }

        // Ignores aspect ratio: the narrowest picture at least 1024 wide, or else the widest
        // picture. An empty list leaves the picture size unset.
        if (sizeList.size() > 0) {
            for(i = 0; i < sizeList.size(); ++i) {
                if (sizeList.get(i).width >= 1024) {
                    Log.i("trscan", "setPictureSize width --------  " + sizeList.get(i).width + "     height----------- " + sizeList.get(i).height);
                    parameters.setPictureSize(sizeList.get(i).width, sizeList.get(i).height);
                    if (TRCardScan.isDebug) {
                        TRCardScan.log("pic size width=" + sizeList.get(i).width + "    height= " + sizeList.get(i).height + "\n");
                    }

                    return null;
                }
            }

            parameters.setPictureSize(sizeList.get(sizeList.size() - 1).width, sizeList.get(sizeList.size() - 1).height);
            if (TRCardScan.isDebug) {
                TRCardScan.log("pic size width=" + sizeList.get(sizeList.size() - 1).width + "    height= " + sizeList.get(sizeList.size() - 1).height + "\n");
            }

            Log.i("trscan", "setPictureSize width --------  " + sizeList.get(sizeList.size() - 1).width + "     height----------- " + sizeList.get(sizeList.size() - 1).height);
        }

        return null;
    }

    protected static void makeAccessible(Field field) {
        // setAccessible is needed only for non-public fields or fields of non-public classes.
        if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
            field.setAccessible(true);
        }

    }

    /**
     * A missing field throws IllegalArgumentException, while a failed set is only logged.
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
