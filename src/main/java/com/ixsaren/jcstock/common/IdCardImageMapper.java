/*
 * Maps the ids open_account_shenfenzheng_z and _f from ColorResources.OpenAccountIdRes to their
 * _black_ counterparts. Any other id comes back unchanged, so every id can be passed through.
 */
package com.ixsaren.jcstock.common;

import accountimage.OpenAccountDrawableHolder;
import openaccount.ColorResources;

public class IdCardImageMapper extends ResourceUtils {
    public static int mapIdCardResId(int avatarResId) {
        if (avatarResId == ColorResources.OpenAccountIdRes.open_account_shenfenzheng_z) {
            return OpenAccountDrawableHolder.BlackIdRes.open_account_shenfenzheng_black_z;
        } else if (avatarResId == ColorResources.OpenAccountIdRes.open_account_shenfenzheng_f) {
            return OpenAccountDrawableHolder.BlackIdRes.open_account_shenfenzheng_black_f;
        }
        return avatarResId;
    }
}
