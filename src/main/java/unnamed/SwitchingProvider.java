/*
 * Produces one dependency per get(), chosen by an id that the constructor fixes from the static
 * type of its marker argument. Some ids return shared static instances, while others build a new
 * object on every call, including thread pools sized by ContextModule.processorCount. Holders such
 * as CharProviderHolder keep a single provider per id, so callers share the provider but still
 * receive new objects from the building ids. The static helpers newService and newWrappedService
 * supply ids 8 and 17.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider implements DaggerProvider {
    @Override
    public final Object get() {
        // The default label is listed first but matches only ids that have no case; of the ids the
        // constructors can set, only 20 lands there, and id 13 breaks out to the line after the
        // switch.
        switch(id) {
            default:
                return FallbackDependency.INSTANCE;
            case 0:
                return new IntentLinkParser();
            case 1:
                // Ids 1, 9 to 12, 15 and 16 return the same static instance each time, after
                // passing it through ProvisionChecks.checkNotNull.
                SingletonDependency singleton = SingletonDependency.INSTANCE;
                ProvisionChecks.checkNotNull(singleton);
                return singleton;
            case 2:
                // Each call creates a new pool; on an 8-core device, for example, this is a fixed
                // pool of 8 threads, and id 3 likewise creates a new scheduled pool of that size.
                // The provider keeps no reference to the pool, so shutting it down falls to the
                // caller.
                ExecutorService fixedPool = Executors.newFixedThreadPool(ContextModule.processorCount);
                ProvisionChecks.checkNotNull(fixedPool);
                return fixedPool;
            case 3:
                ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(ContextModule.processorCount);
                ProvisionChecks.checkNotNull(scheduledService);
                return scheduledService;
            case 4:
                return new ProjectEventBus();
            case 5:
                return new DelegatingCallback();
            case 6:
                return new WeakItemTracker();
            case 7:
                return new CategoryCatalog();
            case 8:
                // Id 8 returns the bare new service, while id 17 returns the result of combining a
                // new service with EmptySetProvider's empty set.
                ScopedService plainService = SwitchingProvider.newService();
                return plainService;
            case 17:
                ScopedService wrappedService = SwitchingProvider.newWrappedService();
                return wrappedService;
            case 18:
                return new FlagsConfig();
            case 19:
                return new FlagsRegistry();
            case 14:
                return new AccountImageConfig();
            case 15:
                CommentsEventBus sixthBus = CommentsEventBuses.SIXTH;
                ProvisionChecks.checkNotNull(sixthBus);
                return sixthBus;
            case 16:
                CommentsEventBus fifthBus = CommentsEventBuses.FIFTH;
                ProvisionChecks.checkNotNull(fifthBus);
                return fifthBus;
            case 9:
                CommentsEventBus thirdBus = CommentsEventBuses.THIRD;
                ProvisionChecks.checkNotNull(thirdBus);
                return thirdBus;
            case 10:
                CommentsEventBus firstBus = CommentsEventBuses.FIRST;
                ProvisionChecks.checkNotNull(firstBus);
                return firstBus;
            case 11:
                CommentsEventBus secondBus = CommentsEventBuses.SECOND;
                ProvisionChecks.checkNotNull(secondBus);
                return secondBus;
            case 12:
                CommentsEventBus fourthBus = CommentsEventBuses.FOURTH;
                ProvisionChecks.checkNotNull(fourthBus);
                return fourthBus;
            case 13:
                break;
        }
        // Only id 13 reaches this line, because every other case returns.
        return SharedRuntime.create();
    }

    /**
     * Factories call this before building: invoking it loads and initialises this class. It has
     * no state of its own to set up beyond that.
     */
    public static void ensureInitialized() {
    }

    /** Reads SystemClock.elapsedRealtime, the boot-relative clock TimeProvider promises. */
    public static TimeProvider newTimeProvider() {
        return android.os.SystemClock::elapsedRealtime;
    }

    /** The people client's Enumeration option (ClientFactory and BindingMembersInjector take it). */
    public static Enumeration provideEnumeration() {
        return new Enumeration();
    }

    public static ScopedService newService() {
        // Returns a new DefaultScopedService on each call; nothing is shared.
        return new DefaultScopedService();
    }

    public static ScopedService newWrappedService() {
        AccountModelTarget emptySet = EmptySetProvider.createEmptySet();

        DefaultScopedService delegate = new DefaultScopedService();
        // The result of or(delegate) is cast to ScopedService, so it must implement that interface
        // or the cast throws.
        return (ScopedService) emptySet.or(delegate);
    }

    /**
     * Every constructor ignores its marker, since the parameter types exist only to select an id;
     * callers pass a cast null such as (char[]) null, because a bare null would make the call
     * ambiguous.
     */
    public SwitchingProvider() {
        this.id = 0;
    }

    public SwitchingProvider(byte[] marker) {
        this.id = 1;
    }

    /**
     * The two-argument forms add ids 19 and 20: (byte[], byte[]) gives 19 and (char[], byte[])
     * gives 20.
     */
    public SwitchingProvider(byte[] marker, byte[] marker2) {
        this.id = 19;
    }

    public SwitchingProvider(char[] marker) {
        this.id = 2;
    }

    public SwitchingProvider(char[] marker, byte[] marker2) {
        this.id = 20;
    }

    public SwitchingProvider(float[] marker) {
        this.id = 6;
    }

    public SwitchingProvider(int[] marker) {
        this.id = 4;
    }

    public SwitchingProvider(short[] marker) {
        this.id = 3;
    }

    public SwitchingProvider(boolean[] marker) {
        this.id = 5;
    }

    public SwitchingProvider(byte[][] marker) {
        this.id = 7;
    }

    public SwitchingProvider(short[][] marker) {
        this.id = 9;
    }

    public SwitchingProvider(boolean[][] marker) {
        this.id = 11;
    }

    public SwitchingProvider(float[][] marker) {
        this.id = 12;
    }

    public SwitchingProvider(int[][] marker) {
        this.id = 10;
    }

    public SwitchingProvider(byte[][][] marker) {
        this.id = 13;
    }

    public SwitchingProvider(char[][][] marker) {
        this.id = 14;
    }

    public SwitchingProvider(short[][][] marker) {
        this.id = 15;
    }

    public SwitchingProvider(int[][][] marker) {
        this.id = 16;
    }

    public SwitchingProvider(boolean[][][] marker) {
        this.id = 17;
    }

    public SwitchingProvider(float[][][] marker) {
        this.id = 18;
    }

    private final int id;  // id can be 0-20
}
