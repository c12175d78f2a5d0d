/*
 * Stand-in for the maker's platform API (cannot be had): how getMsg picks messages.
 */
package sdk.client.base.api.enums;

public enum MsgQueryMode {
    /** The newest messages of every day. */
    LATEST,
    /** The messages of the given day. */
    HISTORY
}
