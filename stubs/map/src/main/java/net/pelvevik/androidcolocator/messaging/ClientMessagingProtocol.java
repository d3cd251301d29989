// Stand-in for the proximity SDK's generated protocol classes (ClientMessagingProtocol, protobuf-lite,
// vendor repo, not served): the messages the connector sends and the settings it receives, with
// builders, typed accessors and protobuf wire encoding through CodedOutputStream. Field numbers are
// this stand-in's own.
package net.pelvevik.androidcolocator.messaging;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Only builds and encodes messages. Protobuf-generated classes also offer parseFrom, but nothing
 * here decodes bytes, so settings such as AndroidContactSettings can only be made through their
 * builders.
 */
public final class ClientMessagingProtocol {
    private ClientMessagingProtocol() {
    }

    /** Fields by number; a list value is a repeated field. */
    public abstract static class ProtoMessage {
        final Map<Integer, Object> fields;

        ProtoMessage(Map<Integer, Object> fields) {
            Map<Integer, Object> copy = new TreeMap<>();
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                Object value = field.getValue();
                copy.put(field.getKey(), value instanceof List ? Collections.unmodifiableList(new ArrayList<>((List<?>) value)) : value);
            }
            this.fields = Collections.unmodifiableMap(copy);
        }

        boolean has(int number) {
            return fields.containsKey(number);
        }

        Object get(int number, Object defaultValue) {
            Object value = fields.get(number);
            return value != null ? value : defaultValue;
        }

        @SuppressWarnings("unchecked")
        <T> List<T> list(int number) {
            Object value = fields.get(number);
            return value != null ? (List<T>) value : Collections.emptyList();
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            try {
                writeTo(output);
                output.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        void writeTo(CodedOutputStream output) throws IOException {
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                if (field.getValue() instanceof List) {
                    for (Object item : (List<?>) field.getValue()) {
                        write(output, field.getKey(), item);
                    }
                } else {
                    write(output, field.getKey(), field.getValue());
                }
            }
        }

        private static void write(CodedOutputStream output, int number, Object value) throws IOException {
            if (value instanceof ProtoMessage) {
                output.writeByteArray(number, ((ProtoMessage) value).toByteArray());
            } else if (value instanceof String) {
                output.writeString(number, (String) value);
            } else if (value instanceof ByteString) {
                output.writeBytes(number, (ByteString) value);
            } else if (value instanceof Boolean) {
                output.writeBool(number, (Boolean) value);
            } else if (value instanceof Double) {
                output.writeDouble(number, (Double) value);
            } else if (value instanceof Long) {
                output.writeInt64(number, (Long) value);
            } else if (value instanceof Integer) {
                output.writeInt32(number, (Integer) value);
            } else if (value instanceof Enum) {
                // Writes the value's position in its enum declaration. Generated protobuf code
                // writes the number that the .proto file gives each value, and that number need
                // not equal the position.
                output.writeEnum(number, ((Enum<?>) value).ordinal());
            }
        }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && fields.equals(((ProtoMessage) o).fields);
        }

        @Override
        public int hashCode() {
            return Objects.hash(getClass(), fields);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + fields;
        }
    }

    abstract static class ProtoBuilder<B extends ProtoBuilder<B>> {
        final Map<Integer, Object> fields = new TreeMap<>();

        @SuppressWarnings("unchecked")
        B set(int number, Object value) {
            if (value == null) {
                throw new NullPointerException();
            }
            fields.put(number, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        B add(int number, Object value) {
            if (value == null) {
                throw new NullPointerException();
            }
            List<Object> list = (List<Object>) fields.get(number);
            if (list == null) {
                list = new ArrayList<>();
                fields.put(number, list);
            }
            list.add(value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        B addAll(int number, Iterable<?> values) {
            for (Object value : values) {
                add(number, value);
            }
            return (B) this;
        }
    }

    public static final class ClientMessage extends ProtoMessage {
        ClientMessage(Map<Integer, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<LocationMessage> getLocationMessageList() { return list(1); }
        public List<Bluetooth> getBluetoothMessageList() { return list(2); }
        public List<IBeacon> getIbeaconMessageList() { return list(3); }
        public List<WifiMessage> getWifiMessageList() { return list(4); }
        public List<WifiRTTMessage> getWifiRttMessageList() { return list(5); }
        public List<UserInputLocationMessage> getUserInputLocationMessageList() { return list(6); }
        public List<EddystoneBeacon> getEddystonemessageList() { return list(7); }
        public List<Step> getStepList() { return list(8); }
        public List<AliasMessage> getAliasList() { return list(9); }
        public List<ContactMessage> getContactMessageList() { return list(10); }
        public boolean hasLocationRequest() { return has(11); }
        /**
         * An unset field gives null in this stub. A generated getter for a message field returns
         * that type's default instance and never null. The same holds for getBattery and
         * getCapability.
         */
        public ClientLocationRequest getLocationRequest() { return (ClientLocationRequest) get(11, null); }
        public long getSentTime() { return (Long) get(12, 0L); }
        public boolean getSurveryMode() { return (Boolean) get(13, false); }
        public Battery getBattery() { return (Battery) get(14, null); }
        public Capability getCapability() { return (Capability) get(15, null); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder addLocationMessage(LocationMessage value) { return add(1, value); }
            public Builder addAllLocationMessage(Iterable<LocationMessage> values) { return addAll(1, values); }
            public Builder addBluetoothMessage(Bluetooth value) { return add(2, value); }
            public Builder addAllBluetoothMessage(Iterable<Bluetooth> values) { return addAll(2, values); }
            public Builder addIbeaconMessage(IBeacon value) { return add(3, value); }
            public Builder addAllIbeaconMessage(Iterable<IBeacon> values) { return addAll(3, values); }
            public Builder addWifiMessage(WifiMessage value) { return add(4, value); }
            public Builder addAllWifiMessage(Iterable<WifiMessage> values) { return addAll(4, values); }
            public Builder addWifiRttMessage(WifiRTTMessage value) { return add(5, value); }
            public Builder addAllWifiRttMessage(Iterable<WifiRTTMessage> values) { return addAll(5, values); }
            public Builder addUserInputLocationMessage(UserInputLocationMessage value) { return add(6, value); }
            public Builder addAllUserInputLocationMessage(Iterable<UserInputLocationMessage> values) { return addAll(6, values); }
            public Builder addEddystonemessage(EddystoneBeacon value) { return add(7, value); }
            public Builder addAllEddystonemessage(Iterable<EddystoneBeacon> values) { return addAll(7, values); }
            public Builder addStep(Step value) { return add(8, value); }
            public Builder addAllStep(Iterable<Step> values) { return addAll(8, values); }
            public Builder addAlias(AliasMessage value) { return add(9, value); }
            public Builder addAllAlias(Iterable<AliasMessage> values) { return addAll(9, values); }
            public Builder addContactMessage(ContactMessage value) { return add(10, value); }
            public Builder addAllContactMessage(Iterable<ContactMessage> values) { return addAll(10, values); }
            public Builder setLocationRequest(ClientLocationRequest value) { return set(11, value); }
            public Builder setSentTime(long value) { return set(12, value); }
            public Builder setSurveryMode(boolean value) { return set(13, value); }
            public Builder setBattery(Battery value) { return set(14, value); }
            public Builder setCapability(Capability value) { return set(15, value); }

            public ClientMessage build() {
                return new ClientMessage(fields);
            }
        }
    }

    public static final class UserInputLocationMessage extends ProtoMessage {
        UserInputLocationMessage(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public double getLatitude() { return (Double) get(1, 0.0); }
        public double getLongitude() { return (Double) get(2, 0.0); }
        public double getAltitude() { return (Double) get(3, 0.0); }
        public long getTimestamp() { return (Long) get(4, 0L); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setLatitude(double value) { return set(1, value); }
            public Builder setLongitude(double value) { return set(2, value); }
            public Builder setAltitude(double value) { return set(3, value); }
            public Builder setTimestamp(long value) { return set(4, value); }
            public UserInputLocationMessage build() { return new UserInputLocationMessage(fields); }
        }
    }

    public static final class AliasMessage extends ProtoMessage {
        AliasMessage(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public String getKey() { return (String) get(1, ""); }
        public String getValue() { return (String) get(2, ""); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setKey(String value) { return set(1, value); }
            public Builder setValue(String value) { return set(2, value); }
            public AliasMessage build() { return new AliasMessage(fields); }
        }
    }

    public static final class ClientLocationRequest extends ProtoMessage {
        public enum Type { START, STOP }

        ClientLocationRequest(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public Type getType() { return (Type) get(1, Type.START); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setType(Type value) { return set(1, value); }
            public ClientLocationRequest build() { return new ClientLocationRequest(fields); }
        }
    }

    /**
     * Generated classes always have newBuilder. This class, like Bluetooth, IBeacon,
     * EddystoneBeacon and Step below, has none and only a package-private constructor, so code
     * outside this package cannot make one to add to a ClientMessage.
     */
    public static final class LocationMessage extends ProtoMessage {
        LocationMessage(Map<Integer, Object> fields) { super(fields); }
    }

    public static final class Bluetooth extends ProtoMessage {
        Bluetooth(Map<Integer, Object> fields) { super(fields); }
    }

    public static final class IBeacon extends ProtoMessage {
        IBeacon(Map<Integer, Object> fields) { super(fields); }
    }

    public static final class EddystoneBeacon extends ProtoMessage {
        EddystoneBeacon(Map<Integer, Object> fields) { super(fields); }
    }

    public static final class Step extends ProtoMessage {
        Step(Map<Integer, Object> fields) { super(fields); }
    }

    public static final class WifiMessage extends ProtoMessage {
        WifiMessage(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        /**
         * Generated code gives every field a getter. Only bssid and rssi have one here, so the
         * ssid, frequency, timestamp, centre frequencies, channel width and responder flag that
         * the builder sets show only in the encoded bytes and in toString.
         */
        public String getBssid() { return (String) get(1, ""); }
        public int getRssi() { return (Integer) get(3, 0); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setBssid(String value) { return set(1, value); }
            public Builder setSsid(String value) { return set(2, value); }
            public Builder setRssi(int value) { return set(3, value); }
            public Builder setFrequency(int value) { return set(4, value); }
            public Builder setTimestamp(long value) { return set(5, value); }
            public Builder setCenterFreq0(int value) { return set(6, value); }
            public Builder setCenterFreq1(int value) { return set(7, value); }
            public Builder setChannelWidth(int value) { return set(8, value); }
            public Builder setRttResponder(boolean value) { return set(9, value); }
            public WifiMessage build() { return new WifiMessage(fields); }
        }
    }

    public static final class WifiRTTMessage extends ProtoMessage {
        WifiRTTMessage(Map<Integer, Object> fields) { super(fields); }
        /**
         * This class has no getters, unlike generated code, which has one for each field;
         * Capability below is the same.
         */
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setBssid(String value) { return set(1, value); }
            public Builder setDistanceMm(int value) { return set(2, value); }
            public Builder setDistanceStdDevMm(int value) { return set(3, value); }
            public Builder setRssi(int value) { return set(4, value); }
            public Builder setTimestamp(long value) { return set(5, value); }
            public WifiRTTMessage build() { return new WifiRTTMessage(fields); }
        }
    }

    public static final class ContactMessage extends ProtoMessage {
        ContactMessage(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public int getRssi() { return (Integer) get(1, 0); }
        public String getEid() { return (String) get(2, ""); }
        public long getTimestamp() { return (Long) get(3, 0L); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setRssi(int value) { return set(1, value); }
            public Builder setEid(String value) { return set(2, value); }
            public Builder setTimestamp(long value) { return set(3, value); }
            public ContactMessage build() { return new ContactMessage(fields); }
        }
    }

    public static final class Battery extends ProtoMessage {
        Battery(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public int getBattery() { return (Integer) get(1, 0); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setBattery(int value) { return set(1, value); }
            public Battery build() { return new Battery(fields); }
        }
    }

    public static final class Capability extends ProtoMessage {
        Capability(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setHasBle(boolean value) { return set(1, value); }
            public Builder setCanAdvertise(boolean value) { return set(2, value); }
            public Builder setIsBTOn(boolean value) { return set(3, value); }
            public Builder setHasLocationPermission(boolean value) { return set(4, value); }
            public Builder setIsGPSOn(boolean value) { return set(5, value); }
            public Builder setForegroundService(boolean value) { return set(6, value); }
            public Builder setExpiryTime(long value) { return set(7, value); }
            public Builder setRtt(boolean value) { return set(8, value); }
            public Capability build() { return new Capability(fields); }
        }
    }

    public static final class AndroidContactSettings extends ProtoMessage {
        AndroidContactSettings(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public boolean hasServiceUUID() { return has(1); }
        public String getServiceUUID() { return (String) get(1, ""); }
        public boolean hasContactAdvertiser() { return has(2); }
        /**
         * An unset field gives null in this stub, as it does for getContactScanner and getEid
         * below. Generated getters return the default instance instead.
         */
        public ContactAdvertiser getContactAdvertiser() { return (ContactAdvertiser) get(2, null); }
        public boolean hasContactScanner() { return has(3); }
        public ContactScanner getContactScanner() { return (ContactScanner) get(3, null); }
        public boolean hasEid() { return has(4); }
        public EID getEid() { return (EID) get(4, null); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setServiceUUID(String value) { return set(1, value); }
            public Builder setContactAdvertiser(ContactAdvertiser value) { return set(2, value); }
            public Builder setContactScanner(ContactScanner value) { return set(3, value); }
            public Builder setEid(EID value) { return set(4, value); }
            public AndroidContactSettings build() { return new AndroidContactSettings(fields); }
        }
    }

    public static final class ContactAdvertiser extends ProtoMessage {
        public enum Frequency { LOW_POWER, BALANCED, LOW_LATENCY }

        public enum Power { ULTRA_LOW, LOW, MEDIUM, HIGH }

        ContactAdvertiser(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public boolean hasDuration() { return has(1); }
        public long getDuration() { return (Long) get(1, 0L); }
        public boolean hasInterval() { return has(2); }
        public long getInterval() { return (Long) get(2, 0L); }
        public Frequency getFrequency() { return (Frequency) get(3, Frequency.LOW_POWER); }
        public Power getPower() { return (Power) get(4, Power.ULTRA_LOW); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setDuration(long value) { return set(1, value); }
            public Builder setInterval(long value) { return set(2, value); }
            public Builder setFrequency(Frequency value) { return set(3, value); }
            public Builder setPower(Power value) { return set(4, value); }
            public ContactAdvertiser build() { return new ContactAdvertiser(fields); }
        }
    }

    public static final class ContactScanner extends ProtoMessage {
        public enum ScanMode { BALANCED, LOW_LATENCY, LOW_POWER }

        ContactScanner(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public boolean hasDuration() { return has(1); }
        public long getDuration() { return (Long) get(1, 0L); }
        public boolean hasInterval() { return has(2); }
        public long getInterval() { return (Long) get(2, 0L); }
        public ScanMode getScanMode() { return (ScanMode) get(3, ScanMode.BALANCED); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setDuration(long value) { return set(1, value); }
            public Builder setInterval(long value) { return set(2, value); }
            public Builder setScanMode(ScanMode value) { return set(3, value); }
            public ContactScanner build() { return new ContactScanner(fields); }
        }
    }

    public static final class EID extends ProtoMessage {
        EID(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public ByteString getSecret() { return (ByteString) get(1, ByteString.EMPTY); }
        public int getK() { return (Integer) get(2, 0); }
        public boolean hasClockOffset() { return has(3); }
        public int getClockOffset() { return (Integer) get(3, 0); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setSecret(ByteString value) { return set(1, value); }
            public Builder setK(int value) { return set(2, value); }
            public Builder setClockOffset(int value) { return set(3, value); }
            public EID build() { return new EID(fields); }
        }
    }

    public static final class AndroidWifiSettings extends ProtoMessage {
        AndroidWifiSettings(Map<Integer, Object> fields) { super(fields); }
        public static Builder newBuilder() { return new Builder(); }
        public boolean hasEnabled() { return has(1); }
        public boolean getEnabled() { return (Boolean) get(1, false); }
        public boolean hasRttEnabled() { return has(2); }
        public boolean getRttEnabled() { return (Boolean) get(2, false); }
        public boolean hasInterval() { return has(3); }
        public long getInterval() { return (Long) get(3, 0L); }
        public boolean hasRttInterval() { return has(4); }
        public long getRttInterval() { return (Long) get(4, 0L); }

        public static final class Builder extends ProtoBuilder<Builder> {
            public Builder setEnabled(boolean value) { return set(1, value); }
            public Builder setRttEnabled(boolean value) { return set(2, value); }
            public Builder setInterval(long value) { return set(3, value); }
            public Builder setRttInterval(long value) { return set(4, value); }
            public AndroidWifiSettings build() { return new AndroidWifiSettings(fields); }
        }
    }
}
