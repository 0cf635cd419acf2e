/*
 * Holds health stats as a message of public longs, timers, timer lists, keyed lists and a
 * string-to-long map, with two int words of presence bits. The message's package setters set a bit
 * and then the value. The nested Builder writes through edit(), so a message it has already built
 * is copied first. The has methods read those bits, and dynamicMethod serves the runtime
 * instances, a builder, the default and one cached parser.
 */
package unnamed;

/** A snapshot (or a diff of two) of the platform's per-uid health stats: scalars, timers and keyed lists; presence bits in bitField0/bitField1. */
public final class HealthStatsProto extends ProtoMessage2<HealthStatsProto, MessageBuilder> implements MessageOrBuilder {
    public static final HealthStatsProto DEFAULT_INSTANCE = new HealthStatsProto();
    private static volatile Parser<HealthStatsProto> PARSER;
    /**
     * Presence bits in bitField0: longValue11 to 18 use bits 11 to 18, timerA bit 19, longValue19
     * bit 20, and timerB to timerL bits 21 to 31. A set bit means the field was written.
     */
    public int bitField0;
    /**
     * In bitField1, timerM and timerN use bits 0 and 1 and longValue20 to 29 use bits 2 to 11.
     * longValue34 uses bit 16, nestedTimer bit 17, and longValue35 to 37 bits 18 to 20.
     */
    public int bitField1;
    public long longValue1;
    public long longValue2;
    public long longValue3;
    public long longValue4;
    public long longValue5;
    public long longValue6;
    public long longValue7;
    public long longValue8;
    public long longValue9;
    public long longValue10;
    public long longValue11;
    public long longValue12;
    public long longValue13;
    public long longValue14;
    public long longValue15;
    public long longValue16;
    public long longValue17;
    public long longValue18;
    public long longValue19;
    public long longValue20;
    public long longValue21;
    public long longValue22;
    public long longValue23;
    public long longValue24;
    public long longValue25;
    public long longValue26;
    public long longValue27;
    public long longValue28;
    public long longValue29;
    public long longValue30;
    public long longValue31;
    public long longValue32;
    public long longValue33;
    public long longValue34;
    public long longValue35;
    public long longValue36;
    public long longValue37;
    public TimerStatsProto timerTotal;
    public TimerStatsProto timerA;
    public TimerStatsProto timerB;
    public TimerStatsProto timerC;
    public TimerStatsProto timerD;
    public TimerStatsProto timerE;
    public TimerStatsProto timerF;
    public TimerStatsProto timerG;
    public TimerStatsProto timerH;
    public TimerStatsProto timerI;
    public TimerStatsProto timerJ;
    public TimerStatsProto timerK;
    public TimerStatsProto timerL;
    public TimerStatsProto timerM;
    public TimerStatsProto timerN;
    /**
     * Builder.setNestedTimer sets this and marks bit 17 of bitField1 at the same time.
     */
    public TimerStatsProto nestedTimer;
    /**
     * Each list, and the map below, starts as a shared empty instance, so a fresh message
     * allocates nothing for them until one is assigned.
     */
    public ProtoList<TimerStatsProto> timerListA = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListB = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListC = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListD = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListE = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListF = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<TimerStatsProto> timerListG = (ProtoList<TimerStatsProto>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<MeasurementList> measureList = (ProtoList<MeasurementList>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<CounterStats> keyList = (ProtoList<CounterStats>) (ProtoList) EmptyList.EMPTY;
    public ProtoMap<String, Long> mapField = ProtoMap.EMPTY;

    static {
        // Runs after the field initializer above has assigned DEFAULT_INSTANCE, because static
        // initializers run in textual order, so a non-null default is registered.
        ProtoMessage2.registerDefaultInstance(HealthStatsProto.class, DEFAULT_INSTANCE);
    }

    private HealthStatsProto() {
    }

    /**
     * Each setter ORs in its presence bit before storing, so writing 0 still counts as present
     * even though the stored value matches an unwritten field's.
     */
    final void setLongValue11(long value) {
        bitField0 |= 0x800;
        longValue11 = value;
    }

    final void setLongValue12(long value) {
        bitField0 |= 0x1000;
        longValue12 = value;
    }

    final void setLongValue13(long value) {
        bitField0 |= 0x2000;
        longValue13 = value;
    }

    final void setLongValue14(long value) {
        bitField0 |= 0x4000;
        longValue14 = value;
    }

    final void setLongValue15(long value) {
        bitField0 |= 0x8000;
        longValue15 = value;
    }

    final void setLongValue16(long value) {
        bitField0 |= 0x10000;
        longValue16 = value;
    }

    final void setLongValue17(long value) {
        bitField0 |= 0x20000;
        longValue17 = value;
    }

    final void setLongValue18(long value) {
        bitField0 |= 0x40000;
        longValue18 = value;
    }

    final void setLongValue19(long value) {
        // Bit 20, not 19: longValue19 skips 0x80000, which setTimerA uses, so the long and timer
        // bits interleave in bitField0.
        bitField0 |= 0x100000;
        longValue19 = value;
    }

    final void setLongValue20(long value) {
        bitField1 |= 0x4;
        longValue20 = value;
    }

    final void setLongValue21(long value) {
        bitField1 |= 0x8;
        longValue21 = value;
    }

    final void setLongValue22(long value) {
        bitField1 |= 0x10;
        longValue22 = value;
    }

    final void setLongValue23(long value) {
        bitField1 |= 0x20;
        longValue23 = value;
    }

    final void setLongValue24(long value) {
        bitField1 |= 0x40;
        longValue24 = value;
    }

    final void setLongValue25(long value) {
        bitField1 |= 0x80;
        longValue25 = value;
    }

    final void setLongValue26(long value) {
        bitField1 |= 0x100;
        longValue26 = value;
    }

    final void setLongValue27(long value) {
        bitField1 |= 0x200;
        longValue27 = value;
    }

    final void setLongValue28(long value) {
        bitField1 |= 0x400;
        longValue28 = value;
    }

    final void setLongValue29(long value) {
        bitField1 |= 0x800;
        longValue29 = value;
    }

    final void setTimerA(TimerStatsProto value) {
        // Stores the timer exactly as given, with no null check; only the bit marks it present.
        bitField0 |= 0x80000;
        timerA = value;
    }

    final void setTimerB(TimerStatsProto value) {
        bitField0 |= 0x200000;
        timerB = value;
    }

    final void setTimerC(TimerStatsProto value) {
        bitField0 |= 0x400000;
        timerC = value;
    }

    final void setTimerD(TimerStatsProto value) {
        bitField0 |= 0x800000;
        timerD = value;
    }

    final void setTimerE(TimerStatsProto value) {
        bitField0 |= 0x1000000;
        timerE = value;
    }

    final void setTimerF(TimerStatsProto value) {
        bitField0 |= 0x2000000;
        timerF = value;
    }

    final void setTimerG(TimerStatsProto value) {
        bitField0 |= 0x4000000;
        timerG = value;
    }

    final void setTimerH(TimerStatsProto value) {
        bitField0 |= 0x8000000;
        timerH = value;
    }

    final void setTimerI(TimerStatsProto value) {
        bitField0 |= 0x10000000;
        timerI = value;
    }

    final void setTimerJ(TimerStatsProto value) {
        bitField0 |= 0x20000000;
        timerJ = value;
    }

    final void setTimerK(TimerStatsProto value) {
        bitField0 |= 0x40000000;
        timerK = value;
    }

    final void setTimerL(TimerStatsProto value) {
        // 0x80000000 is the sign bit, so bitField0 turns negative after this call. Presence tests
        // like the ones below compare a masked word with 0, so the sign does not matter.
        bitField0 |= 0x80000000;
        timerL = value;
    }

    final void setTimerM(TimerStatsProto value) {
        // timerL took bitField0's top bit, so timerM and timerN continue at bits 0 and 1 of
        // bitField1.
        bitField1 |= 0x1;
        timerM = value;
    }

    final void setTimerN(TimerStatsProto value) {
        bitField1 |= 0x2;
        timerN = value;
    }

    final boolean hasNestedTimer() {
        return (bitField1 & 0x20000) != 0;
    }

    /**
     * Never returns null: an unset field reads as TimerStatsProto's default instance, so callers
     * can read its fields without a check. It tests the field, not the presence bit.
     */
    final TimerStatsProto getNestedTimer() {
        return nestedTimer == null ? TimerStatsProto.DEFAULT_INSTANCE : nestedTimer;
    }

    /**
     * These test the bits that Builder.setLongValue35 to 37 set; the message's own package setters
     * do not touch them.
     */
    final boolean hasLongValue35() {
        return (bitField1 & 0x40000) != 0;
    }

    final boolean hasLongValue36() {
        return (bitField1 & 0x80000) != 0;
    }

    final boolean hasLongValue37() {
        return (bitField1 & 0x100000) != 0;
    }

    /** The builder diffHealthStats fills: each setter copies a built message before writing. */
    static final class Builder extends MessageBuilder<HealthStatsProto> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The Builder's single write path. When the builder has already produced a message
         * (isBuilt), copyOnWriteInternal copies it before any change, so the message handed out
         * earlier keeps its values. The result is the instance to write to.
         */
        private HealthStatsProto edit() {
            if (isBuilt) {
                copyOnWriteInternal();
            }
            return instance;
        }

        /**
         * The list setters set no presence bit; each one only makes the field refer to the list
         * object passed in.
         */
        void setTimerListA(ProtoList<TimerStatsProto> list) {
            edit().timerListA = list;
        }

        void setTimerListB(ProtoList<TimerStatsProto> list) {
            edit().timerListB = list;
        }

        void setTimerListC(ProtoList<TimerStatsProto> list) {
            edit().timerListC = list;
        }

        void setTimerListD(ProtoList<TimerStatsProto> list) {
            edit().timerListD = list;
        }

        void setTimerListE(ProtoList<TimerStatsProto> list) {
            edit().timerListE = list;
        }

        void setTimerListF(ProtoList<TimerStatsProto> list) {
            edit().timerListF = list;
        }

        void setTimerListG(ProtoList<TimerStatsProto> list) {
            edit().timerListG = list;
        }

        void setMeasureList(ProtoList<MeasurementList> list) {
            edit().measureList = list;
        }

        void setKeyList(ProtoList<CounterStats> list) {
            edit().keyList = list;
        }

        void setNestedTimer(TimerStatsProto timer) {
            // Takes the edited instance into a local once, so the bit and the value land on the
            // same object, the copy if one was just made.
            HealthStatsProto proto = edit();
            proto.bitField1 |= 0x20000;
            proto.nestedTimer = timer;
        }

        void setLongValue34(long value) {
            HealthStatsProto proto = edit();
            proto.bitField1 |= 0x10000;
            proto.longValue34 = value;
        }

        void setLongValue35(long value) {
            HealthStatsProto proto = edit();
            proto.bitField1 |= 0x40000;
            proto.longValue35 = value;
        }

        void setLongValue36(long value) {
            HealthStatsProto proto = edit();
            proto.bitField1 |= 0x80000;
            proto.longValue36 = value;
        }

        void setLongValue37(long value) {
            HealthStatsProto proto = edit();
            proto.bitField1 |= 0x100000;
            proto.longValue37 = value;
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted by one as in the other messages: case 3 answers code 4 with a new
        // instance, and case 5 answers code 6 with the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new HealthStatsProto();
            case 4:
                // The runtime gets a plain MessageBuilder, not the nested Builder, so the
                // Builder's list and extra setters are reached only by code that constructs a
                // Builder itself.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked lazy parser: the volatile PARSER lets later calls skip the lock,
                // and rereading it inside the lock keeps a second parser from being stored.
                Parser<HealthStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (HealthStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
