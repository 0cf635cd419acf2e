/*
 * Turns response and source records into messages built through their builders, and reads raw
 * resource text as UTF-8. buildTreeNode, buildEntryBundle, buildLibraryIndex and buildFileEntries
 * each walk their input in order and append converted children to one result builder. Each of them
 * then stamps a TimeRange taken from the supplied factory as its last step. Attribute content for
 * the first three comes from buildLicenseInfo, which in turn calls buildPackageInfo, buildLinkInfo
 * and the two private list helpers, so changes there reach all three callers. The methods are
 * static and keep no shared state, and writes to a builder's instance come after the same isBuilt
 * guard.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LicenseProtoMapper {

    public LicenseProtoMapper() {
        new HashMap<>();
    }

    /**
     * Maps a one-based kind to a priority from 2 to 5 by switching on kind - 1. A kind of 0
     * executes throw null, which raises NullPointerException. Kinds 2 and 18 return 3 when count
     * is 0 and 2 otherwise, and kinds 13 and 14 return 5. Every other kind, negatives included,
     * returns 4. Example: kind 18 with count 7 gives ordinal 17 and priority 2.
     */
    public static int priorityOf(int kind, int count) {
        int ordinal = kind - 1;
        if (kind == 0) {
            throw null;
        }
        switch (ordinal) {
            case 1:
            case 17:
                if (count == 0) {
                    return 3;
                }
                return 2;
            case 12:
            case 13:
                return 5;
            default:
                return 4;
        }
    }

    /**
     * Builds a RequestBundleProto from an autocomplete response. Completions of kind 4 become
     * Annotations holding an Attribute, completions of kind 5 become Annotations holding a
     * ContainerResponse, and other kinds are dropped. Surviving annotations keep response order.
     * After the loop, settings gets a StringFlagProto carrying the metadata's enabled flag and the
     * request token, and status gets a fresh TimeRange.
     */
    public static RequestBundleProto buildTreeNode(AutocompleteResponse apiResponse,
            TimeRangeFactory timeRangeFactory) {
        // One builder accumulates every annotation plus the trailing settings and status, and it
        // is built once at the end.
        ProtoBuilder resultBuilder = RequestBundleProto.DEFAULT_INSTANCE.newBuilder();
        for (Completion completion : apiResponse.completions) {
            int kind = completion.kind;
            Annotation annotation;
            // The payload is cast according to kind, so kind 4 must carry a ProtoValue and kind 5
            // an Entry; a payload of another type fails with ClassCastException.
            if (kind == 4) {
                ProtoBuilder annotationBuilder = Annotation.DEFAULT_INSTANCE.newBuilder();
                Attribute info = buildLicenseInfo(
                        completion.kind == 4 ? (ProtoValue) completion.payload
                                : ProtoValue.DEFAULT_INSTANCE);
                // Guard used before every mutation in this file: if the builder has already built,
                // copyOnWrite is called and isBuilt is reset before its instance is read and
                // changed.
                if (annotationBuilder.isBuilt) {
                    annotationBuilder.copyOnWrite();
                    annotationBuilder.isBuilt = false;
                }
                Annotation target = (Annotation) annotationBuilder.instance;
                // getClass() is called only for its side effect of throwing NullPointerException
                // when info is null, before the value is stored.
                info.getClass();
                target.value = info;
                // valueCase 2 goes with an Attribute value here, while the kind 5 branch below
                // pairs valueCase 3 with a ContainerResponse.
                target.valueCase = 2;
                target.valueType = HermeticOverrides.offsetByTwo(3);
                annotation = (Annotation) annotationBuilder.build();
            } else if (kind == 5) {
                ProtoBuilder annotationBuilder = Annotation.DEFAULT_INSTANCE.newBuilder();
                Entry entry;
                if (completion.kind == 5) {
                    entry = (Entry) completion.payload;
                } else {
                    entry = Entry.DEFAULT_INSTANCE;
                }
                String label = completion.label;
                // The container is filled in steps: name, converted identities, converted
                // suggestion lists, an optional fallback identity, and then the envelope and label
                // taken from entry.details.
                ProtoBuilder containerBuilder = ContainerResponse.DEFAULT_INSTANCE.newBuilder();
                String name = entry.name;
                if (containerBuilder.isBuilt) {
                    containerBuilder.copyOnWrite();
                    containerBuilder.isBuilt = false;
                }
                ContainerResponse container = (ContainerResponse) containerBuilder.instance;
                name.getClass();
                container.name = name;
                // buildLicenseList converts the entry's identity records through
                // ProtoConverters.charArray into a list that is appended to items.
                List identities = buildLicenseList(entry.identities);
                if (containerBuilder.isBuilt) {
                    containerBuilder.copyOnWrite();
                    containerBuilder.isBuilt = false;
                }
                ContainerResponse withItems = (ContainerResponse) containerBuilder.instance;
                withItems.ensureItemsMutable();
                ProtoCollections.addAll(identities, withItems.items);
                List header = buildPackageList(entry.suggestionLists);
                if (containerBuilder.isBuilt) {
                    containerBuilder.copyOnWrite();
                    containerBuilder.isBuilt = false;
                }
                ContainerResponse withReferences = (ContainerResponse) containerBuilder.instance;
                ProtoList<SuggestionListProto> references = withReferences.references;
                // references is replaced by a modifiable copy only when the current list is not
                // modifiable, and the addAll below then writes into that list.
                if (!references.isModifiable()) {
                    withReferences.references = ProtoMessage.mutableCopy(references);
                }
                ProtoCollections.addAll(header, withReferences.references);
                // A bare label becomes the only identity when the entry has no identities of its
                // own; a null or empty label adds nothing. Example: no identities and label "x"
                // leave items holding one Identity whose displayName is "x".
                if (entry.identities.isEmpty() && !StringUtil.isNullOrEmpty(label)) {
                    ProtoBuilder identityBuilder = Identity.DEFAULT_INSTANCE.newBuilder();
                    if (identityBuilder.isBuilt) {
                        identityBuilder.copyOnWrite();
                        identityBuilder.isBuilt = false;
                    }
                    Identity identity = (Identity) identityBuilder.instance;
                    label.getClass();
                    identity.displayName = label;
                    if (containerBuilder.isBuilt) {
                        containerBuilder.copyOnWrite();
                        containerBuilder.isBuilt = false;
                    }
                    ContainerResponse withIdentity = (ContainerResponse) containerBuilder.instance;
                    Identity builtIdentity = (Identity) identityBuilder.build();
                    builtIdentity.getClass();
                    withIdentity.ensureItemsMutable();
                    withIdentity.items.add(builtIdentity);
                }
                EntryDetails details = entry.details;
                // Without details the container gets neither an envelope nor a label.
                if (details != null) {
                    ProtoBuilder envelopeBuilder = Envelope.DEFAULT_INSTANCE.newBuilder();
                    RequestSource request = details.request;
                    // A missing request is converted from RequestSource.DEFAULT_INSTANCE, so the
                    // envelope is set whenever details exist.
                    if (request == null) {
                        request = RequestSource.DEFAULT_INSTANCE;
                    }
                    RequestProto requestProto = buildPackageInfo(request);
                    if (envelopeBuilder.isBuilt) {
                        envelopeBuilder.copyOnWrite();
                        envelopeBuilder.isBuilt = false;
                    }
                    Envelope envelope = (Envelope) envelopeBuilder.instance;
                    requestProto.getClass();
                    envelope.content = requestProto;
                    Envelope builtEnvelope = (Envelope) envelopeBuilder.build();
                    if (containerBuilder.isBuilt) {
                        containerBuilder.copyOnWrite();
                        containerBuilder.isBuilt = false;
                    }
                    ContainerResponse withEnvelope = (ContainerResponse) containerBuilder.instance;
                    builtEnvelope.getClass();
                    withEnvelope.envelope = builtEnvelope;
                    EntryDetails details1 = entry.details;
                    if (details1 == null) {
                        details1 = EntryDetails.DEFAULT_INSTANCE;
                    }
                    // label is copied from the request id only when details flag bit 1 and request
                    // flag bit 8 are both set; otherwise label is left untouched.
                    if ((details1.flags & 1) != 0) {
                        EntryDetails details2 = entry.details;
                        if (details2 == null) {
                            details2 = EntryDetails.DEFAULT_INSTANCE;
                        }
                        RequestSource request1 = details2.request;
                        if (request1 == null) {
                            request1 = RequestSource.DEFAULT_INSTANCE;
                        }
                        if ((request1.flags & 8) != 0) {
                            EntryDetails details3 = entry.details;
                            if (details3 == null) {
                                details3 = EntryDetails.DEFAULT_INSTANCE;
                            }
                            RequestSource request2 = details3.request;
                            if (request2 == null) {
                                request2 = RequestSource.DEFAULT_INSTANCE;
                            }
                            String id = request2.id;
                            if (containerBuilder.isBuilt) {
                                containerBuilder.copyOnWrite();
                                containerBuilder.isBuilt = false;
                            }
                            ContainerResponse withLabel =
                                    (ContainerResponse) containerBuilder.instance;
                            // A null id throws NullPointerException here instead of being stored.
                            id.getClass();
                            withLabel.label = id;
                        }
                    }
                }
                ContainerResponse builtContainer = (ContainerResponse) containerBuilder.build();
                if (annotationBuilder.isBuilt) {
                    annotationBuilder.copyOnWrite();
                    annotationBuilder.isBuilt = false;
                }
                Annotation target = (Annotation) annotationBuilder.instance;
                builtContainer.getClass();
                target.value = builtContainer;
                target.valueCase = 3;
                target.valueType = HermeticOverrides.offsetByTwo(3);
                annotation = (Annotation) annotationBuilder.build();
            } else {
                // Kinds other than 4 and 5 produce no annotation and are skipped by the null check
                // below.
                annotation = null;
            }
            if (annotation != null) {
                if (resultBuilder.isBuilt) {
                    resultBuilder.copyOnWrite();
                    resultBuilder.isBuilt = false;
                }
                RequestBundleProto bundle = (RequestBundleProto) resultBuilder.instance;
                ProtoList<Annotation> annotations = bundle.items;
                // items is swapped for a modifiable copy the first time one is needed, after which
                // adds go straight to it.
                if (!annotations.isModifiable()) {
                    bundle.items = ProtoMessage.mutableCopy(annotations);
                }
                bundle.items.add(annotation);
            }
        }
        ProtoBuilder heartBeat = StringFlagProto.DEFAULT_INSTANCE.newBuilder();
        AutocompleteMetadata metadata = apiResponse.metadata;
        // A missing metadata message is read as AutocompleteMetadata.DEFAULT_INSTANCE, so enabled
        // then takes that instance's value.
        boolean enabled = (metadata == null ? AutocompleteMetadata.DEFAULT_INSTANCE : metadata).enabled;
        if (heartBeat.isBuilt) {
            heartBeat.copyOnWrite();
            heartBeat.isBuilt = false;
        }
        StringFlagProto flag = (StringFlagProto) heartBeat.instance;
        flag.enabled = enabled;
        String requestToken = apiResponse.requestToken;
        // A null requestToken throws NullPointerException here, after all annotations have already
        // been added.
        requestToken.getClass();
        flag.name = requestToken;
        if (resultBuilder.isBuilt) {
            resultBuilder.copyOnWrite();
            resultBuilder.isBuilt = false;
        }
        RequestBundleProto bundle = (RequestBundleProto) resultBuilder.instance;
        StringFlagProto builtFlag = (StringFlagProto) heartBeat.build();
        builtFlag.getClass();
        bundle.settings = builtFlag;
        // The factory is called exactly once per bundle; a null TimeRange throws at
        // timeRange2.getClass().
        TimeRange timeRange2 = timeRangeFactory.createTimeRange();
        if (resultBuilder.isBuilt) {
            resultBuilder.copyOnWrite();
            resultBuilder.isBuilt = false;
        }
        RequestBundleProto withTime = (RequestBundleProto) resultBuilder.instance;
        timeRange2.getClass();
        withTime.status = timeRange2;
        return (RequestBundleProto) resultBuilder.build();
    }

    /**
     * Builds a PayloadMap from field values. Only entries whose metadata type is 0 are kept, each
     * turned into a Payload wrapping the Attribute from buildLicenseInfo and stored in values
     * under the entry's label. A null fieldMetadata is judged by FieldMetadata.DEFAULT_INSTANCE,
     * and a null fieldValue is converted from ProtoValue.DEFAULT_INSTANCE. A null label throws
     * NullPointerException at str.getClass(). The map's metadata gets a fresh TimeRange last.
     */
    public static PayloadMap buildEntryBundle(FieldValueList fieldValueList,
            TimeRangeFactory timeRangeFactory) {
        ProtoBuilder resultBuilder = PayloadMap.DEFAULT_INSTANCE.newBuilder();
        for (FieldValueEntry fieldValueEntry : fieldValueList.entries) {
            FieldMetadata fieldMetadata = fieldValueEntry.fieldMetadata;
            if (fieldMetadata == null) {
                fieldMetadata = FieldMetadata.DEFAULT_INSTANCE;
            }
            // Entries of any other type are skipped and leave no key in the map.
            if (fieldMetadata.type == 0) {
                String str = fieldValueEntry.label;
                ProtoBuilder building = Payload.DEFAULT_INSTANCE.newBuilder();
                ProtoValue fieldValue = fieldValueEntry.fieldValue;
                if (fieldValue == null) {
                    fieldValue = ProtoValue.DEFAULT_INSTANCE;
                }
                Attribute attribute = buildLicenseInfo(fieldValue);
                if (building.isBuilt) {
                    building.copyOnWrite();
                    building.isBuilt = false;
                }
                Payload target = (Payload) building.instance;
                attribute.getClass();
                target.attribute = attribute;
                Payload payload = (Payload) building.build();
                str.getClass();
                payload.getClass();
                if (resultBuilder.isBuilt) {
                    resultBuilder.copyOnWrite();
                    resultBuilder.isBuilt = false;
                }
                PayloadMap payloadMap = (PayloadMap) resultBuilder.instance;
                ProtoMap values = payloadMap.values;
                // values is replaced by a mutable copy when isMutable is false, before the put
                // below.
                if (!values.isMutable) {
                    payloadMap.values = values.mutableCopy();
                }
                payloadMap.values.put(str, payload);
            }
        }
        TimeRange timeRange = timeRangeFactory.createTimeRange();
        if (resultBuilder.isBuilt) {
            resultBuilder.copyOnWrite();
            resultBuilder.isBuilt = false;
        }
        PayloadMap payloadMap = (PayloadMap) resultBuilder.instance;
        timeRange.getClass();
        payloadMap.metadata = timeRange;
        return (PayloadMap) resultBuilder.build();
    }

    /**
     * Builds a ResultMap in two passes. First each query becomes a NamedList of its source names
     * and is appended to items in input order. Then each valueMap entry becomes an Attribute
     * stored in values under its key. A TimeRange is set as metadata at the end, and a null query
     * or key throws NullPointerException through its getClass() check.
     */
    public static ResultMap buildLibraryIndex(AutocompleteSourceList sourceList,
            TimeRangeFactory timeRangeFactory) {
        ProtoBuilder building = ResultMap.DEFAULT_INSTANCE.newBuilder();
        for (AutocompleteQuery autocompleteQuery : sourceList.sources) {
            // A fresh NamedList builder per query keeps each query's source names in its own list.
            ProtoBuilder named = NamedList.DEFAULT_INSTANCE.newBuilder();
            String query = autocompleteQuery.query;
            if (named.isBuilt) {
                named.copyOnWrite();
                named.isBuilt = false;
            }
            NamedList target = (NamedList) named.instance;
            query.getClass();
            target.name = query;
            ProtoList sourceNames = autocompleteQuery.sourceNames;
            ProtoList<String> values = target.values;
            if (!values.isModifiable()) {
                target.values = ProtoMessage.mutableCopy(values);
            }
            ProtoCollections.addAll(sourceNames, target.values);
            if (building.isBuilt) {
                building.copyOnWrite();
                building.isBuilt = false;
            }
            ResultMap resultMap = (ResultMap) building.instance;
            NamedList namedList = (NamedList) named.build();
            namedList.getClass();
            ProtoList<NamedList> namedLists = resultMap.items;
            if (!namedLists.isModifiable()) {
                resultMap.items = ProtoMessage.mutableCopy(namedLists);
            }
            resultMap.items.add(namedList);
        }
        // valueMap is read through an unmodifiable view, so this loop cannot change the source
        // map.
        for (Map.Entry entry : Collections.unmodifiableMap(sourceList.valueMap).entrySet()) {
            String str = (String) entry.getKey();
            // Each value must be a ProtoValue; buildLicenseInfo turns it into the Attribute stored
            // under the same key.
            Attribute attribute = buildLicenseInfo((ProtoValue) entry.getValue());
            str.getClass();
            attribute.getClass();
            if (building.isBuilt) {
                building.copyOnWrite();
                building.isBuilt = false;
            }
            ResultMap resultMap2 = (ResultMap) building.instance;
            ProtoMap values = resultMap2.values;
            if (!values.isMutable) {
                resultMap2.values = values.mutableCopy();
            }
            resultMap2.values.put(str, attribute);
        }
        TimeRange timeRange = timeRangeFactory.createTimeRange();
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ResultMap resultMap = (ResultMap) building.instance;
        timeRange.getClass();
        resultMap.metadata = timeRange;
        return (ResultMap) building.build();
    }

    /**
     * Builds a Location from three parts: annotations looked up from an index of the result items,
     * a CoordinateList from the metadata, and a TimeRange. The index is built from items that pass
     * Filters.hasContent, converted by intMatrix and keyed by booleanMatrix. Then the first
     * fieldBits items, with no content filter, are passed through CacheLookup over that index, and
     * null outcomes are dropped. fieldBits therefore bounds how many leading items are considered,
     * not how many annotations come out.
     */
    public static Location buildFileEntries(SourceSearchResult sourceSearchResult,
            TimeRangeFactory timeRangeFactory) {
        ChainedIterable indexedResults = ChainedIterable.from(sourceSearchResult.items)
                .filter(Filters.hasContent).transform(ProtoConverters.intMatrix);
        Mapper resultKey = ProtoConverters.booleanMatrix;
        // IndexUtil.index keys the converted items by resultKey, and the resulting ImmutableMap is
        // the lookup table handed to CacheLookup below.
        ImmutableMap cache = IndexUtil.index(indexedResults.unwrap(), resultKey);
        ProtoBuilder o = Location.DEFAULT_INSTANCE.newBuilder();
        ChainedIterable allResults = ChainedIterable.from(sourceSearchResult.items);
        // fieldBits is read as the number of leading items to consider, and ArgumentChecks.check
        // is given count >= 0 before LimitedIterable sees it.
        int count = sourceSearchResult.fieldBits;
        Iterable iterable = allResults.unwrap();
        ArgumentChecks.check(count >= 0, "limit is negative");
        // Example: with 5 items and fieldBits 3, only items 0 to 2 are looked up; if CacheLookup
        // yields null for one of them, two annotations are added.
        ChainedIterable apply = ChainedIterable.from(new LimitedIterable(iterable, count))
                .transform(new CacheLookup(cache)).filter(NullnessPredicate.NOT_NULL);
        if (o.isBuilt) {
            o.copyOnWrite();
            o.isBuilt = false;
        }
        Location location = (Location) o.instance;
        ProtoList<Annotation> annotations = location.annotations;
        if (!annotations.isModifiable()) {
            location.annotations = ProtoMessage.mutableCopy(annotations);
        }
        ProtoCollections.addAll(apply, location.annotations);
        ProtoBuilder o2 = CoordinateList.DEFAULT_INSTANCE.newBuilder();
        // A null metadata is read as ScaleList.DEFAULT_INSTANCE for both the count here and the
        // scales below.
        ScaleList updateTime = sourceSearchResult.metadata;
        int second = (updateTime == null ? ScaleList.DEFAULT_INSTANCE : updateTime).second;
        if (o2.isBuilt) {
            o2.copyOnWrite();
            o2.isBuilt = false;
        }
        ((CoordinateList) o2.instance).count = second;
        ScaleList updateTime1 = sourceSearchResult.metadata;
        // Each scale is converted by ProtoConverters.shortMatrix and appended to coordinates in
        // order.
        ChainedIterable apply2 = ChainedIterable.from(
                (updateTime1 == null ? ScaleList.DEFAULT_INSTANCE : updateTime1).scales)
                .transform(ProtoConverters.shortMatrix);
        if (o2.isBuilt) {
            o2.copyOnWrite();
            o2.isBuilt = false;
        }
        CoordinateList coordinateList = (CoordinateList) o2.instance;
        ProtoList<Coordinates> items = coordinateList.coordinates;
        if (!items.isModifiable()) {
            coordinateList.coordinates = ProtoMessage.mutableCopy(items);
        }
        ProtoCollections.addAll(apply2, coordinateList.coordinates);
        if (o.isBuilt) {
            o.copyOnWrite();
            o.isBuilt = false;
        }
        Location withCoordinates = (Location) o.instance;
        // The CoordinateList is built only after both its count and coordinates are set, and is
        // then attached to the Location.
        CoordinateList builtCoordinates = (CoordinateList) o2.build();
        builtCoordinates.getClass();
        withCoordinates.coordinateList = builtCoordinates;
        TimeRange timeRange = timeRangeFactory.createTimeRange();
        if (o.isBuilt) {
            o.copyOnWrite();
            o.isBuilt = false;
        }
        Location withTime = (Location) o.instance;
        timeRange.getClass();
        withTime.range = timeRange;
        return (Location) o.build();
    }

    /**
     * Builds an Attribute from a ProtoValue. Suggestion lists and group references are converted
     * first because later steps index into them: some item sources take contact lists from the
     * group list, others from the header list. The Attribute then receives name, refs, both lists
     * as entries, region names, layout regions, tags, one Container per section, estimates from
     * the page table and a StatusInfo built from settings. Missing pageTable, layout or settings
     * messages are read as their default instances. A null name, section name or item name throws
     * NullPointerException.
     */
    public static Attribute buildLicenseInfo(ProtoValue licenseInfo) {
        List<SuggestionListProto> header = buildPackageList(licenseInfo.suggestionLists);
        // list holds the converted groupRefs; each element is later cast to GroupRef and picked by
        // itemSource.index, so its order must match the indices used by the item sources.
        List list = ChainedIterable.from(licenseInfo.groupRefs)
                .transform(ProtoConverters.intArray).toList();
        ProtoBuilder m2 = Attribute.DEFAULT_INSTANCE.newBuilder();
        String name = licenseInfo.name;
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute attribute = (Attribute) m2.instance;
        name.getClass();
        attribute.name = name;
        List refs = buildLicenseList(licenseInfo.refs);
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withRefs = (Attribute) m2.instance;
        ProtoList<Identity> currentRefs = withRefs.refs;
        if (!currentRefs.isModifiable()) {
            withRefs.refs = ProtoMessage.mutableCopy(currentRefs);
        }
        ProtoCollections.addAll(refs, withRefs.refs);
        // The same addAllEntries call later receives the section containers, after header and
        // list.
        m2.addAllEntries(header);
        m2.addAllEntries(list);
        PageTable pageTable = licenseInfo.pageTable;
        Layout layout = (pageTable == null ? PageTable.DEFAULT_INSTANCE : pageTable).b;
        // Only regions passing Filters.hasEntries contribute names here, while layoutRegions below
        // takes every region.
        Iterable transform = ChainedIterable.from(
                (layout == null ? Layout.DEFAULT_INSTANCE : layout).regions)
                .filter(Filters.hasEntries).transform(ProtoConverters.floatMatrix);
        PageTable pageTable1 = licenseInfo.pageTable;
        String defaultRegionName =
                (pageTable1 == null ? PageTable.DEFAULT_INSTANCE : pageTable1).c;
        // Without named regions, fall back to the page table's own region name unless it is unset
        if (!transform.iterator().hasNext()) {
            // Example: with no qualifying regions and c empty or "0" there are no region names,
            // while c equal to "north" gives the single name "north".
            if (!defaultRegionName.isEmpty() && !defaultRegionName.equals("0")) {
                transform = ImmutableList2.of(defaultRegionName);
            } else {
                transform = ImmutableList2.empty();
            }
        }
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withNames = (Attribute) m2.instance;
        ProtoList<String> regionNames = withNames.regionNames;
        if (!regionNames.isModifiable()) {
            withNames.regionNames = ProtoMessage.mutableCopy(regionNames);
        }
        // transform now holds either the filtered names, one fallback name or nothing, and that is
        // what gets appended.
        ProtoCollections.addAll(transform, withNames.regionNames);
        PageTable pageTable2 = licenseInfo.pageTable;
        Layout layout1 = (pageTable2 == null ? PageTable.DEFAULT_INSTANCE : pageTable2).b;
        ChainedIterable transform2 = ChainedIterable.from(
                (layout1 == null ? Layout.DEFAULT_INSTANCE : layout1).regions)
                .transform(ProtoConverters.byteCube);
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withRegions = (Attribute) m2.instance;
        ProtoList<LayoutRegion> layoutRegions = withRegions.layoutRegions;
        if (!layoutRegions.isModifiable()) {
            withRegions.layoutRegions = ProtoMessage.mutableCopy(layoutRegions);
        }
        ProtoCollections.addAll(transform2, withRegions.layoutRegions);
        // Tags are converted one by one through charCube and appended in order.
        ChainedIterable transform3 =
                ChainedIterable.from(licenseInfo.tags).transform(ProtoConverters.charCube);
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withTags = (Attribute) m2.instance;
        ProtoList<ToggleProto> tags = withTags.tags;
        if (!tags.isModifiable()) {
            withTags.tags = ProtoMessage.mutableCopy(tags);
        }
        ProtoCollections.addAll(transform3, withTags.tags);
        Iterable iterableATransform = licenseInfo.entries;
        ImmutableListBuilder transformed = ImmutableList2.builder();
        // Each section becomes a Container holding category flags, a kind derived from visibility,
        // its name, one Descriptor per item and a ContactListProto built from its region.
        for (SectionSource section : (Iterable<SectionSource>) iterableATransform) {
            ProtoBuilder o = Container.DEFAULT_INSTANCE.newBuilder();
            Iterable apply = ChainedIterable.from(
                    new ConvertingList<>(section.categories, SectionSource.CATEGORY_CONVERTER))
                    .transform(ProtoConverters.booleanArray);
            if (o.isBuilt) {
                o.copyOnWrite();
                o.isBuilt = false;
            }
            Container container = (Container) o.instance;
            IntProtoList flags = container.flags;
            if (!flags.isModifiable()) {
                container.flags = ProtoMessage.mutableIntCopy(flags);
            }
            // Category numbers are appended as ints in category order, after the categories pass
            // through CATEGORY_CONVERTER and booleanArray.
            for (Category category : (Iterable<Category>) apply) {
                container.flags.addInt(category.getNumber());
            }
            // A kindOf result of 0 is treated as 1 and then decremented, so codes 2, 3 and 4
            // select 3, 4 and 5 and anything else selects 2. Example: kindOf returns 3, code
            // becomes 2 and i7 is 4.
            int code = ProtoEnums.kindOf(section.visibility);
            if (code == 0) {
                code = 1;
            }
            AffinityType affinityDefault = AffinityType.AFFINITY_TYPE_UNKNOWN;
            Visibility visibilityDefault = Visibility.UNKNOWN;
            ContainerType containerTypeDefault = ContainerType.UNKNOWN_CONTAINER;
            int i7;
            switch (--code) {
                case 1:
                    i7 = 3;
                    break;
                case 2:
                    i7 = 4;
                    break;
                case 3:
                    i7 = 5;
                    break;
                default:
                    i7 = 2;
                    break;
            }
            if (o.isBuilt) {
                o.copyOnWrite();
                o.isBuilt = false;
            }
            ((Container) o.instance).kind = HermeticOverrides.offsetByTwo(i7);
            String name2 = section.name;
            if (o.isBuilt) {
                o.copyOnWrite();
                o.isBuilt = false;
            }
            Container withName = (Container) o.instance;
            name2.getClass();
            withName.name = name2;
            List list4 = section.items;
            ImmutableListBuilder builder8 = ImmutableList2.builder();
            // Items are converted in order into Descriptors, and the built list is later appended
            // to the container's descriptors.
            for (ItemSource itemSource : (List<ItemSource>) list4) {
                ProtoBuilder building2 = ContactListProto.DEFAULT_INSTANCE.newBuilder();
                // The item's kind decides where its contact list comes from: kindOf 2 reads the
                // group reference at itemSource.index, kindOf 3 reads the header suggestion list
                // at that index, and any other kind merges nothing.
                int i5 = ProtoEnums.kindOf(itemSource.kind);
                if (i5 == 0) {
                    i5 = 1;
                }
                switch (--i5) {
                    case 1:
                        // The index is used only when flag bit 2 is set and it lies inside the
                        // list; otherwise nothing is merged and the descriptor gets a contact list
                        // built with no merged content.
                        if ((itemSource.flags & 2) != 0) {
                            int i6 = itemSource.index;
                            if (i6 >= 0 && i6 < list.size()) {
                                ContactListProto groupContacts =
                                        ((GroupRef) list.get(itemSource.index)).contactList;
                                if (groupContacts == null) {
                                    groupContacts = ContactListProto.DEFAULT_INSTANCE;
                                }
                                // mergeFrom merges the group's contact list into the fresh
                                // builder, with a missing list read as the default instance.
                                building2.mergeFrom(groupContacts);
                            }
                        }
                        break;
                    case 2:
                        if ((itemSource.flags & 2) != 0) {
                            int i9 = itemSource.index;
                            if (i9 >= 0 && i9 < header.size()) {
                                ContactListProto contactListProto =
                                        header.get(itemSource.index).header;
                                if (contactListProto == null) {
                                    contactListProto = ContactListProto.DEFAULT_INSTANCE;
                                }
                                building2.mergeFrom(contactListProto);
                            }
                        }
                        break;
                    default:
                        break;
                }
                ProtoBuilder m5 = Descriptor.DEFAULT_INSTANCE.newBuilder();
                // The Descriptor count uses its own table: kindOf 2 gives 3, kindOf 3 gives 5, and
                // everything else, including 0, gives 2.
                int i11 = ProtoEnums.kindOf(itemSource.kind);
                if (i11 == 0) {
                    i11 = 1;
                }
                int i3;
                switch (--i11) {
                    case 1:
                        i3 = 3;
                        break;
                    case 2:
                        i3 = 5;
                        break;
                    default:
                        i3 = 2;
                        break;
                }
                if (m5.isBuilt) {
                    m5.copyOnWrite();
                    m5.isBuilt = false;
                }
                ((Descriptor) m5.instance).count = HermeticOverrides.offsetByTwo(i3);
                String str = itemSource.name;
                if (m5.isBuilt) {
                    m5.copyOnWrite();
                    m5.isBuilt = false;
                }
                Descriptor descriptor = (Descriptor) m5.instance;
                str.getClass();
                descriptor.label = str;
                // The contact list builder is built only after the merge above, so the
                // descriptor's identifier reflects any merged content.
                ContactListProto contactListProto2 = (ContactListProto) building2.build();
                contactListProto2.getClass();
                descriptor.identifier = contactListProto2;
                builder8.add((Descriptor) m5.build());
            }
            ImmutableList2 contactLists = builder8.build();
            if (o.isBuilt) {
                o.copyOnWrite();
                o.isBuilt = false;
            }
            Container withDescriptors = (Container) o.instance;
            ProtoList<Descriptor> descriptors = withDescriptors.descriptors;
            if (!descriptors.isModifiable()) {
                withDescriptors.descriptors = ProtoMessage.mutableCopy(descriptors);
            }
            ProtoCollections.addAll(contactLists, withDescriptors.descriptors);
            // A missing region is read as Region.DEFAULT_INSTANCE, so every container gets an
            // identifier from buildLinkInfo.
            Region region = section.region;
            if (region == null) {
                region = Region.DEFAULT_INSTANCE;
            }
            ContactListProto contactListProto3 = buildLinkInfo(region);
            if (o.isBuilt) {
                o.copyOnWrite();
                o.isBuilt = false;
            }
            Container withRegion = (Container) o.instance;
            contactListProto3.getClass();
            withRegion.identifier = contactListProto3;
            transformed.add((Container) o.build());
        }
        m2.addAllEntries(transformed.build());
        PageTable pageTable3 = licenseInfo.pageTable;
        // Each entry of the page table's a list becomes a ContactEstimateProto through byteMatrix
        // and is appended to estimates.
        ChainedIterable transform4 = ChainedIterable.from(
                (pageTable3 == null ? PageTable.DEFAULT_INSTANCE : pageTable3).a)
                .transform(ProtoConverters.byteMatrix);
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withEstimates = (Attribute) m2.instance;
        ProtoList<ContactEstimateProto> estimates = withEstimates.estimates;
        if (!estimates.isModifiable()) {
            withEstimates.estimates = ProtoMessage.mutableCopy(estimates);
        }
        ProtoCollections.addAll(transform4, withEstimates.estimates);
        // A null settings message is read as its default, so status is always set, and its request
        // goes through buildPackageInfo with the same default rule.
        SettingsSource settings = licenseInfo.settings;
        if (settings == null) {
            settings = SettingsSource.DEFAULT_INSTANCE;
        }
        ProtoBuilder dogfoodInfo = StatusInfo.DEFAULT_INSTANCE.newBuilder();
        boolean enabled = settings.enabled;
        if (dogfoodInfo.isBuilt) {
            dogfoodInfo.copyOnWrite();
            dogfoodInfo.isBuilt = false;
        }
        ((StatusInfo) dogfoodInfo.instance).enabled = enabled;
        RequestSource request = settings.request;
        RequestProto requestProto =
                buildPackageInfo(request == null ? RequestSource.DEFAULT_INSTANCE : request);
        if (dogfoodInfo.isBuilt) {
            dogfoodInfo.copyOnWrite();
            dogfoodInfo.isBuilt = false;
        }
        StatusInfo statusInfo = (StatusInfo) dogfoodInfo.instance;
        requestProto.getClass();
        statusInfo.request = requestProto;
        StatusInfo dogfoodInfo2 = (StatusInfo) dogfoodInfo.build();
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        Attribute withStatus = (Attribute) m2.instance;
        dogfoodInfo2.getClass();
        withStatus.status = dogfoodInfo2;
        return (Attribute) m2.build();
    }

    /**
     * Converts a RequestSource into a RequestProto. Enum codes are shifted to the proto numbering by
     * the tables below.
     */
    static RequestProto buildPackageInfo(RequestSource request) {
        ProtoBuilder r = RequestProto.DEFAULT_INSTANCE.newBuilder();
        long timestamp = request.timestamp;
        if (r.isBuilt) {
            r.copyOnWrite();
            r.isBuilt = false;
        }
        RequestProto target = (RequestProto) r.instance;
        target.timestamp = timestamp;
        // A null id throws NullPointerException here instead of being stored.
        String str = request.id;
        str.getClass();
        target.id = str;
        // For type, kindOf is read with 0 treated as 1 and then decremented. Codes 2 to 5 give i3
        // of 3 to 6 and anything else gives 2, and subtracting 2 stores 1 to 4 or 0. Example:
        // kindOf returns 4, i becomes 3, i3 is 5 and the stored type is 3.
        int i = ProtoEnums.kindOf(request.type);
        if (i == 0) {
            i = 1;
        }
        AffinityType affinityDefault = AffinityType.AFFINITY_TYPE_UNKNOWN;
        Visibility visibilityDefault = Visibility.UNKNOWN;
        ContainerType containerTypeDefault = ContainerType.UNKNOWN_CONTAINER;
        i--;
        // i8 starts at 4 because the status switch below leaves it unchanged for its case 2.
        int i8 = 4;
        int i3;
        switch (i) {
            case 1:
                i3 = 3;
                break;
            case 2:
                i3 = 4;
                break;
            case 3:
                i3 = 5;
                break;
            case 4:
                i3 = 6;
                break;
            default:
                i3 = 2;
                break;
        }
        if (r.isBuilt) {
            r.copyOnWrite();
            r.isBuilt = false;
        }
        RequestProto withType = (RequestProto) r.instance;
        i3 -= 2;
        withType.type = i3;
        // count follows the same shape with fewer cases: kindOf 2 stores 1, kindOf 3 stores 2, and
        // anything else stores 0.
        int i4 = ProtoEnums.kindOf(request.count);
        if (i4 == 0) {
            i4 = 1;
        }
        int i5;
        switch (--i4) {
            case 1:
                i5 = 3;
                break;
            case 2:
                i5 = 4;
                break;
            default:
                i5 = 2;
                break;
        }
        if (r.isBuilt) {
            r.copyOnWrite();
            r.isBuilt = false;
        }
        RequestProto withCount = (RequestProto) r.instance;
        i5 -= 2;
        withCount.count = i5;
        // status uses StatusCodes.statusCode: code 2 stores 1, code 3 keeps the preset 4 and
        // stores 2, and anything else stores 0.
        int i7 = StatusCodes.statusCode(request.status);
        if (i7 == 0) {
            i7 = 1;
        }
        switch (--i7) {
            case 1:
                i8 = 3;
                break;
            case 2:
                break;
            default:
                i8 = 2;
                break;
        }
        if (r.isBuilt) {
            r.copyOnWrite();
            r.isBuilt = false;
        }
        RequestProto withStatus = (RequestProto) r.instance;
        i8 -= 2;
        withStatus.status = i8;
        // The payload is copied only when request flag bit 0x80 is set. A payload of kind 1
        // becomes a OneofProto holding the empty message with kind 1, and kind 2 becomes one
        // holding a WrapperProto around a NameProto with kind 2. Any other kind leaves payload
        // unset.
        if ((request.flags & 0x80) != 0) {
            PayloadSource payload = request.payload;
            int kind = (payload == null ? PayloadSource.DEFAULT_INSTANCE : payload).kind;
            String str2 = null;
            OneofProto obj = null;
            if (kind == 1) {
                ProtoBuilder o = OneofProto.DEFAULT_INSTANCE.newBuilder();
                EmptyMessageProto empty = EmptyMessageProto.DEFAULT_INSTANCE;
                if (o.isBuilt) {
                    o.copyOnWrite();
                    o.isBuilt = false;
                }
                OneofProto oneof = (OneofProto) o.instance;
                empty.getClass();
                oneof.value = empty;
                oneof.kind = 1;
                obj = (OneofProto) o.build();
            } else {
                PayloadSource payload1 = request.payload;
                if ((payload1 == null ? PayloadSource.DEFAULT_INSTANCE : payload1).kind == 2) {
                    PayloadSource payload2 = request.payload;
                    if (payload2 == null) {
                        payload2 = PayloadSource.DEFAULT_INSTANCE;
                    }
                    // The label text is taken only when the wrapper's flag bit 1 is set; otherwise
                    // str2 stays null and the NameProto below is built without a name.
                    if (((payload2.kind == 2 ? (PayloadWrapper) payload2.value
                            : PayloadWrapper.DEFAULT_INSTANCE).flags & 1) != 0) {
                        PayloadSource payload3 = request.payload;
                        if (payload3 == null) {
                            payload3 = PayloadSource.DEFAULT_INSTANCE;
                        }
                        LabelText label = (payload3.kind == 2 ? (PayloadWrapper) payload3.value
                                : PayloadWrapper.DEFAULT_INSTANCE).label;
                        str2 = (label == null ? LabelText.DEFAULT_INSTANCE : label).text;
                    }
                    ProtoBuilder o2 = OneofProto.DEFAULT_INSTANCE.newBuilder();
                    ProtoBuilder n = WrapperProto.DEFAULT_INSTANCE.newBuilder();
                    ProtoBuilder n2 = NameProto.DEFAULT_INSTANCE.newBuilder();
                    if (n2.isBuilt) {
                        n2.copyOnWrite();
                        n2.isBuilt = false;
                    }
                    NameProto nameTarget = (NameProto) n2.instance;
                    // Skipping the assignment when str2 is null leaves the name at the builder's
                    // initial value rather than storing null.
                    if (str2 != null) {
                        nameTarget.name = str2;
                    }
                    NameProto nameProto = (NameProto) n2.build();
                    if (n.isBuilt) {
                        n.copyOnWrite();
                        n.isBuilt = false;
                    }
                    WrapperProto wrapperTarget = (WrapperProto) n.instance;
                    nameProto.getClass();
                    wrapperTarget.wrapped = nameProto;
                    WrapperProto wrapperProto = (WrapperProto) n.build();
                    if (o2.isBuilt) {
                        o2.copyOnWrite();
                        o2.isBuilt = false;
                    }
                    OneofProto oneof = (OneofProto) o2.instance;
                    wrapperProto.getClass();
                    oneof.value = wrapperProto;
                    oneof.kind = 2;
                    obj = (OneofProto) o2.build();
                }
            }
            // obj is null for payload kinds other than 1 and 2, and in that case the request's
            // payload field is not written.
            if (obj != null) {
                if (r.isBuilt) {
                    r.copyOnWrite();
                    r.isBuilt = false;
                }
                ((RequestProto) r.instance).payload = obj;
            }
        }
        return (RequestProto) r.build();
    }

    /**
     * Builds a ContactListProto from a Region. The version comes from the container type, and a
     * number that forNumber does not resolve is read as UNKNOWN_CONTAINER before
     * ProtoEnums.containerCodeOf. Then name, dirty and enabled are copied, and identifiers and
     * groups are converted and appended in order. A null name throws NullPointerException.
     */
    public static ContactListProto buildLinkInfo(Region region) {
        ProtoBuilder building = ContactListProto.DEFAULT_INSTANCE.newBuilder();
        ContainerType containerType = ContainerType.forNumber(region.containerType);
        int versionCode = ProtoEnums.containerCodeOf(
                containerType == null ? ContainerType.UNKNOWN_CONTAINER : containerType);
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ((ContactListProto) building.instance).version = HermeticOverrides.offsetByTwo(versionCode);
        String name = region.name;
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ContactListProto target = (ContactListProto) building.instance;
        name.getClass();
        target.name = name;
        target.dirty = region.dirty;
        target.enabled = region.enabled;
        // Identifiers go through floatArray into members and groups go through shortCube into
        // groups, each target list being replaced by a modifiable copy first when needed.
        ChainedIterable members =
                ChainedIterable.from(region.identifiers).transform(ProtoConverters.floatArray);
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ContactListProto withMembers = (ContactListProto) building.instance;
        ProtoList<IdentifierProto> currentMembers = withMembers.members;
        if (!currentMembers.isModifiable()) {
            withMembers.members = ProtoMessage.mutableCopy(currentMembers);
        }
        ProtoCollections.addAll(members, withMembers.members);
        ChainedIterable groups = ChainedIterable.from(region.groups)
                .transform(ProtoConverters.shortCube);
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ContactListProto withGroups = (ContactListProto) building.instance;
        ProtoList<ContactEstimateProto> currentGroups = withGroups.groups;
        if (!currentGroups.isModifiable()) {
            withGroups.groups = ProtoMessage.mutableCopy(currentGroups);
        }
        ProtoCollections.addAll(groups, withGroups.groups);
        return (ContactListProto) building.build();
    }

    /**
     * Builds a ContactEstimateProto from a Page. The affinity enum's ordinal selects a code from
     * the table below, 2 is subtracted and the result is stored in count. Weight and title are
     * copied, active is set to true, and flags gets a ScoreRangeProto derived from the page's
     * compound. An affinity number that forNumber does not resolve is read as
     * AFFINITY_TYPE_UNKNOWN, and a null title throws NullPointerException.
     */
    public static ContactEstimateProto buildStatistic(Page page) {
        ProtoBuilder building = ContactEstimateProto.DEFAULT_INSTANCE.newBuilder();
        AffinityType type = AffinityType.forNumber(page.affinity);
        AffinityType type2 = type == null ? AffinityType.AFFINITY_TYPE_UNKNOWN : type;
        Visibility visibilityDefault = Visibility.UNKNOWN;
        ContainerType containerTypeDefault = ContainerType.UNKNOWN_CONTAINER;
        int orderVersionCode;
        // The switch uses the ordinal of the resolved enum, not its wire number, so reordering the
        // enum constants would change the result. Unlisted ordinals fall to 2, which stores 0
        // after the subtraction. Example: ordinal 12 selects 8 and stores 6.
        switch (type2.ordinal()) {
            case 12:
                orderVersionCode = 8;
                break;
            case 13:
                orderVersionCode = 41;
                break;
            case 14:
                orderVersionCode = 6;
                break;
            case 20:
                orderVersionCode = 35;
                break;
            case 23:
                orderVersionCode = 13;
                break;
            case 31:
                orderVersionCode = 20;
                break;
            case 34:
                orderVersionCode = 21;
                break;
            case 41:
                orderVersionCode = 24;
                break;
            case 42:
                orderVersionCode = 25;
                break;
            case 46:
                orderVersionCode = 9;
                break;
            case 51:
                orderVersionCode = 29;
                break;
            case 53:
                orderVersionCode = 30;
                break;
            case 56:
                orderVersionCode = 32;
                break;
            case 69:
                orderVersionCode = 50;
                break;
            case 71:
                orderVersionCode = 33;
                break;
            case 75:
                orderVersionCode = 44;
                break;
            case 80:
                orderVersionCode = 46;
                break;
            case 92:
                orderVersionCode = 42;
                break;
            case 104:
                orderVersionCode = 40;
                break;
            case 122:
                orderVersionCode = 47;
                break;
            case 125:
                orderVersionCode = 48;
                break;
            case 145:
                orderVersionCode = 49;
                break;
            case 148:
                orderVersionCode = 52;
                break;
            case 165:
                orderVersionCode = 51;
                break;
            case 170:
                orderVersionCode = 53;
                break;
            default:
                orderVersionCode = 2;
                break;
        }
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ContactEstimateProto target = (ContactEstimateProto) building.instance;
        orderVersionCode -= 2;
        target.count = orderVersionCode;
        double d = page.weight;
        // target1 is the same instance that was just guarded, so weight, label and active are
        // written without another guard.
        ContactEstimateProto target1 = (ContactEstimateProto) building.instance;
        target1.weight = d;
        String str = page.title;
        str.getClass();
        target1.label = str;
        // hasAnyFlag starts true and is cleared only when all three checks below find their bit
        // unset.
        boolean hasAnyFlag = true;
        target1.active = true;
        ProtoBuilder building2 = ScoreRangeProto.DEFAULT_INSTANCE.newBuilder();
        Compound compound = page.compound;
        // Enabled is true when any of compound flag bits 1, 2 or 4 is set. A missing compound is
        // read as the default instance.
        // Compound keeps its presence bits in its first int (id).
        if (((compound == null ? Compound.DEFAULT_INSTANCE : compound).id & 1) == 0) {
            Compound compound1 = page.compound;
            if ((2 & (compound1 == null ? Compound.DEFAULT_INSTANCE : compound1).id) == 0) {
                Compound compound2 = page.compound;
                if (((compound2 == null ? Compound.DEFAULT_INSTANCE : compound2).id & 4) == 0) {
                    hasAnyFlag = false;
                }
            }
        }
        if (building2.isBuilt) {
            building2.copyOnWrite();
            building2.isBuilt = false;
        }
        ((ScoreRangeProto) building2.instance).enabled = hasAnyFlag;
        // verified and scoreHigh both read the compound's measure, and a missing measure is read
        // as Measure.DEFAULT_INSTANCE.
        Compound compound3 = page.compound;
        Measure measure = (compound3 == null ? Compound.DEFAULT_INSTANCE : compound3).measure;
        boolean fileArchiveVersion17 = (measure == null ? Measure.DEFAULT_INSTANCE : measure).enabled;
        if (building2.isBuilt) {
            building2.copyOnWrite();
            building2.isBuilt = false;
        }
        ((ScoreRangeProto) building2.instance).verified = fileArchiveVersion17;
        Compound compound4 = page.compound;
        // blocked comes from the compound's flag, which is read as Flag.DEFAULT_INSTANCE when
        // missing.
        Flag flag = (compound4 == null ? Compound.DEFAULT_INSTANCE : compound4).flag;
        boolean fileArchiveVersion18 = (flag == null ? Flag.DEFAULT_INSTANCE : flag).enabled;
        if (building2.isBuilt) {
            building2.copyOnWrite();
            building2.isBuilt = false;
        }
        ((ScoreRangeProto) building2.instance).blocked = fileArchiveVersion18;
        Compound compound5 = page.compound;
        // scoreLow takes the compound's own weight and scoreHigh takes the measure's ratio; no
        // ordering between the two is enforced.
        double compoundSeven = (compound5 == null ? Compound.DEFAULT_INSTANCE : compound5).weight;
        if (building2.isBuilt) {
            building2.copyOnWrite();
            building2.isBuilt = false;
        }
        ((ScoreRangeProto) building2.instance).scoreLow = compoundSeven;
        Compound compound6 = page.compound;
        Measure measure1 = (compound6 == null ? Compound.DEFAULT_INSTANCE : compound6).measure;
        double d5 = (measure1 == null ? Measure.DEFAULT_INSTANCE : measure1).ratio;
        if (building2.isBuilt) {
            building2.copyOnWrite();
            building2.isBuilt = false;
        }
        ((ScoreRangeProto) building2.instance).scoreHigh = d5;
        if (building.isBuilt) {
            building.copyOnWrite();
            building.isBuilt = false;
        }
        ContactEstimateProto withScore = (ContactEstimateProto) building.instance;
        // The score range is built only after all five of its fields are set, and is then stored
        // as the estimate's flags.
        ScoreRangeProto scoreRangeProto4 = (ScoreRangeProto) building2.build();
        scoreRangeProto4.getClass();
        withScore.flags = scoreRangeProto4;
        return (ContactEstimateProto) building.build();
    }

    /**
     * Reads a raw resource by name. The identifier is resolved under the package name of a fixed
     * resource id in the application context's resources, and the stream is then read by
     * readStreamAsString with the same skip and limit. getIdentifier returns 0 when no raw
     * resource has that name, and openRawResource then throws Resources.NotFoundException.
     */
    public static String readRawResourceText(Context context, String str, long skip, int limit) {
        Resources resources = context.getApplicationContext().getResources();
        return readStreamAsString(resources.openRawResource(
                resources.getIdentifier(str, "raw", resources.getResourcePackageName(2131427639))),
                skip, limit);
    }

    /**
     * Reads up to limit bytes after skipping skip bytes and decodes them as UTF-8. A limit of zero
     * or less means no limit and is enforced as Integer.MAX_VALUE. Reading goes in chunks of at
     * most 1024 bytes and stops at end of stream or when limit reaches 0. Any IOException is
     * rethrown as RuntimeException.
     */
    public static String readStreamAsString(InputStream inputStream, long skip, int limit) {
        byte[] array = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            inputStream.skip(skip);
            if (limit <= 0) {
                limit = Integer.MAX_VALUE;
            }
            while (limit > 0) {
                // Example: limit 2500 asks for 1024, 1024 and then 452 bytes; a short read lowers
                // limit by only what arrived, and the loop asks again.
                int len = Math.min(limit, 1024);
                len = inputStream.read(array, 0, len);
                // A return of -1 marks end of stream and ends reading before limit is used up.
                if (len == -1) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, len);
                limit -= len;
            }
            inputStream.close();
        } catch (IOException e) {
            throw new RuntimeException("Failed to read license or metadata text.", e);
        }

        try {
            // Decoding happens once on the collected bytes, so a multi-byte character split across
            // two 1024-byte chunks is still decoded whole.
            return byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(
                    "Unsupported encoding UTF8. This should always be supported.", e);
        }
    }

    /**
     * Converts identity records with ProtoConverters.charArray into a list; buildTreeNode uses it
     * for container items and buildLicenseInfo uses it for refs.
     */
    private static List<Identity> buildLicenseList(Iterable<IdentityRecord> iterable) {
        return ChainedIterable.from(iterable).transform(ProtoConverters.charArray).toList();
    }

    /**
     * Converts suggestion records with ProtoConverters.shortArray; buildLicenseInfo indexes the
     * returned list by itemSource.index and takes contact lists from each element's header field.
     */
    private static List<SuggestionListProto> buildPackageList(
            Iterable<SuggestionRecord> iterable) {
        return ChainedIterable.from(iterable).transform(ProtoConverters.shortArray).toList();
    }
}
