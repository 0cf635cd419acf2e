package unnamed;

import android.os.ParcelFileDescriptor;

/** Hands out a file descriptor to decode a bitmap from; null when there is none. */
public interface DescriptorSupplier {
    ParcelFileDescriptor getDescriptor();
}
