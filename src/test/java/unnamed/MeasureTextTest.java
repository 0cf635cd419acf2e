/*
 * Checks how measurement labels and the inspect formatter turn design lengths into text for a
 * chosen unit system.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasureTextTest {

    @Test
    public void measureLabelShowsLengthsInDeviceUnitsOfTheDesignScale() {
        MeasureLabel label = new MeasureLabel(0f, new Paint());
        // At scale 3, 144 and 100 become 48 and 33.33…, shown with at most one decimal place and
        // the Android unit.
        label.setValues(DeviceUnits.ANDROID, 3f, 144f, 100f);
        assertEquals("48dp X 33.3dp", label.text);

        // With a single length, only one value is shown: 88 at scale 2 is 44 in iOS points.
        label.setValues(DeviceUnits.IOS, 2f, 88f);
        assertEquals("44pt", label.text);
    }

    @Test
    public void inspectDetailsShowBareNumbers() {
        UnitFormatter formatter = new UnitFormatter(RuntimeEnvironment.getApplication().getResources(), DeviceUnits.WEB, 1f);
        assertEquals("12.5", formatter.format(12.5f));
        // A whole number loses its decimal part, so zero is shown as 0.
        assertEquals("0", formatter.format(0f));
    }
}
