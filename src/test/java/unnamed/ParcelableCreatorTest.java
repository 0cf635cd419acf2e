/*
 * Writes a ProjectWrapper holding one project and one editor collaborator into a Parcel, reads it
 * back through CREATOR, and compares the copy with the original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project handed between screens comes back from its Parcel with collaborators, name and dirty flag. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {

    @Test
    public void projectWrapperSurvivesAParcel() {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.newBuilder();
        project.instance.name = "projects/7";
        project.instance.title = "Home screen";
        MessageBuilder<Collaborator2> collaborator = Collaborator2.DEFAULT_INSTANCE.newBuilder();
        collaborator.instance.name = "projects/7/collaborators/1";
        collaborator.instance.permissionLevel = PermissionLevel.EDITOR.getNumber();
        ProjectWrapper wrapper = new ProjectWrapper(project.build(), Collections.singletonList(collaborator.build()));
        // name and dirty are set on the wrapper itself, apart from the project message, so the
        // Parcel has to carry them separately.
        wrapper.name = "draft";
        wrapper.dirty = true;

        Parcel parcel = Parcel.obtain();
        wrapper.writeToParcel(parcel, 0);
        // The Parcel must be rewound to the start before reading, since reads begin at the current
        // data position.
        parcel.setDataPosition(0);
        ProjectWrapper restored = ProjectWrapper.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // equals covers the project, the collaborators and the dirty flag.
        assertEquals(wrapper, restored);
        // name lies outside equals, so it is checked on its own.
        assertEquals("draft", restored.name);
    }
}
