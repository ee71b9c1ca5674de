/*
 * Checks that the resource mapper swaps a colour and a shape for their luna variants in one skin
 * mode and keeps the ids in another.
 */
package app.skin;

import static org.junit.Assert.assertEquals;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.ResourceUtils;

import org.junit.After;
import org.junit.Test;

/** The luna skin swaps colours and shapes for their luna variants; other skins keep them. */
public class LunaResourceMapperTest {
    /**
     * Read when the test instance is created, so restore puts back the static mode this test
     * changes.
     */
    private final int savedMode = ResourceUtils.skinMode;

    @After
    public void restore() {
        ResourceUtils.skinMode = savedMode;
    }

    @Test
    public void lunaSkinMapsToLunaVariantsAndOtherSkinsKeepTheIds() {
        // In this mode the mapper gives luna variants.
        ResourceUtils.skinMode = 95534;
        assertEquals(R.color.c2_luna, LunaResourceMapper.Companion.mapColor(R.color.c2));
        assertEquals(R.drawable.shape_0000_c5_ffffff_luna,
                LunaResourceMapper.Companion.mapShape(R.drawable.shape_0000_c5_ffffff));
        // A colour outside the mapping comes back unchanged even in this mode.
        assertEquals(R.color.white, LunaResourceMapper.Companion.mapColor(R.color.white));

        // In this mode both ids come back as they went in.
        ResourceUtils.skinMode = 95533;
        assertEquals(R.color.c2, LunaResourceMapper.Companion.mapColor(R.color.c2));
        assertEquals(R.drawable.shape_0000_c5_ffffff,
                LunaResourceMapper.Companion.mapShape(R.drawable.shape_0000_c5_ffffff));
    }
}
