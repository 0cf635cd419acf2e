/*
 * Converts a session's proto contact data into a ParcelableRecord. build chooses a path by data
 * kind: a single synced profile goes through buildRecord. A snapshot is split so that each
 * contained sync is wrapped in a fresh message on a rebuilt session, built the same way, and
 * combined with the snapshot's address, schedule and group metadata. buildRecord gathers link
 * items, then a category and schedule from the primary contact method, then emails, phones and
 * in-app targets from separate copies of the session's contact methods. Each of those entries gets
 * a DataItem from buildDataItem, stamped with the account name and timestamp the builder holds.
 * Feature flags turn on primary-first ordering, hidden-group suppression and primary marking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PersonDataBuilder {
   private final ParcelableRef config;
   private final String accountName;
   private final long timestamp;
   public final SummaryData summaryData;
   public final DetailData detailData;

   /**
    * The account name and timestamp stored here are copied into every DataItem, category and group
    * metadata this builder produces.
    */
   private PersonDataBuilder(ParcelableRef config, String accountName, long timestamp) {
      this.config = config;
      this.accountName = accountName;
      this.timestamp = timestamp;
      this.summaryData = SummaryData.create(this.config, accountName, timestamp);
      this.detailData = new DetailData(config, accountName, timestamp);
   }

   public static PersonDataBuilder create(ParcelableRef config, String accountName, long timestamp) {
      return new PersonDataBuilder(config, accountName, timestamp);
   }

   /**
    * Returns the tags of the contact method's group info. The result is absent when the session
    * has no group record for the method or the record's group info is null.
    */
   public static MaybeValue<Set<ContactTag>> extractOptions(SessionState2 session, ProfileUpdate contactMethod) {
      MaybeValue<GroupRecord> groupRecord = session.groupRecordFor(contactMethod);
      if (groupRecord.isPresent()) {
         GroupInfo groupInfo = groupRecord.get().groupInfo();
         if (groupInfo != null) {
            return MaybeValue.of(groupInfo.tags());
         }
      }

      // The shared absent instance is untyped, so it is cast through the raw MaybeValue type to
      // fit the return type.
      return (MaybeValue<Set<ContactTag>>)(MaybeValue)AbsentOptional.ABSENT;
   }

   /**
    * Expects session data of kind 1, as the requireTrue call asserts, and throws
    * IllegalStateException when the session has no primary contact method.
    */
   private final ParcelableRecord buildRecord(SessionState2 session) {
      ActivityUtils.requireTrue(session.data.kind == 1);
      MaybeValue<ProfileUpdate> primary = session.primaryContactMethod();
      if (!primary.isPresent()) {
         throw new IllegalStateException("Unable to find primary contact method.");
      }

      ProfileDetails primaryDetails = primary.get().details;
      // Missing details fall back to the default instance, so later field reads never hit null.
      if (primaryDetails == null) {
         primaryDetails = ProfileDetails.DEFAULT_INSTANCE;
      }

      MaybeValue<GroupRecord> primaryRecord = session.groupRecordFor((ProfileUpdate)primary.get());
      GroupInfo primaryInfo;
      MaybeValue primaryTags;
      // These primary tags come from profileTags, not from the tags extractOptions returns, and
      // feed only the category built below.
      if (primaryRecord.isPresent() && (primaryInfo = primaryRecord.get().groupInfo()) != null) {
         primaryTags = MaybeValue.of(primaryInfo.profileTags());
      } else {
         primaryTags = AbsentOptional.ABSENT;
      }

      BaseProfileBuilder profile = BaseProfile.builder();
      BaseSummaryBuilder summary = BaseSummary.builder();
      summary.kind = 2;
      ParcelableLinksBuilder links = ParcelableLinks.builder();
      ImmutableListBuilder items = ImmutableList2.builder();
      // Every kind-1 field of every contact method selected by the config's field types becomes a
      // PROFILE link item whose id is the field's string value.
      List contactMethods = session.contactMethods(this.config.fieldTypes);
      int size = contactMethods.size();

      for (int index = 0; index < size; index++) {
         Iterator<ExtraField> fields = ((ProfileUpdate)contactMethods.get(index)).entries.iterator();

         while (fields.hasNext()) {
            ExtraField field = fields.next();
            if (field.kind == 1) {
               ParcelableItemBuilder item = ParcelableItem.builder();
               item.setContainerType(ContainerType.PROFILE);
               item.id = field.kind == 1 ? (String)field.value : "";
               items.add(item.build());
            }
         }
      }

      ProtoMessage contactData = session.data;
      // Preferences come from the sync payload only when the data is kind 1; otherwise the default
      // sync's preferences are used, and a null result falls back to the default again.
      ProtoExtra contactExtra = (contactData.kind == 1 ? (ProfileSync)contactData.payload : ProfileSync.DEFAULT_INSTANCE).preferences;
      if (contactExtra == null) {
         contactExtra = ProtoExtra.DEFAULT_INSTANCE;
      }

      // With mask 8 set in the preference bits, a CONTACT link item is added whose id is the
      // decimal contact id; for example, contactId 42 gives "42".
      if ((contactExtra.bits & 8) != 0) {
         ParcelableItemBuilder item = ParcelableItem.builder();
         item.setContainerType(ContainerType.CONTACT);
         item.id = String.valueOf(contactExtra.contactId);
         items.add(item.build());
      }

      ProtoMessage syncData = session.data;
      if (syncData.kind == 1) {
         // A sync-level group record can add one more link item, so the links run in this order:
         // profile fields, then the contact id, then this item.
         MaybeValue<GroupRecord> syncRecord = session.groupRecordForSync((ProfileSync)syncData.payload);
         if (syncRecord.isPresent()) {
            MaybeValue<ParcelableItem> profileItem = syncRecord.get().profileItem();
            if (profileItem.isPresent()) {
               items.add((ParcelableItem)profileItem.get());
            }
         }
      }

      // Each builder takes an already built value, so the links are finished before the summary,
      // and the summary before it is set on the profile.
      links.setItems(items.build());
      summary.links = links.build();
      profile.summary = summary.build();
      ImmutableList2 categories;
      // Mask 2 in the primary details marks an address, which yields one category carrying the
      // primary tags. Without that mask the list is empty, not absent.
      if ((primaryDetails.bitField0 & 2) != 0) {
         Address address = primaryDetails.address;
         categories = ImmutableList2.of(this.buildCategory(address == null ? Address.DEFAULT_INSTANCE : address, primaryTags));
      } else {
         categories = ImmutableList2.empty();
      }

      profile.setCategories(categories);
      ImmutableList2 schedules;
      // Mask 1 marks a location, which yields one schedule in the same way.
      if ((primaryDetails.bitField0 & 1) != 0) {
         Location2 location = primaryDetails.location;
         schedules = ImmutableList2.of(buildSchedule(location == null ? Location2.DEFAULT_INSTANCE : location));
      } else {
         schedules = ImmutableList2.empty();
      }

      profile.setSchedules(schedules);
      // Each of the three passes works on its own fresh copy, so a sort in one pass never reorders
      // the list of the session or of another pass.
      List<ProfileUpdate> emailMethods = this.copyContacts(session);
      // Under the primary flag, a stable sort moves primary-group methods to the front and
      // otherwise keeps the session order.
      if (FeatureFlags.primaryEnabled()) {
         Collections.sort(emailMethods, new PrimaryFirstComparator(session));
      }

      ImmutableListBuilder emails = ImmutableList2.builder();

      // The index counts every method, whatever its kind, after sorting, so positions given to
      // buildDataItem can have gaps. For example, in [phone, email] the email gets position 1.
      for (int index = 0; index < emailMethods.size(); index++) {
         ProfileUpdate contactMethod = emailMethods.get(index);
         MaybeValue<Set<ContactTag>> tags = extractOptions(session, contactMethod);
         // Only kind 2 methods become emails, and those whose group info is hidden are dropped
         // when suppression is on.
         if (contactMethod.kind == 2 && !isSuppressed(contactMethod, session)) {
            ProfileList email = contactMethod.kind == 2 ? (ProfileList)contactMethod.payload : ProfileList.DEFAULT_INSTANCE;
            EmailAddressBuilder emailBuilder = EmailAddress.builder();
            emailBuilder.setAddress(email.token);
            DataItem dataItem = this.buildDataItem(contactMethod, session.batchIndex, index, tags, session.groupRecordFor(contactMethod));
            EmailAddressBuilder emailBuilderImpl = (EmailAddressBuilder)emailBuilder;
            emailBuilderImpl.dataItem = dataItem;
            // Each revision becomes an attribute made of an empty DataItem, its timestamp as a
            // double with a unit, and its label.
            if (email.revisions.size() > 0) {
               ImmutableListBuilder attributes = ImmutableList2.builder();

               for (Revision revision : email.revisions) {
                  DataItem attributeItem = DataItem.builder().build();
                  double value = Long.valueOf(revision.timestamp).doubleValue();
                  // Traced through the switch, kinds 1 to 5 come out unchanged: kind 3 decrements
                  // to 2 and maps to 3. Kind 0 becomes 1, decrements to 0 and hits the default, as
                  // does kind 6 or above.
                  int unit = ProtoEnums.kindOf(revision.sequence);
                  if (unit == 0) {
                     unit = 1;
                  }

                  // Stored unit codes are one above the attribute's; unknown ones map to 1.
                  int attributeUnit;
                  switch (--unit) {
                  case 1:
                     attributeUnit = 2;
                     break;
                  case 2:
                     attributeUnit = 3;
                     break;
                  case 3:
                     attributeUnit = 4;
                     break;
                  case 4:
                     attributeUnit = 5;
                     break;
                  default:
                     attributeUnit = 1;
                  }

                  attributes.add(EmailAttribute.of(attributeItem, AttributeValue.of(value, attributeUnit), revision.label));
               }

               emailBuilder.setAttributes(attributes.build());
            }

            // Settings are set only under mask 4 or mask 2. The phone type is read only under mask
            // 2, so with mask 4 alone it stays null.
            if ((email.bitField0 & 4) != 0 || (email.bitField0 & 2) != 0) {
               VisibilityFlags visibility = email.visibility;
               if (visibility == null) {
                  visibility = VisibilityFlags.DEFAULT_INSTANCE;
               }

               boolean visible = visibility.showEmail;
               PhoneType phoneType;
               if ((email.bitField0 & 2) != 0) {
                  phoneType = PhoneType.fromValue(visibility.typeNumber);
               } else {
                  phoneType = null;
               }

               ParcelableLevel level = email.level;
               if (level == null) {
                  level = ParcelableLevel.DEFAULT_INSTANCE;
               }

               // The level's state goes through VALUE_FN and TO_VISIBILITY_STATE, and the result
               // falls back to INTERNAL_EXTERNAL_STATE_UNSPECIFIED whenever that chain is absent.
               emailBuilderImpl.settings = FieldSetting.of(visible, phoneType,
                     (InternalExternalState)AccountModelTarget.fromNullable(level.state).transform(ProfileMappers.VALUE_FN).transform(ProfileMappers.TO_VISIBILITY_STATE).or(InternalExternalState.INTERNAL_EXTERNAL_STATE_UNSPECIFIED));
            }

            emails.add(emailBuilder.build());
         }
      }

      profile.setEmails(emails.build());
      List<ProfileUpdate> phoneMethods = this.copyContacts(session);
      if (FeatureFlags.primaryEnabled()) {
         Collections.sort(phoneMethods, new PrimaryFirstComparator(session));
      }

      ImmutableListBuilder phones = ImmutableList2.builder();

      for (int index = 0; index < phoneMethods.size(); index++) {
         ProfileUpdate contactMethod = phoneMethods.get(index);
         MaybeValue<Set<ContactTag>> tags = extractOptions(session, contactMethod);
         // Kind 3 methods become phones: the link payload's host is the number and its path is the
         // label.
         if (contactMethod.kind == 3 && !isSuppressed(contactMethod, session)) {
            PhoneNumberBuilder phoneBuilder = PhoneNumber.builder();
            phoneBuilder.setNumber((contactMethod.kind == 3 ? (ResourceLink)contactMethod.payload : ResourceLink.DEFAULT_INSTANCE).host);
            String label = (contactMethod.kind == 3 ? (ResourceLink)contactMethod.payload : ResourceLink.DEFAULT_INSTANCE).path;
            PhoneNumberBuilderImpl phoneBuilderImpl = (PhoneNumberBuilderImpl)phoneBuilder;
            phoneBuilderImpl.label = label;
            phoneBuilderImpl.dataItem = this.buildDataItem(contactMethod, session.batchIndex, index, tags, session.groupRecordFor(contactMethod));
            phones.add(phoneBuilder.build());
         }
      }

      profile.setPhones(phones.build());
      List<ProfileUpdate> inAppMethods = this.copyContacts(session);
      if (FeatureFlags.primaryEnabled()) {
         Collections.sort(inAppMethods, new PrimaryFirstComparator(session));
      }

      ImmutableListBuilder inAppTargets = ImmutableList2.builder();

      for (int index = 0; index < inAppMethods.size(); index++) {
         ProfileUpdate contactMethod = inAppMethods.get(index);
         MaybeValue<Set<ContactTag>> tags = extractOptions(session, contactMethod);
         if (contactMethod.kind == 4 && !isSuppressed(contactMethod, session)) {
            ContactEntry2 entry;
            if (contactMethod.kind == 4) {
               entry = (ContactEntry2)contactMethod.payload;
            } else {
               entry = ContactEntry2.DEFAULT_INSTANCE;
            }

            InAppTargetBuilder targetBuilder = InAppTarget.builder();
            DataItem dataItem = this.buildDataItem(contactMethod, session.batchIndex, index, tags, session.groupRecordFor(contactMethod));
            InAppTargetBuilderImpl targetBuilderImpl = (InAppTargetBuilderImpl)targetBuilder;
            targetBuilderImpl.dataItem = dataItem;
            // Indirect mode applies only when both the config and the feature flag leave direct
            // in-app types off. Every target then gets the notification type, and the entry's case
            // decides its value and targets.
            if (!this.config.directInAppTypes && !FeatureFlags.directInAppTypesEnabled()) {
               targetBuilder.setType(TargetType.IN_APP_NOTIFICATION_TARGET);
               // An account id under mask 1 becomes the value first, with kind 3. The case
               // branches below replace the value only when no account id is present.
               if ((entry.bits & 1) != 0) {
                  targetBuilderImpl.valueKind = 3;
                  targetBuilder.setValue(entry.accountId);
               }

               // Case 1 is an email entry, whose string is read at index 2. Case 2 is a phone
               // entry, whose string is read at index 3.
               int valueCase = InAppTargetCases.targetCase(entry.index);
               int caseIndex = valueCase - 1;
               if (valueCase == 0) {
                  throw null;
               }

               switch (caseIndex) {
               case 0: {
                  if ((entry.bits & 1) == 0) {
                     targetBuilderImpl.valueKind = 4;
                     targetBuilder.setValue(entry.index == 2 ? (String)entry.value : "");
                  }

                  // The target profile found for the entry is turned into a DataItem by
                  // TargetDataItemFunction, and an empty DataItem stands in when no profile is
                  // found.
                  MaybeValue targetData = session.findTargetProfile(entry).transform(new TargetDataItemFunction(this, inAppMethods, session, contactMethod, null));
                  EmailAddressBuilder emailBuilder = EmailAddress.builder();
                  emailBuilder.setAddress(entry.index == 2 ? (String)entry.value : "");
                  DataItem targetItem = (DataItem)targetData.or(DataItem.builder().build());
                  ((EmailAddressBuilder)emailBuilder).dataItem = targetItem;
                  targetBuilder.setTargets(ImmutableList2.of(emailBuilder.build()));
                  break;
               }
               case 1: {
                  if ((entry.bits & 1) == 0) {
                     targetBuilderImpl.valueKind = 2;
                     targetBuilder.setValue(entry.index == 3 ? (String)entry.value : "");
                  }

                  MaybeValue targetData = session.findTargetProfile(entry).transform(new TargetDataItemFunction(this, inAppMethods, session, contactMethod));
                  PhoneNumberBuilder phoneBuilder = PhoneNumber.builder();
                  phoneBuilder.setNumber(entry.index == 3 ? (String)entry.value : "");
                  DataItem targetItem = (DataItem)targetData.or(DataItem.builder().build());
                  ((PhoneNumberBuilderImpl)phoneBuilder).dataItem = targetItem;
                  targetBuilder.setTargets(ImmutableList2.of(phoneBuilder.build()));
                  break;
               }
               // Any other case keeps the target only when an account id is present, with an empty
               // target list. Without one, continue skips the method and nothing is added.
               default:
                  if ((entry.bits & 1) != 0) {
                     targetBuilder.setTargets(ImmutableList2.empty());
                     break;
                  }

                  continue;
               }
            } else {
               // In direct mode the case sets the type. Email and phone entries use their string
               // as the value and copy any account id. The third case needs an account id and is
               // skipped without one. Other cases add a target that has only its DataItem set.
               int valueCase = InAppTargetCases.targetCase(entry.index);
               int caseIndex = valueCase - 1;
               if (valueCase == 0) {
                  throw null;
               }

               String accountId;
               switch (caseIndex) {
               case 0:
                  targetBuilder.setType(TargetType.IN_APP_EMAIL);
                  targetBuilder.setValue(entry.index == 2 ? (String)entry.value : "");
                  if ((entry.bits & 1) != 0) {
                     accountId = entry.accountId;
                     targetBuilderImpl.accountId = accountId;
                  }
                  break;
               case 1:
                  targetBuilder.setType(TargetType.IN_APP_PHONE);
                  targetBuilder.setValue(entry.index == 3 ? (String)entry.value : "");
                  if ((entry.bits & 1) != 0) {
                     accountId = entry.accountId;
                     targetBuilderImpl.accountId = accountId;
                  }
                  break;
               case 2:
                  if ((entry.bits & 1) != 0) {
                     targetBuilder.setType(TargetType.IN_APP_GAIA);
                     targetBuilder.setValue(entry.accountId);
                     if ((entry.bits & 1) != 0) {
                        targetBuilderImpl.accountId = entry.accountId;
                     }
                     break;
                  }

                  continue;
               default:
                  break;
               }
            }

            // Each kind-4 method that reaches here adds exactly one target.
            inAppTargets.add(targetBuilder.build());
         }
      }

      profile.setInAppTargets(inAppTargets.build());
      ProtoMessage idData = session.data;
      // Unlike the loops above, this scans every entry of the sync payload rather than the
      // config-filtered contact methods.
      Iterator<ProfileUpdate> methodIterator = (idData.kind == 1 ? (ProfileSync)idData.payload : ProfileSync.DEFAULT_INSTANCE).entries.iterator();
      // The first kind-1 field among the synced contact methods is the profile id.
      MaybeValue profileId;
      // When one method runs out of fields, the labelled continue moves on to the next. If no
      // method has a kind-1 field, the profile id is left unset.
      findProfileId:
      while (true) {
         if (!methodIterator.hasNext()) {
            profileId = AbsentOptional.ABSENT;
            break;
         }

         Iterator<ExtraField> fieldIterator = methodIterator.next().entries.iterator();
         ExtraField field;
         do {
            if (!fieldIterator.hasNext()) {
               continue findProfileId;
            }

            field = fieldIterator.next();
         } while (field.kind != 1);

         profileId = MaybeValue.of((String)field.value);
         break;
      }

      if (profileId.isPresent()) {
         profile.profileId = (String)profileId.get();
      }

      ProtoMessage extraData = session.data;
      // Extended data is set only under mask 2 of the sync payload's bits. The preferences then
      // become the profile's extra, and the birthday is read from them only under mask 1.
      if (((extraData.kind == 1 ? (ProfileSync)extraData.payload : ProfileSync.DEFAULT_INSTANCE).bitField0 & 2) != 0) {
         ProtoMessage syncMessage = session.data;
         ProtoExtra profileExtra = (syncMessage.kind == 1 ? (ProfileSync)syncMessage.payload : ProfileSync.DEFAULT_INSTANCE).preferences;
         if (profileExtra == null) {
            profileExtra = ProtoExtra.DEFAULT_INSTANCE;
         }

         profile.extra = profileExtra;
         boolean enabled = profileExtra.enabled;
         Birthday birthday;
         if ((profileExtra.bits & 1) != 0) {
            ProtoDetails details = profileExtra.birthday;
            if (details == null) {
               details = ProtoDetails.DEFAULT_INSTANCE;
            }

            // Each enum kind becomes 1 when its bit is clear and also when the mapper returns 0.
            // For example, mask 0x40 set with a precision that maps to 0 still gives 1.
            int precisionKind;
            if ((details.bits & 0x40) != 0) {
               int kind = ProtoEnums.precisionKindOf(details.precisionKind);
               precisionKind = kind == 0 ? 1 : kind;
            } else {
               precisionKind = 1;
            }

            int primaryKind;
            if ((details.bits & 1) != 0) {
               int kind = ProtoEnums.primaryKindOf(details.primaryKind);
               primaryKind = kind == 0 ? 1 : kind;
            } else {
               primaryKind = 1;
            }

            int secondaryKind;
            if ((details.bits & 2) != 0) {
               int kind = ProtoEnums.secondaryKindOf(details.secondaryKind);
               secondaryKind = kind == 0 ? 1 : kind;
            } else {
               secondaryKind = 1;
            }

            // Each optional value is kept only when its bit (4, 8, 0x10 or 0x20) is set and is
            // otherwise null, so a missing value stays distinct from an empty one.
            Long epochValue = (details.bits & 4) != 0 ? Long.valueOf(details.epochValue) : null;
            int bits = details.bits;
            String text = (bits & 8) != 0 ? details.text : null;
            String formattedText = (bits & 0x10) != 0 ? details.formattedText : null;
            String sourceText = (bits & 0x20) != 0 ? details.sourceText : null;
            DateSource dateSource;
            // Case 1 gives a device source. Case 2 gives an account source whose name is read only
            // when mask 1 is set on both the source and its account. Any other case gives a
            // DateSource with both parts null, and without mask 0x80 there is no source at all.
            if ((bits & 0x80) != 0) {
               DateSourceProto sourceProto = details.dateSource;
               if (sourceProto == null) {
                  sourceProto = DateSourceProto.DEFAULT_INSTANCE;
               }

               int sourceCase = sourceProto.sourceCase;
               if (sourceCase == 1) {
                  dateSource = DateSource.ofDevice(DeviceSource.create());
               } else if (sourceCase == 2) {
                  ProtoDetails2 accountSource = (ProtoDetails2)sourceProto.source;
                  String sourceAccountName;
                  if ((accountSource.bits & 1) != 0) {
                     ProtoAccount account = accountSource.account;
                     if (((account == null ? ProtoAccount.DEFAULT_INSTANCE : account).bits & 1) != 0) {
                        ProtoAccount sourceAccount = (sourceProto.sourceCase == 2 ? (ProtoDetails2)sourceProto.source : ProtoDetails2.DEFAULT_INSTANCE).account;
                        sourceAccountName = (sourceAccount == null ? ProtoAccount.DEFAULT_INSTANCE : sourceAccount).name;
                     } else {
                        sourceAccountName = null;
                     }
                  } else {
                     sourceAccountName = null;
                  }

                  dateSource = DateSource.ofAccount(DateSourceValue.of(DateText.of(sourceAccountName)));
               } else {
                  dateSource = new DateSource(null, null);
               }
            } else {
               dateSource = null;
            }

            birthday = Birthday.of(precisionKind, primaryKind, secondaryKind, epochValue, text, formattedText, sourceText, dateSource);
         } else {
            birthday = null;
         }

         // The birthday passed here is null when mask 1 was clear.
         profile.extendedData = AvatarUtils.of(enabled, birthday);
      }

      // This path sets only the record's profile; build's snapshot path sets details instead.
      ParcelableRecordBuilder record = ParcelableRecord.builder();
      record.profile = profile.build();
      return record.build();
   }

   /**
    * Returns a new ArrayList on each call, so callers can sort it freely.
    */
   private final List<ProfileUpdate> copyContacts(SessionState2 session) {
      return new ArrayList<>(session.contactMethods(this.config.fieldTypes));
   }

   /**
    * True only when the suppression flag is on and the method's group info exists and is hidden;
    * with the flag off, nothing is suppressed.
    */
   private static boolean isSuppressed(ProfileUpdate contactMethod, SessionState2 session) {
      MaybeValue<GroupRecord> groupRecord = session.groupRecordFor(contactMethod);
      if (FeatureFlags.suppressionEnabled() && groupRecord.isPresent()) {
         GroupInfo groupInfo = groupRecord.get().groupInfo();
         if (groupInfo != null && groupInfo.isHidden()) {
            return true;
         }
      }

      return false;
   }

   /**
    * The category's value is the street and its label is empty. Its DataItem carries the account
    * name, the timestamp and, when present, a copy of the tags. Primary and secondary text are
    * copied only under masks 2 and 4.
    */
   private final CategoryItem buildCategory(Address address, MaybeValue<Set<ContactTag>> tags) {
      DataItemBuilderImpl dataItem = DataItem.builder();
      dataItem.accountName = this.accountName;
      dataItem.timestamp = this.timestamp;
      if (tags.isPresent()) {
         dataItem.tags = ImmutableList2.copyOf(tags.get());
      }

      CategoryItemBuilder category = CategoryItem.builder();
      category.setValue(address.street);
      category.setLabel("");
      category.setDataItem(dataItem.build());
      int bits = address.bitField0;
      if ((bits & 2) != 0) {
         category.primaryText = address.primaryText;
      }

      if ((bits & 4) != 0) {
         category.secondaryText = address.secondaryText;
      }

      return category.build();
   }

   /**
    * The schedule kind is always 1, and the schedule is enabled unless the location level maps to
    * kind 4, the same value buildDataItem marks as restricted.
    */
   private static ScheduleItem buildSchedule(Location2 location) {
      ScheduleItemBuilder schedule = ScheduleItem.builder();
      schedule.setValue(location.label);
      schedule.setKind(1);
      boolean enabled;
      if (ProtoEnums.kindOf(location.level) != 4) {
         enabled = true;
      } else {
         enabled = false;
      }

      schedule.setEnabled(enabled);
      return schedule.build();
   }

   /**
    * toCase maps the data kind to a case number. Case 1 goes to buildRecord, case 2 expands a
    * snapshot, and any other nonzero case throws IllegalStateException.
    */
   public final ParcelableRecord build(SessionState2 session) {
      int dataCase = ProtoEnums.toCase(session.data.kind);
      if (dataCase == 0) {
         throw null;
      } else {
         switch(dataCase - 1) {
         case 0:
            return this.buildRecord(session);
         case 1:
            ProtoMessage data = session.data;
            ProfileSnapshot snapshot;
            if (data.kind == 2) {
               snapshot = (ProfileSnapshot)data.payload;
            } else {
               snapshot = ProfileSnapshot.DEFAULT_INSTANCE;
            }

            ImmutableListBuilder profiles = ImmutableList2.builder();

            // Each sync is wrapped in a new kind-1 message on a rebuilt session, so buildRecord's
            // kind check passes and it sees one profile at a time.
            for (ProfileSync sync : snapshot.snapshots) {
               SessionStateBuilder sessionBuilder = session.stateBuilder();
               MessageBuilder messageBuilder = ProtoMessage.DEFAULT_INSTANCE.toBuilder();
               // When the builder is marked built, copyOnWrite runs and the flag is cleared before
               // its instance is written directly below.
               if (messageBuilder.isBuilt) {
                  messageBuilder.copyOnWrite();
                  messageBuilder.isBuilt = false;
               }

               ProtoMessage message = (ProtoMessage)messageBuilder.instance;
               // getClass throws NullPointerException for a null sync before it is stored as the
               // payload.
               sync.getClass();
               message.payload = sync;
               message.kind = 1;
               sessionBuilder.setMessage((ProtoMessage)messageBuilder.build());
               ParcelableRecord record = this.buildRecord(sessionBuilder.build());
               // Only the profile is kept from each record, wrapped in a field value with its
               // defaults applied.
               BaseFieldValueBuilder fieldValue = BaseFieldValue.builder();
               fieldValue.setDefaults();
               fieldValue.profile = record.profile;
               profiles.add(fieldValue.build());
            }

            // The snapshot's group info supplies the address category's tags through GROUP_TAGS.
            MaybeValue<GroupInfo> groupInfo = session.groupInfoFor(snapshot);
            ImmutableList2 profileList = profiles.build();
            ParcelableRecordBuilder recordBuilder = ParcelableRecord.builder();
            ParcelableDetailsBuilder detailsBuilder = ParcelableDetails.builder();
            detailsBuilder.setProfiles(profileList);
            // The snapshot cursor serves as both id and key.
            detailsBuilder.setId(snapshot.cursor);
            detailsBuilder.setKey(snapshot.cursor);
            ProfileDetails details = snapshot.profile;
            if (details == null) {
               details = ProfileDetails.DEFAULT_INSTANCE;
            }

            ParcelableAddressBuilder addressBuilder = ParcelableAddress.builder();
            // The single address entry gets a category under mask 2 and a schedule under mask 1 of
            // the snapshot details, plus a label from nextCursor when mask 8 of version is set.
            if ((2 & details.bitField0) != 0) {
               MaybeValue groupTags = groupInfo.transform(ProfileMappers.GROUP_TAGS);
               Address address = details.address;
               addressBuilder.category = this.buildCategory(address == null ? Address.DEFAULT_INSTANCE : address, groupTags);
            }

            if ((details.bitField0 & 1) != 0) {
               Location2 location = details.location;
               addressBuilder.schedule = buildSchedule(location == null ? Location2.DEFAULT_INSTANCE : location);
            }

            if ((snapshot.version & 8) != 0) {
               addressBuilder.label = snapshot.nextCursor;
            }

            detailsBuilder.setAddresses(ImmutableList2.of(addressBuilder.build()));
            GroupMetadataBuilder metadata = GroupMetadata.builder();
            metadata.setName(snapshot.pageSize);
            // hasProfiles is false for a snapshot with no syncs. Affinity is built from the
            // details' contact score with 0.0 as the first argument, as in buildDataItem.
            metadata.setHasProfiles(!profileList.isEmpty());
            metadata.setTimestamp(this.timestamp);
            metadata.setAccountName(this.accountName);
            ProfileDetails snapshotDetails = snapshot.profile;
            Score affinity = (snapshotDetails == null ? ProfileDetails.DEFAULT_INSTANCE : snapshotDetails).contact;
            metadata.setAffinity(GroupAffinity.of(0.0D, (affinity == null ? Score.DEFAULT_INSTANCE : affinity).value));
            metadata.batchIndex = session.batchIndex;
            detailsBuilder.metadata = metadata.build();
            recordBuilder.details = detailsBuilder.build();
            return recordBuilder.build();
         default:
            throw new IllegalStateException("Unsupported data type.");
         }
      }
   }

   /**
    * Batch index and position locate the method. restricted is true only when the location level
    * maps to kind 4. Source and affinity come from the method's details, with defaults for any
    * null part.
    */
   public final DataItem buildDataItem(ProfileUpdate contactMethod, int batchIndex, int position, MaybeValue<Set<ContactTag>> tags, MaybeValue<GroupRecord> groupRecord) {
      DataItemBuilderImpl builder = DataItem.builder();
      builder.batchIndex = batchIndex;
      builder.position = position;
      ProfileDetails details = contactMethod.details;
      Location2 location = (details == null ? ProfileDetails.DEFAULT_INSTANCE : details).location;
      int status = ProtoEnums.kindOf((location == null ? Location2.DEFAULT_INSTANCE : location).level);
      builder.restricted = status != 0 && status == 4;
      ProfileDetails sourceDetails = contactMethod.details;
      builder.setSource((sourceDetails == null ? ProfileDetails.DEFAULT_INSTANCE : sourceDetails).source);
      builder.accountName = this.accountName;
      builder.timestamp = this.timestamp;
      ProfileDetails affinityDetails = contactMethod.details;
      Score affinity = (affinityDetails == null ? ProfileDetails.DEFAULT_INSTANCE : affinityDetails).contact;
      builder.affinity = GroupAffinity.of(0.0D, (affinity == null ? Score.DEFAULT_INSTANCE : affinity).value);
      // Group data applies only when a record with non-null group info exists. The primary flag is
      // copied only under the feature flag, and group types only when non-empty, because
      // EnumSet.copyOf rejects an empty collection that is not itself an EnumSet.
      if (groupRecord.isPresent()) {
         GroupInfo groupInfo = groupRecord.get().groupInfo();
         if (groupInfo != null) {
            if (FeatureFlags.primaryEnabled()) {
               builder.isPrimary = groupInfo.isPrimary();
            }

            if (!groupInfo.groupTypes().isEmpty()) {
               builder.groupTypes = EnumSet.copyOf(groupInfo.groupTypes());
            }
         }
      }

      if (tags.isPresent()) {
         builder.tags = ImmutableList2.copyOf(tags.get());
      }

      return builder.build();
   }
}
