/*
 * Two static switches that RxObservable reads. A response line is logged only when both are true
 * and the request carries a DebugTag.
 */
package rxhttp.core.body;

/**
 * debug开关
 */
public class DebugConfig {

    private static boolean debug;
    private static boolean printLog;

    public static void setDebug(boolean debug, boolean printLog) {
        DebugConfig.debug = debug;
        DebugConfig.printLog = printLog;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPrintLog() {
        return printLog;
    }
}
