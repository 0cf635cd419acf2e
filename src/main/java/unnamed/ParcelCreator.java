/*
 * Serves as one Parcelable.Creator for twenty-one parcelable types, with the constructor overload
 * choosing which type an instance builds. Constructors only store a kind number, and
 * createFromParcel and newArray then switch on it, so the two switches must stay aligned case by
 * case. Most kinds delegate to the target class's Parcel constructor, but kind 10 reads a
 * request's fields itself and builds it through RequestFactory.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class ParcelCreator implements Parcelable.Creator {
  /**
   * Fixed at construction; 0 to 19 each pick a specific class, and anything else falls to the
   * ContactList default.
   */
  private final int kind;

  @Override public final Object createFromParcel(Parcel source) {
    switch (kind) {
      case 0: return new ArrayParcelableA(source);
      case 1: return new ArrayParcelableB(source);
      case 2: return new RestrictionChecker(source);
      case 3: return new ListSettings(source);
      case 4: return new ParcelableSession(source);
      case 5: return new ParcelableSummary(source);
      case 6: return new ParcelableLink(source);
      case 7: return new ParcelableList(source);
      case 8: return new ParcelableProfile(source);
      case 9: return new ParcelableSource(source);
      // The reads below must keep exactly the order in which the fields were written, since a
      // Parcel carries no field names and one shifted read corrupts every later value.
      case 10: {
        // Read conventional fields
        ParcelableRef const_target = source.readParcelable(ParcelableRef.class.getClassLoader());
        boolean const_externalURI = source.readByte() != 0;
        String const_url = source.readString();
        ConfigParcelable const_config = source.readParcelable(ConfigParcelable.class.getClassLoader());
        long const_createdAt = source.readLong();
        long const_updatedAt = source.readLong();
        long const_expiresAt = source.readLong();
        boolean const_unique = source.readByte() != 0;
        boolean const_ignoreDomainRegistry = source.readByte() != 0;
        // readValue stores a type tag with each value, so these boxed values can come back null.
        Integer intVal = (Integer) source.readValue(Integer.class.getClassLoader());
        Long longVal = (Long) source.readValue(Long.class.getClassLoader());
        Bundle bundle = source.readBundle(ExtraMap.class.getClassLoader());
        ExtraMap extras = new ExtraMap();
        // Every bundle entry is read as an ExtraValue and copied into extras; an empty bundle
        // leaves extras empty.
        for (String key : bundle.keySet()) {
          ExtraValue value = bundle.getParcelable(key);
          extras.put(key, value);
        }
        extras.intValue = intVal;
        @SuppressWarnings("unchecked")
        HashMap<String, String> headers = (HashMap<String, String>) source.readSerializable();
        // Build the request, then restore the remaining fields on it
        Request2 result = RequestFactory.create(const_target, const_url, const_config, null, extras, const_externalURI);
        // The cast assumes the factory returned a MutableRequest, matching the MutableRequest
        // array that newArray builds for kind 10; any other type throws ClassCastException.
        MutableRequest mutRequest = (MutableRequest) result;
        // Headers are merged into the map the request already holds rather than replacing it.
        mutRequest.headers.putAll(headers);
        mutRequest.createdAt = const_createdAt;
        mutRequest.updatedAt = const_updatedAt;
        mutRequest.expiresAt = const_expiresAt;
        mutRequest.unique = const_unique;
        mutRequest.ignoreDomainRegistry = const_ignoreDomainRegistry;
        mutRequest.intValue = intVal;
        mutRequest.longValue = longVal;
        return result;
      }
      case 11: return new BooleanMatrixParcelable(source);
      case 12: return new FloatMatrixParcelable(source);
      case 13: return new ByteMatrixParcelable(source);
      case 14: return new ChipData(source);
      case 15: return new ChipRequest(source);
      case 16: return new ElapsedTimer(source);
      case 17: return new BooleanCubeParcelable(source);
      case 18: return new SectionHeaderItem(source);
      case 19: return new ContactMethod(source);
      default: return new ContactList(source);
    }
  }

  /**
   * Mirrors createFromParcel case for case so the array element type matches the objects built;
   * every element starts null.
   */
  @Override public final Object[] newArray(int size) {
    switch (kind) {
      case 0: return new ArrayParcelableA[size];
      case 1: return new ArrayParcelableB[size];
      case 2: return new RestrictionChecker[size];
      case 3: return new ListSettings[size];
      case 4: return new ParcelableSession[size];
      case 5: return new ParcelableSummary[size];
      case 6: return new ParcelableLink[size];
      case 7: return new ParcelableList[size];
      case 8: return new ParcelableProfile[size];
      case 9: return new ParcelableSource[size];
      case 10: return new MutableRequest[size];
      case 11: return new BooleanMatrixParcelable[size];
      case 12: return new FloatMatrixParcelable[size];
      case 13: return new ByteMatrixParcelable[size];
      case 14: return new ChipData[size];
      case 15: return new ChipRequest[size];
      case 16: return new ElapsedTimer[size];
      case 17: return new BooleanCubeParcelable[size];
      case 18: return new SectionHeaderItem[size];
      case 19: return new ContactMethod[size];
      default: return new ContactList[size];
    }
  }

  // The parameter types of the constructors below only select the kind.
  public ParcelCreator() {
    kind = 0;
  }

  /**
   * Example: new ParcelCreator(new byte[0]) sets kind 1, so createFromParcel builds
   * ArrayParcelableB; the array's contents are never read.
   */
  public ParcelCreator(byte[] marker) {
    kind = 1;
  }

  /**
   * Kind numbers do not follow the order of the overloads, so check both switches before adding
   * one; 19 here selects ContactMethod.
   */
  public ParcelCreator(byte[] marker, byte[] extra) {
    kind = 19;
  }

  public ParcelCreator(char[] marker) {
    kind = 2;
  }

  /**
   * Kind 20 has no case of its own and is served by the default branch, producing ContactList.
   */
  public ParcelCreator(char[] marker, byte[] extra) {
    kind = 20;
  }

  public ParcelCreator(float[] marker) {
    kind = 6;
  }

  public ParcelCreator(int[] marker) {
    kind = 4;
  }

  public ParcelCreator(short[] marker) {
    kind = 3;
  }

  public ParcelCreator(boolean[] marker) {
    kind = 5;
  }

  public ParcelCreator(byte[][] marker) {
    kind = 7;
  }

  public ParcelCreator(char[][] marker) {
    kind = 8;
  }

  public ParcelCreator(float[][] marker) {
    kind = 12;
  }

  public ParcelCreator(int[][] marker) {
    kind = 10;
  }

  public ParcelCreator(short[][] marker) {
    kind = 9;
  }

  public ParcelCreator(boolean[][] marker) {
    kind = 11;
  }

  public ParcelCreator(byte[][][] marker) {
    kind = 13;
  }

  public ParcelCreator(char[][][] marker) {
    kind = 14;
  }

  public ParcelCreator(float[][][] marker) {
    kind = 18;
  }

  public ParcelCreator(int[][][] marker) {
    kind = 16;
  }

  public ParcelCreator(short[][][] marker) {
    kind = 15;
  }

  public ParcelCreator(boolean[][][] marker) {
    kind = 17;
  }

}
