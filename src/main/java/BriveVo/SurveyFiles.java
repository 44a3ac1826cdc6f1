package BriveVo;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Local files of the in-app survey: the survey page (page.html), each survey's JSON and the
 * drafts of unsent answers, all under files/survey; plus their download and the event upload.
 * The page and the surveys are fetched, and the events posted, on the app's API paths
 * (/v1/page/index.html, /v1/surveys/{id}.json, /v1/surveys/events), which the remote URL table
 * routes to the survey host.
 */
public abstract class SurveyFiles {

    public static File root(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), "survey");
    }

    public static File pageDir(Context context) {
        return new File(root(context), "page");
    }

    public static File surveyFile(Context context, String id) {
        return new File(new File(root(context), "surveys"), id + ".json");
    }

    /** The draft of an answer that is not sent yet, named after its answer id. */
    public static File draftFile(Context context, String answerId) {
        return new File(new File(root(context), "drafts"), answerId + ".json");
    }

    /** The file's text, or null when it is missing or unreadable. */
    public static String readText(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes through a temporary file and a rename, so readers never see half a file. */
    public static boolean writeText(File file, String text) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    /** Downloads path (under the API base) into file; false (and the old file kept) on any failure. */
    public static boolean download(Context context, String path, File file) {
        ApiClient api = ApiClient.getInstance(context);
        try (Response response = api.httpClient.newCall(new Request.Builder().url(ApiClient.BASE_URL + path).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            return writeText(file, response.body().string());
        } catch (Exception e) {
            return false;
        }
    }

    /** Fetches survey id's JSON into its cache file. */
    public static boolean fetchSurvey(Context context, String id) {
        return SurveyLinks.isValidId(id) && download(context, "surveys/" + id + ".json", surveyFile(context, id));
    }

    /** Fetches the survey page into pageDir/page.html. */
    public static boolean fetchPage(Context context) {
        return download(context, "page/index.html", new File(pageDir(context), "page.html"));
    }

    /** Posts one survey event; true when the server took it. */
    public static boolean postEvent(Context context, SurveyPayload event) {
        RequestBody body = RequestBody.create(event.toString(), MediaType.get("application/json; charset=utf-8"));
        ApiClient api = ApiClient.getInstance(context);
        try (Response response = api.httpClient.newCall(new Request.Builder().url(ApiClient.BASE_URL + "surveys/events").post(body).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
