// Stand-in for the Webi HTTP library (com.ashrafi.webi), which no registry serves: own code
// written from this app's calls.
package com.ashrafi.webi.interfaces;

/** Gets the HTTP status of a reply outside 200-299, or -1 when no reply came, on the main thread. */
public interface OnFailed {
    void failed(int code);
}
