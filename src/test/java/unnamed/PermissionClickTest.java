package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts row asks for the permission once at a time, and only when the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionClickTest {
    @Test
    public void asksOnlyForADeclaredPermissionAndOnlyOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChipSession session = new ChipSessionImpl(null, activity, null);
        PermissionGate gate = new PermissionGate(activity, session);
        ChipRequest click = new ChipRequest();
        click.add(new RequestItem(new RequestKey(1)));
        ContactViewHolder row = new ContactViewHolder(activity, new FrameLayout(activity), session, gate, click);
        PermissionClickListener listener = new PermissionClickListener(row, click);

        // The manifest declares READ_CONTACTS: the first click asks for it (request code 1234).
        listener.onClick(row.rootView);
        assertTrue(gate.requestPending);
        Object request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1234, shadowOf(activity).getLastRequestedPermission().requestCode);
        // While that request is pending a second click asks nothing more.
        listener.onClick(row.rootView);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        // Without the declaration the system would refuse, so a fresh row asks nothing.
        PackageInfo info = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
        shadowOf(activity.getPackageManager()).installPackage(info);
        PermissionGate undeclared = new PermissionGate(activity, session);
        ContactViewHolder row2 = new ContactViewHolder(activity, new FrameLayout(activity), session, undeclared, click);
        new PermissionClickListener(row2, click).onClick(row2.rootView);
        assertFalse(undeclared.requestPending);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
