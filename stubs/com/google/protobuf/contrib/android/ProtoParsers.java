// Stands in for the protobuf contrib library's Android helpers: a Parcelable wrapper carrying a
// message's bytes across Parcels, Bundles and Intents.
package com.google.protobuf.contrib.android;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.jde;

public final class ProtoParsers {
    private ProtoParsers() {
    }

    /** A message, or its bytes once read back from a Parcel. */
    public static final class InternalDontUse<T extends jde> implements Parcelable {
        public static final Parcelable.Creator<InternalDontUse<?>> CREATOR = new Parcelable.Creator<InternalDontUse<?>>() {
            @Override
            public InternalDontUse<?> createFromParcel(Parcel parcel) {
                return new InternalDontUse<>(parcel.createByteArray(), null);
            }

            @Override
            public InternalDontUse<?>[] newArray(int size) {
                return new InternalDontUse<?>[size];
            }
        };

        private final byte[] bytes;
        private final T message;

        public InternalDontUse(byte[] bytes, T message) {
            this.bytes = bytes;
            this.message = message;
        }

        /** The bytes of the message, whichever side this was made on. */
        public byte[] getBytes() {
            return message != null ? message.g() : bytes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByteArray(getBytes());
        }
    }
}
