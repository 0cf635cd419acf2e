/*
 * Completes a lookup by legacy name. It copies the resource name and project of the original link
 * into a new version 2 builder, then fills one slot from the PageRequest's token according to the
 * type derived from pageNumber.
 */
package unnamed;

final class LookupResponseHandler implements Function2 {
    private final ResourceRepository service;
    private final UrlIntentAction link;

    @Override
    public final Object apply(Object input) {
        ResourceRepository resourceRepository = this.service;
        UrlIntentAction urlIntentAction = this.link;
        PageRequest pageRequest = (PageRequest) input;
        UrlIntentActionBuilder builder = UrlIntentAction.builder();
        builder.setResourceName(urlIntentAction.resourceName);
        builder.setProject(urlIntentAction.project);
        builder.galleryUrlVersion = 2;
        // typeOf returning 0 is treated as 1. Because the switch is on type - 2, type 4 sets the
        // collection, 5 the version and 6 the file. For 6, an asynchronous getFileInfo call
        // returns an EntryMessage, and LinkFromResourceMapper picks its slot.
        int type = MethodDescriptors.typeOf(pageRequest.pageNumber);
        if (type == 0) {
            type = 1;
        }
        switch (type - 2) {
            case 2:
                builder.collection = AccountModelTarget.of(pageRequest.pageToken);
                return DeferredResult.immediate(builder.build());
            case 3:
                builder.version = AccountModelTarget.of(pageRequest.pageToken);
                return DeferredResult.immediate(builder.build());
            case 4:
                return resourceRepository.client.getFileInfo(pageRequest.pageToken).map(new LinkFromResourceMapper(builder));
            default:
                int type2 = MethodDescriptors.typeOf(pageRequest.pageNumber);
                if (type2 == 0) {
                    type2 = 1;
                }
                // Type 1 throws at once instead of returning a failed result. Other unsupported
                // types fail asynchronously with type - 2 in the message, so type 3 reports 1.
                if (type2 == 1) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                StringBuilder append = new StringBuilder(66).append("Unsupported type for a lookup by legacy name response: ");
                int i = type2 - 2;
                return DeferredResult.failed(new IllegalArgumentException(append.append(i).toString()));
        }
    }

    public LookupResponseHandler(ResourceRepository service, UrlIntentAction link) {
        this.service = service;
        this.link = link;
    }
}
