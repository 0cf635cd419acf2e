/*
 * Serves as one Parcelable.Creator for seven chip and timer types: each constructor overload
 * stores a kind from 0 to 6, and createFromParcel and newArray switch on it to build that type
 * from the Parcel, or an array of it. The overload called decides the kind, not the contents of
 * the array passed, so each type's CREATOR must pick its own overload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for several of the chip and timer Parcelables; the constructor's marker arrays fix
 * which type createFromParcel and newArray build.
 */
public final class ParcelCreatorHelper implements Parcelable.Creator<Object> {
    /**
     * Fixed at construction. Both switch statements map it the same way, so a creator's objects
     * and its arrays always agree in type.
     */
    private final int kind;

    public ParcelCreatorHelper(boolean[][][] marker) {
        this.kind = 0;
    }

    public ParcelCreatorHelper(int[][][] marker) {
        this.kind = 1;
    }

    public ParcelCreatorHelper(char[] marker, byte[] marker2) {
        this.kind = 2;
    }

    public ParcelCreatorHelper(short[][][] marker) {
        this.kind = 3;
    }

    public ParcelCreatorHelper(char[][][] marker) {
        this.kind = 4;
    }

    public ParcelCreatorHelper(byte[] marker, byte[] marker2) {
        this.kind = 5;
    }

    public ParcelCreatorHelper(float[][][] marker) {
        this.kind = 6;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0:
                return new IntPair(source);
            case 1:
                return new ElapsedTimer(source);
            case 2:
                return new ContactList(source);
            case 3:
                return new ChipRequest(source);
            case 4:
                return new ChipData(source);
            case 5:
                return new ContactMethod(source);
            // Kind 6, from the float[][][] overload, lands here, as would any other value, so it
            // builds a SectionHeaderItem.
            default:
                return new SectionHeaderItem(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new IntPair[size];
            case 1:
                return new ElapsedTimer[size];
            case 2:
                return new ContactList[size];
            case 3:
                return new ChipRequest[size];
            case 4:
                return new ChipData[size];
            case 5:
                return new ContactMethod[size];
            default:
                return new SectionHeaderItem[size];
        }
    }
}
