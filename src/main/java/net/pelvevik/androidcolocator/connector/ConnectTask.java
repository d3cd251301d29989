/*
 * Runnable that opens the manager's socket connection and reports the outcome to the manager's
 * connection monitor. When the connection is non-null and connect() returns, the monitor is reset.
 * When connect() throws one of the caught exceptions, the error is logged and scheduleReconnect()
 * is called instead. Exceptions other than those caught escape run() and schedule nothing.
 */
package net.pelvevik.androidcolocator.connector;

import com.neovisionaries.ws.client.HostnameUnverifiedException;
import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.StatusLine;
import com.neovisionaries.ws.client.WebSocketException;

import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

public class ConnectTask implements Runnable {
    public final ConnectorThread manager;

    public ConnectTask(ConnectorThread manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        boolean connectionSuccess = false;
        try {
            if (manager.connection != null) {
                manager.connection.connect();
                connectionSuccess = true;
            }
            // Reset the connection monitors
            if (manager.connectionMonitor != null) {
                manager.connectionMonitor.reset();
            }

        } catch (OpeningHandshakeException e) {

            StatusLine response = e.getStatusLine();
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "HTTP Version: " + response.getHttpVersion() + " Status Code: " + response.getStatusCode() + " Reason Phrase: " + response.getReasonPhrase(), e);

        } catch (HostnameUnverifiedException e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "The certificate of the peer does not match the expected hostname", e);
        } catch (WebSocketException e) {
            Logger.logError(LogLevel.ERROR, LogTag.CONN_TAG.value, "Web Socket Exception", e);
        } catch (InternalError e) {
            // Ignored, no reconnect is scheduled
        }

        // A null connection also counts as a failure here, so a reconnect is scheduled even though
        // the monitor was just reset.
        if (!connectionSuccess && manager.connectionMonitor != null) {
            manager.connectionMonitor.scheduleReconnect();
        }
    }
}
