// Stand-in for com.opentok.android.Stream (OpenTok/Vonage Video Android SDK): a media stream of
// one connection; it carries flags only, no media.
package com.opentok.android;

public class Stream {

    public enum StreamVideoType {
        StreamVideoTypeCamera,
        StreamVideoTypeScreen,
        StreamVideoTypeCustom
    }

    private final String streamId;
    private final Connection connection;
    private final String name;
    boolean hasAudio;
    boolean hasVideo;

    public Stream(String streamId, Connection connection, String name, boolean hasAudio, boolean hasVideo) {
        this.streamId = streamId;
        this.connection = connection;
        this.name = name;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getName() {
        return name;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public StreamVideoType getStreamVideoType() {
        // Always camera here; the SDK reports the stream's actual type, such as screen for a
        // shared screen.
        return StreamVideoType.StreamVideoTypeCamera;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stream && ((Stream) other).streamId.equals(streamId);
    }

    @Override
    public int hashCode() {
        return streamId.hashCode();
    }
}
