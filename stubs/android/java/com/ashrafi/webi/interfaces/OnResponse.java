// Stand-in for the Webi HTTP library (com.ashrafi.webi), which no registry serves: own code
// written from this app's calls.
package com.ashrafi.webi.interfaces;

/** Gets the body of a successful reply, on the main thread, with the URL it came from. */
public interface OnResponse {
    void Response(String response, String where);
}
