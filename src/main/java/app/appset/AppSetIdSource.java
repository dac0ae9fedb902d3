package app.appset;

import tasks.Task;

/**
 * Source of app set ID info, delivered asynchronously as a Task.
 */
public interface AppSetIdSource {

    Task<AppSetIdInfo> getIdInfo();
}
