/*
 * Append-only log store that writes lines to one of two files, a.jsonl and b.jsonl, and rotates
 * between them to bound disk use. Line counts for the current and standby files, the dropped
 * count, seq and launch persist in state.properties. The constructor loads that file, and append
 * rewrites it after each write. When the current file reaches half of maxBytes, append deletes the
 * standby file, counting its lines as dropped, and makes the old current file the standby. stats
 * reports the total size, line count, dropped count and the first timestamp of the oldest data.
 */
package BriveVo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

public final class RotatingJsonlStore {
    /**
     * Selects which of a.jsonl and b.jsonl is current; flipped on rotation and saved as cur.
     */
    public boolean currentIsA = true;
    public final File dir;
    /**
     * Lines in the standby file; added to dropped when that file is deleted.
     */
    public long prevLines;
    public long curLines;
    public long dropped;

    public long maxBytes;

    public RotatingJsonlStore(File dir, long maxBytes) {
        super();

        this.dir = dir;
        // maxBytes is raised to at least 1024.
        this.maxBytes = Math.max(1024L, maxBytes);


        File state = new File(this.dir, "state.properties");

        // Without a state file every counter stays 0 and a.jsonl is current.
        if (!state.exists()) {
            return;
        }
        Properties figo = new Properties();


        // Any read error or bad number (readLong's NumberFormatException is a RuntimeException)
        // resets every loaded field to its default rather than keeping a partial load.
        try (InputStream input = new FileInputStream(state)) {
            figo.load(input);
            seq = readLong(figo, "seq");
            // 累計啟動次數。
            launch = readLong(figo, "launch");
            // 被截掉/丟棄的累計行數。
            this.dropped = readLong(figo, "dropped");
            // 當前檔 current 內的行數。
            this.curLines = readLong(figo, "curLines");
            // previous 檔的行數。
            this.prevLines = readLong(figo, "prevLines");

            // 當前活躍檔。 "b" 代表活躍檔為 b。其他（含鍵不存在）→ 活躍檔為 a（預設）。
            currentIsA = !"b".equals(figo.getProperty("cur"));
        } catch (IOException | RuntimeException ignored) {
            // 順序從後往前，與宣告的初始化值一致。
            this.prevLines = 0L;
            this.curLines = 0L;
            this.dropped = 0L;
            this.launch = 0L;
            this.seq = 0L;
            this.currentIsA = true;
        }


    }

    public final File currentFile() {
        return new File(this.dir, this.currentIsA ? "a.jsonl" : "b.jsonl");
    }

    public final File standbyFile() {
        return new File(this.dir, this.currentIsA ? "b.jsonl" : "a.jsonl");
    }


    public long seq;
    public long launch;

    public static long readLong(Properties p, String key) {
        String v = p.getProperty(key);
        // Missing keys read as 0 and negatives clamp to 0, so -5 gives 0; non-numeric text throws
        // NumberFormatException to the caller.
        return (v != null) ? Math.max(0L, Long.parseLong(v.trim())) : 0L;
    }

    public final StoreStats stats() {

        // standby 檔的實際長度
        long standbyBytes = standbyFile().length();
        // total 是目前磁碟上兩個檔案的總大小。
        long totalBytes = currentFile().length() + standbyBytes;


        // 有 standby 檔就讀它（較舊），否則讀 current 檔
        File file;
        if (standbyFile().length() > 0) {
            file = standbyFile();
        } else {
            file = currentFile();
        }

        long firstT = 0;
        File f = file;
        // An empty or missing file, or a read error, leaves the first timestamp at 0.
        if (f.exists() && f.length() != 0) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8))) {
                String firstLine = reader.readLine();
                firstT = parseTimestamp(firstLine);
            } catch (IOException e) {
                firstT = 0L;
            }
        }
        // The line total comes from the counters, not from reading the files; avg holds the first
        // line's timestamp, not an average.
        long lines = prevLines + curLines; // 總行數
        long avg = firstT; // 首行時間戳
        return new StoreStats(totalBytes, lines, avg, dropped);
    }

    public static void readLines(File file, ArrayList<String> out) throws IOException {
        if (!file.exists()) {
            return; // 不存在就當空檔
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String raw;
            while ((raw = reader.readLine()) != null) {
                // Blank lines are skipped; other lines are added to out in file order.
                if (!raw.isEmpty()) {
                    out.add(raw);
                }
            }
        }
    }

    public static long parseTimestamp(String line) {
        if (line == null) return 0;
        // 尋找 "t": 後面的數字
        int tKey = line.indexOf("\"t\":");
        if (tKey < 0) return 0;
        int start = tKey + 4;
        int end = start;
        while (end < line.length() && Character.isDigit(line.charAt(end))) {
            end++;
        }
        if (end > start) {
            try {
                return Long.parseLong(line.substring(start, end));
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public void append(ArrayList<String> lines) throws IOException {

        // An empty list returns before touching the disk or the state file.
        if (lines.isEmpty()) {
            return;
        }

        File dir = this.dir;

        // The directory is created on first use; a failure is reported through
        // ScreenCaptureHelper.throwIoException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            ScreenCaptureHelper.throwIoException(dir, "建不了資料夾 ");
            return;
        }
        // current 檔達到上限的一半就換檔，舊的 standby 檔連同其行數一起丟棄
        if (currentFile().length() >= this.maxBytes / 2) {
            File standby = standbyFile();
            if (standby.exists()) {
                standby.delete();
                dropped += prevLines;
            }
            prevLines = curLines;
            curLines = 0L;
            this.currentIsA = !this.currentIsA;
            // After the flip, current names the old standby file, which is deleted so the new
            // current file starts empty.
            currentFile().delete();
        }
        try (Writer writer =
                     new OutputStreamWriter(new FileOutputStream(currentFile(), true), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        }

        // curLines grows by the number of lines given, counted only after the data is written.
        curLines += lines.size();

        Properties state = new Properties();
        state.setProperty("seq", Long.toString(seq));
        state.setProperty("launch", Long.toString(launch));
        state.setProperty("dropped", Long.toString(dropped));
        // 在 state.properties 記 curLines、prevLines
        state.setProperty("curLines", Long.toString(curLines));
        // 在 state.properties 記 curLines、prevLines ，每次 append 完，更新狀態檔（原子寫）。
        state.setProperty("prevLines", Long.toString(prevLines));
        // 指定 current 檔，"a" 或 "b"。
        state.setProperty("cur", (this.currentIsA ? "a" : "b"));

        // State goes to a temporary file first and is then renamed over state.properties, so a
        // failure while writing leaves the old state file in place.
        File tmp = new File(this.dir, "state.properties.tmp");

        try (OutputStream output = new FileOutputStream(tmp)) {
            state.store(output, null);
        }

        boolean ok = tmp.renameTo(new File(this.dir, "state.properties"));

        // A failed rename is reported through Assertions.throwIoException.
        if (!ok) {
            Assertions.throwIoException("state 換名失敗");
        }
    }
}
