package BriveVo;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Writes a Crashlytics session's custom keys and rollout assignments as JSON files of the session
 * (Crashlytics' own metadata store is package-private): "keys" or "internal-keys", and
 * "rollouts-state". A failed write is dropped, as metadata is best effort.
 */
public final class MetadataStore {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final FileStore fileStore;

    public MetadataStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public final void writeKeyData(Map keyData, String sessionId, boolean internal) {
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keyData).toString());
    }

    public final void writeRollouts(String sessionId, List rollouts) {
        try {
            JSONArray array = new JSONArray();
            for (Object item : rollouts) {
                RolloutAssignment rollout = (RolloutAssignment) item;
                array.put(new JSONObject()
                        .put("rolloutId", rollout.getRolloutId())
                        .put("parameterKey", rollout.getParameterKey())
                        .put("parameterValue", rollout.getParameterValue())
                        .put("variantId", rollout.getVariantId())
                        .put("templateVersion", rollout.getTemplateVersion()));
            }
            write(fileStore.getSessionFile(sessionId, "rollouts-state"), new JSONObject().put("rolloutsState", array).toString());
        } catch (Exception e) {
            // rollout state is best effort
        }
    }

    private static void write(File file, String content) {
        Writer writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), UTF_8));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            // metadata is best effort
        } finally {
            CommonUtils.closeQuietly(writer);
        }
    }
}
