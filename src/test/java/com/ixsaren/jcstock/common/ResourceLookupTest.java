/*
 * Checks that ResourceLookup turns a string resource name into the same id that the generated R
 * class holds, and returns 0 for a name with no resource.
 */
package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.ixsaren.jcstock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceLookupTest {

    @Test
    public void findsTheAppsOwnResourcesByNameAndZeroForUnknownNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, ResourceLookup.getStringResId(context, "app_name"));
        // 0 is the not-found result, since Android never gives a resource that id.
        assertEquals(0, ResourceLookup.getStringResId(context, "no_such_string"));
    }
}
