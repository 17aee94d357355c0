/*
 * A retained fragment that holds Runnables in a queue until its host activity can take them. A
 * ready flag, guarded by lock, records whether jobs can go straight to the UI thread. onStart, and
 * onResume when the flag is off, set the flag and post every queued job to the activity's UI
 * thread in order. onStop and onSaveInstanceState clear the flag again. Because setRetainInstance
 * keeps this instance, the queue and flag survive when the activity is recreated, and the activity
 * reference is reset on each attach.
 */
package com.selsavik.android.tool;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaltevel.android.debugging.DebugingUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class TaskManagerFragment<T extends FragmentActivity> extends Fragment {

  public static final String TAG = TaskManagerFragment.class.getCanonicalName();

  private String getLogPrefix() {
    FragmentActivity activity = getActivity();
    // Returns an empty prefix while the fragment is not attached, so log calls still work before
    // attach and after detach.
    return activity != null ? activity.getClass().getSimpleName() + ": " : "";
  }

  private WeakReference<T> activityRef;
  /**
   * Guards both ready and pendingJobs, so that checking the flag and draining the queue happen
   * atomically.
   */
  private final Object lock = new Object();
  private final List<Runnable> pendingJobs = new LinkedList<Runnable>();
  private Boolean ready = false;

  protected void runOnUi(Runnable runnable) {
    // Must be called while the fragment is attached, because getActivity() is dereferenced
    // directly.
    getActivity().runOnUiThread(runnable);
  }

  public boolean isReady() {
    synchronized (lock) {
      return ready;
    }
  }

  protected void setNotReady() {
    synchronized (lock) {
      ready = false;
    }
  }

  // marks the fragment as ready and hands every queued job to the UI thread
  protected void runPendingJobs() {
    synchronized (lock) {
      ready = true;
      // The size is read once and the head is removed each pass, which keeps first-in-first-out
      // order. For example, with three jobs s runs 2, 1, 0 and all three are posted.
      int s = pendingJobs.size();
      while (--s >= 0) {
        DebugingUtils.logDebug(this, this + "Execute pending job");
        runOnUi(pendingJobs.remove(0));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Unchecked cast: the host activity must really be of type T.
    activityRef = new WeakReference<T>((T) activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this fragment instance across configuration changes, so pendingJobs and ready are not
    // lost when the activity is rebuilt.
    setRetainInstance(true);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the reference to the old activity. The next onAttach sets a new one.
    activityRef.clear();
  }

  @Override
  public void onPause() {
    super.onPause();
    DebugingUtils.logDebug(this, getLogPrefix() + "onPause() is called");
  }

  @Override
  public void onResume() {
    super.onResume();
    // onStart has usually drained the queue already. Drains again only when the flag is off, for
    // example when onSaveInstanceState ran without a following onStop.
    if (!isReady()) runPendingJobs();
    DebugingUtils.logDebug(this, getLogPrefix() + "onResume() is called");
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // From here on jobs stay queued until the next onStart or onResume drains them.
    setNotReady();
    DebugingUtils.logDebug(this, getLogPrefix() + "onSaveInstanceState() is called");
  }

  @Override
  public void onStart() {
    super.onStart();
    runPendingJobs();
    DebugingUtils.logDebug(this, getLogPrefix() + "onStart() is called");
  }

  @Override
  public void onStop() {
    super.onStop();
    setNotReady();
    DebugingUtils.logDebug(this, getLogPrefix() + "onStop() is called");
  }
}
