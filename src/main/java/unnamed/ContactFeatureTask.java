package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Builds one suggestion per loaded device contact. When a scoring model with feature weights is
 * available, it also attaches a score. The per-contact futures are then merged into a single
 * result.
 */
final class ContactFeatureTask implements AsyncCallable {
    private final ContactSuggestionsProvider owner;
    private final ListenableFuture contactsFuture;
    private final ListenableFuture optionsFuture;
    private final LookupSession request;

    @Override
    public final ListenableFuture call() throws ExecutionException {
        ContactSuggestionsProvider contactSuggestionsProvider = owner;
        ListenableFuture contactsFuture = this.contactsFuture;
        ListenableFuture optionsFuture = this.optionsFuture;
        LookupSession lookupSession = this.request;
        List contacts = (ImmutableList) Futures.w(contactsFuture);
        Optional possibleScoreModel = (Optional) Futures.w(optionsFuture);
        Optional scoreModel;
        // A model with no feature weights is treated the same as no model. In both cases
        // scoreModel gets the same value, and no Score field is set below.
        if (!possibleScoreModel.a()) {
            scoreModel = AbsentOptional.INSTANCE;
        } else {
            FeatureWeights featureWeights = ((ScoringModel) possibleScoreModel.b()).featureWeights;
            if (featureWeights == null) {
                scoreModel = AbsentOptional.INSTANCE;
            } else {
                ImmutableList.Builder features = ImmutableList.y();
                for (FeatureWeights.Weight featureWeight : featureWeights.weights) {
                    FeatureWeightBuilder featureBuilder = FeatureWeight.builder();
                    // A result of 0 is raised to 1, so after the decrement it becomes 0. No case
                    // matches 0, so it hits the default branch and throws.
                    int featureNumber = FeatureTypes.forNumber(featureWeight.type);
                    if (featureNumber == 0) {
                        featureNumber = 1;
                    }
                    RankingFeature contactFeatureType;
                    // The switch works on the number minus one. For example, a forNumber result of
                    // 2 maps to TIMES_CONTACTED, and 19 maps to FIELD_IS_SUPER_PRIMARY. Results of
                    // 0 or 1 have no mapping.
                    switch (--featureNumber) {
                        case 1:
                            contactFeatureType = ContactFeatureType.TIMES_CONTACTED;
                            break;
                        case 2:
                            contactFeatureType = ContactFeatureType.SECONDS_SINCE_LAST_TIME_CONTACTED;
                            break;
                        case 3:
                            contactFeatureType = ContactFeatureType.IS_SECONDARY_GOOGLE_ACCOUNT;
                            break;
                        case 4:
                            contactFeatureType = ContactFeatureType.FIELD_TIMES_USED;
                            break;
                        case 5:
                            contactFeatureType = ContactFeatureType.FIELD_SECONDS_SINCE_LAST_TIME_USED;
                            break;
                        case 6:
                            contactFeatureType = ContactFeatureType.IS_CONTACT_STARRED;
                            break;
                        case 7:
                            contactFeatureType = ContactFeatureType.HAS_POSTAL_ADDRESS;
                            break;
                        case 8:
                            contactFeatureType = ContactFeatureType.HAS_NICKNAME;
                            break;
                        case 9:
                            contactFeatureType = ContactFeatureType.HAS_BIRTHDAY;
                            break;
                        case 10:
                            contactFeatureType = ContactFeatureType.HAS_CUSTOM_RINGTONE;
                            break;
                        case 11:
                            contactFeatureType = ContactFeatureType.HAS_AVATAR;
                            break;
                        case 12:
                            contactFeatureType = ContactFeatureType.IS_SENT_TO_VOICEMAIL;
                            break;
                        case 13:
                            contactFeatureType = ContactFeatureType.IS_PINNED;
                            break;
                        case 14:
                            contactFeatureType = ContactFeatureType.PINNED_POSITION;
                            break;
                        case 15:
                            contactFeatureType = ContactFeatureType.NUM_COMMUNICATION_CHANNELS;
                            break;
                        case 16:
                            contactFeatureType = ContactFeatureType.NUM_RAW_CONTACTS;
                            break;
                        case 17:
                            contactFeatureType = ContactFeatureType.FIELD_IS_PRIMARY;
                            break;
                        case 18:
                            contactFeatureType = ContactFeatureType.FIELD_IS_SUPER_PRIMARY;
                            break;
                        default: {
                            // The message shows the decremented number. For example, a raw value
                            // of 21 is reported as "No mapping for 20."
                            String number = String.valueOf(Integer.toString(featureNumber));
                            String message = new StringBuilder(String.valueOf(number).length() + 16)
                                    .append("No mapping for ").append(number).append(".").toString();
                            // Throwing here aborts the whole call, so one unmapped weight fails
                            // every contact in the batch, not just that feature.
                            throw new IllegalArgumentException(message);
                        }
                    }
                    featureBuilder.setFeature(contactFeatureType);
                    featureBuilder.setWeight(featureWeight.weight);
                    featureBuilder.setExponent(featureWeight.offset);
                    features.g(featureBuilder.build());
                }
                // The scorer is built for this provider's account name. It keeps the weights in
                // the order they appear in the model.
                scoreModel = Optional.g(new ContactScorer(contactSuggestionsProvider.account.accountName, features.f()));
            }
        }
        ImmutableList.Builder results = ImmutableList.y();
        int contactCount = contacts.size();
        // Results are added in contact order, so the merged list keeps the order of the contacts
        // list.
        for (int n = 0; n < contactCount; n++) {
            ContactEntry contactEntry = (ContactEntry) contacts.get(n);
            GeneratedMessageLite.Builder syncBuilder = ProfileSync.DEFAULT_INSTANCE.m();
            List fields = contactEntry.fields;
            int fieldCount = fields.size();
            // only the first kept field is marked as primary
            boolean isFirst = true;
            for (int n3 = 0; n3 < fieldCount; n3++) {
                ContactInfo contactInfo = (ContactInfo) fields.get(n3);
                GeneratedMessageLite.Builder updateBuilder = ProfileUpdate.DEFAULT_INSTANCE.m();
                GeneratedMessageLite.Builder detailsBuilder = ProfileDetails.DEFAULT_INSTANCE.m();
                if (detailsBuilder.c) {
                    detailsBuilder.i();
                    detailsBuilder.c = false;
                }
                ProfileDetails details = (ProfileDetails) detailsBuilder.b;
                details.bitField0 |= 8;
                details.isPrimary = isFirst;
                // The photo, the name and the score are written into the details of every kept
                // field of the contact, not just once per contact.
                if (contactEntry.photo != null) {
                    GeneratedMessageLite.Builder photoBuilder = Location2.DEFAULT_INSTANCE.m();
                    String photoUrl = contactEntry.photo.url;
                    if (photoBuilder.c) {
                        photoBuilder.i();
                        photoBuilder.c = false;
                    }
                    Location2 photo = (Location2) photoBuilder.b;
                    int bits = photo.bitField0 |= 1;
                    photo.url = photoUrl;
                    photo.type = 3;
                    photo.bitField0 = bits | 2;
                    if (detailsBuilder.c) {
                        detailsBuilder.i();
                        detailsBuilder.c = false;
                    }
                    ProfileDetails photoDetails = (ProfileDetails) detailsBuilder.b;
                    Location2 builtPhoto = (Location2) photoBuilder.o();
                    builtPhoto.getClass();
                    photoDetails.photo = builtPhoto;
                    photoDetails.bitField0 |= 1;
                }
                if (!contactEntry.names.isEmpty()) {
                    GeneratedMessageLite.Builder nameBuilder = Address.DEFAULT_INSTANCE.m();
                    // Only the first name of the contact is used. A contact with no names gets
                    // details without a name.
                    String displayName = ((ContactName) contactEntry.names.get(0)).displayName;
                    if (nameBuilder.c) {
                        nameBuilder.i();
                        nameBuilder.c = false;
                    }
                    Address name = (Address) nameBuilder.b;
                    displayName.getClass();
                    name.bitField0 |= 1;
                    name.displayName = displayName;
                    if (detailsBuilder.c) {
                        detailsBuilder.i();
                        detailsBuilder.c = false;
                    }
                    ProfileDetails nameDetails = (ProfileDetails) detailsBuilder.b;
                    Address builtName = (Address) nameBuilder.o();
                    builtName.getClass();
                    nameDetails.name = builtName;
                    nameDetails.bitField0 |= 2;
                }
                if (scoreModel.a()) {
                    // The inputs are the same for every field of a contact, so each field carries
                    // the same score value. The contact-level score below uses those same inputs
                    // too.
                    double d = ((ContactScorer) scoreModel.b()).score(contactEntry.features, true);
                    GeneratedMessageLite.Builder scoreBuilder = Score.DEFAULT_INSTANCE.m();
                    if (scoreBuilder.c) {
                        scoreBuilder.i();
                        scoreBuilder.c = false;
                    }
                    Score score = (Score) scoreBuilder.b;
                    score.bitField0 |= 2;
                    score.value = d;
                    if (detailsBuilder.c) {
                        detailsBuilder.i();
                        detailsBuilder.c = false;
                    }
                    ProfileDetails scoreDetails = (ProfileDetails) detailsBuilder.b;
                    Score builtScore = (Score) scoreBuilder.o();
                    builtScore.getClass();
                    scoreDetails.contact = builtScore;
                    scoreDetails.bitField0 |= 4;
                }
                ProfileDetails builtDetails = (ProfileDetails) detailsBuilder.o();
                if (updateBuilder.c) {
                    updateBuilder.i();
                    updateBuilder.c = false;
                }
                ProfileUpdate update = (ProfileUpdate) updateBuilder.b;
                builtDetails.getClass();
                update.details = builtDetails;
                update.bitField0 |= 1;
                // Only email and phone fields become updates. Any other type hits the continue
                // below, so it adds nothing and leaves isFirst unchanged.
                if (contactInfo.type == FieldType.EMAIL) {
                    GeneratedMessageLite.Builder emailBuilder = ProfileList.DEFAULT_INSTANCE.m();
                    String address = contactInfo.value;
                    if (emailBuilder.c) {
                        emailBuilder.i();
                        emailBuilder.c = false;
                    }
                    ProfileList email = (ProfileList) emailBuilder.b;
                    address.getClass();
                    email.bitField0 |= 1;
                    email.token = address;
                    if (updateBuilder.c) {
                        updateBuilder.i();
                        updateBuilder.c = false;
                    }
                    ProfileUpdate emailUpdate = (ProfileUpdate) updateBuilder.b;
                    ProfileList builtEmail = (ProfileList) emailBuilder.o();
                    builtEmail.getClass();
                    emailUpdate.payload = builtEmail;
                    // fieldCase 2 marks the email arm of the field. The phone branch uses 3.
                    emailUpdate.kind = 2;
                    // This is an exact, case-sensitive String.equals comparison against the
                    // account name. Only a matching email marks the update as the account owner.
                    if (contactInfo.value.equals(contactSuggestionsProvider.account.accountName)) {
                        if (updateBuilder.c) {
                            updateBuilder.i();
                            updateBuilder.c = false;
                        }
                        ProfileUpdate ownerUpdate = (ProfileUpdate) updateBuilder.b;
                        ownerUpdate.bitField0 |= 0x10;
                        ownerUpdate.isAccountOwner = true;
                    }
                } else {
                    if (contactInfo.type != FieldType.PHONE_NUMBER) {
                        continue;
                    }
                    GeneratedMessageLite.Builder phoneBuilder = ResourceLink.DEFAULT_INSTANCE.m();
                    String number = contactInfo.value;
                    if (phoneBuilder.c) {
                        phoneBuilder.i();
                        phoneBuilder.c = false;
                    }
                    ResourceLink phone = (ResourceLink) phoneBuilder.b;
                    number.getClass();
                    phone.bitField0 |= 1;
                    phone.host = number;
                    // The canonical number is set only when it is non-empty. Otherwise only the
                    // raw number is stored.
                    if (!contactInfo.canonicalValue.isEmpty()) {
                        String canonicalNumber = contactInfo.canonicalValue;
                        if (phoneBuilder.c) {
                            phoneBuilder.i();
                            phoneBuilder.c = false;
                        }
                        ResourceLink canonicalPhone = (ResourceLink) phoneBuilder.b;
                        canonicalNumber.getClass();
                        canonicalPhone.bitField0 |= 2;
                        canonicalPhone.path = canonicalNumber;
                    }
                    if (updateBuilder.c) {
                        updateBuilder.i();
                        updateBuilder.c = false;
                    }
                    ProfileUpdate phoneUpdate = (ProfileUpdate) updateBuilder.b;
                    ResourceLink builtPhone = (ResourceLink) phoneBuilder.o();
                    builtPhone.getClass();
                    phoneUpdate.payload = builtPhone;
                    phoneUpdate.kind = 3;
                }
                syncBuilder.aI(updateBuilder);
                isFirst = false;
            }
            // The contact-level score is stored on the ProfileSync itself, in addition to the
            // copies inside each field's details.
            if (scoreModel.a()) {
                double d = ((ContactScorer) scoreModel.b()).score(contactEntry.features, true);
                GeneratedMessageLite.Builder scoreBuilder = Score.DEFAULT_INSTANCE.m();
                if (scoreBuilder.c) {
                    scoreBuilder.i();
                    scoreBuilder.c = false;
                }
                Score score = (Score) scoreBuilder.b;
                score.bitField0 |= 2;
                score.value = d;
                if (syncBuilder.c) {
                    syncBuilder.i();
                    syncBuilder.c = false;
                }
                ProfileSync scoredSync = (ProfileSync) syncBuilder.b;
                Score builtScore = (Score) scoreBuilder.o();
                builtScore.getClass();
                scoredSync.contact = builtScore;
                scoredSync.bitField0 |= 1;
            }
            GeneratedMessageLite.Builder messageBuilder = ProtoMessage.DEFAULT_INSTANCE.m();
            if (messageBuilder.c) {
                messageBuilder.i();
                messageBuilder.c = false;
            }
            ProtoMessage pendingMessage = (ProtoMessage) messageBuilder.b;
            ProfileSync builtSync = (ProfileSync) syncBuilder.o();
            builtSync.getClass();
            pendingMessage.payload = builtSync;
            // kind 1 marks the ProfileSync arm. The check just below reads that same arm
            // back.
            pendingMessage.kind = 1;
            ProtoMessage message = (ProtoMessage) messageBuilder.o();
            SessionStateBuilder suggestionBuilder = SessionState2.newBuilder();
            suggestionBuilder.setMessage(message);
            suggestionBuilder.setProvenance(Provenance.DEVICE);
            ProfileSync profileSync;
            if (message.kind == 1) {
                profileSync = (ProfileSync) message.payload;
            } else {
                profileSync = ProfileSync.DEFAULT_INSTANCE;
            }
            // Attaches this contact's device id and lookup key to the metadata. The metadata is
            // keyed by the same ProfileSync that the suggestion carries.
            Object metadata = new ContactIdApplier(contactEntry).apply(suggestionBuilder.metadataFor(profileSync));
            ((Map) suggestionBuilder.groups).put(profileSync, metadata);
            SessionState2 suggestion = suggestionBuilder.build();
            // Decoration needs all three: the global flag on, feature flags present, and a
            // decoratable suggestion. Otherwise the plain suggestion is used.
            if (DecorationFlags.enabled() && contactSuggestionsProvider.featureFlags.a() && suggestion.isDecoratable()) {
                results.g(contactSuggestionsProvider.featureFlags.b().refreshSession(suggestion, lookupSession.options));
            } else {
                results.g(Futures.h(suggestion));
            }
        }
        // The final mapping of the merged list runs on the provider's executor.
        return AbstractTransformFuture.h(Futures.o(results.f()), new ValueMapper((boolean[][]) null), contactSuggestionsProvider.executor);
    }

    public ContactFeatureTask(final ContactSuggestionsProvider contactSuggestionsProvider, final ListenableFuture contactsFuture, final ListenableFuture optionsFuture, final LookupSession request) {
        super();
        this.owner = contactSuggestionsProvider;
        this.contactsFuture = contactsFuture;
        this.optionsFuture = optionsFuture;
        this.request = request;
    }
}
