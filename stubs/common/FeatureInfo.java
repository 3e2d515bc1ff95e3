// Stand-in for the services SDK's feature description.
package common;

public final class FeatureInfo {
}
