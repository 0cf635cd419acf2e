/*
 * Edits an existing comment with a unary UpdateComment call over the service's store connection.
 * execute starts from a builder merged with the original Sheet. It replaces the notes with the
 * formatted new content and the insets and extra with the given values. It then builds a field
 * mask holding only the parts found to differ. Comment and mask are sent together in a
 * CommentUpdateRequest, and the updated Sheet reaches the callback through an ObserverBinding.
 */
package unnamed;

public final class UpdateCommentCall implements ImageTask {

	@Override
	public final void execute(Callback callback) {
			final DesignsService designsService;
			final FieldMask updateMask;
			final Sheet original;
			final Vector newAttachment;
			final String newContent;
			final Insets newAnnotation;
			designsService=this.service;
			original=this.comment;
			// The field named commentId holds the new content text.
			newContent=this.commentId;
			newAnnotation=this.annotation;
			newAttachment=this.attachment;
			original.getClass();
			newContent.getClass();
			final MessageBuilder commentBuilder=(MessageBuilder)original.F(5);
			// Merging the original carries every field not overwritten below, such as label, into
			// the request unchanged.
			commentBuilder.mergeFrom(original);
			final String text=TextFormatter.format(newContent);
			if (commentBuilder.c) {
				commentBuilder.i();
				commentBuilder.c=false;
			}
			final Sheet updated=(Sheet)commentBuilder.b;
			final Sheet defaultComment=Sheet.DEFAULT_INSTANCE;
			text.getClass();
			updated.notes=text;
			// A null annotation or attachment clears that field on the copy; it does not keep the
			// original's value.
			if (newAnnotation==null) {
				updated.insets=null;
			}else {
				updated.insets=newAnnotation;
			}
			if (newAttachment==null) {
				updated.extra=null;
			}else {
				updated.extra=newAttachment;
			}
			final MessageBuilder maskBuilder=FieldMask.DEFAULT_INSTANCE.m();
			// The raw new content is compared with the original notes, not the formatted text.
			// With notes "hi" and new content "hi", no "content" path is added, even though the
			// formatted text is still sent.
			if (!original.notes.equals(newContent)) {
				maskBuilder.P("content");
			}
			final ProtoMessage2 oldAnnotation=original.insets;
			ProtoMessage2 currentAnnotation;
			if (oldAnnotation==null) {
				currentAnnotation=Insets.DEFAULT_INSTANCE;
			}else {
				currentAnnotation=oldAnnotation;
			}
			// A missing original annotation counts as the default Insets. A null new annotation
			// never equals it, so clearing the annotation always adds the "annotation" path. A
			// change of attachment adds no path at all.
			if (!currentAnnotation.equals(newAnnotation)) {
				maskBuilder.P("annotation");
			}
			final ApiContext stub=designsService.store;
			final MessageBuilder requestBuilder=CommentUpdateRequest.DEFAULT_INSTANCE.m();
			if (requestBuilder.c) {
				requestBuilder.i();
				requestBuilder.c=false;
			}
			final CommentUpdateRequest request=(CommentUpdateRequest)requestBuilder.b;
			final Sheet builtComment=(Sheet)commentBuilder.o();
			builtComment.getClass();
			request.comment=builtComment;
			if (requestBuilder.c) {
				requestBuilder.i();
				requestBuilder.c=false;
			}
			final CommentUpdateRequest maskedRequest=(CommentUpdateRequest)requestBuilder.b;
			updateMask=(FieldMask)maskBuilder.o();
			updateMask.getClass();
			maskedRequest.updateMask=updateMask;
			final CommentUpdateRequest builtRequest=(CommentUpdateRequest)requestBuilder.o();
			final ObserverBinding<Sheet> observer;
			observer=new ObserverBinding<Sheet>(callback);
			final Channel channel=stub.channel;
			MethodDescriptor methodDescriptor=ProtoEnums.UPDATE_COMMENT;
			// The descriptor is built once under the ProtoEnums lock and kept in UPDATE_COMMENT.
			if (methodDescriptor==null) {
				synchronized (ProtoEnums.class) {
					methodDescriptor=ProtoEnums.UPDATE_COMMENT;
					if (methodDescriptor==null) {
						final MethodDescriptorBuilder descriptorBuilder=MethodDescriptor.newBuilder();
						descriptorBuilder.type=MethodType.UNARY;
						descriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi","UpdateComment");
						descriptorBuilder.setSampledToLocalTracing();
						descriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(CommentUpdateRequest.DEFAULT_INSTANCE);
						descriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Sheet.DEFAULT_INSTANCE);
						methodDescriptor=descriptorBuilder.build();
						ProtoEnums.UPDATE_COMMENT=methodDescriptor;
					}
				}
			}
			ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions), builtRequest, observer);
	}

	private final DesignsService service;
	private final Insets annotation;
	private final Sheet comment;
	private final String commentId;
	private final Vector attachment;

	public UpdateCommentCall(final DesignsService service,final Sheet comment,final String commentId,final Insets annotation,final Vector attachment) {
		this.service=service;
		this.comment=comment;
		this.commentId=commentId;
		this.annotation=annotation;
		this.attachment=attachment;
	}
}
