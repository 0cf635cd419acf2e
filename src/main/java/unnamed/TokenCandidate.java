/*
 * Pairs a candidate value with an identified record, with equality and hashing over both fields;
 * only the record is exposed publicly.
 */
package unnamed;

import java.util.Arrays;

public final class TokenCandidate {
    /**
     * Private, yet it takes part in equals, hashCode and toString. Two instances with the same
     * record but different tokens are therefore unequal.
     */
    private final CandidateValue token;
    public final IdentifiedRecord candidate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof TokenCandidate) {
            TokenCandidate tokenCandidate = (TokenCandidate)other;
            return ObjectUtils.equal(this.token, tokenCandidate.token) && ObjectUtils.equal(this.candidate,
                    tokenCandidate.candidate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token, this.candidate});
    }

    @Override
    public final String toString() {
        // Lists the candidate before the token, the reverse of the field order.
        DescriptionBuilder local = Descriptions.builderFor(this);
        local.add("candidate", this.candidate);
        local.add("token", this.token);

        return local.toString();
    }

    public TokenCandidate(CandidateValue token, IdentifiedRecord candidate) {
        this.token = token;
        this.candidate = candidate;
    }
}
