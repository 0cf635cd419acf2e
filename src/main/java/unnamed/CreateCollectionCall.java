/*
 * Sends a unary gRPC CreateCollection request whose Node carries the selected project's name as
 * subtitle and the given display name as description. execute builds the Node and wraps the
 * callback in an ObserverBinding. It then starts an asynchronous call on the channel and call
 * options of the service's apiClient, so the result reaches the callback later, not when execute
 * returns. The method descriptor is built once and kept in CategoryEnums.CREATE_COLLECTION, where
 * every later call reuses it.
 */
package unnamed;

final class CreateCollectionCall implements ImageTask {

	CreateCollectionCall(final DesignsService designsSrvc,final Project2 selectedPrj,final String name) {
		this.service=designsSrvc;
		this.request=selectedPrj;
		this.name=name;
	}

	@Override
	public final void execute(Callback callback) {
		final Project2 project=this.request;
		final DesignsService designsService=this.service;
		final String displayName=this.name;
		// getClass() on a null reference throws NullPointerException, so a missing project or
		// display name fails here, before any request is built.
		project.getClass();
		displayName.getClass();
		final ApiContext stub=designsService.apiClient;
		final MessageBuilder collectionBuilder=Node.DEFAULT_INSTANCE.m();
		final String projectName=project.name;
		if (collectionBuilder.c) {
			collectionBuilder.i();
			collectionBuilder.c=false;
		}
		final Node collection=(Node)collectionBuilder.b;
		projectName.getClass();
		collection.subtitle=projectName;
		displayName.getClass();
		collection.description=displayName;
		final Node builtCollection=(Node)collectionBuilder.o();
		final ObserverBinding<EntryMessage> observer;
		observer=new ObserverBinding<>(callback);
		final Channel channel=stub.channel;
		MethodDescriptor methodDescriptor=CategoryEnums.CREATE_COLLECTION;
		// The second check runs under the class lock, so concurrent first calls build and store
		// only one descriptor.
		if (methodDescriptor==null) {
			synchronized (CategoryEnums.class) {
				methodDescriptor=CategoryEnums.CREATE_COLLECTION;
				if (methodDescriptor==null) {
					final MethodDescriptorBuilder descriptorBuilder=MethodDescriptor.newBuilder();
					descriptorBuilder.type=MethodType.UNARY;
					descriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi","CreateCollection");
					descriptorBuilder.setSampledToLocalTracing();
					descriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(Node.DEFAULT_INSTANCE);
					descriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Node.DEFAULT_INSTANCE);
					methodDescriptor=descriptorBuilder.build();
					CategoryEnums.CREATE_COLLECTION=methodDescriptor;
				}
			}
		}
		ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions), builtCollection, observer);
	}

	private final Project2 request;
	private final DesignsService service;
	private final String name;

}
