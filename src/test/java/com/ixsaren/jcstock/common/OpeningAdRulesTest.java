/*
 * Drives AdManager's opening-ad check with one saved ad whose state changes step by step: first
 * with no cached picture, then with a picture written to the cache, then with an end date in the
 * past, then restored but marked as shown. Each date change is saved again under the
 * "openingScreen" key before canShowOpeningAd is asked.
 */
package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.Phone;
import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** When the saved opening ad may show: within its dates, with its picture downloaded, once a day. */
@RunWith(RobolectricTestRunner.class)
public class OpeningAdRulesTest {

    @Test
    public void openingAdShowsOnlyInItsDatesWithItsPictureOnceADay() throws Exception {
        Phone.installProviders(System.out);
        AdManager ads = AdManager.getInstance();
        long now = System.currentTimeMillis();
        BaseAdsInfo ad = new BaseAdsInfo();
        ad.setId(1);
        ad.setPicUrl("http://127.0.0.1/files/opening.png");
        // Start and end one minute either side of now, so the ad is within its dates while the
        // picture step runs.
        ad.setSdate(now - 60_000);
        ad.setEdate(now + 60_000);
        ads.saveAdInfo("openingScreen", ad);
        assertFalse("picture not downloaded yet", ads.canShowOpeningAd());

        // The file name matches the last part of the picture URL; writing three bytes at that path
        // is what turns the next check to true.
        File picture = FileUtils.resolveCachedFile(RuntimeEnvironment.getApplication(), "opening.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        assertTrue(ads.canShowOpeningAd());

        // One millisecond before now puts the end date in the past.
        ad.setEdate(now - 1);
        ads.saveAdInfo("openingScreen", ad);
        assertFalse("past its end date", ads.canShowOpeningAd());

        ad.setEdate(now + 60_000);
        ads.saveAdInfo("openingScreen", ad);
        // The ad is marked shown only after its valid end date is saved again, so only the
        // once-a-day rule can refuse it here.
        ads.markAdShown("openingScreen");
        assertFalse("shown today already", ads.canShowOpeningAd());
    }
}
