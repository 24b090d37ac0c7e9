// Stand-in for the Webi HTTP library (com.ashrafi.webi), which no registry serves: own code
// written from this app's calls.
package com.ashrafi.webi.enums;

/** How Webi sends its fields: GET puts them in the query string, POST in a form body. */
public enum Methods {
    GET,
    POST
}
