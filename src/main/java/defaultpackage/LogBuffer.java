/*
 * Keeps two shared, roughly bounded in-memory queues, one of log entries and one of strings, each
 * guarded by locking on the list itself; drainEntries moves every queued entry into the caller's
 * list and empties the queue.
 */
package defaultpackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class LogBuffer {
  private static final int MAX_COUNT = 300;

  public static final LinkedList<LogEntry> entries = new LinkedList<>();

  public static final LinkedList<String> strings = new LinkedList<>();

  public static int drainEntries(ArrayList<LogEntry> result) {
    synchronized (entries) {
      int s = entries.size();
      result.addAll(entries);
      entries.clear();
      return s;
    }
  }

  public static void addEntry(LogEntry entry) {
    synchronized (entries) {
      // Dropping the oldest before adding keeps the size at most MAX_COUNT + 1: at 301 one is
      // polled and one added, giving 301 again.
      if (entries.size() > MAX_COUNT) {
        entries.poll();
      }
      entries.add(entry);
    }
  }

  public static void addStrings(String[] entry) {
    synchronized (strings) {
      // At most one old string is removed per call, while every element of the array is appended.
      if (strings.size() > MAX_COUNT) {
        strings.poll();
      }
      strings.addAll(Arrays.asList(entry));
    }
  }
}
