/*
 * Implements a script-callable log function. It evaluates its arguments, maps an optional numeric
 * level to a sink priority, and passes the message, up to three extra strings and the logcat and
 * file flags to the handler's ScriptLogSink. The script gets undefined back.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Script {@code log()} function.
 *
 * <p>Usage in scripts:</p>
 * <pre>
 * log(message);                  // priority 3
 * log(level, message);           // priority mapped from level
 * log(level, message, ...args);  // up to three extra arguments
 * </pre>
 */
public final class LogFunction extends BaseFunction {
    public final LogBridge handler;
    public final boolean useLogcat;
    public final boolean useFile;

    public LogFunction(LogBridge handler, boolean useLogcat, boolean useFile) {
        super("log");
        this.handler = handler;
        this.useLogcat = useLogcat;
        this.useFile = useFile;
    }

    @Override
    public final JsValue call(JsContext context, List arguments) {
        // The argument count is checked against a minimum of one before any argument is evaluated.
        ScriptArgs.checkMinArgs(1, "log", arguments);

        int priority;
        String message;
        List<String> extraArgs;

        if (arguments.size() == 1) {
            // log(message) - default priority
            priority = 3;
            message = ((Evaluator) context.evaluator).evaluate(context, (JsValue) arguments.get(0)).stringValue();
            extraArgs = Collections.emptyList();
        } else {
            // log(level, message, ...args)
            Evaluator evaluator = (Evaluator) context.evaluator;
            // The level argument is evaluated as a number and converted with toUint32 before it is
            // mapped.
            priority = ScriptArgs.toUint32(evaluator.evaluate(context, (JsValue) arguments.get(0)).numberValue());
            // Map the script level to the sink priority
            switch (priority) {
                // Level 2 becomes 4, 3 becomes 1, 5 stays 5 and 6 becomes 2. Every other value,
                // including 4, becomes 3, the same as the one-argument form. For example, log(6,
                // "x") reaches the sink with priority 2.
                case 2:
                    priority = 4;
                    break;
                case 3:
                    priority = 1;
                    break;
                case 5:
                    priority = 5;
                    break;
                case 6:
                    priority = 2;
                    break;
                default:
                    priority = 3;
                    break;
            }
            message = evaluator.evaluate(context, (JsValue) arguments.get(1)).stringValue();

            // Collect additional arguments
            if (arguments.size() == 2) {
                extraArgs = Collections.emptyList();
            } else {
                List<String> args = new ArrayList<>();
                // Only indices 2 to 4 are evaluated, so at most three extras are passed. With six
                // arguments the loop stops after index 4 and the sixth is ignored.
                for (int i = 2; i < Math.min(arguments.size(), 5); i++) {
                    args.add(evaluator.evaluate(context, (JsValue) arguments.get(i)).stringValue());
                }
                extraArgs = args;
            }
        }

        ((ScriptLogSink) handler.sink).log(priority, message, extraArgs, useLogcat, useFile);

        return JsValue.UNDEFINED;
    }
}
