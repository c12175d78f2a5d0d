/*
 * Stand-in for the maker's platform API (cannot be had): the answer to login.
 */
package com.obravia.platform.api.result;

public class LoginResult extends PlatResult {
    /** The session's token, set on success. */
    public String token;
    /** The account that logged in, set on success. */
    public String userName;

    public LoginResult(int responseCode) {
        super(PlatCmd.login, responseCode);
    }
}
