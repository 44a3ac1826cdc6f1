/*
 * Holds task data, an Android context and news settings, and at construction builds the input
 * supplier from a factory given holders for this instance and a settings provider.
 */
package BriveVo;

import android.content.Context;

public final class NewsDataSource {

    public final NewsDataSource self = this;
    public final TaskData taskData;
    public final Context context;
    public final NewsSettings settings;
    public final InputSupplier inputSupplier;

    public NewsDataSource(TaskData taskData, Context context, NewsSettings settings) {
        this.taskData = taskData;
        this.context = context;
        this.settings = settings;
        var selfHolder = ValueHolder3.of(this);
        var settingsHolder = ValueHolder3.of(settings);
        var settingsProvider = new SettingsProvider(settingsHolder, 0);
        // This instance is handed to the factory before inputSupplier is assigned, so anything
        // that reads that field during construction sees null.
        inputSupplier = InputSupplier.wrap(new InputFactory(selfHolder, settingsProvider, 20));
    }

}
