/*
 * Stand-in for the maker's platform API (cannot be had): a device's bind state.
 */
package platform.sdk.api.entity.bind;

public class BindStatusInfo {
    /** 0 not bound, 1 owned by this account, 2 shared with this account, 3 bound to another. */
    public int status;
}
