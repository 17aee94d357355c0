/*
 * Stores outgoing messages in a database-backed queue and hands them to D360RequestService for
 * sending, either at once or after a delay so several can be packed together. A lazily created
 * singleton reads the application context on first use and is ready only if a context and data
 * source exist; while not ready, adding, storing, deleting and the cleaner do nothing or report 0
 * or false. A Handler-driven background task repeats every minute while running, removing
 * succeeded messages and starting a send for the next message when online.
 */
package de.d360.android.sdk.v2.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.thread.Manager;
import de.d360.android.sdk.v2.sdk.thread.Manager.Service;
import de.d360.android.sdk.v2.storage.db.datasource.QueueMessageDataSource;
import de.d360.android.sdk.v2.storage.db.model.QueueMessageModel;
import de.d360.android.sdk.v2.utils.D360Log;

public class Queue {

    /**
     * @var Context
     */
    protected Context context = null;

    /**
     * @var QueueMessageDataSource
     */
    QueueMessageDataSource dataSource = null;

    /**
     * @var boolean
     */
    boolean ready = false;

    /**
     * @var Handler
     */
    Handler handler = new Handler();

    /**
     * Token for the one pending delayed send, so hasMessages can tell whether such a send is
     * already scheduled.
     */
    private final Object sendToken = new Object();

    /**
     * @var boolean
     */
    boolean running = false;

    /**
     * @var Runnable
     */
    Runnable cleaner = new Runnable() {

        // Runs on the handler's thread: deletes succeeded messages, starts a send for the next
        // message if online, then reschedules itself 60 seconds later only while running is true.
        @Override
        public void run() {
            if (ready) {
                dataSource.deleteSucceededMessages();
                if (RequestUtils.hasInternetConnection2()) {
                    QueueMessageModel queueMessageModel = dataSource.getNextMessage();
                    if (queueMessageModel != null) {
                        D360Log.debug("(Queue#backgroundCleaner()) Has some queue messages, processing");
                        addToHttpQueue2(queueMessageModel);
                    }
                }
            }

            if (running) {
                handler.postDelayed(cleaner, 60000);
            }
        }
    };

    /**
     * Constructor
     */
    Queue() {
        // The context is read once; if the SDK has none at that moment, this singleton stays not
        // ready for good.
        this.context = D360SdkCore.getApplicationContext2();

        if (this.context != null) {
            this.dataSource = QueueMessageDataSource.getInstance();
        }

        if (this.dataSource != null) {
            // ready
            this.ready = true;
        }
    }

    /**
     * @return Queue
     */
    public static Queue getInstance() {
        // The holder class creates the instance on the first call, with class initialization
        // making that creation thread-safe.
        return InstanceHolder.instance;
    }

    /**
     * Every message is stored with method POST. Priority 0 sends at once; otherwise sending waits
     * priority seconds unless at least events-pack-size messages are ready or packing is disabled.
     * Example: pack size 10, 3 ready, priority 5 schedules a send 5000 ms later, and messages
     * added during that window schedule no second send.
     */
    public void addToQueue2(String name, String url, String payload, int priority) {
        if (this.ready) {
            // add the message to the database
            QueueMessageModel queueItem = this.dataSource.create(url, "POST", payload, priority);

            // do we have a valid queue object
            if (queueItem != null) {
                D360Log.debug("(Queue#addToQueue()) Queue object created: " + queueItem.toString());

                int unsend = 1;

                if (priority != 0) {
                    unsend = dataSource.countReadyMessages();
                }

                // send at once, or wait while fewer messages than a pack are ready
                if (priority == 0 || (D360SdkCore.getD360SharedPreferences2().getEventsPackSize() <= unsend || !D360SdkCore.getD360SharedPreferences2().isEventsPackEnabled())) {
                    this.addToHttpQueue2(queueItem);
                } else {
                    if (!handler.hasMessages(0, sendToken)) {
                        handler.postAtTime(new Runnable() {

                            @Override
                            public void run() {
                                addToHttpQueue2(queueItem);
                            }
                        }, sendToken, SystemClock.uptimeMillis() + priority * 1000);
                    }
                }
            } else {
                D360Log.error("(Queue#addToHttpQueue()) Can't send ");
            }
        }
    }

    /**
     * @return boolean
     */
    public synchronized boolean deleteMessage(QueueMessageModel queueMessageModel) {
        // Writes the model's current fields through the data source update and reports whether any
        // row changed.
        boolean result;

        if (this.ready) {
            result = this.dataSource.update(queueMessageModel) > 0;
        } else {
            result = false;
        }

        return result;
    }


    /**
     * @return int
     */
    public synchronized int updateMessage(QueueMessageModel queueMessageModel) {
        // Removes the model's row through the data source delete, returning 1 on success and 0
        // otherwise.
        int affectedRows;

        if (this.ready) {
            affectedRows = this.dataSource.delete(queueMessageModel) ? 1 : 0;
        } else {
            affectedRows = 0;
        }

        return affectedRows;
    }

    public void startBackgroundCleaner() {
        if (this.ready) {
            this.running = true;
            // The first cleaner run comes after one second, later runs every 60 seconds.
            handler.postDelayed(cleaner, 1000);
        }
    }

    public void stopBackgroundCleaner() {
        // Only stops rescheduling; a run already posted still executes once.
        this.running = false;
    }

    public void addToHttpQueue2(QueueMessageModel queueMessageModel) {
        if (this.ready) {
            Intent intent = null;

            // No service is started while the request service is reported active.
            if(Manager.getInstance().isServiceActive(Service.REQUEST)) {
                return;
            }

            // intent
            if (queueMessageModel != null) {
                intent = new Intent(D360SdkCore.getApplicationContext2(), D360RequestService.class);
                // The service receives only the queue id and the "events:send" action.
                intent.putExtra("queueId", queueMessageModel.getId());
                intent.putExtra("action", "events:send");
            }

            // start the service
            if (D360SdkCore.getApplicationContext2() != null && intent != null) {
                D360Log.debug("(Queue#addToHttpQueue()) Starting request service");
                D360SdkCore.getApplicationContext2().startService(intent);
            }
        }
    }

    static class InstanceHolder {

        /**
         * @var Queue
         */
        static final Queue instance = new Queue();

        private InstanceHolder() {}
    }
}
