/*
 * Turns profile messages into AffinityEntry rows and writes them to storage. addAffinities
 * dispatches on the message case, and sync entries go through addSourceAffinities, which picks
 * each entry's affinity and source type. The add*Affinities helpers tokenize a street, an email
 * token or a name and emit one entry per token through addAffinitiesFrom. Entries are appended to
 * a list the caller owns. replaceAffinities later stamps contact ids onto the entries each
 * candidate holds and inserts them all in one transaction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AffinitySinkImpl implements AffinitySink {
    /**
     * Used only by addNameAffinities to tokenize names, which is why that helper is not static.
     */
    private final ContactsStore contactsStore;

    /**
     * Emits one entry per token, all sharing the given contact id, affinity and source type. An
     * empty iterable adds nothing, and repeated tokens give repeated entries.
     */
    private static void addAffinitiesFrom(
            List entryList, 
            long contactId, 
            double affinity, 
            TargetType sourceType, 
            Iterable<Token> sourceValues) {
        for (Token token : sourceValues) {
            entryList.add(new AffinityEntry(contactId, token.value, affinity, sourceType));
        }
    }

    /**
     * A non-null sourceAffinity overrides each entry's own contact score, and a non-null
     * sourceType overrides the type derived from the entry's case. Every entry contributes its
     * street tokens, and kinds 2, 3 and 4 also add email, name or in-app tokens. Callers pass null
     * for both to use per-entry values, or GROUP and a snapshot score to force them.
     */
    private final void addSourceAffinities(List entryList, long contactId, ProfileSync sync, TargetType sourceType, Double sourceAffinity) {
        for (ProfileUpdate entry : sync.entries) {
            double affinity;
            if (sourceAffinity != null) {
                affinity = sourceAffinity;
            } else {
                ProfileDetails profile2;
                if (entry.details != null) {
                    profile2 = entry.details;
                } else {
                    profile2 = ProfileDetails.DEFAULT_INSTANCE;
                }
                Score contact;
                if (profile2.contact != null) {
                    contact = profile2.contact;
                } else {
                    contact = Score.DEFAULT_INSTANCE;
                }
                // Missing details or a missing contact fall back to default instances, so an
                // absent score yields the default instance's value instead of failing.
                affinity = contact.value;
            }
            TargetType sourceType2;
            ProfileDetails profile;
            if (sourceType != null) {
                sourceType2 = sourceType;
            } else {
                // The case mapper's result is one-based: zero throws null, which raises a
                // NullPointerException. For example, 2 becomes index 1 and selects PHONE.
                int b = CaseMapper.forValueCase(entry.kind);
                int sourceType3 = b - 1;
                if (b == 0) {
                    throw null;
                } else {    
                    switch (sourceType3) {
                        case 0:
                            sourceType2 = TargetType.EMAIL;
                            break;
                        case 1:
                            sourceType2 = TargetType.PHONE;
                            break;
                        case 2:
                            // The payload is cast only when kind is 4; otherwise the default
                            // instance is read.
                            ContactEntry2 contactInfo = entry.kind == 4 
                                    ? (ContactEntry2) entry.payload 
                                    : ContactEntry2.DEFAULT_INSTANCE;
                            // The in-app target uses the same one-based scheme: 1 gives
                            // IN_APP_EMAIL, 2 gives IN_APP_PHONE, 3 gives IN_APP_GAIA, and
                            // anything higher gives IN_APP_NOTIFICATION_TARGET.
                            int indexValue = InAppTargetCases.targetCase(contactInfo.index);
                            if (indexValue == 0) {
                                throw null;
                            }
                            switch (indexValue - 1) {
                                case 0:
                                    sourceType2 = TargetType.IN_APP_EMAIL;
                                    break;
                                case 1:
                                    sourceType2 = TargetType.IN_APP_PHONE;
                                    break;
                                case 2:
                                    sourceType2 = TargetType.IN_APP_GAIA;
                                    break;
                                default:
                                    sourceType2 = TargetType.IN_APP_NOTIFICATION_TARGET;
                            }
                            break;
                        default:
                            // Cases beyond the three handled leave the type null, and entries are
                            // still emitted with a null source type.
                            sourceType2 = null;
                    }
                }
            }

            // Street tokens are added for every entry regardless of kind, before any kind-specific
            // tokens.
            if (entry.details != null) {
                profile = entry.details;
            } else {
                profile = ProfileDetails.DEFAULT_INSTANCE;
            }
            addPhoneAffinities(entryList, contactId, profile, affinity, sourceType2);

            if (entry.kind == 2) {
                addEmailAffinities(entryList, contactId, entry.kind == 2 
                        ? (ProfileList) entry.payload 
                        : ProfileList.DEFAULT_INSTANCE, affinity, sourceType2);
            }

            if (entry.kind == 3) {
                // Kind 3 payloads are cast directly with no default fallback, so the payload must
                // be a ResourceLink.
                addNameAffinities(entryList, contactId, (ResourceLink) entry.payload, affinity, sourceType2);
            }

            // in-app contact
            if (entry.kind == 4) {
                // In-app entries are dispatched again on their target case. Email and name targets
                // are wrapped in a fresh ProfileList or ResourceLink so the same email and name
                // helpers can be reused. Other target cases add nothing beyond the street tokens.
                int targetCase = InAppTargetCases.targetCase(((ContactEntry2) entry.payload).index);
                if (targetCase == 0) {
                    throw null;
                }
                switch (targetCase - 1) {
                    case 0:
                        MessageBuilder emailBuilder = ProfileList.DEFAULT_INSTANCE.createBuilder();
                        ContactEntry2 profileList3;
                        if (entry.kind == 4) {
                            profileList3 = (ContactEntry2) entry.payload;
                        } else {
                            profileList3 = ContactEntry2.DEFAULT_INSTANCE;
                        }
                        // The value is read as a string only when index is 2. Otherwise the token
                        // becomes empty, which addEmailAffinities then skips.
                        String value = profileList3.index == 2 ? (String) profileList3.value : "";
                        // A builder that has already built must make its message mutable again
                        // before its fields are written directly.
                        if (emailBuilder.built) {
                            emailBuilder.ensureMutable();
                            emailBuilder.built = false;
                        }
                        ProfileList emailList = (ProfileList) emailBuilder.message;
                        if (value == null) {
                            throw null;
                        }
                        emailList.total |= 1;
                        emailList.token = value;
                        addEmailAffinities(entryList, contactId, (ProfileList) emailBuilder.build(), affinity, sourceType2);
                        break;
                    case 1:
                        MessageBuilder nameBuilder = ResourceLink.DEFAULT_INSTANCE.createBuilder();
                        ContactEntry2 nameList2; 
                        if (entry.kind == 4) {
                            nameList2 = (ContactEntry2) entry.payload;
                        } else {
                            nameList2 = ContactEntry2.DEFAULT_INSTANCE;
                        }
                        // The value is read as a string only when index is 3. Otherwise the path
                        // is empty, and addNameAffinities falls back to the host field.
                        String nameString = nameList2.index == 3 ? (String) nameList2.value : "";
                        if (nameBuilder.built) {
                            nameBuilder.ensureMutable();
                            nameBuilder.built = false;
                        }
                        ResourceLink nameResource = (ResourceLink) nameBuilder.message;
                        if (nameString == null) {
                            throw null;
                        }
                        nameResource.kind |= 2;
                        nameResource.path = nameString;
                        addNameAffinities(entryList, contactId, (ResourceLink) nameBuilder.build(), affinity, sourceType2);
                        break;
                }
            }
        }
    }

    /**
     * Uses the path when it is non-empty, else the host, and turns it into tokens through the
     * contacts store.
     */
    private final void addNameAffinities(List entryList, long contactId, ResourceLink resourceLink, double affinity, TargetType sourceType) {
        String nameString;
        if (!resourceLink.path.isEmpty()) {
            nameString = resourceLink.path;
        } else {
            nameString = resourceLink.host;
        }
        addAffinitiesFrom(entryList, contactId, affinity, sourceType, contactsStore.tokensOf(nameString));
    }

    private static final void addEmailAffinities(List entryList, long contactId, ProfileList emailList, double affinity, TargetType sourceType) {
        // An empty token adds nothing. Otherwise the token goes to tokenizeWithDomain with its
        // flag set to true, whereas street text passes false.
        if (!emailList.token.isEmpty()) {
            addAffinitiesFrom(entryList, contactId, affinity, sourceType, Tokenizer.tokenizeWithDomain(emailList.token, true));
        }
    }

    /**
     * Reads the profile's address street. When the street is non-empty, the normalized store
     * tokens and the tokenizeWithDomain(street, false) tokens are merged into one
     * AnnotationTypeSet, and each member yields an entry.
     */
    private static final void addPhoneAffinities(List entryList, long contactId, ProfileDetails profileDetails, double affinity, TargetType sourceType) {
        Address address;
        if (profileDetails.address != null) {
            address = profileDetails.address;
        } else {
            address = Address.DEFAULT_INSTANCE;
        }
        if (!address.street.isEmpty()) {
            CollectionUtils<Token> stripped = ContactsStore.normalizedTokensOf(address.street);
            CollectionUtils<Token> tokenized = Tokenizer.tokenizeWithDomain(address.street, false);
            SetBuilder builder = AnnotationTypeSet.builder();
            builder.addAll(stripped);
            builder.addAll(tokenized);
            AnnotationTypeSet affinities = builder.build();
            addAffinitiesFrom(entryList, contactId, affinity, sourceType, affinities);
        }
    }

    @Override
    public final void addAffinities(List<AffinityEntry> entryList, long contactId, ProtoMessage payload) {
        // Message cases are one-based, and zero throws null. Case 1 (index 0) is a profile sync
        // handled per entry, case 2 is a snapshot, and other cases add nothing.
        int contactKindIndex = ProtoEnums.toCase(payload.kind);
        if (contactKindIndex == 0) {
            throw null;
        }
        switch (contactKindIndex - 1) {
            case 0:
                ProfileSync profileSync;
                if (payload.kind == 1) {
                    profileSync = (ProfileSync) payload.payload;
                } else {
                    profileSync = ProfileSync.DEFAULT_INSTANCE;
                }
                // Null type and affinity make every sync entry use its own score and its
                // case-derived type.
                addSourceAffinities(entryList, contactId, profileSync, null, null);
                break;
            case 1:
                ProfileSnapshot snapshot;
                if (payload.kind == 2) {
                    snapshot = (ProfileSnapshot) payload.payload;
                } else {
                    snapshot = ProfileSnapshot.DEFAULT_INSTANCE;
                }
                ProfileDetails profileDetails2;
                if (snapshot.profile != null) {
                    profileDetails2 = snapshot.profile;
                } else {
                    profileDetails2 = ProfileDetails.DEFAULT_INSTANCE;
                }
                Score contact;
                if (profileDetails2.contact != null) {
                    contact = profileDetails2.contact;
                } else {
                    contact = Score.DEFAULT_INSTANCE;
                }
                // The snapshot's own contact score becomes the affinity for its street tokens and
                // for every nested sync.
                double score = contact.value;
                ProfileDetails profileDetails4;
                if (snapshot.profile != null) {
                    profileDetails4 = snapshot.profile;
                } else {
                    profileDetails4 = ProfileDetails.DEFAULT_INSTANCE;
                }
                addPhoneAffinities(entryList, contactId, profileDetails4, score, TargetType.GROUP);
                ProfileDetails profileDetails;
                if (snapshot.profile != null) {
                    profileDetails = snapshot.profile;
                } else {
                    profileDetails = ProfileDetails.DEFAULT_INSTANCE;
                }
                Address address;
                if (profileDetails.address != null) {
                    address = profileDetails.address;
                } else {
                    address = Address.DEFAULT_INSTANCE;
                }
                // Nested syncs are processed only when the snapshot's street is empty, so a
                // snapshot with a street yields just its street tokens. Otherwise each nested sync
                // is added with GROUP type, and the snapshot score overrides its entries' own
                // values.
                if (address.street.isEmpty()) {
                    Iterator snapshots = snapshot.snapshots.iterator();
                    for (;;) {
                        if (snapshots.hasNext()) {
                            ProfileSync profileSync2 = (ProfileSync) snapshots.next();
                            addSourceAffinities(entryList, contactId, profileSync2, TargetType.GROUP, 
                                    score);
                        } else {
                            break;
                        }
                    }
                }
        }
    }

    @Override
    public final void replaceAffinities(WriteSession writeSession, List<ScoredCandidate> scoredCandidates, List<Long> contactIds) {
        // The two lists are index-aligned: the candidate at i takes contactIds.get(i). A shorter
        // id list throws IndexOutOfBoundsException, and a null id fails on unboxing.
        ArrayList allAffinities = new ArrayList();
        for (int i = 0; i < scoredCandidates.size(); i++) {
            ScoredCandidate scoredCandidate = (ScoredCandidate) scoredCandidates.get(i);
            long contactId = (long)contactIds.get(i);
            List affinities = scoredCandidate.observers;
            // Each entry's contactId is overwritten in place. The candidate's own list therefore
            // holds the new ids after this call, and the same objects are collected for the
            // insert.
            Iterator entries = affinities.iterator();
            for (;;) {
                if (entries.hasNext()) {
                    ((AffinityEntry) entries.next()).contactId = contactId;
                } else {
                    break;
                }
            }
            allAffinities.addAll(affinities);
        }
        // All candidates' entries are inserted in one transaction. setTransactionSuccessful is
        // reached only if insert returns, and endTransaction runs in finally either way, so a
        // throwing insert leaves the transaction unmarked.
        WriteTransaction insertTransaction = writeSession.affinityTransaction();
        insertTransaction.database.assertNotSuspendingTransaction();
        insertTransaction.database.beginTransaction();
        try {
            insertTransaction.insertAdapter.insert(allAffinities);
            insertTransaction.database.setTransactionSuccessful();
        } finally {
            insertTransaction.database.endTransaction();
        }
    }

    @Override
    public final void addAffinitiesFor(ScoredCandidate scoredCandidate, ProtoMessage payload) {
        // Appends to the candidate's observers list under the candidate's current id, which
        // replaceAffinities may later overwrite with the id passed alongside it.
        long contactId = scoredCandidate.id;
        addAffinities(scoredCandidate.observers, contactId, payload);
    }

    public AffinitySinkImpl(ContactsStore contactsStore) {
        this.contactsStore = contactsStore;
    }
}
