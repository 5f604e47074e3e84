// Stand-in for the Facebook SDK's HttpMethod, which no registry serves.
package com.facebook;

public enum HttpMethod {
    GET
}
