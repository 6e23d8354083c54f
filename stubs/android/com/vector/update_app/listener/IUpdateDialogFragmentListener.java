// Stand-in for update_app's IUpdateDialogFragmentListener (com.vector.update_app.listener): dialog cancelled.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
