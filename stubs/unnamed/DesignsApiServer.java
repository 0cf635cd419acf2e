// Part of the server stand-in (GalleryServer): the GalleryDesignsApi (v2) service: collections, versions, files, flows and uploads, kept in memory.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The state is kept in the app's own messages, in the fields its callers fill and read, in the
 * order it was made: a collection is a Node (title = name, description = display name,
 * subtitle = project, index = position, owner = creation); a version a RawIteration (id = name,
 * label = collection, projectId, title = the collection's display name, name = description,
 * number = its place among the collection's versions, createTime and link = creation,
 * count = its files);
 * a file a Document (title = name, slug = display name, kind 16 with an Asset whose path is the
 * image URL, path = its address under /media/, meta.source = MIME type, meta.seconds and
 * secondary = creation, parentId = version, revision = rank).
 */
public final class DesignsApiServer {
    private static final String API = "google.internal.gallery.designs.v2.GalleryDesignsApi";
    private final GalleryServer server;
    public final Map<String, Node> collections = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, RawIteration> versions = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Document> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The prototype flows of each version, by version name. */
    public final Map<String, List<Document2>> flows = Collections.synchronizedMap(new LinkedHashMap<>());

    DesignsApiServer(GalleryServer server) {
        this.server = server;
        server.serve(API, "ListCollections", FileDetailsRequest.DEFAULT_INSTANCE, r -> {
            List<Node> page = new ArrayList<>();
            String next = page(collections, c -> c.subtitle.equals(r.name), Comparator.comparingInt(c -> c.index), r.owner, r.revision, page);
            MessageBuilder<ListFilesResponse> answer = ListFilesResponse.DEFAULT_INSTANCE.createBuilder();
            answer.instance.pages = list(page);
            answer.instance.nextPageToken = next;
            return answer.build();
        });
        server.serve(API, "ListVersions", ListVersionsRequest.DEFAULT_INSTANCE, r -> {
            // The collection's name travels in pageToken; the latest version comes first.
            List<RawIteration> page = new ArrayList<>();
            page(versions, v -> v.label.equals(r.pageToken), null, "", r.pageSize, page);
            page.replaceAll(this::answered);
            MessageBuilder<ListVersionsResponse> answer = ListVersionsResponse.DEFAULT_INSTANCE.createBuilder();
            answer.instance.versions = list(page);
            return answer.build();
        });
        server.serve(API, "GetVersion", NameMessage.DEFAULT_INSTANCE, r -> answered(found(versions, r.value)));
        server.serve(API, "ListFiles", FileDetails.DEFAULT_INSTANCE, r -> {
            List<Document> page = new ArrayList<>();
            String next = page(files, f -> f.parentId.equals(r.name), Comparator.comparingInt(f -> f.revision), r.owner, r.revision, page);
            MessageBuilder<ListDesignsResponse> answer = ListDesignsResponse.DEFAULT_INSTANCE.createBuilder();
            answer.instance.designs = list(page);
            answer.instance.nextPageToken = next;
            return answer.build();
        });
        server.serve(API, "GetFile", GetFileRequest.DEFAULT_INSTANCE, r -> found(files, r.fileId));
        server.serve(API, "GetCollection", TokenMessage.DEFAULT_INSTANCE, r -> found(collections, r.value));
        server.serve(API, "StartUpload", TextMessage.DEFAULT_INSTANCE, r -> {
            // The POST to this URL stores the file under media/<key>; CreateFile then names the URL.
            String key = GalleryServer.newId();
            MessageBuilder<LabelMessage> answer = LabelMessage.DEFAULT_INSTANCE.createBuilder();
            answer.instance.value = server.url("upload/" + key + "?fileKey=" + key);
            return answer.build();
        });
        server.serve(API, "CreateFile", Document.DEFAULT_INSTANCE, r -> {
            RawIteration version = found(versions, r.parentId);
            // The caption holds the upload URL the file was posted to.
            String key = r.meta.caption.text.replaceFirst(".*/upload/", "").replaceFirst("\\?.*", "");
            String name = "files/" + GalleryServer.newId();
            MessageBuilder<Asset> asset = Asset.DEFAULT_INSTANCE.createBuilder();
            asset.instance.name = name;
            asset.instance.path = server.url("media/" + key);
            MessageBuilder<Timestamp> meta = r.meta.toBuilder();
            meta.instance.source = r.mimeType;
            meta.instance.seconds = System.currentTimeMillis() / 1000;
            // Its source (kind 2) is the upload it was made from.
            MessageBuilder<RawDetailValue> source = r.status.toBuilder();
            source.instance.value = r.meta.caption.text;
            MessageBuilder<Document> file = r.toBuilder();
            file.instance.title = name;
            // Shown under the name it was created with (its file id), which stays with it.
            file.instance.slug = r.fileId;
            file.instance.status = source.build();
            file.instance.kind = 16;
            file.instance.kindValue = asset.build();
            file.instance.path = asset.instance.path;
            file.instance.meta = meta.build();
            file.instance.secondary = created();
            file.instance.projectId = version.projectId;
            return put(files, name, file.build());
        });
        server.serve(API, "CreateVersion", RawIteration.DEFAULT_INSTANCE, r -> {
            Node collection = found(collections, r.label);
            MessageBuilder<RawIteration> version = r.toBuilder();
            version.instance.id = "versions/" + GalleryServer.newId();
            version.instance.projectId = collection.subtitle;
            return answered(addVersion(version.build()));
        });
        server.serve(API, "CreateCollection", Node.DEFAULT_INSTANCE, r -> {
            MessageBuilder<Node> collection = r.toBuilder();
            collection.instance.title = "collections/" + GalleryServer.newId();
            collection.instance.owner = created();
            List<Node> siblings = new ArrayList<>();
            page(collections, c -> c.subtitle.equals(r.subtitle), null, "", Integer.MAX_VALUE, siblings);
            collection.instance.index = siblings.size();
            return put(collections, collection.instance.title, collection.build());
        });
        server.serve(API, "ListFlows", VersionMessage.DEFAULT_INSTANCE, r -> {
            MessageBuilder<ListItemsResponse> answer = ListItemsResponse.DEFAULT_INSTANCE.createBuilder();
            answer.instance.items = list(flows.getOrDefault(r.label, new ArrayList<>()));
            return answer.build();
        });
        server.serve(API, "DeleteFile", DesignIdRequest.DEFAULT_INSTANCE, r -> removed(files, r.value));
        server.serve(API, "DeleteCollection", DeleteCollectionRequest.DEFAULT_INSTANCE, r -> removed(collections, r.name));
        server.serve(API, "UpdateCollection", PageEnvelope.DEFAULT_INSTANCE, r -> {
            MessageBuilder<Node> collection = found(collections, r.page.title).toBuilder();
            if (r.metadata.paths.contains("display_name")) {
                collection.instance.description = r.page.description;
            }
            return put(collections, r.page.title, collection.build());
        });
        server.serve(API, "UpdateVersion", FileEnvelope.DEFAULT_INSTANCE, r -> {
            MessageBuilder<RawIteration> version = found(versions, r.version.id).toBuilder();
            if (r.metadata.paths.contains("description")) {
                version.instance.name = r.version.name;
            }
            return answered(put(versions, r.version.id, version.build()));
        });
    }

    /**
     * Stores a new version of its collection (label), numbered after the collection's earlier
     * versions and stamped now.
     */
    public RawIteration addVersion(RawIteration version) {
        List<RawIteration> earlier = new ArrayList<>();
        page(versions, v -> v.label.equals(version.label), null, "", Integer.MAX_VALUE, earlier);
        MessageBuilder<RawIteration> made = version.toBuilder();
        made.instance.number = earlier.size() + 1;
        made.instance.createTime = now();
        made.instance.link = created();
        return put(versions, version.id, made.build());
    }

    private static StyleMessage now() {
        MessageBuilder<StyleMessage> time = StyleMessage.DEFAULT_INSTANCE.createBuilder();
        time.instance.seconds = System.currentTimeMillis() / 1000;
        return time.build();
    }

    /** A creation stamp: now. */
    private static Link2 created() {
        MessageBuilder<Link2> link = Link2.DEFAULT_INSTANCE.createBuilder();
        link.instance.source = now();
        return link.build();
    }

    /** The version as answered: titled as its collection is now, with the count of its files. */
    private RawIteration answered(RawIteration version) {
        List<Document> in = new ArrayList<>();
        page(files, f -> f.parentId.equals(version.id), null, "", Integer.MAX_VALUE, in);
        MessageBuilder<CountInfo> count = CountInfo.DEFAULT_INSTANCE.createBuilder();
        count.instance.count = in.size();
        MessageBuilder<RawIteration> answered = version.toBuilder();
        answered.instance.count = count.build();
        Node collection = collections.get(version.label);
        if (collection != null) {
            answered.instance.title = collection.description;
        }
        return answered.build();
    }

    /**
     * Fills page with the items that pass, in the given order or else the latest made first, from
     * the offset the token holds, at most size of them; answers the next page's token, or "" after
     * the last page.
     */
    private static <T> String page(Map<String, T> items, Predicate<T> filter, Comparator<T> order, String token, int size, List<T> page) {
        List<T> all = new ArrayList<>();
        synchronized (items) {
            for (T item : items.values()) {
                if (filter.test(item)) {
                    all.add(0, item);
                }
            }
        }
        if (order != null) {
            Collections.reverse(all);
            all.sort(order);
        }
        int from = token.isEmpty() ? 0 : Integer.parseInt(token);
        int to = (int) Math.min(all.size(), (long) from + size);
        page.addAll(all.subList(Math.min(from, to), to));
        return to < all.size() ? String.valueOf(to) : "";
    }

    private static <T> ProtoList<T> list(List<T> items) {
        ProtoArrayList<T> list = new ProtoArrayList<>(items.size());
        list.addAll(items);
        return list;
    }

    private static <T> T found(Map<String, T> state, String name) {
        T item = state.get(name);
        if (item == null) {
            throw GalleryServer.error(StatusCode.NOT_FOUND, name + " not found");
        }
        return item;
    }

    private static <T> T put(Map<String, T> state, String name, T item) {
        state.put(name, item);
        return item;
    }

    private static <T> T removed(Map<String, T> state, String name) {
        found(state, name);
        return state.remove(name);
    }
}
