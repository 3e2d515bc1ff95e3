// Stand-in for the ads SDK's load error, handed to a load callback when an ad can't be had.
package ads;

public final class AdLoadError {
}
