/*
 * An immutable record of one API call that keeps the method key, the result code and the start and
 * end times, and prints them through toString.
 */
package unnamed;

/**
 * One logged API call: which method, its result, and when it started and ended.
 */
public final class LogEvent {
    public final int methodKey;
    public final int resultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;

    public LogEvent(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis,
            String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final String toString() {
        // Prints, for example, LogEvent(method=3, result=0, start=100, end=250), which is the form
        // LogClient writes to the log.
        return "LogEvent(method=" + this.methodKey + ", result=" + this.resultStatusCode + ", start=" + this.startTimeMillis
                + ", end=" + this.endTimeMillis + ')';
    }
}
