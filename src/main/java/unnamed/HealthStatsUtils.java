/*
 * Turns Android HealthStats readings into protobuf-style messages, subtracts one HealthStatsProto
 * snapshot from another field by field, and supports chip items for contacts: equality, hashing,
 * proto conversion, display labels and parsing of typed text. Every message is written through a
 * builder whose instance is copied by copyOnWriteInternal when isBuilt is set, and each written
 * field also sets its bit in a bitField or presentFields mask. Diffing goes from diffHealthStats
 * down to diffTimerStats for single timers and to the list converters and mergers for repeated
 * fields, and a result with nothing positive left is reported as null. The chip helpers share
 * ItemUtils for email normalization and phone formatting, and toItemType and fromItemType convert
 * between source types and proto item types.
 */
package unnamed;

import android.content.Context;
import android.os.health.HealthStats;
import android.os.health.TimerStat;
import android.text.TextUtils;

import com.google.android.material.chip.Chip;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static methods and no fields, so no call depends on state left by another.
 */
public class HealthStatsUtils {
    /**
     * Wraps a string in a ResourceKey message whose only written field is key, marked by bit 2.
     */
    public static ResourceKey buildKey(String key) {
        ProtoBuilder builder = ResourceKey.DEFAULT_INSTANCE.createBuilder();
        // The same guard comes before every write to a builder instance in this class: when
        // isBuilt is set, copyOnWriteInternal runs and the flag is cleared, so the write goes to
        // the builder's own instance.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ResourceKey proto = (ResourceKey) builder.instance;
        proto.bitField0 |= 2;
        proto.key = key;
        return (ResourceKey) builder.build();
    }

    /**
     * Copies a platform TimerStat's count and time into a TimerStatsProto, attaching a ResourceKey
     * when key is non-null; returns null when the stored count and time are both zero.
     */
    public static TimerStatsProto buildTimerStat(String key, TimerStat timerStat) {
        ProtoBuilder b = TimerStatsProto.DEFAULT_INSTANCE.createBuilder();
        // The count is read before the builder guard, and the time is read later; both come from
        // the same TimerStat.
        int count = timerStat.getCount();
        if (b.isBuilt) {
            b.copyOnWriteInternal();
            b.isBuilt = false;
        }
        TimerStatsProto proto = (TimerStatsProto) b.instance;
        // Bit 1 marks count and bit 2 marks time; the same bits are set by diffTimerStats.
        proto.bitField0 |= 1;
        proto.count = count;
        long time = timerStat.getTime();
        if (b.isBuilt) {
            b.copyOnWriteInternal();
            b.isBuilt = false;
        }
        proto = (TimerStatsProto) b.instance;
        // bits keeps the mask after bit 2 is set, so the clamp below can rewrite bitField0 without
        // losing that bit.
        int bits = proto.bitField0 |= 2;
        proto.time = time;
        // A negative count is stored as zero
        if (proto.count < 0) {
            proto.bitField0 = bits | 1;
            proto.count = 0;
        }

        // getTimer passes a null key, so timers read through it carry no resourceKey and bit 4
        // stays clear.
        if (key != null) {
            ResourceKey resourceKey = buildKey(key);
            if (b.isBuilt) {
                b.copyOnWriteInternal();
                b.isBuilt = false;
            }
            proto = (TimerStatsProto) b.instance;
            proto.resourceKey = resourceKey;
            proto.bitField0 |= 4;
        }

        TimerStatsProto timerProto = (TimerStatsProto) b.instance;

        // The check runs after the clamp, so count -3 with time 0 ends with count 0 and time 0 and
        // returns null. Time is not clamped: count 0 with time -5 still builds a message. A key
        // attached above does not stop the null return.
        if (timerProto.count == 0 && timerProto.time == 0) {
            return null;
        }

        return (TimerStatsProto) b.build();
    }

    /**
     * Subtracts t2 from t1 and returns a new TimerStatsProto holding t1's resource key and the
     * count and time differences, or null when both differences are zero.
     */
    static TimerStatsProto diffTimerStats(TimerStatsProto t1, TimerStatsProto t2) {
        // With t2 null, t1 comes back unchanged; diffHealthStats relies on this to pass a timer
        // through when the older snapshot lacks it. With t1 null the result is null.
        if (t1 == null || t2 == null) {
            return t1;
        }

        // Example: t1 count 5 time 1200 and t2 count 3 time 1000 give count 2 and time 200.
        // Differences can be negative when t2 is larger.
        int count = t1.count - t2.count;
        long time = t1.time - t2.time;

        if (count != 0 || time != 0) {
            ProtoBuilder b = TimerStatsProto.DEFAULT_INSTANCE.createBuilder();
            // The key always comes from t1; t2's key is not compared, and a missing key becomes
            // ResourceKey.DEFAULT_INSTANCE.
            ResourceKey resourceKey = t1.resourceKey;
            if (resourceKey == null) {
                resourceKey = ResourceKey.DEFAULT_INSTANCE;
            }
            if (b.isBuilt) {
                b.copyOnWriteInternal();
                b.isBuilt = false;
            }
            TimerStatsProto proto = (TimerStatsProto) b.instance;
            proto.resourceKey = resourceKey;
            proto.bitField0 |= 4;
            // All three presence bits are set even when one of the differences is zero, so count 0
            // with time 200 still marks count as present.
            proto.bitField0 |= 1;
            proto.count = count;
            proto.bitField0 |= 2;
            proto.time = time;
            return (TimerStatsProto) b.build();
        }

        return null;
    }

    /**
     * True for a null list and for a list whose measurements and timers are both empty; a single
     * entry in either list makes it non-empty.
     */
    static boolean isEmptyList(MeasurementList measurementList) {
        return measurementList == null
                || (measurementList.measurements.size() == 0
                && measurementList.timers.size() == 0);
    }

    /**
     * Builds the difference t1 minus t2 of two HealthStatsProto snapshots. It returns t1 unchanged
     * if either is null, and null when the result passes isEmptyHealthStats.
     */
    static HealthStatsProto diffHealthStats(HealthStatsProto t1, HealthStatsProto t2) {
        if (t1 == null || t2 == null) {
            return t1;
        }

        // Fields that have no difference are never written, so their presence bits stay clear in
        // the result.
        HealthStatsProto.Builder b = new HealthStatsProto.Builder();

        // Each scalar block is taken only when t1 marks the field present; t2's value is
        // subtracted whether or not t2 marks it present. Example: t1 longValue1 500 and t2
        // longValue1 300 store 200 and set bit 0x1, while equal values leave the field unset.
        if ((t1.bitField0 & 0x1) != 0) {
            long v = t1.longValue1 - t2.longValue1;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x1;
                proto.longValue1 = v;
            }
        }

        if ((t1.bitField0 & 0x2) != 0) {
            long v = t1.longValue2 - t2.longValue2;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x2;
                proto.longValue2 = v;
            }
        }

        if ((t1.bitField0 & 0x4) != 0) {
            long v = t1.longValue3 - t2.longValue3;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x4;
                proto.longValue3 = v;
            }
        }

        if ((t1.bitField0 & 0x8) != 0) {
            long v = t1.longValue4 - t2.longValue4;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x8;
                proto.longValue4 = v;
            }
        }

        // Repeated timer lists are diffed by TimerListConverter on every call, whatever the
        // presence bits say.
        b.setTimerListA(TimerListConverter.INSTANCE.diff(t1.timerListA, t2.timerListA));
        b.setTimerListB(TimerListConverter.INSTANCE.diff(t1.timerListB, t2.timerListB));
        b.setTimerListC(TimerListConverter.INSTANCE.diff(t1.timerListC, t2.timerListC));
        b.setTimerListD(TimerListConverter.INSTANCE.diff(t1.timerListD, t2.timerListD));
        b.setTimerListE(TimerListConverter.INSTANCE.diff(t1.timerListE, t2.timerListE));
        b.setTimerListF(TimerListConverter.INSTANCE.diff(t1.timerListF, t2.timerListF));
        // Single-timer blocks pass t1's timer, or the default instance when it is null, and pass
        // null for t2 when t2 lacks the bit. diffTimerStats then hands t1's timer back unchanged
        // and it is stored as it stands.
        if ((t1.bitField0 & 0x10) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerTotal == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerTotal,
                    (t2.bitField0 & 0x10) != 0
                            ? (t2.timerTotal == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerTotal)
                            : null
            );

            // A null result means no change or no input; the field and its bit 0x10 stay unset.
            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.timerTotal = timer;
                proto.bitField0 |= 0x10;
            }
        }
        b.setTimerListG(TimerListConverter.INSTANCE.diff(t1.timerListG, t2.timerListG));

        // The measure list and key list are combined through their own mergers' diff methods in
        // the same pass.
        b.setMeasureList(MeasureListMerger.INSTANCE.diff(
                t1.measureList,
                t2.measureList
        ));
        b.setKeyList(KeyListMerger.INSTANCE.diff(t1.keyList, t2.keyList));

        if ((t1.bitField0 & 0x20) != 0) {
            long v = t1.longValue5 - t2.longValue5;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x20;
                proto.longValue5 = v;
            }
        }

        if ((t1.bitField0 & 0x40) != 0) {
            long v = t1.longValue6 - t2.longValue6;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x40;
                proto.longValue6 = v;
            }
        }

        if ((t1.bitField0 & 0x80) != 0) {
            long v = t1.longValue7 - t2.longValue7;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x80;
                proto.longValue7 = v;
            }
        }

        if ((t1.bitField0 & 0x100) != 0) {
            long v = t1.longValue8 - t2.longValue8;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x100;
                proto.longValue8 = v;
            }
        }

        if ((t1.bitField0 & 0x200) != 0) {
            long v = t1.longValue9 - t2.longValue9;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x200;
                proto.longValue9 = v;
            }
        }

        if ((t1.bitField0 & 0x400) != 0) {
            long v = t1.longValue10 - t2.longValue10;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField0 |= 0x400;
                proto.longValue10 = v;
            }
        }

        // From this field on, the typed setters on the instance write the value, used after the
        // same copy guard.
        if ((t1.bitField0 & 0x800) != 0) {
            long v = t1.longValue11 - t2.longValue11;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue11(v);
            }
        }

        if ((t1.bitField0 & 0x1000) != 0) {
            long v = t1.longValue12 - t2.longValue12;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue12(v);
            }
        }

        if ((t1.bitField0 & 0x2000) != 0) {
            long v = t1.longValue13 - t2.longValue13;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue13(v);
            }
        }

        if ((t1.bitField0 & 0x4000) != 0) {
            long v = t1.longValue14 - t2.longValue14;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue14(v);
            }
        }

        if ((t1.bitField0 & 0x8000) != 0) {
            long v = t1.longValue15 - t2.longValue15;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue15(v);
            }
        }

        if ((t1.bitField0 & 0x10000) != 0) {
            long v = t1.longValue16 - t2.longValue16;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue16(v);
            }
        }

        if ((t1.bitField0 & 0x20000) != 0) {
            long v = t1.longValue17 - t2.longValue17;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue17(v);
            }
        }

        if ((t1.bitField0 & 0x40000) != 0) {
            long v = t1.longValue18 - t2.longValue18;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue18(v);
            }
        }

        // timerA through timerL use bits 0x80000 through 0x80000000 of bitField0. The last of
        // these is the sign bit of an int, and the masked test still works for it.
        if ((t1.bitField0 & 0x80000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerA == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerA,
                    (t2.bitField0 & 0x80000) != 0
                            ? (t2.timerA == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerA)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerA(timer);
            }
        }

        if ((t1.bitField0 & 0x100000) != 0) {
            long v = t1.longValue19 - t2.longValue19;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue19(v);
            }
        }

        if ((t1.bitField0 & 0x200000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerB == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerB,
                    (t2.bitField0 & 0x200000) != 0
                            ? (t2.timerB == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerB)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerB(timer);
            }
        }

        if ((t1.bitField0 & 0x400000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerC == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerC,
                    (t2.bitField0 & 0x400000) != 0
                            ? (t2.timerC == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerC)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerC(timer);
            }
        }

        if ((t1.bitField0 & 0x800000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerD == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerD,
                    (t2.bitField0 & 0x800000) != 0
                            ? (t2.timerD == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerD)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerD(timer);
            }
        }

        if ((t1.bitField0 & 0x1000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerE == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerE,
                    (t2.bitField0 & 0x1000000) != 0
                            ? (t2.timerE == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerE)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerE(timer);
            }
        }

        if ((t1.bitField0 & 0x2000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerF == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerF,
                    (t2.bitField0 & 0x2000000) != 0
                            ? (t2.timerF == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerF)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerF(timer);
            }
        }

        if ((t1.bitField0 & 0x4000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerG == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerG,
                    (t2.bitField0 & 0x4000000) != 0
                            ? (t2.timerG == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerG)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerG(timer);
            }
        }

        if ((t1.bitField0 & 0x8000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerH == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerH,
                    (t2.bitField0 & 0x8000000) != 0
                            ? (t2.timerH == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerH)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerH(timer);
            }
        }

        if ((t1.bitField0 & 0x10000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerI == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerI,
                    (t2.bitField0 & 0x10000000) != 0
                            ? (t2.timerI == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerI)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerI(timer);
            }
        }

        if ((t1.bitField0 & 0x20000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerJ == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerJ,
                    (t2.bitField0 & 0x20000000) != 0
                            ? (t2.timerJ == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerJ)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerJ(timer);
            }
        }

        if ((t1.bitField0 & 0x40000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerK == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerK,
                    (t2.bitField0 & 0x40000000) != 0
                            ? (t2.timerK == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerK)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerK(timer);
            }
        }

        if ((t1.bitField0 & 0x80000000) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerL == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerL,
                    (t2.bitField0 & 0x80000000) != 0
                            ? (t2.timerL == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerL)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerL(timer);
            }
        }

        // Presence bits continue in bitField1, starting again at 0x1.
        if ((t1.bitField1 & 0x1) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerM == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerM,
                    (t2.bitField1 & 0x1) != 0
                            ? (t2.timerM == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerM)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerM(timer);
            }
        }

        if ((t1.bitField1 & 0x2) != 0) {
            TimerStatsProto timer = diffTimerStats(
                    t1.timerN == null ? TimerStatsProto.DEFAULT_INSTANCE : t1.timerN,
                    (t2.bitField1 & 0x2) != 0
                            ? (t2.timerN == null ? TimerStatsProto.DEFAULT_INSTANCE : t2.timerN)
                            : null
            );

            if (timer != null) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setTimerN(timer);
            }
        }

        if ((t1.bitField1 & 0x4) != 0) {
            long v = t1.longValue20 - t2.longValue20;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue20(v);
            }
        }

        if ((t1.bitField1 & 0x8) != 0) {
            long v = t1.longValue21 - t2.longValue21;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue21(v);
            }
        }

        if ((t1.bitField1 & 0x10) != 0) {
            long v = t1.longValue22 - t2.longValue22;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue22(v);
            }
        }

        if ((t1.bitField1 & 0x20) != 0) {
            long v = t1.longValue23 - t2.longValue23;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue23(v);
            }
        }

        if ((t1.bitField1 & 0x40) != 0) {
            long v = t1.longValue24 - t2.longValue24;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue24(v);
            }
        }

        if ((t1.bitField1 & 0x80) != 0) {
            long v = t1.longValue25 - t2.longValue25;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue25(v);
            }
        }

        if ((t1.bitField1 & 0x100) != 0) {
            long v = t1.longValue26 - t2.longValue26;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue26(v);
            }
        }

        if ((t1.bitField1 & 0x200) != 0) {
            long v = t1.longValue27 - t2.longValue27;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue27(v);
            }
        }

        if ((t1.bitField1 & 0x400) != 0) {
            long v = t1.longValue28 - t2.longValue28;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue28(v);
            }
        }

        if ((t1.bitField1 & 0x800) != 0) {
            long v = t1.longValue29 - t2.longValue29;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                ((HealthStatsProto) b.instance).setLongValue29(v);
            }
        }

        if ((t1.bitField1 & 0x1000) != 0) {
            long v = t1.longValue30 - t2.longValue30;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField1 |= 0x1000;
                proto.longValue30 = v;
            }
        }

        if ((t1.bitField1 & 0x2000) != 0) {
            long v = t1.longValue31 - t2.longValue31;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField1 |= 0x2000;
                proto.longValue31 = v;
            }
        }

        if ((t1.bitField1 & 0x4000) != 0) {
            long v = t1.longValue32 - t2.longValue32;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField1 |= 0x4000;
                proto.longValue32 = v;
            }
        }

        if ((t1.bitField1 & 0x8000) != 0) {
            long v = t1.longValue33 - t2.longValue33;
            if (v != 0) {
                if (b.isBuilt) {
                    b.copyOnWriteInternal();
                    b.isBuilt = false;
                }
                HealthStatsProto proto = (HealthStatsProto) b.instance;
                proto.bitField1 |= 0x8000;
                proto.longValue33 = v;
            }
        }

        // From here the builder's own setters and has-methods replace the manual guard and direct
        // bit tests.
        if ((t1.bitField1 & 0x10000) != 0) {
            long v = t1.longValue34 - t2.longValue34;
            if (v != 0) b.setLongValue34(v);
        }

        // Uses the same pass-through rule as the other single timers: without a nested timer in
        // t2, t1's timer is copied unchanged.
        if (t1.hasNestedTimer()) {
            TimerStatsProto timer = diffTimerStats(
                    t1.getNestedTimer(),
                    t2.hasNestedTimer()
                            ? t2.getNestedTimer()
                            : null
            );

            if (timer != null) {
                b.setNestedTimer(timer);
            }
        }

        if (t1.hasLongValue35()) {
            long v = t1.longValue35 - t2.longValue35;
            if (v != 0) b.setLongValue35(v);
        }

        if (t1.hasLongValue36()) {
            long v = t1.longValue36 - t2.longValue36;
            if (v != 0) b.setLongValue36(v);
        }

        if (t1.hasLongValue37()) {
            long v = t1.longValue37 - t2.longValue37;
            if (v != 0) b.setLongValue37(v);
        }

        // The result is built before the emptiness test, so the test sees exactly what would be
        // returned.
        HealthStatsProto s = (HealthStatsProto) b.build();

        // isEmptyHealthStats reads only scalars and lists, so a diff whose content is only single
        // timers, or only negative differences, comes back as null.
        if (isEmptyHealthStats(s)) {
            return null;
        }

        return s;
    }

    /**
     * True when healthStats is null or when every scalar is zero or below and every list and the
     * map are empty. The single timer fields are not examined.
     */
    static boolean isEmptyHealthStats(HealthStatsProto healthStats) {
        if (healthStats == null) return true;

        // Uses <= 0 rather than == 0, so a scalar of -7 counts as empty just like 0.
        return healthStats.longValue1 <= 0
                && healthStats.longValue2 <= 0
                && healthStats.longValue3 <= 0
                && healthStats.longValue4 <= 0
                && healthStats.timerListA.size() == 0
                && healthStats.timerListB.size() == 0
                && healthStats.timerListC.size() == 0
                && healthStats.timerListD.size() == 0
                && healthStats.timerListE.size() == 0
                && healthStats.timerListF.size() == 0
                && healthStats.timerListG.size() == 0
                && healthStats.mapField.size() == 0
                && healthStats.measureList.size() == 0
                && healthStats.keyList.size() == 0
                && healthStats.longValue5 <= 0
                && healthStats.longValue6 <= 0
                && healthStats.longValue7 <= 0
                && healthStats.longValue8 <= 0
                && healthStats.longValue9 <= 0
                && healthStats.longValue10 <= 0
                && healthStats.longValue11 <= 0
                && healthStats.longValue12 <= 0
                && healthStats.longValue13 <= 0
                && healthStats.longValue14 <= 0
                && healthStats.longValue15 <= 0
                && healthStats.longValue16 <= 0
                && healthStats.longValue17 <= 0
                && healthStats.longValue18 <= 0
                && healthStats.longValue19 <= 0
                && healthStats.longValue20 <= 0
                && healthStats.longValue21 <= 0
                && healthStats.longValue22 <= 0
                && healthStats.longValue23 <= 0
                && healthStats.longValue24 <= 0
                && healthStats.longValue25 <= 0
                && healthStats.longValue26 <= 0
                && healthStats.longValue27 <= 0
                && healthStats.longValue28 <= 0
                && healthStats.longValue29 <= 0
                && healthStats.longValue30 <= 0
                && healthStats.longValue31 <= 0
                && healthStats.longValue32 <= 0
                && healthStats.longValue33 <= 0
                && healthStats.longValue34 <= 0
                && healthStats.longValue35 <= 0
                && healthStats.longValue36 <= 0
                && healthStats.longValue37 <= 0;
    }

    /**
     * Returns 0 both for a null snapshot and for a key the snapshot lacks, so callers cannot tell
     * a missing measurement from a real zero.
     */
    public static long getMeasurement(HealthStats stats, int key) {
        if (stats != null && stats.hasMeasurement(key)) {
            return stats.getMeasurement(key);
        }

        return 0;
    }

    /**
     * Returns null for a null snapshot or a missing key. It also returns null when the timer
     * exists but has zero count and zero time, because buildTimerStat does that.
     */
    public static TimerStatsProto getTimer(HealthStats stats, int key) {
        if (stats != null && stats.hasTimer(key)) {
            return buildTimerStat(null, stats.getTimer(key));
        }

        return null;
    }

    /**
     * A missing key or null snapshot yields the immutable empty list instead of null.
     */
    public static List<TimerStatsProto> getTimers(HealthStats stats, int key) {
        if (stats != null && stats.hasTimers(key)) {
            return TimerListConverter.INSTANCE.fromTimers(stats.getTimers(key));
        }

        return Collections.emptyList();
    }

    /**
     * A missing key or null snapshot yields the immutable empty map, so callers may iterate but
     * must not insert.
     */
    public static Map<String, HealthStats> getStats(HealthStats stats, int key) {
        if (stats != null && stats.hasStats(key)) {
            return stats.getStats(key);
        }

        return Collections.emptyMap();
    }

    /**
     * Two chip items match by metadata when either has metadata. When neither has any, they match
     * by source type plus email. Example: one with metadata and one without are unequal, since
     * Objects.equals(null, x) is false.
     */
    public static boolean isSameItem(ChipItem chip1, ChipItem chip2) {
        if (chip1.getMetadata() == null && chip2.getMetadata() == null) {
            if (chip1.getSourceType() != chip2.getSourceType()) {
                return false;
            }

            String e1 = chip1.getEmail();
            String e2 = chip2.getEmail();

            // Source types 1 and 5 compare emails after ItemUtils.normalizeEmail; other types
            // compare the raw strings.
            if (chip1.getSourceType() == 1 || chip1.getSourceType() == 5) {
                e1 = ItemUtils.normalizeEmail(e1);
                e2 = ItemUtils.normalizeEmail(e2);
            }

            // TextUtils.equals treats two null emails as equal.
            return TextUtils.equals(e1, e2);
        }

        return Objects.equals(chip1.getMetadata(), chip2.getMetadata());
    }

    /**
     * Hashes only the email and source type, normalizing emails for types 1 and 5 exactly as
     * isSameItem does. Items equal through the email branch of isSameItem therefore get equal
     * hashes.
     */
    public static int hashItem(ChipItem item) {
        String email = item.getEmail();

        if (item.getSourceType() == 1 || item.getSourceType() == 5) {
            email = ItemUtils.normalizeEmail(email);
        }

        return (email + "::" + item.getSourceType()).hashCode();
    }

    /**
     * Converts a chip item into an ItemProto holding email, type and a nested ItemDetailProto. The
     * context is used only to look up the account name.
     */
    public static ItemProto toItemProto(ChipItem item, Context context) {
        ProtoBuilder b = ItemProto.DEFAULT_INSTANCE.createBuilder();
        String email = item.getEmail();
        if (b.isBuilt) {
            b.copyOnWriteInternal();
            b.isBuilt = false;
        }
        ItemProto proto = (ItemProto) b.instance;
        // presentFields bit 2 marks value, bit 1 marks type and bit 4 marks detail.
        proto.presentFields |= 2;
        proto.value = email;
        // Example: source type 1 maps to 2 and is stored as 1; an unknown source type maps to 1
        // and is stored as 0.
        int type = toItemType(item.getSourceType());
        if (b.isBuilt) {
            b.copyOnWriteInternal();
            b.isBuilt = false;
        }
        proto = (ItemProto) b.instance;
        // Stored as the enum's zero-based number
        proto.type = type - 1;
        proto.presentFields |= 1;

        // The detail message has its own builder and is attached to the outer proto only after all
        // of its fields are set.
        ProtoBuilder detailB = ItemDetailProto.DEFAULT_INSTANCE.createBuilder();

        // The username is written only for items that are not enabled. selectedUsername, bit
        // 0x800, gets the same string when the item is also selected.
        if (!TextUtils.isEmpty(item.getUsername()) && !item.isEnabled()) {
            String username = item.getUsername();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            ItemDetailProto detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 1;
            detail.username = username;

            if (item.isSelected()) {
                String selectedUsername = item.getUsername();
                if (detailB.isBuilt) {
                    detailB.copyOnWriteInternal();
                    detailB.isBuilt = false;
                }
                detail = (ItemDetailProto) detailB.instance;
                detail.bitField0 |= 0x800;
                detail.selectedUsername = selectedUsername;
            }
        }

        // Subtitle, name, image URL and profile id are each written only when non-empty, so their
        // bits (0x400, 2, 0x80, 4) mark real values.
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            String subtitle = item.getSubtitle();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            ItemDetailProto detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 0x400;
            detail.subtitle = subtitle;
        }

        if (!TextUtils.isEmpty(item.getName())) {
            String name = item.getName();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            ItemDetailProto detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 2;
            detail.name = name;
        }

        if (!TextUtils.isEmpty(item.getImageUrl())) {
            String imageUrl = item.getImageUrl();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            ItemDetailProto detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 0x80;
            detail.imageUrl = imageUrl;
        }

        if (!TextUtils.isEmpty(item.getProfileId())) {
            String profileId = item.getProfileId();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            ItemDetailProto detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 4;
            detail.profileId = profileId;
        }

        // The account name and editable flag are written on every call, so bits 0x40 and 8 are
        // always set.
        String accountName = ItemUtils.getAccountName(context);
        if (detailB.isBuilt) {
            detailB.copyOnWriteInternal();
            detailB.isBuilt = false;
        }
        ItemDetailProto detail = (ItemDetailProto) detailB.instance;
        detail.bitField0 |= 0x40;
        detail.accountName = accountName;
        boolean editable = item.isEditable();
        if (detailB.isBuilt) {
            detailB.copyOnWriteInternal();
            detailB.isBuilt = false;
        }
        detail = (ItemDetailProto) detailB.instance;
        detail.bitField0 |= 8;
        detail.editable = editable;

        // Address and rank are written together, and only when the item has an image and a
        // non-empty address. Rank goes through toItemType and minus one like the outer type, so
        // rank 1 is stored as 1.
        if (item.hasImage() && !TextUtils.isEmpty(item.getAddress())) {
            String address = item.getAddress();
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            detail = (ItemDetailProto) detailB.instance;
            detail.bitField0 |= 0x10;
            detail.address = address;
            int rank = toItemType(item.getRank());
            if (detailB.isBuilt) {
                detailB.copyOnWriteInternal();
                detailB.isBuilt = false;
            }
            detail = (ItemDetailProto) detailB.instance;
            detail.rank = rank - 1;
            detail.bitField0 |= 0x20;
        }

        // The outer builder is guarded again because detail is attached after the detail builder
        // is done.
        if (b.isBuilt) {
            b.copyOnWriteInternal();
            b.isBuilt = false;
        }
        proto = (ItemProto) b.instance;
        // detail is always attached and bit 4 set, even when only the account name and editable
        // flag were written.
        proto.detail = (ItemDetailProto) detailB.build();
        proto.presentFields |= 4;

        return (ItemProto) b.build();
    }

    /**
     * Returns the first character upper-cased when it is an ASCII letter, otherwise an empty
     * string. Example: "alice" gives "A" and "1abc" or null gives "".
     */
    public static String getInitial(final String string) {
        if (!TextUtils.isEmpty(string)) {
            final char first = string.charAt(0);
            if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
                // Upper-casing uses the default locale, so under a Turkish locale "i" becomes the
                // dotted capital İ.
                return String.valueOf(first).toUpperCase(Locale.getDefault());
            }
        }

        return "";
    }

    /**
     * Matching the email wins first. Otherwise only a non-empty contactId equal to the item's
     * profile id matches. Example: an empty filter and an empty contactId give false.
     */
    public static boolean matchesFilter(ChipItem item,
                                        String filter, String contactId) {
        // If this entry has the email address that we're looking for,
        // then return true, regardless of the contact id.
        if (TextUtils.isEmpty(filter) || !ItemUtils.isSameEmail(filter, item.getEmail())) {
            // Otherwise, if a contactId is provided, it has to match the entry's profile id.

            if (!TextUtils.isEmpty(contactId)) {
                // contactId is the receiver, so a null profile id gives false rather than an
                // exception.
                return contactId.equals(item.getProfileId());
            }

            return false;
        }

        return true;
    }

    /**
     * Helper method to break a string properly and obtain Item in return
     */
    public static ChipItem parseItem(String text, ContactSelector itemSource, Context context) {
        // A null text throws NullPointerException here. Without '<', start is -1 and indexOf('>',
        // -1) searches from the start, but the start check below rejects that case.
        int start = text.indexOf('<');
        int end = text.indexOf('>', start);

        // Detected name pattern
        if (start != -1 && end == text.length() - 1) {
            String name = text.substring(0, start).trim();
            String email = text.substring(start + 1, end).trim();

            return itemSource.createItem(name, email, context);
        } else { // plain address
            return itemSource.createItem(text, context);
        }
    }


    /**
     * Joins username and label as "username <label>", falling back to whichever one is non-empty.
     * Example: "ann" and "Ann Lee" give "ann <Ann Lee>"; if both are empty, the label is returned,
     * and it may be null.
     */
    public static String getTitleWithSubtitle(ChipItem item, Context context) {
        String username = item.getUsername();
        String label = getLabel(item, context);

        if (TextUtils.isEmpty(username)) {
            return label;
        }

        if (TextUtils.isEmpty(label)) {
            return username;
        }

        return username + " <" + label + '>';
    }

    /**
     * Starts from the display name and replaces it for source types 3, 4 and 5; any other type
     * keeps the display name.
     */
    public static String getLabel(ChipItem item, Context context) {
        String label = item.getDisplayName(context);
        int sourceType = item.getSourceType();

        if (sourceType == 3) {
            label = item.getAddress();

            // Type 3 uses the address, mapping an empty one to null. It is phone-formatted only
            // when rank is 2.
            if (TextUtils.isEmpty(label)) {
                label = null;
            } else if (item.getRank() == 2) {
                label = ItemUtils.formatPhoneNumber(label, context);
            }
        } else if (sourceType == 4) {
            String address = item.getEmail();
            label = ItemUtils.formatPhoneNumber(address, context);
        } else if (sourceType == 5) {
            label = item.getEmail();
        }

        return label;
    }

    /**
     * Helper method to set the text of the provided {@code chip}:
     * the Item's display name in case the Item is marked as enabled,
     * otherwise {@code fallback}, or the Item's fallback text when {@code fallback} is empty.
     *
     * @param context  context used to resolve the Item's texts
     * @param chip     instance of the Chip view
     * @param item     instance of the Item
     * @param fallback text used when the Item is not enabled
     */
    public static void bindChipText(Context context, Chip chip, ChipItem item, String fallback) {
        String text;

        // An enabled item always uses its display name, even an empty one; the fallback chain
        // applies only to items that are not enabled.
        if (item.isEnabled()) {
            text = item.getDisplayName(context);
        } else if (!TextUtils.isEmpty(fallback)) {
            text = fallback;
        } else {
            text = item.getFallbackText(context);
        }

        chip.setText(text);
    }

    /**
     * True for null or when all six values are zero or below; one positive value makes the sample
     * non-empty.
     */
    static boolean isZeroSample(SampleStats stat) {
        if (stat == null) return true;

        return stat.count <= 0
                && stat.sum <= 0
                && stat.min <= 0
                && stat.max <= 0
                && stat.total <= 0
                && stat.last <= 0;
    }

    /**
     * True for null or when both count and overflow are zero or below.
     */
    static boolean isEmptyCounter(CounterStats counter) {
        if (counter == null) return true;

        return counter.count <= 0
                && counter.overflow <= 0;
    }

    /**
     * Maps a source type to a proto item type before toItemProto subtracts one. Types 1 to 6 map
     * to 2, 5, 3, 4, 6 and 7; anything else maps to 1, which is stored as 0.
     */
    static int toItemType(int sourceType) {
        switch (sourceType) {
            case 1:
                return 2;
            case 2:
                return 5;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Reverses toItemType: itemType 2 to 7 give 1, 3, 4, 2, 5 and 6. Example: source type 2 maps
     * to 5, and fromItemType(5) switches on 4 and returns 2.
     */
    public static int fromItemType(int itemType) {
        switch (itemType - 1) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 2;
            case 5:
                return 5;
            case 6:
                return 6;
            // Covers 1, the value toItemType gives unknown source types, so those come back as 0
            // rather than as their original type.
            default:
                return 0;
        }
    }
}
