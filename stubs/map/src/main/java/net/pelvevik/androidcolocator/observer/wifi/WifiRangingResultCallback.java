// Stand-in for the proximity SDK's Wi-Fi RTT result handler (vendor repo, not served): each
// successful range becomes a WIFI_RTT message for the connector.
package net.pelvevik.androidcolocator.observer.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.RangingResultCallback;
import android.os.Handler;
import android.os.Message;

import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;
import net.pelvevik.androidcolocator.utils.OutgoingMessageType;
import net.pelvevik.androidcolocator.utils.TimeUtils;

import java.util.List;
import java.util.Map;

public class WifiRangingResultCallback extends RangingResultCallback {
    private final Map<String, ScanResult> ranged;
    private final Handler handler;
    private final Context context;

    public WifiRangingResultCallback(Map<String, ScanResult> ranged, Handler handler, Context context) {
        this.ranged = ranged;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onRangingFailure(int code) {
    }

    @Override
    public void onRangingResults(List<RangingResult> results) {
        if (handler == null) {
            return;
        }
        for (RangingResult result : results) {
            if (result.getStatus() != RangingResult.STATUS_SUCCESS || result.getMacAddress() == null) {
                continue;
            }
            ClientMessagingProtocol.WifiRTTMessage message = ClientMessagingProtocol.WifiRTTMessage.newBuilder()
                    .setBssid(result.getMacAddress().toString())
                    .setDistanceMm(result.getDistanceMm())
                    .setDistanceStdDevMm(result.getDistanceStdDevMm())
                    .setRssi(result.getRssi())
                    .setTimestamp(TimeUtils.getTimestamp(context))
                    .build();
            handler.dispatchMessage(Message.obtain(handler, OutgoingMessageType.WIFI_RTT.code, message));
        }
    }
}
