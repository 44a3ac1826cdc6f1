package com.drameto.TaiwanWeatherInformation.survey;

import BriveVo.SurveyFiles;
import BriveVo.SurveyPayload;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;

/** Sends the kept draft of an answer (a "background" event) and drops it once the server took it. */
public final class SurveyBootstrap {

    private SurveyBootstrap() {
    }

    public static void loadDraft(Context context, String answerId) {
        File file = SurveyFiles.draftFile(context, answerId);
        String text = SurveyFiles.readText(file);
        // No draft: the answer was submitted in the meantime.
        if (text == null) {
            return;
        }
        try {
            if (SurveyFiles.postEvent(context, new SurveyPayload(new JSONObject(text)))) {
                file.delete();
            }
        } catch (Exception e) {
            // A broken draft can never be sent.
            file.delete();
        }
    }
}
