/*
 * Comparator over SessionState2 profiles, exposed as the shared ORDER instance. Only pairs where
 * both profiles are of kind 1 (ProfileSync) compare as unequal. For those, the higher contact
 * score of the first entry sorts first, and ties are broken by the first entry's address street in
 * ascending order. Every other pair compares as 0.
 */
package unnamed;

import java.util.Comparator;

final class ResultOrderComparator implements Comparator {
    /**
     * Single shared instance; the constructor is private, so this is the only one.
     */
    static final Comparator ORDER = new ResultOrderComparator();

    private ResultOrderComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        SessionState2 leftState = (SessionState2) left;
        SessionState2 rightState = (SessionState2) right;

        ProtoMessage leftProfile = leftState.profile;
        int leftKind = leftProfile.kind;
        int order = 0;
        // If either profile is not of kind 1, order stays 0 and the two are treated as equal.
        if (leftKind == 1 && rightState.profile.kind == 1) {
            // Get left contact weight
            boolean leftEmpty = ((ProfileSync) leftProfile.payload).entries.isEmpty();
            // Stays 0.0 when the right profile has no entries; the left weight is likewise 0.0 for
            // an empty entry list.
            double rightWeight = 0.0;
            double leftWeight;
            if (!leftEmpty) {
                ProtoMessage lp = leftState.profile;
                ProfileSync ls;
                if (lp.kind == 1) {
                    ls = (ProfileSync) lp.payload;
                } else {
                    ls = ProfileSync.DEFAULT_INSTANCE;
                }
                // Only the first entry counts; null details or a null contact fall back to default
                // instances before the score is read.
                ProfileDetails ld = ls.entries.get(0).details;
                if (ld == null) {
                    ld = ProfileDetails.DEFAULT_INSTANCE;
                }
                Score lc = ld.contact;
                if (lc == null) {
                    lc = Score.DEFAULT_INSTANCE;
                }
                leftWeight = lc.value;
            } else {
                leftWeight = 0.0;
            }

            // Get right contact weight
            ProtoMessage rp = rightState.profile;
            // Unlike the left side, the right payload is cast only after rechecking the kind, with
            // the default instance as the fallback.
            ProfileSync rightProfile2;
            if (rp.kind == 1) {
                rightProfile2 = (ProfileSync) rp.payload;
            } else {
                rightProfile2 = ProfileSync.DEFAULT_INSTANCE;
            }
            if (!rightProfile2.entries.isEmpty()) {
                ProtoMessage rs2p = rightState.profile;
                ProfileSync rs;
                if (rs2p.kind == 1) {
                    rs = (ProfileSync) rs2p.payload;
                } else {
                    rs = ProfileSync.DEFAULT_INSTANCE;
                }
                ProfileDetails rd = rs.entries.get(0).details;
                if (rd == null) {
                    rd = ProfileDetails.DEFAULT_INSTANCE;
                }
                Score rc = rd.contact;
                if (rc == null) {
                    rc = Score.DEFAULT_INSTANCE;
                }
                rightWeight = rc.value;
            }

            // If weights differ, the higher weight sorts first
            if (leftWeight != rightWeight) {
                // Example: left weight 0.8 and right 0.5 return -1, putting left first; left 0.2
                // and right 0.5 set order to 1, which is returned at the end.
                if (leftWeight > rightWeight) {
                    return -1;
                }
                order = 1;
            } else {
                // Weights equal, get street for left
                ProtoMessage lpp = leftState.profile;
                ProfileSync leftProfile3;
                if (lpp.kind == 1) {
                    leftProfile3 = (ProfileSync) lpp.payload;
                } else {
                    leftProfile3 = ProfileSync.DEFAULT_INSTANCE;
                }
                boolean leftEmpty2 = leftProfile3.entries.isEmpty();
                // A profile with no entries compares with an empty street, which sorts before any
                // non-empty street.
                String rightStreet = "";
                String leftStreet;
                if (!leftEmpty2) {
                    ProtoMessage ll2p = leftState.profile;
                    ProfileSync ll;
                    if (ll2p.kind == 1) {
                        ll = (ProfileSync) ll2p.payload;
                    } else {
                        ll = ProfileSync.DEFAULT_INSTANCE;
                    }
                    ProfileDetails ld2 = ll.entries.get(0).details;
                    if (ld2 == null) {
                        ld2 = ProfileDetails.DEFAULT_INSTANCE;
                    }
                    Address la = ld2.address;
                    if (la == null) {
                        la = Address.DEFAULT_INSTANCE;
                    }
                    leftStreet = la.street;
                } else {
                    leftStreet = "";
                }

                // Get street for right
                ProtoMessage rp2 = rightState.profile;
                ProfileSync rightProfile3;
                if (rp2.kind == 1) {
                    rightProfile3 = (ProfileSync) rp2.payload;
                } else {
                    rightProfile3 = ProfileSync.DEFAULT_INSTANCE;
                }
                if (!rightProfile3.entries.isEmpty()) {
                    ProtoMessage rs2 = rightState.profile;
                    ProfileSync rl;
                    if (rs2.kind == 1) {
                        rl = (ProfileSync) rs2.payload;
                    } else {
                        rl = ProfileSync.DEFAULT_INSTANCE;
                    }
                    ProfileDetails rl2 = rl.entries.get(0).details;
                    if (rl2 == null) {
                        rl2 = ProfileDetails.DEFAULT_INSTANCE;
                    }
                    Address ra = rl2.address;
                    if (ra == null) {
                        ra = Address.DEFAULT_INSTANCE;
                    }
                    rightStreet = ra.street;
                }

                // compareTo is case-sensitive and orders by UTF-16 code unit; equal streets leave
                // order at 0.
                if (!leftStreet.equals(rightStreet)) {
                    return leftStreet.compareTo(rightStreet);
                }
            }
        }

        return order;
    }
}
