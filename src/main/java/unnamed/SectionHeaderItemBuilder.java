/*
 * Builds a SectionHeaderItem from an address and works out the address type and initial itself.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

public final class SectionHeaderItemBuilder {
    public String address;
    int addressType;
    public String displayName;
    String initial;

    public final SectionHeaderItem build(Context context) {
        if (this.address == null) {
            throw new NullPointerException();
        }
        int type = 0;
        // The email test runs first, so text valid as both email and phone gets type 1. Otherwise
        // the type is 2 only if the text converts to E.164 for the device's country, and 0 if not.
        if (ItemUtils.isValidEmail(this.address)) {
            this.addressType = 1;
        } else {
            if (PhoneNumberUtils.formatNumberToE164(this.address, ItemUtils.getCountryCode(context)) != null) {
                type = 2;
            }
            this.addressType = type;
        }
        // build overwrites addressType and initial on each call, so values set earlier are
        // replaced.
        this.initial = HealthStatsUtils.getInitial(this.address);
        return new SectionHeaderItem(this);
    }
}
