package unnamed;

import android.os.Parcelable;

import java.util.EnumSet;

/**
 * One item of a logged client event: the recipient kinds it stands for, its names and codes, the
 * error details of a failed item and its flags. ParcelableClientItem is the form that goes into a
 * Parcel.
 */
public abstract class ExtraValue implements Parcelable {
    public final EnumSet<Recipient> primaryRecipients;
    public final EnumSet<Recipient> recipientFlags;
    public final String name;
    public final String instanceName;
    public final int resolvedCode;
    public final int rawCode;
    public final String referenceId;
    public final String message;
    public final String errorClass;
    public final String filter;
    public final Long detailCode;
    // Recipient type codes, 1 to 9 (see EventLogging.getRecipientTypeName).
    public final int visibility;
    public final int singleVisibility;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean usage;
    public final boolean installed;
    public final boolean compat;
    public final Integer segmentLength;
    public final boolean ime;

    protected ExtraValue(EnumSet<Recipient> primaryRecipients, EnumSet<Recipient> recipientFlags, String name,
            String instanceName, int resolvedCode, int rawCode, String referenceId, String message, String errorClass,
            String filter, Long detailCode, int visibility, int singleVisibility, boolean primaryFlag,
            boolean secondaryFlag, boolean usage, boolean installed, boolean compat, Integer segmentLength,
            boolean ime) {
        this.primaryRecipients = primaryRecipients;
        this.recipientFlags = recipientFlags;
        this.name = name;
        this.instanceName = instanceName;
        this.resolvedCode = resolvedCode;
        this.rawCode = rawCode;
        this.referenceId = referenceId;
        this.message = message;
        this.errorClass = errorClass;
        this.filter = filter;
        this.detailCode = detailCode;
        this.visibility = visibility;
        this.singleVisibility = singleVisibility;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.usage = usage;
        this.installed = installed;
        this.compat = compat;
        this.segmentLength = segmentLength;
        this.ime = ime;
    }

    /** Whether the item carries error details; the encoder then needs its reference id. */
    public final boolean hasDetails() {
        return referenceId != null;
    }
}
