package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

/**
 * Turns each row of an email filter query into a ProtoMessage. Each message wraps a ProfileSync
 * holding exactly one email update. A null cursor yields an empty list.
 */
final class ContactDataReader implements ClosingFuture.ClosingFunction {
    static final ClosingFuture.ClosingFunction INSTANCE;

    @Override
    public final Object apply(final ClosingFuture.DeferredCloser closer, final Object o) {
        final Cursor cursor = (Cursor) o;
        final ImmutableList.Builder results = ImmutableList.y();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
                // These column names must match ContactDataProjection.PROJECTION. A column missing
                // from the row reads as null from ContentValues.
                final String str = contentValues.getAsString("display_name");
                final String photoUri = contentValues.getAsString("photo_thumb_uri");
                final String email = Strings.e(contentValues.getAsString("data1"));
                final GeneratedMessageLite.Builder detailsBuilder = ProfileDetails.DEFAULT_INSTANCE.m();
                if (detailsBuilder.c) {
                    detailsBuilder.i();
                    detailsBuilder.c = false;
                }
                final ProfileDetails details = (ProfileDetails) detailsBuilder.b;
                details.bitField0 |= 8;
                // Every row is marked primary, because each row yields exactly one field.
                details.isPrimary = true;
                // The name is optional. When it is skipped, the details carry no name and no name
                // presence bit.
                if (!Strings.d(str)) {
                    final GeneratedMessageLite.Builder nameBuilder = Address.DEFAULT_INSTANCE.m();
                    if (nameBuilder.c) {
                        nameBuilder.i();
                        nameBuilder.c = false;
                    }
                    final Address name = (Address) nameBuilder.b;
                    str.getClass();
                    name.bitField0 |= 1;
                    name.displayName = str;
                    if (detailsBuilder.c) {
                        detailsBuilder.i();
                        detailsBuilder.c = false;
                    }
                    final ProfileDetails nameDetails = (ProfileDetails) detailsBuilder.b;
                    final Address builtName = (Address) nameBuilder.o();
                    builtName.getClass();
                    nameDetails.name = builtName;
                    nameDetails.bitField0 |= 2;
                }
                if (!Strings.d(photoUri)) {
                    final GeneratedMessageLite.Builder photoBuilder = Location2.DEFAULT_INSTANCE.m();
                    if (photoBuilder.c) {
                        photoBuilder.i();
                        photoBuilder.c = false;
                    }
                    final Location2 photo = (Location2) photoBuilder.b;
                    // Type 3 is the same photo type ContactFeatureTask sets. Bit 2 marks type as
                    // present and bit 1 marks url, as in that class.
                    photo.type = 3;
                    final int bits = photo.bitField0 |= 2;
                    photoUri.getClass();
                    photo.bitField0 = bits | 1;
                    photo.url = photoUri;
                    if (detailsBuilder.c) {
                        detailsBuilder.i();
                        detailsBuilder.c = false;
                    }
                    final ProfileDetails photoDetails = (ProfileDetails) detailsBuilder.b;
                    final Location2 builtPhoto = (Location2) photoBuilder.o();
                    builtPhoto.getClass();
                    photoDetails.photo = builtPhoto;
                    photoDetails.bitField0 |= 1;
                }
                final GeneratedMessageLite.Builder messageBuilder = ProtoMessage.DEFAULT_INSTANCE.m();
                final GeneratedMessageLite.Builder syncBuilder = ProfileSync.DEFAULT_INSTANCE.m();
                final GeneratedMessageLite.Builder updateBuilder = ProfileUpdate.DEFAULT_INSTANCE.m();
                if (updateBuilder.c) {
                    updateBuilder.i();
                    updateBuilder.c = false;
                }
                final ProfileUpdate update = (ProfileUpdate) updateBuilder.b;
                final ProfileDetails builtDetails = (ProfileDetails) detailsBuilder.o();
                builtDetails.getClass();
                update.details = builtDetails;
                update.bitField0 |= 1;
                final GeneratedMessageLite.Builder emailBuilder = ProfileList.DEFAULT_INSTANCE.m();
                if (emailBuilder.c) {
                    emailBuilder.i();
                    emailBuilder.c = false;
                }
                final ProfileList emailAddress = (ProfileList) emailBuilder.b;
                emailAddress.bitField0 |= 1;
                // The email is stored on every row, even without a name or photo. Rows from this
                // reader never carry a score.
                emailAddress.token = email;
                if (updateBuilder.c) {
                    updateBuilder.i();
                    updateBuilder.c = false;
                }
                final ProfileUpdate emailUpdate = (ProfileUpdate) updateBuilder.b;
                final ProfileList builtEmail = (ProfileList) emailBuilder.o();
                builtEmail.getClass();
                emailUpdate.payload = builtEmail;
                // kind 2 is the email arm, matching what ContactFeatureTask uses for emails.
                emailUpdate.kind = 2;
                syncBuilder.aI(updateBuilder);
                if (messageBuilder.c) {
                    messageBuilder.i();
                    messageBuilder.c = false;
                }
                final ProtoMessage message = (ProtoMessage) messageBuilder.b;
                final ProfileSync builtSync = (ProfileSync) syncBuilder.o();
                builtSync.getClass();
                message.payload = builtSync;
                // kind 1 marks the ProfileSync arm of the message.
                message.kind = 1;
                results.g((ProtoMessage) messageBuilder.o());
            }
        }
        return results.f();
    }

    static {
        INSTANCE = new ContactDataReader();
    }

    private ContactDataReader() {
    }
}
