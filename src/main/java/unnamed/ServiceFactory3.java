/*
 * One class serves as eight different suppliers: each static instance calls a private constructor
 * overload that fixes kind, and the null array argument only picks the overload. get() then
 * switches on kind to build or fetch the value. The constant names do not follow the kind numbers;
 * for example INT_INSTANCE has kind 4 and builds the account-removed executor.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.stable.AccountRemovedBroadcastReceiver;
import com.google.android.libraries.phenotype.client.stable.PhenotypeUpdateBackgroundBroadcastReceiver;

import java.util.concurrent.Executors;

public final class ServiceFactory3 implements ValueSupplier {

    static final ValueSupplier DEFAULT_INSTANCE = new ServiceFactory3();
    public static final ValueSupplier BYTE_2D_INSTANCE = new ServiceFactory3((byte[][]) null);
    public static final ValueSupplier BYTE_INSTANCE = new ServiceFactory3((byte[]) null);
    public static final ValueSupplier BOOLEAN_INSTANCE = new ServiceFactory3((boolean[]) null);
    public static final ValueSupplier INT_INSTANCE = new ServiceFactory3((int[]) null);
    static final ValueSupplier CHAR_INSTANCE = new ServiceFactory3((char[]) null);
    public static final ValueSupplier SHORT_INSTANCE = new ServiceFactory3((short[]) null);
    public static final ValueSupplier FLOAT_INSTANCE = new ServiceFactory3((float[]) null);

    /**
     * Ranges from 0 through 7, one value per constructor overload.
     */
    private final int kind;

    private ServiceFactory3() {
        kind = 0;
    }

    private ServiceFactory3(byte[][] dummy) {
        kind = 7;
    }

    private ServiceFactory3(byte[] dummy) {
        kind = 1;
    }

    private ServiceFactory3(char[] dummy) {
        kind = 2;
    }

    private ServiceFactory3(short[] dummy) {
        kind = 3;
    }

    private ServiceFactory3(int[] dummy) {
        kind = 4;
    }

    private ServiceFactory3(boolean[] dummy) {
        kind = 5;
    }

    private ServiceFactory3(float[] dummy) {
        kind = 6;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AbsentOptional.INSTANCE;
            case 1:
                return OneGoogleUtil.createThreadFactory();
            case 2:
                // CHAR_INSTANCE, kind 2, is one of the two package-private constants and supplies
                // the memory capture.
                return MemoryUsageCapture.create();
            case 3:
                // Kinds 3, 4 and 5 each create a new single-thread scheduled executor on every
                // get() call, each with its own named thread factory, wrapped by
                // ImmediateFutures.listeningDecorator.
                return ImmediateFutures.listeningDecorator(Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.PROCESS_STABLE_FLAG_FACTORY));
            case 4:
                {
                    // the receiver's static executor is read before a new one is created
                    SchedulingExecutor receiverScheduler = AccountRemovedBroadcastReceiver.a;
                    return ImmediateFutures.listeningDecorator(Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.ACCOUNT_REMOVED_FACTORY));
                }
            case 5:
                {
                    // the receiver's static executor is read before a new one is created
                    SchedulingExecutor receiverScheduler = PhenotypeUpdateBackgroundBroadcastReceiver.a;
                    return ImmediateFutures.listeningDecorator(Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.BACKGROUND_RECEIVER_FACTORY));
                }
            case 6:
                return SharedInstances.newInstance();
            // Reached only for kind 7, from the byte[][] overload used by BYTE_2D_INSTANCE, and
            // returns a new DefaultServiceValue each time.
            default:
                return new DefaultServiceValue();
        }
    }
}
