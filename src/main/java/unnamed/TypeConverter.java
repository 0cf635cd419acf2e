/*
 * Maps a response object to another form, with the mapping picked by kind, which each instance
 * takes from the constructor overload that built it. Each static field builds its instance by
 * passing a null array of its own type to one overload, so only the array's type matters. Callers
 * pass these shared instances on as converter functions. apply casts its argument to the type its
 * kind expects, then either hands it to a converter, unwraps a field, or returns a fixed default
 * message.
 */
package unnamed;

public final class TypeConverter implements Function2 {

	/**
	 * Each field's array type maps to a fixed kind. For example, floatMatrix uses the float[][]
	 * overload, which is kind 12, and its apply runs MessageConverter.convertIteration on a
	 * RawIteration.
	 */
	public static final Function2 floatCube
			=new TypeConverter((float[][][])null);

	static final Function2 boolCube
			=new TypeConverter((boolean[][][])null);

	static final Function2 intCube
			=new TypeConverter((int[][][])null);

	static final Function2 shortCube
			=new TypeConverter((short[][][])null);

	static final Function2 charCube
			=new TypeConverter((char[][][])null);

	public static final Function2 byteCube
			=new TypeConverter((byte[][][])null);

	static final Function2 floatMatrix
			=new TypeConverter((float[][])null);

	public static final Function2 boolMatrix
			=new TypeConverter((boolean[][])null);

	static final Function2 intMatrix
			=new TypeConverter((int[][])null);

	static final Function2 shortMatrix
			=new TypeConverter((short[][])null);

	public static final Function2 charMatrix
			=new TypeConverter((char[][])null);

	public static final Function2 byteMatrix
			=new TypeConverter((byte[][])null);

	public static final Function2 floatArray
			=new TypeConverter((float[])null);

	public static final Function2 boolArray
			=new TypeConverter((boolean[])null);

	public static final Function2 intArray
			=new TypeConverter((int[])null);

	static final Function2 shortArray
			=new TypeConverter((short[])null);

	static final Function2 charArray
			=new TypeConverter((char[])null);

	public static final Function2 byteArray
			=new TypeConverter((byte[])null);

	/**
	 * The no-argument constructor gives kind 0, which also converts a RawIteration with
	 * convertIteration, as kinds 10 and 12 do.
	 */
	public static final Function2 identity=new TypeConverter();

	// Selects the conversion apply() performs; fixed by the constructor overload.
	private final int kind;

	private TypeConverter() {
		this.kind=0;
	}

	private TypeConverter(byte[] x) {
		this.kind=1;
	}

	private TypeConverter(char[] x) {
		this.kind=2;
	}

	private TypeConverter(short[] x) {
		this.kind=3;
	}

	private TypeConverter(int[] x) {
		this.kind=4;
	}

	private TypeConverter(boolean[] x) {
		this.kind=5;
	}

	private TypeConverter(float[] x) {
		this.kind=6;
	}

	private TypeConverter(byte[][] x) {
		this.kind=7;
	}

	private TypeConverter(char[][] x) {
		this.kind=8;
	}

	private TypeConverter(short[][] x) {
		this.kind=9;
	}

	private TypeConverter(int[][] x) {
		this.kind=10;
	}

	private TypeConverter(boolean[][] x) {
		this.kind=11;
	}

	private TypeConverter(float[][] x) {
		this.kind=12;
	}

	private TypeConverter(byte[][][] x) {
		this.kind=13;
	}

	private TypeConverter(char[][][] x) {
		this.kind=14;
	}

	private TypeConverter(short[][][] x) {
		this.kind=15;
	}

	private TypeConverter(int[][][] x) {
		this.kind=16;
	}

	private TypeConverter(boolean[][][] x) {
		this.kind=17;
	}

	private TypeConverter(float[][][] x) {
		this.kind=18;
	}

	@Override
	public final Object apply(Object x) {
		// An argument of the wrong type for the instance's kind fails the cast with
		// ClassCastException. Several kinds share one conversion; kinds 1, 9 and 11, for example,
		// all convert a Node.
		switch (this.kind) {
		case 0: {
			return MessageConverter.convertIteration((RawIteration)x);
		}
		case 1: {
			return SimpleEntryConverter.getInstance().apply((Node)x);
		}
		case 2: {
			return DetailedEntryConverter.getInstance().apply((Document)x);
		}
		case 3: {
			// Kinds 3 and 8 use their input only for the cast and always return a fixed default
			// message: FileList for 3 and EmptyMessage2 for 8.
			@SuppressWarnings("unused")
			final Node ref=(Node)x;
			final String serviceTag=DesignsService.TAG4;
			return FileList.DEFAULT_INSTANCE;
		}
		case 4: {
			final ListCommentsResponse req=(ListCommentsResponse)x;
			final String serviceTag=DesignsService.TAG4;
			return DeferredResult.j(req.design);
		}
		case 5: {
			final ListRepliesResponse req=(ListRepliesResponse)x;
			final String serviceTag=DesignsService.TAG4;
			return DeferredResult.j(req.version);
		}
		case 6: {
			// A null connection is replaced by Connection.DEFAULT_INSTANCE, so kinds 6 and 7 never
			// return null for this field.
			final Connection replyConnection=((ReplyEnvelope)x).connection;
			return replyConnection==null?Connection.DEFAULT_INSTANCE:replyConnection;
		}
		case 7: {
			final Connection commentConnection=((ReplyEnvelope)x).connection;
			return commentConnection==null?Connection.DEFAULT_INSTANCE:commentConnection;
		}
		case 8: {
			final Tag2 tag=(Tag2)x;
			final String serviceTag=DesignsService.TAG4;
			return EmptyMessage2.DEFAULT_INSTANCE;
		}
		case 9: {
			return SimpleEntryConverter.getInstance().apply((Node)x);
		}
		case 10: {
			return MessageConverter.convertIteration((RawIteration)x);
		}
		case 11: {
			return SimpleEntryConverter.getInstance().apply((Node)x);
		}
		case 12: {
			return MessageConverter.convertIteration((RawIteration)x);
		}
		case 13: {
			// Copies the label's value into the name of a new NameMessage2; a null value throws
			// NullPointerException at getClass() before the message is built.
			final LabelMessage label=(LabelMessage)x;
			final String serviceTag=DesignsService.TAG4;
			final MessageBuilder builder=NameMessage2.DEFAULT_INSTANCE.m();
			final String title=label.value;
			if (builder.c) {
				builder.i();
				builder.c=false;
			}
			final NameMessage2 node=(NameMessage2)builder.b;
			title.getClass();
			node.name=title;
			return (NameMessage2)builder.o();
		}
		case 14: {
			return DetailedEntryConverter.getInstance().apply((Document)x);
		}
		case 15: {
			final ListDesignsResponse resp=(ListDesignsResponse)x;
			// The converter instance is created on first use and kept in a static field, while the
			// conversion itself is a static call on the class. Kinds 16 and 17 follow the same
			// pattern for files and versions.
			if (DetailListConverterInstance.instance==null) {
				DetailListConverterInstance.instance=new DetailListConverterInstance();
			}
			return DetailListConverterInstance.convertDetailList(resp);
		}
		case 16: {
			final ListFilesResponse resp=(ListFilesResponse)x;
			if (EntryListConverterInstance.instance==null) {
				EntryListConverterInstance.instance=new EntryListConverterInstance();
			}
			return EntryListConverterInstance.convertEntryList(resp);
		}
		case 17: {
			final ListVersionsResponse resp=(ListVersionsResponse)x;
			if (IterationListConverterInstance.instance==null) {
				IterationListConverterInstance.instance=new IterationListConverterInstance();
			}
			return IterationListConverterInstance.convertIterationList(resp);
		}
		default: {
			// Only kind 18, the floatCube instance, reaches this branch, and it returns the
			// RequestValue's request field as it is.
			RequestValue requestValue=(RequestValue)x;
			final String syncTag=SyncContext.TAG;
			return requestValue.request;
		}
		}
	}
}
