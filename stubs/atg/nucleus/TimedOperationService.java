// Stand-in for the host platform's atg.nucleus.TimedOperationService: a component that counts the
// requests it handles and the time they take.
package atg.nucleus;

public class TimedOperationService extends GenericService {
  private long mHandledRequestCount;
  private long mTotalRequestHandlingTime;

  public long getRequestStartTime() { return System.currentTimeMillis(); }

  public synchronized void notifyHandledRequest(long pRequestStartTime) {
    mHandledRequestCount++;
    mTotalRequestHandlingTime += System.currentTimeMillis() - pRequestStartTime;
  }

  public synchronized long getHandledRequestCount() { return mHandledRequestCount; }
  public synchronized long getTotalRequestHandlingTime() { return mTotalRequestHandlingTime; }
}
