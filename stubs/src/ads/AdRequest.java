package ads;

/** Stand-in for the ads SDK's ad request and its builder (the SDK is not served); it holds nothing. */
public final class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}
