/*
 * Helpers for a log-upload flow: recognising an upload_log command, building a gzip-compressed
 * JSON body from metadata and log lines, and sorting the HTTP reply into an outcome. buildPayload
 * keeps only lines that parse as JSON objects and embeds them verbatim, dropping the oldest until
 * the compressed body fits in 1 MiB. classifyResponse reads the reply body only for 2xx and 429
 * replies and checks any reportCode against CODE_PATTERN. All JSON work goes through the shared
 * GSON instance or JsonParser.
 */
package BriveVo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * 每筆 line 是 JsonObject 字串，原樣放進 body 後以 gzip 壓縮
 */
public abstract class LogUploadUtil {

    public static final Gson GSON;

    // requestId 格式：ulr- 加 8 到 32 個小寫英數字
    public static final Pattern REQ_PATTERN =
            Pattern.compile("^ulr-[0-9a-z]{8,32}$");
    // reportCode 格式：R- 加 5 個 Crockford Base32 字元
    public static final Pattern CODE_PATTERN;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        GSON = builder.create();
        // The character class leaves out I, L, O and U: R-7K2QX matches, R-7K2QI does not.
        CODE_PATTERN = Pattern.compile("^R-[0-9A-HJKMNP-TV-Z]{5}$");
    }

    /** 把 HTTP 結果歸類到三種 status。網路失敗 (statusCode<0) 一定當 RETRY；4xx 多為 FAIL；2xx + ok=true + reportCode 才 OK。 */
    public static EvalOutcome classifyResponse(int statusCode, String bodyText) {


        // The last EvalOutcome argument is the reason tag: network, ok, daily_limit, or the key
        // built from the status code.
        if (statusCode < 0) {
            return new EvalOutcome(null, 2, 1, "network");
        } else {

            String rawBody = bodyText == null ? "" : bodyText;
            String key = Helpers.concatInt(statusCode, "http_");

            if (statusCode >= 200 && statusCode < 300) {
                try {

                    JsonObject body = JsonParser.parseString(rawBody).getAsJsonObject();
                    String reportCode = null;
                    if (body.has("reportCode")) {
                        reportCode = body.get("reportCode").getAsString();
                    }
                    // A missing ok field or a non-object body throws and is swallowed, so such 2xx
                    // replies fall through to retry.
                    boolean okFlag = body.get("ok").getAsBoolean();

                    if (okFlag) {

                        // A reportCode that fails CODE_PATTERN, e.g. R-123 with too few
                        // characters, also falls through to retry.
                        if (reportCode != null) {
                            if (CODE_PATTERN.matcher(reportCode).matches()) {
                                return new EvalOutcome(reportCode, 1, 1, "ok");
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // 2xx but not {ok:true, reportCode:R-XXXXX} -> mark as retry
                return new EvalOutcome(null, 2, 1, key);
            } else if (statusCode == 429) {
                String code = null;

                try {
                    JsonObject body = JsonParser.parseString(rawBody).getAsJsonObject();
                    if (body.has("code")) {
                        code = body.get("code").getAsString();
                    }
                } catch (Exception ignored) {
                    code = null;
                }
                // Only a 429 whose body has code DAILY_LIMIT is final; any other 429, including
                // one with an unreadable body, is retried.
                if ("DAILY_LIMIT".equals(code)) {
                    return new EvalOutcome(null, 3, 1, "daily_limit");
                }

                return new EvalOutcome(null, 2, 1, key);
            } else if (statusCode == 403 || statusCode == 404 || statusCode == 408) {
                // 403, 404 and 408 are retried instead of being treated as final like the other
                // 4xx codes.
                return new EvalOutcome(null, 2, 1, key);
            } else {
                if (statusCode >= 500) {
                    return new EvalOutcome(null, 2, 1, key);
                }
                // Everything left, such as 400, 401, 3xx or 1xx, is final.
                return new EvalOutcome(null, 3, 1, key);
            }

        }
    }

    /**
     * 解析一段 JSON 字串是不是「upload_log」指令。不是或解析失敗就回 null。
     */
    public static ParsedRequest parseUploadCommand(String commandJson) {
        // Null input, non-object JSON, a missing cmd, or a cmd that is not a string (getAsString
        // throws and is caught) all yield null, as does an exception from ParsedRequest.parse.
        if (commandJson != null) {
            try {

                JsonElement element = JsonParser.parseString(commandJson);

                if (element instanceof JsonObject) {
                    JsonObject command = element.getAsJsonObject();

                    if (command.has("cmd")) {

                        // cmd = upload_log
                        if ("upload_log".equals(command.get("cmd").getAsString())) {
                            return ParsedRequest.parse(element);
                        }
                    }
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
        return null;
    }

    /**
     * 把 meta 與合法的 JSON 行組成上傳 body 並 gzip；壓縮後超過 1 MiB 就從最舊的行開始捨棄再試。
     */
    public static UploadPayload buildPayload(LinkedHashMap meta, List lines, long droppedBefore, long defaultTime)
            throws IOException {
        int size = lines.size();
        ArrayList validLines = new ArrayList<>(size);
        // Drops null lines and any that are not a single JSON object, e.g. [1,2], 42 or broken
        // text, so each kept line can be spliced into the array unchanged.
        for (String line : (List<String>) lines) {
            if (line != null) {
                try {
                    if (!(JsonParser.parseString(line) instanceof JsonObject)) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                validLines.add(line);
            }
        }
        // start counts the oldest valid lines left out; each retry raises it, so the batch only
        // shrinks.
        int start = 0;
        while (true) {
            List batch = validLines.subList(start, validLines.size());
            Map range = new LinkedHashMap<>();
            long from;
            if (batch.isEmpty()) {
                from = defaultTime;
            } else {
                String first = (String) batch.get(0);
                from = 0L;
                try {
                    // from and to come from the t field of the first and last lines; a missing or
                    // non-numeric t gives 0, and an empty batch uses defaultTime for both.
                    from = JsonParser.parseString(first).getAsJsonObject().get("t").getAsLong();
                } catch (Exception e) {}
            }
            long to;
            if (batch.isEmpty()) {
                to = defaultTime;
            } else {
                String last = (String) batch.get(batch.size() - 1);
                to = 0L;
                try {
                    to = JsonParser.parseString(last).getAsJsonObject().get("t").getAsLong();
                } catch (Exception e) {}
            }
            range.put("from", from);
            // to is clamped so the range never runs backwards when the last line has a smaller or
            // missing t.
            range.put("to", Math.max(from, to));
            range.put("lines", batch.size());
            range.put("droppedBefore", Math.max(0L, droppedBefore));
            Gson gson = GSON;
            // meta must serialise to a JSON object, or getAsJsonObject fails.
            JsonObject body = gson.toJsonTree(meta).getAsJsonObject();
            body.add("range", gson.toJsonTree(range));
            StringBuilder builder = new StringBuilder();
            try {
                if (false) {
                    throw (IOException) null;
                }
                gson.toJson(body, (Appendable) builder);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            String json = builder.toString();
            int length = json.length();
            int capacity = batch.size() * 200 + length;
            StringBuilder payload = new StringBuilder(capacity);
            // 去掉結尾的 '}'，接上 lines 陣列
            payload.append(json, 0, json.length() - 1);
            // The body always holds at least the range member, so the leading comma before lines
            // keeps the JSON valid.
            payload.append(",\"lines\":[");
            for (int index = 0; index < batch.size(); index++) {
                if (index > 0) {
                    payload.append(',');
                }
                payload.append((String) batch.get(index));
            }
            byte[] bytes = payload.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            int initialSize = Math.max(64, bytes.length / 4);
            ByteArrayOutputStream out = new ByteArrayOutputStream(initialSize);
            // Closing the gzip stream in try-with-resources writes its trailer before toByteArray
            // reads the output.
            try (OutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(bytes);
            }
            byte[] compressed = out.toByteArray();
            // An empty batch is returned even if it is over the limit, which ends the loop; the
            // last value passed is start, the number of oldest valid lines left out.
            if (compressed.length <= 1048576 || batch.isEmpty()) {
                int lineCount = batch.size();
                return new UploadPayload(compressed, lineCount, start);
            }
            double count = batch.size();
            // Estimates how many lines fit by scaling the count by the size ratio with a 10%
            // margin: 1000 lines compressing to 2 MiB give floor(0.5 * 1000 * 0.9) = 450, so the
            // 550 oldest are dropped.
            int fitting = (int) Math.floor(1.048576E06 / compressed.length * count * 0.9);
            // At least one line is dropped per pass and start is capped at the list size, so the
            // loop ends.
            start = Math.min(Math.max(1, batch.size() - Math.max(0, fitting)) + start, validLines.size());
        }
    }

}
