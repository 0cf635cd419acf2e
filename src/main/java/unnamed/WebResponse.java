/*
 * Pairs a RefreshDataResponse with the TopNResponse it describes and gives the pair value
 * semantics through equals, hashCode and toString.
 */
package unnamed;

final class WebResponse {
    public RefreshDataResponse status;
    private TopNResponse response;

    public WebResponse() {
    }

    static WebResponse of(RefreshDataResponse status, TopNResponse response) {
        return new WebResponse(status, response);
    }

    /**
     * Equal only when the statuses are equal and the responses are both null or equal; status must
     * be non-null, since both this and hashCode dereference it.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof WebResponse) {
            WebResponse that = (WebResponse) other;
            if (this.status.equals(that.status)) {
                TopNResponse mine = this.response;
                TopNResponse theirs = that.response;
                if (mine == null ? theirs == null : mine.equals(theirs)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes with 1000003 in int arithmetic, where overflow wraps; a null response contributes
        // 0, so the hash is then just (status hash ^ 1000003) * 1000003.
        int hash = (this.status.hashCode() ^ 1000003) * 1000003;
        TopNResponse mine = this.response;
        return hash ^ (mine == null ? 0 : mine.hashCode());
    }

    @Override
    public final String toString() {
        String statusStr = String.valueOf(this.status);
        String responseStr = String.valueOf(this.response);
        // 48 is exactly the length of the fixed text, so status text of length 5 and a null
        // response ("null", 4) give a capacity of 57, which the result fills without a resize.
        return new StringBuilder(
            48 + String.valueOf(statusStr).length() + String.valueOf(responseStr).length()
        )
            .append("TopNWebResponse{refreshDataResponse=")
            .append(statusStr)
            .append(", response=")
            .append(responseStr)
            .append("}")
            .toString();
    }

    public WebResponse(RefreshDataResponse status, TopNResponse response) {
        this.status = status;
        this.response = response;
    }
}
