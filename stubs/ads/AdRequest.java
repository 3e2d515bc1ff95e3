// Stand-in for the ads SDK's ad request: built from its builder, it carries nothing to a stand-in ad.
package ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}
