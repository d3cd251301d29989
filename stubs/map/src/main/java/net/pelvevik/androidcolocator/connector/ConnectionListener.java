// Stand-in for the proximity SDK's socket listener (vendor repo, not served): marks the connector
// connected or not, and on connecting sends the aliases and whatever waited in the cache.
package net.pelvevik.androidcolocator.connector;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFrame;

import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;

import java.util.List;
import java.util.Map;

public class ConnectionListener extends WebSocketAdapter {
    private final ConnectorThread manager;

    public ConnectionListener(ConnectorThread manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
        Logger.log(LogLevel.INFO, LogTag.SOCKET_TAG.value, "Connected");
        manager.connected = true;
        manager.broadcastConnected(true);
        if (manager.messageHandler != null) {
            manager.messageHandler.post(() -> {
                manager.sendAliases(manager.aliases);
                manager.sendQueuedMessages();
                manager.scheduleSend();
            });
        }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
            boolean closedByServer) {
        Logger.log(LogLevel.INFO, LogTag.SOCKET_TAG.value, "Disconnected");
        manager.connected = false;
        manager.broadcastConnected(false);
        if (manager.connectionMonitor != null) {
            manager.connectionMonitor.scheduleReconnect();
        }
    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) {
        Logger.log(LogLevel.VERBOSE, LogTag.SOCKET_TAG.value, "Received " + binary.length + " bytes");
    }
}
