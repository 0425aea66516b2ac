package org.brarorel.http.workers.simple;

/**
 * Contract for workers that turn one request into either a response or a status exception.
 */
public interface SimpleWorkerInterface {
  /**
   * Handle a given package for a given resource.
   * 
   * @param request
   *          The request, holding the HTTP method and the requested resource.
   * @return The response.
   * @throws SimpleWorkerException
   *           An HTTP status of the outcome of the handling of this
   *           request.
   */
  public SimpleResponse handlePackage(SimpleRequest request) throws SimpleWorkerException;
}
