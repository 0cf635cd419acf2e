/*
 * Creates one of seven stub types for a channel and call options, chosen by which constructor
 * built the factory. Each constructor only fixes kind; the array argument just selects the
 * overload and is never read.
 */
package unnamed;

public final class ServiceStubFactory implements StubFactory {
    @Override
    public final ApiContext newStub(Channel channel, CallOptions callOptions) {
        // The no-argument constructor sets kind 0, which gives GalleryDesignsStub. For example,
        // new ServiceStubFactory(new float[0]) sets kind 6, which matches no case and falls
        // through to MaterialGalleryStub.
        switch (kind) {
            case 0: {
                return new GalleryDesignsStub(channel, callOptions);
            }
            case 1: {
                return new ConfigStub(channel, callOptions);
            }
            case 2: {
                return new ProtoCallStub(channel, callOptions);
            }
            case 3: {
                return new ProfileStub(channel, callOptions);
            }
            case 4: {
                return new PeopleApiAutocompleteStub(channel, callOptions);
            }
            case 5: {
                return new ProfileStub2(channel, callOptions);
            }
            default: {
                return new MaterialGalleryStub(channel, callOptions);
            }
        }
    }

    /**
     * Final and set once by the constructor, so a given factory always builds the same stub type.
     */
    private final int kind;

    public ServiceStubFactory(boolean[] unused) {
        kind = 5;
    }

    public ServiceStubFactory(float[] unused) {
        kind = 6;
    }

    public ServiceStubFactory(int[] unused) {
        kind = 4;
    }

    public ServiceStubFactory(short[] unused) {
        kind = 3;
    }

    public ServiceStubFactory(char[] unused) {
        kind = 2;
    }

    public ServiceStubFactory(byte[] unused) {
        kind = 1;
    }

    public ServiceStubFactory() {
        kind = 0;
    }
}
