package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a person's BaseProfile from the values the person builder reads: the summary, names
 * (categories), photos (schedules), email addresses, phone numbers, in-app targets, the profile id,
 * the profile extra and the extended data.
 *
 * <p>The profile keeps names as name entries (their value is the label), phone numbers as tags
 * (the number and its canonical form), photos as relations (the url and whether it may be shown)
 * with the first photo that may be shown as the avatar. It has no form for in-app targets or the
 * extended data yet, so those are not carried.
 */
public class BaseProfileBuilder {
    public BaseSummary summary;
    private List<CategoryItem> categories = ImmutableList2.of();
    private List<ScheduleItem> schedules = ImmutableList2.of();
    private List<EmailAddress> emails = ImmutableList2.of();
    private List<PhoneNumber> phones = ImmutableList2.of();
    private List<InAppTarget> inAppTargets = ImmutableList2.of();
    public String profileId;
    public ProtoExtra extra;
    public AvatarUtils extendedData;

    public final void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    public final void setSchedules(List<ScheduleItem> schedules) {
        this.schedules = schedules;
    }

    public final void setEmails(List<EmailAddress> emails) {
        this.emails = emails;
    }

    public final void setPhones(List<PhoneNumber> phones) {
        this.phones = phones;
    }

    public final void setInAppTargets(List<InAppTarget> inAppTargets) {
        this.inAppTargets = inAppTargets;
    }

    public BaseProfile build() {
        List<ParcelableEvent> names = new ArrayList<>();
        for (CategoryItem category : categories) {
            ParcelableCellRelationBuilder name = ParcelableEvent.builder();
            name.label = category.value;
            names.add(name.build());
        }
        List<ParcelableTag> numbers = new ArrayList<>();
        for (PhoneNumber phone : phones) {
            numbers.add(new ParcelableTag(phone.number, phone.label));
        }
        List<ParcelableRelation> photos = new ArrayList<>();
        ParcelableAvatar avatar = null;
        for (ScheduleItem schedule : schedules) {
            photos.add(new ParcelableRelation(schedule.value, schedule.enabled));
            if (avatar == null && schedule.enabled) {
                avatar = new FloatMatrixParcelable(schedule.value);
            }
        }
        return new BaseProfile(summary, ImmutableList2.copyOf(names), ImmutableList2.copyOf(emails),
                ImmutableList2.copyOf(numbers), ImmutableList2.copyOf(photos), ImmutableList2.of(), profileId,
                avatar, false, extra);
    }
}
