/*
 * Stand-in for the maker's platform API (cannot be had): where alarm pictures are stored.
 */
package sdk.client.base.api.enums;

public enum EOssType {
    V1, V2, V3
}
