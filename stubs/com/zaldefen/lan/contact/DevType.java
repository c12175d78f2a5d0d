// Stand-in for the LAN search library's device-type filter.
package com.zaldefen.lan.contact;

public enum DevType {
    ALL
}
