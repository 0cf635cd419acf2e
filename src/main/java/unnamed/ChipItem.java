/*
 * Describes one chip entry. It offers getters for display text, contact fields, image, size,
 * padding, rank and state flags, plus setters, update and reset that change the entry. It extends
 * Parcelable so an entry can be written into a Parcel, as ChipData does with its item.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface ChipItem extends Parcelable {
    int getType();

    String getDisplayName(Context context);

    String getEmail();

    int getSourceType();

    IntPair getSize();

    String getUsername();

    String getSubtitle();

    IntPair getPadding();

    String getFallbackText(Context context);

    boolean isSelected();

    boolean isEnabled();

    boolean isEditable();

    String getImageUrl();

    String getName();

    String getAddress();

    int getRank();

    String getProfileId();

    void update(String profileId, boolean isSelected, boolean isEnabled);

    void setName(String name);

    void setEmail(String email);

    void setImageUrl(String imageUrl);

    void setUsername(String name);

    boolean hasImage();

    ItemProto getDisplay(Context context);

    ChipSource getMetadata();

    void reset();
}
