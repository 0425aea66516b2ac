/*
 * Keeps one shared table that maps resource patterns to worker classes. For each request it builds
 * a new worker from the first registered pattern that matches the whole resource, or a
 * SimpleWorkerDispatcher when none matches.
 */
package org.brarorel.http.workers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class WorkerFactory {
  private static WorkerFactory mInstance = new WorkerFactory();

  /**
   * Insertion order sets the priority between patterns. Pattern compares by identity, so removing
   * an entry needs the same Pattern object that was added.
   */
  private Map<Pattern, Class<AbstractWorker>> mWorkers =
      Collections.synchronizedMap(new LinkedHashMap<Pattern, Class<AbstractWorker>>());

  private WorkerFactory() {
  }

  public static WorkerFactory getInstance() {
    return mInstance;
  }

  public void addWorker(Pattern pattern, Class<AbstractWorker> worker) {
    mWorkers.put(pattern, worker);
  }

  public void removeWorker(Pattern pattern) {
    mWorkers.remove(pattern);
  }

  public AbstractWorker getWorker(String resource) throws IllegalAccessException, InstantiationException {
    AbstractWorker worker = null;

    // Iteration must hold the map's own lock to avoid a ConcurrentModificationException.
    synchronized(mWorkers) {
    for(Map.Entry<Pattern, Class<AbstractWorker>> entry : mWorkers.entrySet()) {
      if(entry.getKey().matcher(resource).matches()) {
        worker = entry.getValue().newInstance();
        break;
      }
    }
    }

    if(worker == null) {
      worker = SimpleWorkerDispatcher.class.newInstance();
    }

    return worker;
  }
}
