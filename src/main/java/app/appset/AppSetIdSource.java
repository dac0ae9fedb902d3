/*
 * Declares one asynchronous lookup that yields app set ID information as a Task.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public interface AppSetIdSource {

    Task<AppSetIdInfo> getIdInfo();
}
