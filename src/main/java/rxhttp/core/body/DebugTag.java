package rxhttp.core.body;

/**
 * 标记需要打印日志的请求
 */
public class DebugTag {
}
