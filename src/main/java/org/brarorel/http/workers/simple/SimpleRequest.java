/*
 * Holds the HTTP method and the raw resource string of one request; both can be changed after
 * construction, and the resource may still carry a query string.
 */
package org.brarorel.http.workers.simple;

import org.brarorel.http.utils.HttpMethod;

public class SimpleRequest {
  private HttpMethod mMethod;
  private String mResource;

  public SimpleRequest(HttpMethod method, String resource) {
    mMethod = method;
    mResource = resource;
  }

  public HttpMethod getMethod() {
    return mMethod;
  }

  public void setMethod(HttpMethod method) {
    mMethod = method;
  }

  public String getResource() {
    return mResource;
  }

  public void setResource(String resource) {
    mResource = resource;
  }
}
