package install;

import com.fm.openinstall.listener.AppWakeUpAdapter;

/**
 * The app's OpenInstall wake-up callback: receives the data a deep link carries into the app.
 */
public abstract class WakeUpCallback extends AppWakeUpAdapter {
}
