package net.pelvevik.androidcolocator.connector;

import net.pelvevik.androidcolocator.n8.i0;
import net.pelvevik.androidcolocator.n8.o;
import net.pelvevik.androidcolocator.n8.o0;
import net.pelvevik.androidcolocator.n8.v;
import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

/**
 * Opens the connection and, on any failure it catches, asks connectionMonitor to schedule the next
 * attempt.
 */
public class ConnectTask implements Runnable {
    public final ConnectorThread manager;

    public ConnectTask(ConnectorThread manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        boolean connectionSuccess = false;
        try {
            // A null connection leaves connectionSuccess false, so a reconnect is still scheduled
            // below.
            if (manager.connection != null) {
                manager.connection.d();
                connectionSuccess = true;
            }
            // Reset the connection monitors
            if (manager.connectionMonitor != null) {
                // Runs even when connection is null, and in that case before scheduleReconnect.
                manager.connectionMonitor.reset();
            }

        } catch (v e) {

            i0 response = e.b();
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "HTTP Version: " + response.a() + " Status Code: " + response.c() + " Reason Phrase: " + response.b(), e);

        } catch (o e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "The certificate of the peer does not match the expected hostname", e);
        } catch (o0 e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "Web Socket Exception", e);
        } catch (InternalError e) {
            // Ignored, no reconnect is scheduled
        }

        // Exceptions not caught above leave run without scheduling a reconnect.
        if (!connectionSuccess && manager.connectionMonitor != null) {
            manager.connectionMonitor.scheduleReconnect();
        }
    }
}
