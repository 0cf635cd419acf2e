/*
 * Changes a version's description through a unary UpdateVersion call on the service's apiClient.
 * execute copies the given RawIteration into a builder, sets its name field to the new
 * description, and wraps it as the version of a FileEnvelope. It then attaches a field mask
 * listing only "description". The returned RawIteration reaches the callback through an
 * ObserverBinding; UpdateVersionWithTimeout is the class that constructs this call.
 */
package unnamed;

final class UpdateVersionCall implements ImageTask {

	@Override
	public final void execute(Callback callback) {
		final RawIteration version;
		final String description;
		final DesignsService designsService;
		version=this.version;
		designsService=this.service;
		description=this.name;
		// A null version or description throws NullPointerException here, so no request is sent.
		version.getClass();
		description.getClass();
		final ApiContext stub=designsService.apiClient;
		final MessageBuilder envelopeBuilder=FileEnvelope.DEFAULT_INSTANCE.m();
		final MessageBuilder versionBuilder=(MessageBuilder)version.F(5);
		// Merging the whole version carries its other fields into the request unchanged; only name
		// is overwritten below.
		versionBuilder.mergeFrom(version);
		if (versionBuilder.c) {
			versionBuilder.i();
			versionBuilder.c=false;
		}
		final RawIteration updated=(RawIteration)versionBuilder.b;
		final RawIteration defaultVersion=RawIteration.DEFAULT_INSTANCE;
		description.getClass();
		updated.name=description;
		if (envelopeBuilder.c) {
			envelopeBuilder.i();
			envelopeBuilder.c=false;
		}
		final FileEnvelope envelope=(FileEnvelope)envelopeBuilder.b;
		final RawIteration builtVersion=(RawIteration)versionBuilder.o();
		builtVersion.getClass();
		envelope.version=builtVersion;
		final MessageBuilder maskBuilder=FieldMask.DEFAULT_INSTANCE.m();
		// Listing only "description" means that, under field-mask semantics, the update covers
		// just that path even though the full version is sent.
		maskBuilder.P("description");
		if (envelopeBuilder.c) {
			envelopeBuilder.i();
			envelopeBuilder.c=false;
		}
		final FileEnvelope maskedEnvelope=(FileEnvelope)envelopeBuilder.b;
		final FieldMask updateMask=(FieldMask)maskBuilder.o();
		updateMask.getClass();
		maskedEnvelope.metadata=updateMask;
		final FileEnvelope builtEnvelope=(FileEnvelope)envelopeBuilder.o();
		final ObserverBinding<Object> observer;
		observer=new ObserverBinding<Object>(callback);
		final Channel channel=stub.channel;
		MethodDescriptor methodDescriptor;
		methodDescriptor=CategoryEnums.UPDATE_VERSION;
		// The descriptor is double-checked under the CategoryEnums lock, so only one is stored in
		// UPDATE_VERSION; its request marshaller is FileEnvelope's.
		if (methodDescriptor==null) {
			synchronized (CategoryEnums.class) {
				methodDescriptor=CategoryEnums.UPDATE_VERSION;
				if (methodDescriptor==null) {
					final MethodDescriptorBuilder methodDescriptorBuilder=MethodDescriptor.newBuilder();
					methodDescriptorBuilder.type=MethodType.UNARY;
					methodDescriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi","UpdateVersion");
					methodDescriptorBuilder.setSampledToLocalTracing();
					methodDescriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(FileEnvelope.DEFAULT_INSTANCE);
					methodDescriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(RawIteration.DEFAULT_INSTANCE);
					methodDescriptor=methodDescriptorBuilder.build();
					CategoryEnums.UPDATE_VERSION=methodDescriptor;
				}
			}
		}
		ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions), builtEnvelope, observer);
	}

	private final RawIteration version;
	private final DesignsService service;
	private final String name;

	UpdateVersionCall(DesignsService service,RawIteration version,String name) {
		this.service=service;
		this.version=version;
		this.name=name;
	}
}
