/*
 * Runs one of three version requests for an entry, chosen by kind. Kind 0 is a CreateVersion call
 * whose RawIteration label is the entry's name; the other kinds are a listVersions call on the
 * designs stub. The three constructors differ only in a trailing array parameter, and its type
 * picks the kind. Every path sends through the service's apiClient and reports to the callback
 * through an ObserverBinding, asynchronously.
 */
package unnamed;

final class DesignVersionCall implements ImageTask {

	// 0 creates a version; 1 and 2 list versions with page sizes 1 and 100.
	private final int kind;

	/**
	 * Takes no extra argument, so it sets kind 0, the create path.
	 */
	DesignVersionCall(final DesignsService designsService,final EntryMessage selectedEntry) {
		this.kind=0;
		this.service=designsService;
		this.request=selectedEntry;
	}

	/**
	 * Passing any byte[], even null, selects this overload and so kind 1.
	 */
	DesignVersionCall(final DesignsService designsService,final EntryMessage selectedEntry,final byte[] variant) {
		this.kind=1;
		this.service=designsService;
		this.request=selectedEntry;
	}

	/**
	 * Passing any char[], even null, selects this overload and so kind 2.
	 */
	DesignVersionCall(final DesignsService designsService,final EntryMessage designResource,final char[] variant) {
		this.kind=2;
		this.service=designsService;
		this.request=designResource;
	}

	@Override
	public final void execute(Callback callback) {
		switch (this.kind) {
		case 0: {
			final DesignsService designsService=this.service;
			final EntryMessage entry=this.request;
			// Only this path checks the entry for null up front; the list paths throw instead when
			// entry.name is read.
			entry.getClass();
			final ApiContext stub=designsService.apiClient;
			final MessageBuilder versionBuilder=RawIteration.DEFAULT_INSTANCE.m();
			final String name=entry.name;
			if (versionBuilder.c) {
				versionBuilder.i();
				versionBuilder.c=false;
			}
			final RawIteration version=(RawIteration)versionBuilder.b;
			name.getClass();
			version.label=name;
			final RawIteration builtVersion=(RawIteration)versionBuilder.o();
			final ObserverBinding<Object> observer;
			observer=new ObserverBinding<Object>(callback);
			final Channel channel=stub.channel;
			// The descriptor is kept in CategoryEnums.CREATE_VERSION and built at most once under
			// the class lock; both the request and the response use the RawIteration marshaller.
			MethodDescriptor methodDescriptor=CategoryEnums.CREATE_VERSION;
			if (methodDescriptor==null) {
				synchronized (CategoryEnums.class) {
					methodDescriptor=CategoryEnums.CREATE_VERSION;
					if (methodDescriptor==null) {
						final MethodDescriptorBuilder methodDescriptorBuilder=MethodDescriptor.newBuilder();
						methodDescriptorBuilder.type=MethodType.UNARY;
						methodDescriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi","CreateVersion");
						methodDescriptorBuilder.setSampledToLocalTracing();
						methodDescriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(RawIteration.DEFAULT_INSTANCE);
						methodDescriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(RawIteration.DEFAULT_INSTANCE);
						methodDescriptor=methodDescriptorBuilder.build();
						CategoryEnums.CREATE_VERSION=methodDescriptor;
					}
				}
			}
			ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions), builtVersion, observer);
		}break;
		case 1: {
			final DesignsService designsService=this.service;
			final EntryMessage entry=this.request;
			final GalleryDesignsStub designsStub=designsService.apiClient;
			final MessageBuilder requestBuilder=ListVersionsRequest.DEFAULT_INSTANCE.m();
			final String name=entry.name;
			if (requestBuilder.c) {
				requestBuilder.i();
				requestBuilder.c=false;
			}
			final ListVersionsRequest listRequest=(ListVersionsRequest)requestBuilder.b;
			name.getClass();
			// The entry's name is sent in pageToken together with pageSize 1; unlike case 0,
			// listVersions on the stub takes care of the call itself.
			listRequest.pageToken=name;
			listRequest.pageSize=1;
			designsStub.listVersions((ListVersionsRequest)requestBuilder.o(), new ObserverBinding<>(callback));
		}break;
		case 2: {
			final DesignsService designsService=this.service;
			final EntryMessage entry=this.request;
			final GalleryDesignsStub designsStub=designsService.apiClient;
			final MessageBuilder requestBuilder=ListVersionsRequest.DEFAULT_INSTANCE.m();
			final String name=entry.name;
			if (requestBuilder.c) {
				requestBuilder.i();
				requestBuilder.c=false;
			}
			final ListVersionsRequest listRequest=(ListVersionsRequest)requestBuilder.b;
			name.getClass();
			listRequest.pageToken=name;
			// Identical to case 1 except for pageSize 100, so a change to the request's shape must
			// be made in both cases.
			listRequest.pageSize=100;
			designsStub.listVersions((ListVersionsRequest)requestBuilder.o(), new ObserverBinding<>(callback));
		}
		}
	}

	private final DesignsService service;
	private final EntryMessage request;

}
