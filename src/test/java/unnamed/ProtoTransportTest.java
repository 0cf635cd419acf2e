/*
 * Checks the Bundle helpers of ProtoTransport. A Project2 stored with putProto is written to a
 * Parcel, read back, and recovered by getProto as an equal message. parseProto turns valid bytes
 * into a message and gives null for bytes it cannot read. The Robolectric runner supplies working
 * Bundle and Parcel classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages kept in saved state travel through Bundles and Parcels as the runtime's bytes. */
@RunWith(RobolectricTestRunner.class)
public class ProtoTransportTest {

    /**
     * Builds a fresh but equal message on each call, so the assertions compare content, not
     * identity.
     */
    private static Project2 project() {
        MessageBuilder<Project2> builder = Project2.DEFAULT_INSTANCE.newBuilder();
        builder.instance.name = "projects/7";
        builder.instance.title = "Home screen";
        return builder.build();
    }

    @Test
    public void messageSurvivesAParcelledBundle() {
        Bundle bundle = new Bundle();
        ProtoTransport.putProto(bundle, "project", project());

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // Writing leaves the position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0);
        // The restored Bundle is read with the test's class loader.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        assertEquals(project(), ProtoTransport.getProto(restored, "project", Project2.DEFAULT_INSTANCE));
    }

    @Test
    public void unreadableBytesGiveNull() {
        // Three arbitrary bytes fail to parse and give null instead of an exception.
        assertNull(ProtoTransport.parseProto(new byte[] {9, 9, 9}, Project2.DEFAULT_INSTANCE));
        assertEquals(project(), ProtoTransport.parseProto(project().toByteArray(), Project2.DEFAULT_INSTANCE));
    }
}
