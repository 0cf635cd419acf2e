/*
 * Renames a collection through a unary UpdateCollection call on the service's apiClient. execute
 * builds a Node with title set to the entry's name and description set to the new display name,
 * and wraps it as the page of a PageEnvelope. It then attaches a field mask listing only
 * "display_name" as the envelope's metadata. The response, a Node, reaches the callback through an
 * ObserverBinding once the asynchronous call completes.
 */
package unnamed;

public final class UpdateCollectionCall implements ImageTask {

	@Override
	public final void execute(Callback callback) {
		final EntryMessage entry=this.request;
		final DesignsService designsService=this.service;
		final String displayName=this.name;
		// A null entry or display name throws NullPointerException here, before any message is
		// built.
		entry.getClass();
		displayName.getClass();
		final ApiContext stub=designsService.apiClient;
		final MessageBuilder envelopeBuilder=PageEnvelope.DEFAULT_INSTANCE.m();
		final MessageBuilder collectionBuilder=Node.DEFAULT_INSTANCE.m();
		final String title=entry.name;
		if (collectionBuilder.c) {
			collectionBuilder.i();
			collectionBuilder.c=false;
		}
		final Node collectionNode=(Node)collectionBuilder.b;
		title.getClass();
		// Only title and description are set; every other Node field keeps whatever the fresh
		// builder holds.
		collectionNode.title=title;
		displayName.getClass();
		collectionNode.description=displayName;
		if (envelopeBuilder.c) {
			envelopeBuilder.i();
			envelopeBuilder.c=false;
		}
		final PageEnvelope paginator=(PageEnvelope)envelopeBuilder.b;
		final Node builtCollection=(Node)collectionBuilder.o();
		builtCollection.getClass();
		paginator.page=builtCollection;
		final MessageBuilder maskBuilder=FieldMask.DEFAULT_INSTANCE.m();
		// Since the mask holds only "display_name", field-mask update semantics ask the server to
		// change just that field, whatever else the Node carries.
		maskBuilder.P("display_name");
		if (envelopeBuilder.c) {
			envelopeBuilder.i();
			envelopeBuilder.c=false;
		}
		final PageEnvelope maskedEnvelope=(PageEnvelope)envelopeBuilder.b;
		final FieldMask updateMask=(FieldMask)maskBuilder.o();
		updateMask.getClass();
		maskedEnvelope.metadata=updateMask;
		final PageEnvelope builtEnvelope=(PageEnvelope)envelopeBuilder.o();
		final ObserverBinding<Object> observer;
		observer=new ObserverBinding<Object>(callback);
		final Channel channel=stub.channel;
		MethodDescriptor methodDescriptor=CategoryEnums.UPDATE_COLLECTION;
		// The descriptor is built once under the class lock and kept in
		// CategoryEnums.UPDATE_COLLECTION; its request marshaller is PageEnvelope's and its
		// response marshaller is Node's.
		if (methodDescriptor==null) {
			synchronized (CategoryEnums.class) {
				methodDescriptor=CategoryEnums.UPDATE_COLLECTION;
				if (methodDescriptor==null) {
					final MethodDescriptorBuilder descriptorBuilder=MethodDescriptor.newBuilder();
					descriptorBuilder.type=MethodType.UNARY;
					descriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi","UpdateCollection");
					descriptorBuilder.setSampledToLocalTracing();
					descriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(PageEnvelope.DEFAULT_INSTANCE);
					descriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Node.DEFAULT_INSTANCE);
					methodDescriptor=descriptorBuilder.build();
					CategoryEnums.UPDATE_COLLECTION=methodDescriptor;
				}
			}
		}
		ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions), builtEnvelope, observer);
	}

	private final EntryMessage request;
	private final DesignsService service;
	private final String name;

	public UpdateCollectionCall(final DesignsService service,final EntryMessage request,final String name) {
		this.service=service;
		this.request=request;
		this.name=name;
	}
}
