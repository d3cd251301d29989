/*
 * Helpers for the contact manager. They turn the protocol's advertiser and scanner settings into
 * Android LE settings objects, derive the time-based EID from a shared secret with two rounds of
 * AES, and read an EID back out of a received advertisement's manufacturer data. The 16 hex
 * characters from computeEid encode to exactly the 16 bytes that extractEid expects.
 */
package net.pelvevik.androidcolocator.contact;

import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.google.protobuf.ByteString;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import net.pelvevik.androidcolocator.utils.LogLevel;
import net.pelvevik.androidcolocator.utils.LogTag;
import net.pelvevik.androidcolocator.utils.TimeUtils;
import net.pelvevik.androidcolocator.connector.Logger;
import net.pelvevik.androidcolocator.messaging.ClientMessagingProtocol;

public class ContactUtils {

    public static AdvertiseSettings buildAdvertiseSettings(
            ClientMessagingProtocol.AndroidContactSettings settings) {
        ClientMessagingProtocol.ContactAdvertiser advertiser = settings.getContactAdvertiser();

        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();

        // Set the advertiser frequency and power from the enum positions
        switch (advertiser.getFrequency().ordinal()) {
            case 0:
                builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER);
                break;
            case 1:
                builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
                break;
            case 2:
                builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                break;
            default:
                break;
        }

        switch (advertiser.getPower().ordinal()) {
            case 0:
                builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW);
                break;
            case 1:
                builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_LOW);
                break;
            case 2:
                builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM);
                break;
            case 3:
                builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                break;
            default:
                break;
        }

        // A timeout of 0 lets advertising run until stopAdvertising, so the manager's own duty
        // cycle decides when it ends.
        builder.setConnectable(true).setTimeout(0);

        return builder.build();
    }

    public static ScanSettings buildScanSettings(
            ClientMessagingProtocol.AndroidContactSettings settings) {
        ClientMessagingProtocol.ContactScanner scanner = settings.getContactScanner();
        ScanSettings.Builder builder = new ScanSettings.Builder();

        // The order differs from the advertiser's: 0 is balanced, 1 low latency and 2 low power.
        switch (scanner.getScanMode().ordinal()) {
            case 0:
                builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                break;
            case 1:
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                break;
            case 2:
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                break;
            default:
                break;
        }

        return builder.build();
    }

    /**
     * Derives an 8-byte identifier that changes with time and returns it as 16 lowercase hex
     * characters. The first 16 bytes of the secret encrypt a block that gives a key kB from the
     * upper half of t. kB then encrypts t with its low K bits cleared, so the result stays the
     * same for a window of 2^K values of t.
     */
    public static String computeEid(ClientMessagingProtocol.EID eidInfo, Context context)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException {
        Cipher c = Cipher.getInstance("AES/ECB/NoPadding");

        // Extract EID secret
        ByteString secretByteString = eidInfo.getSecret();
        byte[] secret = secretByteString.toByteArray();

        // Only bytes 0 to 15 of the secret are used, so it must hold at least 16 bytes.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, 0, 16, "AES"));

        int t = (int) (TimeUtils.getCurrentTime(context) / 1000);

        // Bytes 14 and 15 carry the top 16 bits of t, so kB changes only when those bits do, once
        // every 65536 units of t.
        byte[] r0 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 255, 0, 0, (byte) ((t >>> 24) & 0xff),
                (byte) ((t >>> 16) & 0xff)};
        byte[] kB = c.doFinal(r0);

        // With K = 10 and t = 5000, 5000 >>> 10 is 4 and 4 << 10 is 4096, so every t from 4096 to
        // 5119 yields the same block.
        int r = ((t >>> eidInfo.getK()) << eidInfo.getK());

        byte[] r1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) (eidInfo.getK() & 0xff),
                (byte) ((r >>> 24) & 0xff),
                (byte) ((r >>> 16) & 0xff),
                (byte) ((r >>> 8) & 0xff),
                (byte) (r & 0xff)};

        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kB, "AES"));
        // NoPadding works because both blocks are exactly 16 bytes; only the first 8 bytes of the
        // ciphertext are kept.
        byte[] result = Arrays.copyOf(c.doFinal(r1), 8);

        char[] hexChars = new char[result.length * 2];
        for (int j = 0; j < result.length; j++) {
            int v = result[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars);
    }

    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Returns the manufacturer data under the given ID, decoded as UTF-8, if it is 16 bytes long.
     * Returns null when the data is absent, has another length, or the scan record is missing.
     */
    public static String extractEid(ScanResult result, int manufacturerId) {
        final String logTAG = LogTag.CONTACT_TAG.value;

        byte[] serviceData;
        String eid;

        try {
            if (result.getScanRecord().getManufacturerSpecificData(manufacturerId) != null) {
                serviceData = result.getScanRecord().getManufacturerSpecificData(manufacturerId);
                // 16 bytes matches an advertised EID of 16 ASCII hex characters.
                if (serviceData.length == 16) {
                    eid = ByteString.copyFrom(serviceData).toStringUtf8();
                } else {
                    Logger.log(LogLevel.INFO, logTAG, "Scan result manufacturer data doesn't contain " +
                            "a valid EID. length " + serviceData.length);
                    return null;
                }
            } else {
                return null;
            }
        } catch (NullPointerException e) {
            Logger.log(LogLevel.ERROR, logTAG, e.toString());
            return null;
        }

        return eid;
    }

}
