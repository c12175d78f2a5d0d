package app.device.connection.listener;

import app.device.connection.stream.StreamFrame;

/**
 * Receives the frames of an open stream, on the session's thread.
 */
public interface StreamListener {
    void onStreamFrame(String devId, StreamFrame frame);
}
